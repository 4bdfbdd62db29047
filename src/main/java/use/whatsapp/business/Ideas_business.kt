/*
 * Shows one of four numbered tips as text and image, with a banner ad, an interstitial ad, a share
 * button and a button back to the tip menu. The tip number lives in the shared
 * Menu_tips.selectedTip. onCreate takes it from the saved state if there is one, otherwise from
 * the shared field, and copies it into shownTip. onSaveInstanceState and onResume write that copy
 * back out, so this screen keeps its own tip even after another screen changes the shared field.
 */
package use.whatsapp.business

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

/**
 * Shows one tip chosen in Menu_tips. The choice comes from the shared Menu_tips.selectedTip, not
 * from the launching Intent, so that value must be set before this activity starts.
 * The screen saves its tip with its state and sets that value again when it resumes.
 */
class Ideas_business : AppCompatActivity() {

    /**
     * Assigned in onCreate before the ad listener that reads it is set up.
     */
    internal lateinit var mInterstitialAd: InterstitialAd
    /**
     * Private copy of the tip number taken at creation. It is the value this instance saves and
     * restores.
     */
    private var shownTip = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the saved number overwrites the shared field before it
        // is read. getInt gives 0 if the key is absent.
        if (savedInstanceState != null) Menu_tips.selectedTip = savedInstanceState.getInt("shownTip")
        shownTip = Menu_tips.selectedTip
        setContentView(R.layout.ideas_business)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Each creation of the screen, including recreation after a rotation, requests a new
        // interstitial.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(adRequest)
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // Shows the ad from the load callback, so it appears as soon as loading finishes.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })

        // Only the values 1 to 4 set content. Any other value, such as the default 0, leaves the
        // layout's own text and image.
        if (Menu_tips.selectedTip == 1) {
            findViewById<TextView>(R.id.txtidea).setText(R.string.tips1)
            findViewById<ImageView>(R.id.imgch).setBackgroundResource(R.drawable.tipone)
        } else if (Menu_tips.selectedTip == 2) {
            findViewById<TextView>(R.id.txtidea).setText(R.string.tips2)
            findViewById<ImageView>(R.id.imgch).setBackgroundResource(R.drawable.tiptwo)
        } else if (Menu_tips.selectedTip == 3) {
            findViewById<TextView>(R.id.txtidea).setText(R.string.tips3)
            findViewById<ImageView>(R.id.imgch).setBackgroundResource(R.drawable.tipthree)
        } else if (Menu_tips.selectedTip == 4) {
            findViewById<TextView>(R.id.txtidea).setText(R.string.tips4)
            findViewById<ImageView>(R.id.imgch).setBackgroundResource(R.drawable.tipfour)
        }

        // Reads the shared field at click time, not shownTip. The two agree because onResume
        // resets the field. The shared text comes from the tipN strings, not the tipsN strings
        // shown on screen.
        findViewById<Button>(R.id.shatxt).setOnClickListener {
            if(Menu_tips.selectedTip == 1){
                var txt: String = resources.getString(R.string.tip1)
                sharetxt(txt)
            }else if(Menu_tips.selectedTip == 2){
                var txt: String = resources.getString(R.string.tip2)
                sharetxt(txt)
            }else if(Menu_tips.selectedTip == 3){
                var txt: String = resources.getString(R.string.tip3)
                sharetxt(txt)
            }else if(Menu_tips.selectedTip == 4){
                var txt: String = resources.getString(R.string.tip4)
                sharetxt(txt)
            }
        }

        findViewById<ImageView>(R.id.imgg).setOnClickListener {
            // Starts a new Menu_tips on top of this screen rather than returning to the earlier
            // one.
            startActivity(Intent(this,Menu_tips::class.java))
        }
        }
    override fun onResume() {
        super.onResume()
        // Another Ideas_business opened from a newer menu may have changed the field. For example,
        // this screen shows tip 2, the user opens the menu and picks 4, then presses back twice.
        // This line sets the field back to 2, so sharing here sends tip 2.
        Menu_tips.selectedTip = shownTip
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("shownTip", shownTip)
    }
    /**
     * Adds the fixed promotion text and store link to the tip text, sets a subject, and asks the
     * user to pick an app through a chooser.
     */
    fun sharetxt(txt:String){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The Uri is joined into the text as its string form.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt+"...Read more... Use WhatsApp For Your Business !! Download this App Now ^_^ !!"+ Uri.parse("https://play.google.com/store/apps/details?id=use.whatsapp.business"))
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "usewhatsapp")
        startActivity(Intent.createChooser(shareIntent, "Share This Idea"))
    }
    }
