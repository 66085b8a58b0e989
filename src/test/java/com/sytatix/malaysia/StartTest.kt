/*
 * Checks the app from launch through the splash and loading screens to home, and the back button's
 * rules on each, through MainActivity under Robolectric. launchApp stops at the splash, while
 * openHome waits until home shows. Server overrides replace a path's status and body to produce
 * failed or malformed loads, and hits counts the requests made for each path.
 */
package com.sytatix.malaysia

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSource
import com.sytatix.malaysia.stubs.StubServer
import com.sytatix.malaysia.stubs.destination
import com.sytatix.malaysia.stubs.launchApp
import com.sytatix.malaysia.stubs.openHome
import com.sytatix.malaysia.stubs.waitFor
import com.sytatix.malaysia.viewmodel.SharedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Start, splash, loading of the channel data and the back rules, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer()

    @After
    fun stop() = server.close()

    @Test
    fun startSetsTheNavHostAndInitialisesAds() {
        val activity = launchApp(server).get()
        assertTrue(activity.areAdsInitialized)
        assertTrue(IronSource.isInterstitialReady())
        assertEquals(R.id.splash_fragment, activity.destination())
    }

    @Test
    fun splashShowsForTwoSecondsThenLoadingLeadsHome() {
        val activity = launchApp(server).get()
        // At 1.9 s the splash still shows and /data.json has not been requested. By 2.0 s
        // navigation has left the splash, so loading starts only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(R.id.splash_fragment, activity.destination())
        assertEquals(null, server.hits["/data.json"])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNotEquals(R.id.splash_fragment, activity.destination())
        waitFor { activity.destination() == R.id.home_fragment }
        assertEquals(1, server.hits["/data.json"]?.get())
        // The channel data used here gives six items in the grid.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.home_list).adapter!!.itemCount)
    }

    @Test
    fun loadingRetriesThreeTimesThenShowsTheRetryPanelWhoseButtonLoadsAgain() {
        // A 500 on the channel file makes every load fail. There are four requests, the first and
        // three retries, before the retry panel shows over a spinner that stays visible.
        server.overrides["/channels.json"] = 500 to ""
        val activity = launchApp(server).get()
        val retryLayout = { activity.findViewById<View>(R.id.loading_retry_layout) }
        waitFor { activity.destination() == R.id.loading_fragment && retryLayout().visibility == View.VISIBLE }
        assertEquals(4, server.hits["/channels.json"]!!.get())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_spinner).visibility)

        // Clearing the overrides lets the next load succeed. The button hides the panel at once,
        // before that load ends.
        server.overrides.clear()
        activity.findViewById<View>(R.id.loading_retry_button).performClick()
        assertEquals(View.GONE, retryLayout().visibility)
        waitFor { activity.destination() == R.id.home_fragment }
    }

    @Test
    fun aMissingDataLinkCountsAsAFailedLoad() {
        // A JSON null for the data link fails like an error status and is retried the same way,
        // giving four requests.
        server.overrides["/data.json"] = 200 to "null"
        val activity = launchApp(server).get()
        waitFor { activity.findViewById<View>(R.id.loading_retry_layout)?.visibility == View.VISIBLE }
        assertEquals(4, server.hits["/data.json"]!!.get())
    }

    @Test
    fun malformedChannelDataGivesAnEmptyGrid() {
        // Unparseable channel data does not fail the load: home opens with no cards, and
        // appLatestVersion holds 1.1f.
        server.overrides["/channels.json"] = 200 to "{ not json"
        val activity = openHome(server).get()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.home_list).adapter!!.itemCount)
        val data = ViewModelProvider(activity)[SharedViewModel::class.java].remoteData
        assertEquals(1.1f, data.appLatestVersion)
    }

    @Test
    fun backOnHomeLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        val activity = openHome(server).get()
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.tap_to_exit_toast_text), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // After 2.1 s the first press no longer counts, so the next press starts over. Only the
        // press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnSplashAndLoadingLeavesTheApp() {
        val onSplash = launchApp(server).get()
        onSplash.onBackPressed()
        assertTrue(onSplash.isFinishing)

        // A failing data link keeps the app on the loading screen once the 2 s splash is over.
        server.overrides["/data.json"] = 500 to ""
        val onLoading = launchApp(server).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.loading_fragment, onLoading.destination())
        onLoading.onBackPressed()
        assertTrue(onLoading.isFinishing)
    }
}
