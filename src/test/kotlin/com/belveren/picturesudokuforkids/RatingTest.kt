/*
 * Robolectric tests of when the rating dialog appears and what its buttons do, driven by OPENCOUNT
 * in preferences and by network state. online fakes the active network's capabilities, with Wi-Fi
 * for online and none for offline. openMenu can preset OPENCOUNT before building the menu, and
 * openCount reads the stored count with 0 as default.
 */
package com.belveren.picturesudokuforkids

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val app = RuntimeEnvironment.getApplication() as MainTTSApplication
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val stars = listOf(R.id.ratingStar1, R.id.ratingStar2, R.id.ratingStar3, R.id.ratingStar4, R.id.ratingStar5)

    private fun online(on: Boolean) {
        // Null capabilities make the active network look offline.
        val capabilities = if (!on) null else ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun openMenu(openCount: Int? = null): MainMenuNew {
        openCount?.let { app.sharedPreferences.edit().putInt("OPENCOUNT", it).commit() }
        val menu = Robolectric.buildActivity(MainMenuNew::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    /**
     * getLatestDialog still returns a dismissed dialog, so takeIf turns it into null.
     */
    private fun rateDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun openCount() = app.sharedPreferences.getInt("OPENCOUNT", 0)

    private fun tap(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    @Test
    fun dialogComesFromTheFourthOnlineOpenAndEveryOpenCounts() {
        online(true)
        // Opens 1 to 3 show no dialog, even online.
        repeat(3) {
            openMenu()
            assertNull(rateDialog())
        }
        online(false)
        openMenu()
        assertNull(rateDialog())
        // The fourth open, offline, shows nothing but still counts, which brings the count to 4.
        assertEquals(4, openCount())

        online(true)
        openMenu()
        // The fifth open, back online, shows the dialog with its stars.
        assertTrue(rateDialog()!!.findViewById<View>(R.id.ratingStar1) != null)
        assertEquals(5, openCount())
    }

    @Test
    fun starsFillUpToTheTappedOneAndFourStarsOpenThePlayPage() {
        online(true)
        // A preset of 3 makes this the fourth open, online, so the dialog shows.
        val menu = openMenu(openCount = 3)
        val dialog = rateDialog()!!
        tap(dialog, R.id.ratingStar3)
        val filled = R.drawable.star_filled
        val empty = R.drawable.star_empty
        assertEquals(listOf(filled, filled, filled, empty, empty),
            stars.map { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId })

        // Four stars and then submit close the dialog, open the store page and store 99999.
        tap(dialog, R.id.ratingStar4)
        tap(dialog, R.id.btn_submit)
        assertFalse(dialog.isShowing)
        assertEquals("https://play.google.com/store/apps/details?id=com.belveren.picturesudokuforkids",
            shadowOf(menu).nextStartedActivity.dataString)
        assertEquals(99999, openCount())

        // With 99999 stored, the dialog stays away and the count is not raised.
        openMenu()
        assertNull(rateDialog())
        assertEquals(99999, openCount())
    }

    @Test
    fun cancelOnlyClosesAndSubmitWithoutStarsOpensNothing() {
        online(true)
        var menu = openMenu(openCount = 3)
        // Cancel starts nothing and leaves the count at 4, so the next online open asks again.
        tap(rateDialog()!!, R.id.btn_cancel)
        assertNull(rateDialog())
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(4, openCount())

        menu = openMenu()
        // Submit with no star tapped still stores 99999 but opens no page, since 0 stars is below
        // 4.
        tap(rateDialog()!!, R.id.btn_submit)
        assertNull(rateDialog())
        assertNull(shadowOf(menu).nextStartedActivity)
        assertEquals(99999, openCount())
    }

    @Test
    fun menuStartLaunchesTheReviewFlow() {
        openMenu()
        // A plain menu start is expected to show a toast reading In-app review.
        assertEquals("In-app review", ShadowToast.getTextOfLatestToast())
    }
}
