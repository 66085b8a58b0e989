/*
 * Shows the home screen: a channel list, a top bar with share and options buttons, an ad banner
 * and dialogs. onViewCreated builds the list from the activity-scoped SharedViewModel, wires the
 * buttons and may show the update and disclaimer dialogs. onStart and onStop create and tear down
 * the banner each time the fragment becomes visible or hidden. A tap on a list item goes through
 * onItemClick, which may show an interstitial ad first and then calls playStream to pick a
 * navigation destination from the stream type. The view model supplies channels, span count, card
 * parameters, info links and the latest version; MainActivity supplies ad readiness and placement
 * names.
 */
package com.sytatix.malaysia.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.sytatix.malaysia.BuildConfig
import com.sytatix.malaysia.MainActivity
import com.sytatix.malaysia.R
import com.sytatix.malaysia.adapter.ListAdapter
import com.sytatix.malaysia.databinding.FragmentHomeBinding
import com.sytatix.malaysia.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; every method that touches views relies on that having run first.
     */
    lateinit var layout: FragmentHomeBinding
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Replaced with a new banner on each onStart once ads are ready, and passed to
     * IronSource.destroyBanner in onStop.
     */
    var banner: IronSourceBannerLayout? = null
    private var bannerRetry: Job? = null
    /**
     * Instance field, so it limits the update dialog only within this fragment instance; a
     * recreated fragment starts again at true.
     */
    private var isFirstNotification = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = FragmentHomeBinding.inflate(layoutInflater)
        return layout.root
    }

    /**
     * Both dialogs are shown from here, so on a first launch with an outdated version the update
     * and disclaimer dialogs can appear together.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList()
        setupTopBar()
        notifyForUpdate()
        showDisclaimer()
    }

    override fun onStart() {
        super.onStart()
        setupBanner()
    }

    /**
     * Cancelling the pending retry first stops a delayed setupBanner from adding a banner after
     * the fragment has stopped; the container is emptied before the SDK destroys the banner.
     */
    override fun onStop() {
        bannerRetry?.cancel()
        layout.bannerContainer.removeAllViews()
        banner?.let { IronSource.destroyBanner(it) }
        super.onStop()
    }

    private fun setupBanner() {
        val mainActivity = requireActivity() as MainActivity
        if (!mainActivity.areAdsInitialized) {
            // Ads SDK not ready yet: try again later
            bannerRetry = lifecycleScope.launch(Dispatchers.Main) {
                // Retries every 3 seconds for as long as the SDK reports not initialized; the
                // pending retry is cancelled when the fragment stops.
                delay(3000)
                setupBanner()
            }
            return
        }

        // SMART size lets the SDK choose banner dimensions for the device; the banner goes in at
        // index 0 of the container and fills its width.
        banner = IronSource.createBanner(requireActivity(), ISBannerSize.SMART)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layout.bannerContainer.addView(banner, 0, params)

        setBannerListener()

        // Kept hidden until onBannerAdLoaded shows it, so no blank strip appears while loading or
        // after a failure.
        layout.bannerContainer.visibility = View.GONE
        IronSource.loadBanner(banner, MainActivity.IS_BANNER_PLACEMENT_NAME)
    }

    private fun setBannerListener() {
        banner?.setBannerListener(object : BannerListener {
            override fun onBannerAdLoaded() {
                lifecycleScope.launch(Dispatchers.Main) { layout.bannerContainer.visibility = View.VISIBLE }
            }
            // A failed load immediately requests the same banner again on the main thread.
            override fun onBannerAdLoadFailed(error: IronSourceError?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    IronSource.loadBanner(banner, MainActivity.IS_BANNER_PLACEMENT_NAME)
                }
            }
            override fun onBannerAdClicked() { }
            override fun onBannerAdLeftApplication() { }
            override fun onBannerAdScreenPresented() { }
            override fun onBannerAdScreenDismissed() { }
        })
    }

    /**
     * Passed to ListAdapter as the item callback. All current list children are made unclickable
     * first, so a second tap cannot start another ad or navigation while this one is in progress;
     * the ad path re-enables them 1.5 seconds after opening the stream.
     */
    fun onItemClick(name: String, stream: String, streamType: String) {
        val mainActivity = requireActivity() as MainActivity
        layout.homeList.children.forEach { it.isClickable = false }

        // The interstitial is shown only if the SDK is initialized, an ad is loaded and the
        // placement is not capped; otherwise the stream opens at once.
        if (mainActivity.areAdsInitialized && IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(MainActivity.IS_INTERSTITIAL_PLACEMENT_NAME)) {
            // The activity's interstitial listener is swapped for one that captures this item, so
            // the close or failure callback knows which stream to open.
            IronSource.removeInterstitialListener()
            IronSource.setInterstitialListener(object : InterstitialListener {
                override fun onInterstitialAdReady() {}
                override fun onInterstitialAdLoadFailed(error: IronSourceError?) {}
                override fun onInterstitialAdOpened() {}
                override fun onInterstitialAdClosed() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Restores the activity's loading listener and preloads the next
                        // interstitial before navigating; the short delay gives the ad screen time
                        // to close first.
                        mainActivity.setInterstitialLoadingListener()
                        IronSource.loadInterstitial()
                        delay(100)
                        playStream(name, stream, streamType)
                        delay(1500)
                        layout.homeList.children.forEach { it.isClickable = true }
                    }
                }
                override fun onInterstitialAdShowSucceeded() {}
                // Same recovery as on close, so a failed show still opens the chosen stream.
                override fun onInterstitialAdShowFailed(error: IronSourceError?) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        mainActivity.setInterstitialLoadingListener()
                        IronSource.loadInterstitial()
                        delay(50)
                        playStream(name, stream, streamType)
                        delay(1500)
                        layout.homeList.children.forEach { it.isClickable = true }
                    }
                }
                override fun onInterstitialAdClicked() {}
            })
            IronSource.showInterstitial(MainActivity.IS_INTERSTITIAL_PLACEMENT_NAME)
        }
        else playStream(name, stream, streamType)
    }

    /**
     * Matching ignores case through uppercase(); for example "youtube" and "YouTube" both reach
     * the YouTube destination. Every other type falls through to the HLS destination, the only one
     * that also receives the channel name.
     */
    fun playStream(name: String, stream: String, streamType: String) = when(streamType.uppercase()) {
        "DAILYMOTION" -> findNavController().navigate(HomeFragmentDirections.homeToDailymotion(stream))
        "YOUTUBE" -> findNavController().navigate(HomeFragmentDirections.homeToYoutube(stream))
        "LINK" -> findNavController().navigate(HomeFragmentDirections.homeToRedirect(stream))
        else -> findNavController().navigate(HomeFragmentDirections.homeToHls(name, stream))
    }

    private fun setupList() {
        // A span count of 1 gives a single-column linear list; a count of 3, for example, gives a
        // three-column grid.
        layout.homeList.layoutManager =
            if (sharedViewModel.listSpanCount == 1) LinearLayoutManager(requireContext())
            else GridLayoutManager(requireContext(), sharedViewModel.listSpanCount)
        layout.homeList.adapter = ListAdapter(requireContext(), sharedViewModel.remoteData.channels, sharedViewModel.listCardParams, ::onItemClick)
    }

    private fun setupTopBar() {
        layout.homeShareButton.setOnClickListener { shareApp() }
        layout.homeOptionsButton.setOnClickListener {
            val popup = PopupMenu(requireContext(), it)
            popup.inflate(R.menu.home_options_menu)
            // Returning true marks every menu click as handled, including ids the when does not
            // match.
            popup.setOnMenuItemClickListener { item: MenuItem? ->
                when (item?.itemId) {
                    R.id.about_option -> showInfo(R.string.about, sharedViewModel.remoteData.aboutUrl)
                    R.id.privacy_policy_option -> showInfo(R.string.privacy_policy, sharedViewModel.remoteData.privacyPolicyUrl)
                    R.id.rate_option -> rateApp()
                }
                true
            }
            popup.show()
        }
    }

    /**
     * The title is resolved to a string here, so the destination receives text rather than a
     * resource id.
     */
    private fun showInfo(titleId: Int, link: String) = findNavController().navigate(HomeFragmentDirections.homeToInfo(
        resources.getString(titleId),
        link
    ))

    private fun shareApp() {
        val url = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // A null chooser title leaves the system default title.
        val shareIntent = Intent.createChooser(sharingIntent, null)
        startActivity(shareIntent)
    }

    private fun rateApp() = showAppInStore()

    /**
     * Tries the store app's market scheme first; when no activity can handle it,
     * ActivityNotFoundException leads to the web store page instead.
     */
    private fun showAppInStore() {
        val appPackageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    private fun notifyForUpdate() {
        if (isFirstNotification) {
            // Versions are compared as floats; for example a VERSION_NAME of "1.2" against a
            // latest version of 1.5 shows the dialog.
            if (BuildConfig.VERSION_NAME.toFloat() < sharedViewModel.remoteData.appLatestVersion) {
                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                    .setMessage(R.string.update_dialog_message)
                    .setPositiveButton(R.string.update_button) { _, _ -> showAppInStore() }
                    .setNegativeButton(R.string.cancel_button) { d, _ -> d.dismiss() }
                    .show()

                // Set only when the dialog was actually shown, so a check that finds no newer
                // version leaves it true.
                isFirstNotification = false
            }
        }
    }

    private fun showDisclaimer() {
        // getPreferences uses a file private to this activity, so the flag lives there rather than
        // in the app's default preferences.
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val isFirstTime = preferences.getBoolean("is_first_time", true)
        if (isFirstTime) {
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                .setTitle(R.string.disclaimer_dialog_title)
                .setMessage(R.string.disclaimer_dialog_message)
                .setPositiveButton("OK") { d, _ -> d.dismiss() }
                .show()

            // Written as soon as the dialog is shown, not when OK is pressed, so dismissing it any
            // other way still counts as seen.
            preferences.edit().putBoolean("is_first_time", false).apply()
        }
    }
}
