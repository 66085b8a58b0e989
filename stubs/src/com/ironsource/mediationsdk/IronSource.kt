// Stand-in for the ironSource ads SDK, which is not served: it shows no ads and reaches no server, but answers
// the app's calls the way the SDK does, so the app's ad code runs.
package com.ironsource.mediationsdk

import android.app.Activity
import android.app.Application
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.InterstitialListener

object IronSource {
    enum class AD_UNIT { INTERSTITIAL, BANNER }

    private var interstitialListener: InterstitialListener? = null
    private var interstitialReady = false
    // The app's process (its Application) that the SDK was initialized in: like the SDK, it inits once a session
    // and reports completion only for that first init; a later init is ignored.
    private var session: Application? = null

    fun init(activity: Activity, appKey: String, listener: InitializationListener, vararg adUnits: AD_UNIT) {
        if (session === activity.application) return
        session = activity.application
        listener.onInitializationComplete()
    }

    fun setInterstitialListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    fun removeInterstitialListener() {
        interstitialListener = null
    }

    fun loadInterstitial() {
        // Always succeeds; the SDK may call onInterstitialAdLoadFailed.
        interstitialReady = true
        interstitialListener?.onInterstitialAdReady()
    }

    fun isInterstitialReady(): Boolean = interstitialReady

    /**
     * Never capped here, unlike the SDK, which applies the placement's capping settings.
     */
    fun isInterstitialPlacementCapped(placementName: String): Boolean = false

    fun showInterstitial(placementName: String) {
        val listener = interstitialListener
        if (!interstitialReady) {
            listener?.onInterstitialAdShowFailed(IronSourceError(509, "No interstitial is ready"))
            return
        }
        interstitialReady = false
        listener?.onInterstitialAdOpened()
        listener?.onInterstitialAdShowSucceeded()
        listener?.onInterstitialAdClosed()
    }

    fun createBanner(activity: Activity, size: ISBannerSize): IronSourceBannerLayout = IronSourceBannerLayout(activity)

    fun loadBanner(banner: IronSourceBannerLayout?, placementName: String) {
        banner?.listener?.onBannerAdLoaded()
    }

    fun destroyBanner(banner: IronSourceBannerLayout) {
        banner.setBannerListener(null)
    }

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}
}
