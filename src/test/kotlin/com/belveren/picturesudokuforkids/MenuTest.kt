/*
 * Robolectric tests of the main menu. The menu is the launcher activity, shows and stores the
 * sound setting under TTSSound, opens the share, rate and more-apps pages through intents, and
 * asks before leaving. openMenu builds a fully set-up MainMenuNew and idles the looper so posted
 * work runs. Icons are compared by the resource each drawable was created from.
 */
package com.belveren.picturesudokuforkids

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app = RuntimeEnvironment.getApplication() as MainTTSApplication

    private fun openMenu(): MainMenuNew {
        val menu = Robolectric.buildActivity(MainMenuNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun launcherOpensTheMenuWithTheStoredSoundIcon() {
        // commit writes before it returns, so the menu built next reads false.
        app.sharedPreferences.edit().putBoolean("TTSSound", false).commit()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails if the launcher intent matches more than one activity in the package.
        assertEquals(MainMenuNew::class.java.name,
            app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name)

        val menu = openMenu()
        assertEquals(R.drawable.ic_sound_off, iconOf(menu.ivSound))
    }

    @Test
    fun soundTogglesAndIsStored() {
        val menu = openMenu()
        // With nothing stored, the icon shows sound on, so sound defaults to on.
        assertEquals(R.drawable.ic_sound_on, iconOf(menu.ivSound))
        menu.ivSound.performClick()
        // Each read's default is the opposite of the expected value, so passing proves a value was
        // written.
        assertFalse(app.sharedPreferences.getBoolean("TTSSound", true))
        assertEquals(R.drawable.ic_sound_off, iconOf(menu.ivSound))
        menu.ivSound.performClick()
        assertTrue(app.sharedPreferences.getBoolean("TTSSound", false))
        assertEquals(R.drawable.ic_sound_on, iconOf(menu.ivSound))
    }

    @Test
    fun shareRateAndMoreAppsOpenTheirPages() {
        val menu = openMenu()
        // The shadow records started intents in order, and each nextStartedActivity takes the
        // oldest one not yet taken.
        val started = shadowOf(menu)
        menu.ivShareMe.performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the app name and ends with the app's store page.
        assertTrue(text.startsWith(menu.getString(R.string.app_name)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.belveren.picturesudokuforkids"))

        menu.ivRate.performClick()
        val rate = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.belveren.picturesudokuforkids", rate.dataString)

        menu.ivMoreApps.performClick()
        val more = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertTrue(more.dataString!!.startsWith("https://play.google.com/store/apps/dev?id="))
    }

    @Test
    fun backOnTheMenuAsksAndOnlyExitClosesIt() {
        // Each triple is a button, the result code it must give and whether the menu then
        // finishes: No gives 556 and keeps the menu, Yes gives 555 and closes it.
        for ((button, code, menuClosed) in listOf(Triple(R.id.btnNo, 556, false), Triple(R.id.btnYes, 555, true))) {
            val menu = openMenu()
            menu.onBackPressed()
            // Back starts the dialogue for a result instead of finishing, and the intent carries
            // an OFFLINE extra.
            val asked = shadowOf(menu).nextStartedActivityForResult
            assertEquals(MoreApplicationsDialogue::class.java.name, asked.intent.component!!.className)
            assertTrue(asked.intent.hasExtra("OFFLINE"))

            // The dialogue is started with the very intent the menu sent.
            val dialogue = Robolectric.buildActivity(MoreApplicationsDialogue::class.java, asked.intent).setup().get()
            dialogue.findViewById<Button>(button).performClick()
            val answer = shadowOf(dialogue)
            assertTrue(dialogue.isFinishing)
            assertEquals(code, answer.resultCode)

            // receiveResult hands the answer to the menu as if the dialogue had returned it.
            shadowOf(menu).receiveResult(asked.intent, answer.resultCode, answer.resultIntent)
            assertEquals(menuClosed, menu.isFinishing)
        }
    }
}
