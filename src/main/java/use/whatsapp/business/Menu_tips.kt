/*
 * Lists four tips. Each tip has an open button and a share button. The open buttons store the tip
 * number in the shared companion field and then start Ideas_business, which reads that field
 * instead of any Intent extra. The share buttons send the tip's tipN string with promotion text
 * through a chooser without opening the tip.
 */
package use.whatsapp.business

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button

class Menu_tips : AppCompatActivity() {

    companion object {
        /**
         * 0 means no tip is chosen. The field is written here and by Ideas_business when it
         * restores or resumes. It starts again at 0 if the process is restarted.
         */
        var selectedTip:Int = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_tips)
        findViewById<Button>(R.id.tip1).setOnClickListener {
            // Must be set before startActivity, because Ideas_business reads the field in its
            // onCreate. The same order holds for the three buttons below.
            selectedTip = 1
            startActivity(Intent(this,Ideas_business::class.java))
        }
        findViewById<Button>(R.id.tip2).setOnClickListener {
            selectedTip = 2
            startActivity(Intent(this,Ideas_business::class.java))
        }
        findViewById<Button>(R.id.tip3).setOnClickListener {
            selectedTip = 3
            startActivity(Intent(this,Ideas_business::class.java))
        }
        findViewById<Button>(R.id.tip4).setOnClickListener {
            selectedTip = 4
            startActivity(Intent(this,Ideas_business::class.java))
        }
        // These share the same strings as the share button in Ideas_business, but without opening
        // the tip screen.
        findViewById<Button>(R.id.stip1).setOnClickListener {
            var txt:String = resources.getString(R.string.tip1)
            sharetxt(txt)
        }
        findViewById<Button>(R.id.stip2).setOnClickListener {
            var txt:String = resources.getString(R.string.tip2)
            sharetxt(txt)
        }
        findViewById<Button>(R.id.stip3).setOnClickListener {
            var txt:String = resources.getString(R.string.tip3)
            sharetxt(txt)
        }
        findViewById<Button>(R.id.stip4).setOnClickListener {
            var txt:String = resources.getString(R.string.tip4)
            sharetxt(txt)
        }
    }

    /**
     * A separate copy of Ideas_business.sharetxt, so a change to the shared text must be made in
     * both.
     */
    fun sharetxt(txt:String){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt+"...Read more... Use WhatsApp For Your Business !! Download this App Now ^_^ !!"+ Uri.parse("https://play.google.com/store/apps/details?id=use.whatsapp.business"))
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "usewhatsapp")
        startActivity(Intent.createChooser(shareIntent, "Share This Idea"))
    }
    }
