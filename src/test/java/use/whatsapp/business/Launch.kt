/*
 * Turns a recorded intent into a live activity. launchApp asks the package manager for the
 * launcher intent and passes it to start, which loads the class that the intent names and runs it
 * through the setup lifecycle.
 */
package use.whatsapp.business

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the activity that the intent names, as the system would. */
fun start(intent: Intent): Activity {
    val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** Launches the activity that the manifest names for the launcher, with the launcher's intent. */
fun launchApp(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!) as AppCompatActivity
}
