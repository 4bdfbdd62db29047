/*
 * Home screen with three buttons: one opens the tip menu, one shares a promotion text with the
 * store link through a chooser, and one shows a rate dialog whose RATE button opens the store
 * page. It holds no state of its own.
 */
package use.whatsapp.business

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.widget.Button

class MainActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //set click on welcome button
        findViewById<Button>(R.id.Welcome).setOnClickListener{
            startActivity(Intent(this, Menu_tips::class.java))
        }

        //set click on share button
        findViewById<Button>(R.id.share).setOnClickListener {
            shareApp()
        }

        //set click on rate button
        findViewById<Button>(R.id.rate).setOnClickListener{
            // buildDialog returns only a builder. show() creates the dialog and displays it.
            buildDialog(this).show()
        }
    }

    //Rate app dialog
    fun buildDialog(c: Context): AlertDialog.Builder {
        val builder = AlertDialog.Builder(c)
        builder.setIcon(R.drawable.business)
        builder.setTitle("Rate Our App")
        builder.setMessage("If you love our app, please take a moment rate it.")
        // RATE is placed in the negative-button slot. Its intent goes to whichever app handles the
        // store link.
        builder.setNegativeButton("RATE", { dialog: DialogInterface?, which: Int ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=use.whatsapp.business")))
        })

        // The dialog argument is supplied by the dialog that was clicked, so the non-null
        // assertion holds here.
        builder.setNeutralButton("CLOSE", {dialog: DialogInterface?, which: Int -> dialog!!.dismiss() })
        return builder
    }

    //Share Application
    fun shareApp(){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The same promotion text as the tip shares, but without any tip text in front.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Use WhatsApp For Your Business !! Download this App Now ^_^ !!"+ Uri.parse("https://play.google.com/store/apps/details?id=use.whatsapp.business"))
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "usewhatsapp")
        startActivity(Intent.createChooser(shareIntent, "Share App With Friends"))
    }
    }
