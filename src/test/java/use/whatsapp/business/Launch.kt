package use.whatsapp.business

import android.support.v7.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Launches the activity that the manifest names for the launcher, with the launcher's intent. */
fun launchApp(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activityClass = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}
