/*
 * Robolectric tests of the ad behaviour as seen from the screens: the game banner's size, how
 * often the interstitial appears and when the app open ad shows. The tests expect a toast naming
 * the ad wherever an ad would be shown, so toastAfter counts toasts around an action and returns
 * the new toast's text or null. idle advances the main looper so that posted loads and callbacks
 * finish.
 */
package com.belveren.picturesudokuforkids

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication() as MainTTSApplication

    /**
     * idleFor runs every main-looper task due within the given time, so 0 runs only what is due
     * now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun enterGame(): ActivityController<MainActivitySudokuGame> {
        val intent = Intent(app, MainActivitySudokuGame::class.java).putExtra("MODE", "EASY")
        // 200 ms of idling lets the entry's posted work run before the caller checks for toasts.
        return Robolectric.buildActivity(MainActivitySudokuGame::class.java, intent).setup().also { idle(200) }
    }

    private fun toastAfter(action: () -> Unit): String? {
        val before = ShadowToast.shownToastCount()
        action()
        // Comparing counts rather than the latest text keeps an older toast with the same text
        // from being taken as new.
        return if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null
    }

    @Test
    fun gameBannerLoadsAndTakesItsOwnSize() {
        val game = enterGame().get()
        val banner = game.findViewById<ViewGroup>(R.id.llAds).getChildAt(0) as AdView
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.layoutParams.height)
        // The size is read from the game's banner, but laidOut is read from the game's close
        // dialog.
        assertTrue(game.dlgClose.laidOut)
    }

    @Test
    fun everySecondGameEntryShowsAnInterstitialOnceOneIsLoaded() {
        // The first two entries show nothing and leave counter at 0. From the fourth entry on,
        // every second one shows the interstitial, and counter is 0 again after each one shown.
        assertEquals(null, toastAfter { enterGame() })
        assertEquals(null, toastAfter { enterGame() })
        assertEquals(0, app.counter)
        assertEquals(null, toastAfter { enterGame() })
        assertEquals("Interstitial ad", toastAfter { enterGame() })
        assertEquals(0, app.counter)
        assertEquals(null, toastAfter { enterGame() })
        assertEquals("Interstitial ad", toastAfter { enterGame() })
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundButNotOverTheGame() {
        val menu = Robolectric.buildActivity(MainMenuNew::class.java).setup()
        idle()
        // Stopping and idling for 1 s sends the app to the background, and the restart brings it
        // back.
        menu.pause().stop()
        idle(1000)
        assertEquals("App open ad", toastAfter { menu.restart().start().resume() })
        idle()

        // Entering the game over the menu and stopping both repeats the trip, but with the game on
        // top no app open ad is expected.
        val game = enterGame()
        menu.pause().stop()
        game.pause().stop()
        idle(1000)
        assertEquals(null, toastAfter { game.restart().start().resume() })
    }
}
