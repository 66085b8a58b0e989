/*
 * Drives the home screen under Robolectric against a StubServer, opening the app as far as home
 * first. The tests cover the channel grid's layout, logos and colours, the first-run disclaimer
 * and the update prompt. They also cover the ad banner across stop and restart, and the top bar's
 * share button and options menu with its about, privacy and rate entries. The private helpers read
 * the grid, pop the next started Intent and click a row of the options popup. @After closes the
 * server.
 */
package com.sytatix.malaysia

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.sytatix.malaysia.stubs.StubServer
import com.sytatix.malaysia.stubs.card
import com.sytatix.malaysia.stubs.destination
import com.sytatix.malaysia.stubs.openHome
import com.sytatix.malaysia.stubs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen: grid, dialogs, banner, and the top bar's share and options. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit builds a new HomeTest for each test, so each test gets its own server with its own hit
     * counts and overrides.
     */
    private val server = StubServer()
    private val store = "details?id=com.sytatix.malaysia"

    @After
    fun stop() = server.close()

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.home_list)

    /**
     * Pops the oldest Intent the activity started and not yet read, so repeated calls move forward
     * through them. It returns null once none is left, which the update test relies on.
     */
    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity

    /**
     * Idles the looper so the options button is ready, clicks it, then clicks the menu row at
     * position. The tests use 0 for about, 1 for privacy policy and 2 for rate.
     */
    private fun MainActivity.chooseOption(position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<View>(R.id.home_options_button).performClick()
        // The options menu shows as a popup window. Its content is a ListView, taken here from the
        // latest popup the application shadow recorded.
        val menu = shadowOf(application).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, position, 0)
    }

    @Test
    fun gridShowsACardPerChannelWithLogoAndColour() {
        val activity = openHome(server).get()
        assertTrue(activity.list().layoutManager is LinearLayoutManager)
        assertEquals(listOf("Berita Live", "Sukan HD", "Muzik Video", "Dokumentari", "Web TV", "Kanak-Kanak"),
            activity.list().children.map { it.findViewById<TextView>(R.id.card_title).text.toString() }.toList())
        // At the default screen size the first card's width must be 314 − 8 = 306 pixels.
        assertEquals(314 - 8, activity.list().getChildAt(0).layoutParams.width)

        val logo = { title: String -> activity.card(title).findViewById<ImageView>(R.id.card_logo) }
        assertEquals(0xFFC8E6C9.toInt(), (logo("Sukan HD").background as ColorDrawable).color)
        assertEquals(0xFFE6E6E6.toInt(), (logo("Kanak-Kanak").background as ColorDrawable).color)
        // Logos load off the main thread, so the test waits until both cards have a drawable
        // before counting hits. The news logo must have been fetched exactly once.
        waitFor { logo("Kanak-Kanak").drawable != null && logo("Berita Live").drawable != null }
        assertEquals(1, server.hits["/logos/news.png"]!!.get())
        // Kanak-Kanak's card shows the ic_launcher_background resource rather than an image from
        // the server.
        assertEquals(R.drawable.ic_launcher_background, shadowOf(logo("Kanak-Kanak").drawable).createdFromResId)
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun wideScreenGridHasAsManyColumnsAsCardsFit() {
        val activity = openHome(server).get()
        assertEquals(3, (activity.list().layoutManager as GridLayoutManager).spanCount)
        assertEquals((894 - 24) / 3, activity.list().getChildAt(0).layoutParams.width)
    }

    @Test
    fun disclaimerShowsOnlyOnTheFirstRun() {
        openHome(server)
        val disclaimer = ShadowDialog.getLatestDialog()
        assertEquals(disclaimer.context.getString(R.string.disclaimer_dialog_message), disclaimer.findViewById<TextView>(android.R.id.message).text.toString())
        openHome(server)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun updatePromptOpensTheStoreOrCloses() {
        // Overriding the channel file with a different app_latest_version makes home show the
        // update prompt.
        server.overrides["/channels.json"] = 200 to """{"app_latest_version": 1.2}"""
        val activity = openHome(server).get()
        val prompt = activity.latestUpdatePrompt()
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://$store"), activity.nextStarted().data)

        // A second launch shows the prompt again, unlike the disclaimer.
        val again = openHome(server).get()
        val second = again.latestUpdatePrompt()
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
        // The negative button only dismisses the prompt; no activity is started.
        assertEquals(null, again.nextStarted())
    }

    private fun Dialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Takes the last shown dialog with the update message, since the disclaimer is also among the
     * shown dialogs.
     */
    private fun MainActivity.latestUpdatePrompt() =
        ShadowDialog.getShownDialogs().last { it.message() == getString(R.string.update_dialog_message) } as AlertDialog

    @Test
    fun bannerShowsOnceLoadedAndGoesWhenTheScreenStops() {
        val app = openHome(server)
        val container = app.get().findViewById<ViewGroup>(R.id.banner_container)
        assertTrue(container.getChildAt(0) is IronSourceBannerLayout)
        assertEquals(View.VISIBLE, container.visibility)
        // Stopping the screen removes the banner layout from its container.
        app.pause().stop()
        assertEquals(0, container.childCount)

        // Stopped while waiting for the ads SDK: the wait ends with the screen and starts again with it.
        app.get().areAdsInitialized = false
        app.restart().stop()
        app.get().areAdsInitialized = true
        // Three seconds of looper time pass while the screen is stopped. After the next restart
        // the container holds exactly one banner, so the wait dropped at stop added nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        app.restart()
        assertEquals(1, container.childCount)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val activity = openHome(server).get()
        activity.findViewById<View>(R.id.home_share_button).performClick()
        // Share starts a chooser wrapping an ACTION_SEND plain-text intent that carries the
        // store's web link.
        val chooser = activity.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://play.google.com/store/apps/$store", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutAndPrivacyPolicyOpenTheInfoScreenAndBackReturnsHome() {
        val activity = openHome(server).get()
        activity.chooseOption(0)
        waitFor { activity.destination() == R.id.info_fragment }
        assertEquals("About", activity.findViewById<TextView>(R.id.info_title).text)
        // The loaded URL starts with the server's address, so the page link follows the served
        // data rather than a fixed address.
        assertEquals("${server.url}/about.html", shadowOf(activity.findViewById<WebView>(R.id.info_web_viewer)).lastLoadedUrl)
        activity.findViewById<View>(R.id.info_back_button).performClick()
        assertEquals(R.id.home_fragment, activity.destination())

        activity.chooseOption(1)
        waitFor { activity.destination() == R.id.info_fragment }
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.info_title).text)
        assertEquals("${server.url}/privacy-policy.html", shadowOf(activity.findViewById<WebView>(R.id.info_web_viewer)).lastLoadedUrl)
        // The system back press returns home just as the top bar's back button does.
        activity.onBackPressed()
        assertEquals(R.id.home_fragment, activity.destination())
    }

    @Test
    fun rateOpensTheStoreAppOrElseTheStorePage() {
        val activity = openHome(server).get()
        val packages = shadowOf(activity.packageManager)
        // With checkActivities on, Robolectric makes startActivity fail for any intent no activity
        // resolves. Only intents registered here can therefore be opened.
        shadowOf(activity.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$store"))
        packages.addResolveInfoForIntent(web, ResolveInfo())
        // With only the web page resolvable, rate opens it.
        activity.chooseOption(2)
        assertEquals(web.data, activity.nextStarted().data)

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://$store"))
        packages.addResolveInfoForIntent(market, ResolveInfo())
        activity.chooseOption(2)
        assertEquals(market.data, activity.nextStarted().data)
    }

    @Test
    fun infoScreenShowsLoadingThenThePageOrTheRetryPanel() {
        val activity = openHome(server).get()
        activity.chooseOption(0)
        waitFor { activity.destination() == R.id.info_fragment }
        val page = activity.findViewById<WebView>(R.id.info_web_viewer)
        val spinner = activity.findViewById<View>(R.id.info_loading_spinner)
        val retry = activity.findViewById<View>(R.id.info_retry_layout)
        assertEquals(View.VISIBLE, spinner.visibility)
        page.webViewClient.onPageFinished(page, "${server.url}/about.html")
        assertEquals(View.GONE, spinner.visibility)

        // A main-frame error shows the retry panel. MainFrameRequest answers true to
        // isForMainFrame, the only field the client checks.
        page.webViewClient.onReceivedError(page, MainFrameRequest, null)
        assertEquals(View.VISIBLE, retry.visibility)
        // Loading a blank page first means the later lastLoadedUrl check proves that retry loaded
        // the link again.
        page.loadUrl("about:blank")
        activity.findViewById<View>(R.id.info_retry_button).performClick()
        assertEquals(View.GONE, retry.visibility)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertEquals("${server.url}/about.html", shadowOf(page).lastLoadedUrl)
    }

    /**
     * A fixed request for the error callback. Apart from isForMainFrame it returns empty or false
     * values.
     */
    private object MainFrameRequest : WebResourceRequest {
        override fun getUrl(): Uri = Uri.EMPTY
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
