/*
 * Runs the main menu screen. Seven menu images share one click handler, which starts the game at a
 * chosen difficulty, shares a store link, toggles text-to-speech sound or opens store pages. On
 * creation the screen reads the saved sound flag into the application object and sets the sound
 * icon to match. It also starts ad setup and may show a five-star rating dialog, depending on a
 * stored open counter. The application object must be assigned before showRateDialogIfDue or
 * onClick run, because both read its preferences and flags; onCreate assigns it first. Back
 * presses go to a callback object that is built when the activity is constructed.
 */
package com.belveren.picturesudokuforkids

import rating.RateLauncher
import results.ResultContract
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.ui.helpers.ContentCommitCallback
import app.ui.helpers.DialogConfirmListener
import app.ui.helpers.DialogDismissListener
import app.ui.helpers.OptionAction
import app.ui.helpers.OptionClickListener
import app.ui.helpers.OptionSelection
import com.google.android.gms.ads.MobileAds

class MainMenuNew : AppCompatActivity(), View.OnClickListener {

    /**
     * Set in onCreate from the application context. Every preference read or write in this screen
     * goes through it.
     */
    lateinit var appObject: MainTTSApplication

    lateinit var ivRate: ImageView
    lateinit var ivSound: ImageView
    lateinit var ivMoreApps: ImageView
    lateinit var ivShareMe: ImageView
    lateinit var ivEasy: ImageView
    lateinit var ivMedium: ImageView
    lateinit var ivHard: ImageView
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Built as a field initializer when the activity object is constructed, before onCreate. It is
     * registered with the back-press dispatcher at the end of onCreate.
     */
    val callback = OptionAction(this, 1)


    /**
     * Shows the rating dialog only when a network is available and the stored count is above 2 and
     * not 99999. Afterwards it stores the count plus one, unless the count is 99999. On a fresh
     * install the count starts at 0, so the first three launches store 1, 2 and 3. The dialog
     * first appears on the fourth launch, when 3 is read, and again on each later online launch
     * until the stored value is 99999. The count is written even when no network is found, so
     * offline launches still advance it.
     */
    @Throws(Exception::class)
    fun showRateDialogIfDue() {

        // INITIAL_VALUE is used only when the key has never been written.
        var OPENCOUNT = appObject.sharedPreferences.getInt("OPENCOUNT", INITIAL_VALUE)

        if (appObject.isNetworkAvailable()) {
            // show Rate Dialog
            if (OPENCOUNT != 99999) { // 99999 means the rate dialog is no longer shown
                if (OPENCOUNT > 2) {

                    val option = OptionSelection()
                    val ratingDialog =
                        Dialog(this, R.style.FullHeightDialog)

                    // The window feature must be requested before setContentView, or the platform
                    // throws.
                    ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Neither a touch outside nor the back key closes the dialog, so the user has
                    // to answer through its buttons.
                    ratingDialog.setCanceledOnTouchOutside(false)
                    ratingDialog.setCancelable(false)
                    ratingDialog.setContentView(R.layout.layout_dialog_rate)

                    // Width and height are both 90% of the screen width, which makes the dialog
                    // square. For example, a 1080-pixel-wide screen gives 972 by 972.
                    ratingDialog.window?.setLayout(
                        (resources.displayMetrics.widthPixels * 0.9).toInt(),
                        (resources.displayMetrics.widthPixels * 0.9).toInt()
                    )

                    val ratingStar1: ImageView = ratingDialog.findViewById(R.id.ratingStar1)
                    val ratingStar2: ImageView = ratingDialog.findViewById(R.id.ratingStar2)
                    val ratingStar3: ImageView = ratingDialog.findViewById(R.id.ratingStar3)
                    val ratingStar4: ImageView = ratingDialog.findViewById(R.id.ratingStar4)
                    val ratingStar5: ImageView = ratingDialog.findViewById(R.id.ratingStar5)

                    // All five listeners get the same five star views and the same OptionSelection
                    // and differ only in their index, 0 to 4. The submit listener below receives
                    // that same OptionSelection object.
                    ratingStar1.setOnClickListener(OptionClickListener(ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, option, 0))

                    ratingStar2.setOnClickListener(OptionClickListener(ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, option, 1))

                    ratingStar3.setOnClickListener(OptionClickListener(ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, option, 2))

                    ratingStar4.setOnClickListener(OptionClickListener(ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, option, 3))

                    ratingStar5.setOnClickListener(OptionClickListener(ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, option, 4))


                    val cancelBtn: Button = ratingDialog.findViewById(R.id.btn_cancel)
                    cancelBtn.setOnClickListener(DialogDismissListener(ratingDialog, this))

                    val submitBtn: Button = ratingDialog.findViewById(R.id.btn_submit)
                    submitBtn.setOnClickListener(
                        DialogConfirmListener(
                            option, ratingDialog,
                            this
                        )
                    )


                    ratingDialog.show()


                }
            }
        }

        // A count of 99999 is left as it is, so it stays a stop value; any other count is advanced
        // by one.
        if (OPENCOUNT != 99999) OPENCOUNT +=1
        appObject.sharedPreferencesEditor.putInt("OPENCOUNT", OPENCOUNT).apply()
    }


