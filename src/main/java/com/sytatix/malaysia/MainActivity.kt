/*
 * Hosts the navigation container and owns the ironSource interstitial setup: onCreate inflates the
 * layout, registers a listener that retries failed loads, then starts the SDK, whose completion
 * callback sets areAdsInitialized and requests the first interstitial. Public helpers switch the
 * system bars and the orientation on request. Back presses finish the activity from the splash and
 * loading destinations, need two presses within two seconds on home, and navigate up elsewhere.
 * Resume and pause are forwarded to the SDK, and onDestroy detaches the listener.
 */
package com.sytatix.malaysia

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.sytatix.malaysia.databinding.ActivityMainBinding
import com.sytatix.malaysia.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private lateinit var layout: ActivityMainBinding
    private val viewModel: SharedViewModel by viewModels()

    /**
     * True only during the two seconds after a first back press on home; a coroutine clears it
     * again.
     */
    private var backToLeave = false
    /**
     * Stays false until the SDK init callback runs and is never reset after that.
     */
    var areAdsInitialized = false

    companion object {
        const val IS_APP_KEY = "YOUR_IRONSOURCE_APP_KEY"
        const val IS_BANNER_PLACEMENT_NAME = "List_Bottom_Banner"
        const val IS_INTERSTITIAL_PLACEMENT_NAME = "On_Play_Interstitial"
        const val PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        const val LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout = ActivityMainBinding.inflate(layoutInflater)
        setContentView(layout.root)

        // The listener is registered before init so that a failure of the first load, which the
        // init callback requests, already triggers the retry.
        setInterstitialLoadingListener()
        initializeAds()
    }

    fun setInterstitialLoadingListener() {
        // Clears any listener registered earlier, so this is the only one that receives
        // interstitial events.
        IronSource.removeInterstitialListener()
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
                // Retry loading after a short pause
                lifecycleScope.launch(Dispatchers.Main) {
                    // Each failure schedules one more attempt after 2.5 seconds, so retries
                    // continue while failures repeat; lifecycleScope cancels a pending retry once
                    // the activity is destroyed.
                    delay(2500L)
                    IronSource.loadInterstitial()
                }
            }

            override fun onInterstitialAdReady() {}

            override fun onInterstitialAdOpened() {}

            override fun onInterstitialAdClosed() {}

            override fun onInterstitialAdShowSucceeded() {}

            override fun onInterstitialAdShowFailed(error: IronSourceError?) {}

            override fun onInterstitialAdClicked() {}

        })
    }

    private fun initializeAds() {
        // The SDK runs this callback when initialization completes, and only then is an
        // interstitial requested.
        IronSource.init(this, IS_APP_KEY, {
            areAdsInitialized = true
            IronSource.loadInterstitial()
        }, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER)
    }

    fun enableFullScreen() {
        // Content is laid out under the hidden bars, and a swipe shows the bars only for a short
        // time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, layout.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun disableFullScreen() {
        // Undoes enableFullScreen: content is inset by the system bars again and the bars stay
        // visible.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, layout.root)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    fun rotateLandscape() {
        // The assignment is skipped when the orientation already matches, so repeated calls change
        // nothing.
        if (requestedOrientation != LANDSCAPE)
            requestedOrientation = LANDSCAPE
    }

    fun rotatePortrait() {
        if (requestedOrientation != PORTRAIT)
            requestedOrientation = PORTRAIT
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.fragment_container)
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId == R.id.home_fragment) {
            // On home, a second back press within two seconds leaves the app
            if (backToLeave) {
                finish()
            } else {
                backToLeave = true
                // Each first press starts its own two-second timer before the flag is cleared.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000L)
                    backToLeave = false
                }
                Toast.makeText(this, R.string.tap_to_exit_toast_text, Toast.LENGTH_SHORT).show()
            }
        } else if (currentDestinationId == R.id.splash_fragment) {
            finish()
        } else if (currentDestinationId == R.id.loading_fragment) {
            finish()
        } else {
            navController.navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onDestroy() {
        // The SDK outlives the activity: its listener, which holds this activity, goes with it.
        IronSource.removeInterstitialListener()
        super.onDestroy()
    }
}
