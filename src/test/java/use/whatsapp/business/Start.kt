/*
 * Prints the launched screen instead of asserting. It shows the action bar title, then the entry
 * name and text of each child of the content view's first group. Every child must be a Button or
 * the cast fails.
 */
package use.whatsapp.business

import android.view.ViewGroup
import android.widget.Button
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as its launcher would and prints MainActivity's screen (run with -Dtest=Start). */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = launchApp()
        println("Action bar: " + activity.supportActionBar!!.title)
        val buttons = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        for (i in 0 until buttons.childCount) {
            val button = buttons.getChildAt(i) as Button
            println("Button " + activity.resources.getResourceEntryName(button.id) + ": " + button.text)
        }
    }
}
