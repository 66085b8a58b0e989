/*
 * Follows a tap on a home card through the interstitial ad to each player and to the redirect
 * screen. The tests check orientation, controls, retries and the way back home. play opens home
 * with the ads flag set as asked, taps the card and idles the looper. leave presses back and
 * asserts that home is shown again in portrait. The lateinit app controller is set only by play,
 * so a test that pauses or resumes it must call play first.
 */
package com.sytatix.malaysia

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.descendants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.ironsource.mediationsdk.IronSource
import com.sytatix.malaysia.stubs.StubServer
import com.sytatix.malaysia.stubs.card
import com.sytatix.malaysia.stubs.destination
import com.sytatix.malaysia.stubs.openHome
import com.sytatix.malaysia.stubs.waitFor
import com.sytatix.malaysia.ui.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A tap on a home card, past the interstitial, to the players and the redirect screen. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {
    private val server = StubServer()
    /**
     * A getter, so each use fetches the main looper's shadow again.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var app: ActivityController<MainActivity>

    @After
    fun stop() = server.close()

    /** Opens home and taps the card of [title], with the interstitial path off unless [withAds]. */
    private fun play(title: String, withAds: Boolean = false): MainActivity {
        app = openHome(server)
        val activity = app.get()
        // Set before the tap, so the card's click sees the chosen value.
        activity.areAdsInitialized = withAds
        activity.card(title).performClick()
        looper.idle()
        return activity
    }

    private fun MainActivity.leave() {
        onBackPressed()
        looper.idle()
        assertEquals(R.id.home_fragment, destination())
        // Leaving a player must restore the portrait orientation that the players change to
        // landscape.
        assertEquals(MainActivity.PORTRAIT, requestedOrientation)
    }

    @Test
    fun tapShowsTheReadyInterstitialFirstThenPlaysAndEnablesTheRows() {
        val activity = openHome(server).get()
        assertTrue(IronSource.isInterstitialReady())
        val rows = activity.findViewById<ViewGroup>(R.id.home_list).children.toList()
        activity.card("Web TV").performClick()
        // While the ready interstitial shows, no row is clickable and home stays the destination.
        // After 100 ms navigation has reached the redirect screen and an interstitial is ready
        // again. After 1.5 s more, every row accepts taps again.
        assertTrue(rows.none { it.isClickable })
        assertEquals(R.id.home_fragment, activity.destination())
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(R.id.redirect_fragment, activity.destination())
        assertTrue(IronSource.isInterstitialReady())
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(rows.all { it.isClickable })
    }

    @Test
    fun tapWithoutAdsPlaysAtOnce() {
        val activity = openHome(server).get()
        // Showing the interstitial here uses up the ready one, so the tap finds none and navigates
        // at once.
        IronSource.showInterstitial("On_Play_Interstitial")
        activity.card("Web TV").performClick()
        assertEquals(R.id.redirect_fragment, activity.destination())
    }

    @Test
    fun streamTypeIsMatchedWhateverItsCaseAndAnyOtherTypePlaysAsHls() {
        val activity = play("Sukan HD")
        assertEquals(R.id.hls_player_fragment, activity.destination())
        activity.leave()
        // Reaches HomeFragment through the nav host's child fragment manager, whose first fragment
        // is the current destination.
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // playStream is called directly here. The type "radio", which matches no other player,
        // goes to the HLS player, and "dailymotion" goes to the Dailymotion one.
        home.playStream("Radio", "${server.url}/radio.mp3", "radio")
        assertEquals(R.id.hls_player_fragment, activity.destination())
        activity.leave()
        home.playStream("Dokumentari", "x7tgad0", "dailymotion")
        assertEquals(R.id.dailymotion_player_fragment, activity.destination())
    }

    @Test
    fun hlsPlayerShowsTheChannelInLandscapeWithControlsThatRotateAndFade() {
        val activity = play("Berita Live")
        assertEquals(R.id.hls_player_fragment, activity.destination())
        assertEquals(MainActivity.LANDSCAPE, activity.requestedOrientation)
        assertEquals("Berita Live", activity.findViewById<TextView>(R.id.player_title_text).text)

        // Each click on rotate switches between landscape and portrait.
        val rotate = activity.findViewById<View>(R.id.player_rotate_button)
        rotate.performClick()
        assertEquals(MainActivity.PORTRAIT, activity.requestedOrientation)
        rotate.performClick()
        assertEquals(MainActivity.LANDSCAPE, activity.requestedOrientation)

        val controls = activity.findViewById<ViewGroup>(R.id.player_controls_layout)
        // A tap fades the controls to alpha 0 within 300 ms and makes every child unclickable, so
        // hidden buttons take no taps. A second tap brings the controls back, clickable again.
        controls.performClick()
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(0f, controls.alpha)
        assertTrue(controls.children.none { it.isClickable })
        controls.performClick()
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(1f, controls.alpha)
        assertTrue(controls.children.all { it.isClickable })

        activity.findViewById<View>(R.id.player_back_button).performClick()
        looper.idle()
        assertEquals(R.id.home_fragment, activity.destination())
        assertEquals(MainActivity.PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun hlsPlayerRebuildsThreeTimesOnErrorsThenTellsTheStreamFailed() {
        val activity = play("Berita Live")
        // Paused without being stopped, as when another window takes the focus: the player goes on.
        app.pause().resume()
        val failure = activity.getString(R.string.stream_loading_failure_toast_text)
        waitFor { ShadowToast.getTextOfLatestToast() == failure }
        // Four players, each asking for the playlist four times (ExoPlayer's own three retries of a load).
        val playlist = server.hits["/live/berita/index.m3u8"]!!
        assertEquals(4 * 4, playlist.get())
        // Ten seconds of looper time, with short real sleeps for the loading threads, bring no
        // further requests, so no fifth player is built.
        repeat(20) { looper.idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
        assertEquals("no fifth player", 4 * 4, playlist.get())
        // After the last failure the spinner is hidden and the play/pause button is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.player_loading_spinner).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_play_pause_button).visibility)
    }

    @Test
    fun youtubePlayerLoadsTheVideoWhenReadyInLandscapeAndRestoresPortraitOnLeaving() {
        val activity = play("Muzik Video")
        assertEquals(R.id.youtube_player_fragment, activity.destination())
        assertEquals(MainActivity.LANDSCAPE, activity.requestedOrientation)
        // The library starts the player once Android reports a network.
        val network = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        looper.idle()
        val page = shadowOf(activity.findViewById<ViewGroup>(R.id.youtube_player).descendants.filterIsInstance<WebView>().single())
        // The player page's data must carry the "iv_load_policy":3 option.
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("\"iv_load_policy\":3"))
        // The player page's script reports ready through the library's bridge.
        (page.getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply { sendYouTubeIFrameAPIReady(); sendReady() }
        looper.idle()
        // Once the bridge reports ready, the library loads the video by its id from 0.0 seconds.
        assertEquals("javascript:loadVideo('aqz-KE-bpKQ',0.0)", page.lastLoadedUrl)
        activity.leave()
    }

    @Test
    fun dailymotionPlayerLoadsTheVideoAndShowsItAfterTwentyFiveSecondsWithoutEvents() {
        val activity = play("Dokumentari")
        assertEquals(MainActivity.LANDSCAPE, activity.requestedOrientation)
        val player = activity.findViewById<WebView>(R.id.dailymotion_player)
        val spinner = activity.findViewById<View>(R.id.dailymotion_loading_spinner)
        assertEquals("https://www.dailymotion.com/embed/video/x7tgad0?fullscreen=false&sharing-enable=false",
            shadowOf(player).lastLoadedUrl)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertFalse(player.visibility == View.VISIBLE)
        // No player events arrive in the test, so after 25 s of looper time the spinner hides and
        // the player shows anyway.
        looper.idleFor(Duration.ofSeconds(25))
        assertEquals(View.GONE, spinner.visibility)
        assertEquals(View.VISIBLE, player.visibility)
        activity.leave()
    }

    @Test
    fun redirectOpensAWebLinkInTheBrowserAndAnythingElseOnYouTube() {
        // Each row holds a title, the expected icon, the text and the link. Destructuring a List
        // of mixed types yields Any, hence the casts below.
        for ((title, icon, text, link) in listOf(
            listOf("Web TV", R.drawable.chrome, R.string.redirect_web_text, "${server.url}/watch.html"),
            listOf("Kanak-Kanak", R.drawable.youtube, R.string.redirect_youtube_text, "https://www.youtube.com/watch?v=M7lc1UVf-VE"))) {
            val activity = play(title as String)
            val shown = activity.findViewById<ImageView>(R.id.redirect_icon).drawable
            assertEquals(icon, shadowOf(shown).createdFromResId)
            assertEquals(activity.getString(text as Int), activity.findViewById<TextView>(R.id.redirect_text).text)
            activity.findViewById<View>(R.id.redirect_button).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(link as String), opened.data)
            // Opening the link also takes the app back to home.
            assertEquals(R.id.home_fragment, activity.destination())
        }
        val activity = play("Web TV")
        activity.findViewById<View>(R.id.redirect_back_button).performClick()
        assertEquals(R.id.home_fragment, activity.destination())
    }
}
