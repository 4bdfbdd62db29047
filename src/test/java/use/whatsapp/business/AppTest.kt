/*
 * Robolectric tests that start the app from its launcher intent and move through the main screen,
 * the tips menu and the tip screen. Each move clicks a view found by resource name, takes the next
 * intent that the shadow recorded, and builds that activity with start, so every test follows the
 * same chain of intents that the app sends. Menu_tips.selectedTip is static state that the tests
 * both set and check, and it outlives each test. Every share check goes through sharedText, which
 * asserts the shape of the chooser and send intents and returns only the shared text.
 */
package use.whatsapp.business

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The rate dialog's negative button must open exactly this URI, and the promotion text must
     * end with it.
     */
    private val store = "https://play.google.com/store/apps/details?id=use.whatsapp.business"
    /**
     * The store URL follows "!!" with no space between them. Every share test compares its text to
     * this string exactly.
     */
    private val promotion = "Use WhatsApp For Your Business !! Download this App Now ^_^ !!$store"

    @After
    fun reset() {
        // Puts the static tip back to 0 so that no test sees a tip left over from an earlier one.
        Menu_tips.selectedTip = 0
    }

    /**
     * getIdentifier gives 0 when the name is missing, so a wrong name makes the lookup that
     * follows fail. Looking views up by name lets the loops build names such as "tip$n".
     */
    private fun res(name: String, type: String = "id") =
        RuntimeEnvironment.getApplication().resources.getIdentifier(name, type, "use.whatsapp.business")

    private fun click(activity: Activity, name: String) = activity.findViewById<View>(res(name)).performClick()

    /** Clicks the view and starts the activity that it asked for. */
    private fun open(from: Activity, name: String): Activity {
        click(from, name)
        // nextStartedActivity takes the intent off the shadow's queue, so a later check sees only
        // intents started after this one.
        return start(shadowOf(from).nextStartedActivity)
    }

    /** Checks the chooser that the activity started and returns the text that it shares. */
    private fun sharedText(activity: Activity, title: String): String {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The send intent travels inside the chooser as EXTRA_INTENT. The !! fails the test when
        // it is absent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("usewhatsapp", send.getStringExtra(Intent.EXTRA_SUBJECT))
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun startShowsActionBarAndThreeButtons() {
        val main = launchApp()
        assertTrue(main is MainActivity)
        assertTrue(main.supportActionBar!!.isShowing)
        for (name in listOf("Welcome", "share", "rate")) assertTrue(main.findViewById<View>(res(name)).isShown)
    }

    @Test
    fun welcomeOpensTipsMenu() {
        assertTrue(open(launchApp(), "Welcome") is Menu_tips)
    }

    @Test
    fun shareSendsAppText() {
        val main = launchApp()
        click(main, "share")
        assertEquals(promotion, sharedText(main, "Share App With Friends"))
    }

    @Test
    fun rateDialogOpensStoreOrCloses() {
        val main = launchApp()
        click(main, "rate")
        // getLatestDialog gives the dialog that was shown most recently, which here is the one
        // that the click opened.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Rate Our App", dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text)
        assertNotNull(dialog.findViewById<ImageView>(android.R.id.icon)!!.drawable)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(store), view.data)

        click(main, "rate")
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun tipButtonsChooseTipAndOpenIt() {
        val menu = open(launchApp(), "Welcome")
        for (n in 1..4) {
            click(menu, "tip$n")
            assertEquals(n, Menu_tips.selectedTip)
            // Only the started intent's class is checked here, and no activity is built for it.
            assertEquals(Ideas_business::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun shareTipButtonsShareTipText() {
        val menu = open(launchApp(), "Welcome")
        for (n in 1..4) {
            click(menu, "stip$n")
            // For n = 2 the expected text is string tip2, then "...Read more... ", then the
            // promotion.
            val tip = menu.getString(res("tip$n", "string"))
            assertEquals("$tip...Read more... $promotion", sharedText(menu, "Share This Idea"))
        }
    }

    @Test
    fun tipScreenShowsChosenTip() {
        val menu = open(launchApp(), "Welcome")
        // Index 0 goes with "one": it opens tip1 and expects the text of string tips1 and the
        // background of drawable tipone. The screen shows "tips" strings and the "tip" strings are
        // the ones shared.
        listOf("one", "two", "three", "four").forEachIndexed { i, picture ->
            val idea = open(menu, "tip${i + 1}")
            assertEquals(idea.getString(res("tips${i + 1}", "string")), idea.findViewById<TextView>(R.id.txtidea).text.toString())
            val background = idea.findViewById<ImageView>(R.id.imgch).background
            // createdFromResId tells which resource the background drawable was loaded from.
            assertEquals(res("tip$picture", "drawable"), shadowOf(background).createdFromResId)
        }
    }

    @Test
    fun tipScreenWithNoTipKeepsDefaults() {
        // Built with no intent and with selectedTip left at 0, the screen must keep empty text and
        // no background, and its share button must start nothing.
        val idea = Robolectric.buildActivity(Ideas_business::class.java).setup().get()
        assertEquals("", idea.findViewById<TextView>(R.id.txtidea).text.toString())
        assertNull(idea.findViewById<ImageView>(R.id.imgch).background)
        click(idea, "shatxt")
        assertNull(shadowOf(idea).nextStartedActivity)
    }

    @Test
    fun tipScreenKeepsItsTipWhenReturnedToOrRecreated() {
        Menu_tips.selectedTip = 2
        val two = Robolectric.buildActivity(Ideas_business::class.java).setup().pause().stop()
        val state = Bundle().also { two.saveInstanceState(it) }
        Menu_tips.selectedTip = 3
        // Tip 3 is set while the screen is stopped. After restart the static must be back at 2, so
        // the screen puts its own tip back when it returns.
        two.restart().resume()
        assertEquals(2, Menu_tips.selectedTip)
        Menu_tips.selectedTip = 0
        // With the static at 0, recreating the screen from the saved bundle must still show tips2.
        val again = Robolectric.buildActivity(Ideas_business::class.java).setup(state).get()
        assertEquals(again.getString(R.string.tips2), again.findViewById<TextView>(R.id.txtidea).text.toString())
    }

    @Test
    fun tipScreenSharesChosenTip() {
        val menu = open(launchApp(), "Welcome")
        for (n in 1..4) {
            val idea = open(menu, "tip$n")
            click(idea, "shatxt")
            val tip = idea.getString(res("tip$n", "string"))
            assertEquals("$tip...Read more... $promotion", sharedText(idea, "Share This Idea"))
        }
    }

    @Test
    fun backImageOpensTipsMenu() {
        val idea = open(open(launchApp(), "Welcome"), "tip1")
        // The chain runs main, then Welcome, then tip1, then imgg, and must come back to the tips
        // menu.
        assertTrue(open(idea, "imgg") is Menu_tips)
    }
}