    /**
     * Dispatches on the clicked view's id. Only the seven images registered in onCreate are routed
     * here.
     */
    override fun onClick(v: View) {

        val id = v.id

        if (id == R.id.menu_newgameeasy || id == R.id.menu_newgamemedium || id == R.id.menu_newgamehard) {

                // EASY is the default, though each branch below also sets the mode explicitly.
                var gameMode = "EASY"
            if (id == R.id.menu_newgameeasy) {
                gameMode = "EASY"
            } else if (id == R.id.menu_newgamemedium) {
                gameMode = "MEDIUM"
            } else if (id == R.id.menu_newgamehard) {
                gameMode = "HARD"
            }

                val intentGame = Intent(this, com.belveren.picturesudokuforkids.MainActivitySudokuGame::class.java)
                // The game screen receives the difficulty under the MODE extra.
                intentGame.putExtra("MODE", gameMode)
                startActivity(intentGame)

            } else if (id == R.id.menu_sharemainmenu) {
                // share info
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text is the app name followed by the store link, while the subject
                // carries the app name alone.
                val aMessage = resources.getString(R.string.app_name) +
                        " -> https://play.google.com/store/apps/details?id=com.belveren.picturesudokuforkids"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, this@MainMenuNew.getResources().getString(R.string.app_name))
                shareIntent.putExtra(Intent.EXTRA_TEXT, aMessage)
                // A chooser lets the user pick the receiving app; its title is empty.
                startActivity(Intent.createChooser(shareIntent, ""))


            } else if (id == R.id.menu_soundmainmenu) {
                // The new state is written with commit, which saves before returning, so the
                // TTSSound read in the next onCreate sees it.
                appObject.ttsSoundEnabled = !appObject.ttsSoundEnabled
                appObject.sharedPreferencesEditor.putBoolean("TTSSound", appObject.ttsSoundEnabled)
                appObject.sharedPreferencesEditor.commit()

                if (appObject.ttsSoundEnabled) {
                   ivSound.setImageResource(R.drawable.ic_sound_on)
                } else {
                    ivSound.setImageResource(R.drawable.ic_sound_off)
                }

            } else if (id == R.id.menu_rateapp) { // rate app

               // Opens the app's store listing in whatever app handles the link.
               val  link = Uri.parse("https://play.google.com/store/apps/details?id=com.belveren.picturesudokuforkids")
                val intentRate = Intent(Intent.ACTION_VIEW, link)
           startActivity(intentRate)
            } else if (id == R.id.menu_moreappsmainmenu) { // more apps

                val linkmore = Uri.parse("https://play.google.com/store/apps/dev?id=8627430062970759200")
                val intentmore = Intent(Intent.ACTION_VIEW, linkmore)
                startActivity(intentmore)

            }

    }



    /**
     * The application object and sound flag are set before the views are wired, so the sound icon
     * can reflect the saved flag. The rating check runs after ad setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mainmenu_layout_new)




        appObject = (getApplicationContext()) as MainTTSApplication

        // Sound defaults to on when TTSSound has never been saved.
        appObject.ttsSoundEnabled =
            if (appObject.sharedPreferences.getBoolean("TTSSound", true)) true else false

        ivRate = findViewById(R.id.menu_rateapp) as ImageView
        ivSound = findViewById(R.id.menu_soundmainmenu) as ImageView
        ivShareMe = findViewById(R.id.menu_sharemainmenu) as ImageView
        ivMoreApps = findViewById(R.id.menu_moreappsmainmenu) as ImageView
        ivEasy = findViewById(R.id.menu_newgameeasy) as ImageView
        ivMedium = findViewById(R.id.menu_newgamemedium) as ImageView
        ivHard = findViewById(R.id.menu_newgamehard) as ImageView

        ivRate.setOnClickListener(this)
        ivSound.setOnClickListener(this)
        ivShareMe.setOnClickListener(this)
        ivMoreApps.setOnClickListener(this)
        ivEasy.setOnClickListener(this)
        ivMedium.setOnClickListener(this)
        ivHard.setOnClickListener(this)

        if (appObject.ttsSoundEnabled) {
            ivSound.setImageResource(R.drawable.ic_sound_on)
        } else {
            ivSound.setImageResource(R.drawable.ic_sound_off)
        }

        // adsEnabled is a constant true in the application class, so this block and the
        // RateLauncher block below run on every creation.
        if (appObject.adsEnabled) {
            MobileAds.initialize(this)

            if (appObject.adsEnabled) {
                // adInitializer is nullable; when it is null, nothing is initialized here.
                appObject.adInitializer?.let { it.initialize() }
            }

        }

        // Exceptions from the rating dialog are printed and swallowed, so a failure there does not
        // stop the menu from opening.
        try {
            showRateDialogIfDue()
        } catch (e: java.lang.Exception) {
            println("Rate Library:" + e.message)
        }

        // Registered during onCreate, because activity result launchers must be registered before
        // the activity is started.
        resultLauncher = registerForActivityResult(ResultContract(2), ContentCommitCallback(this))

        // The callback is tied to this activity's lifecycle: it is active only while the activity
        // is at least started and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)

        // Any exception from creating or showing RateLauncher is ignored.
        try {
        if(appObject.adsEnabled) {
            val rateLauncher = RateLauncher(this, 1)
            rateLauncher.show()
        }
        } catch (e: java.lang.Exception) {
        }

    }


    companion object {
        /**
         * Open count assumed on a first launch.
         */
        const val INITIAL_VALUE = 0
    }

}
