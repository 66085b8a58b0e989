/*
 * Shows a splash screen for two seconds and then navigates to the loading screen. The timer is
 * built once the view exists, started in onStart and cancelled in onStop. Leaving the screen drops
 * the pending navigation, and returning restarts the full two-second wait instead of resuming it.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sytatix.malaysia.R
import com.sytatix.malaysia.databinding.FragmentSplashBinding

class SplashFragment : Fragment() {

  private lateinit var splashTimer: CountDownTimer

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RelativeLayout {

    return FragmentSplashBinding.inflate(layoutInflater).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // The tick interval equals the whole duration, so onTick has no work and only onFinish acts.
    splashTimer = object: CountDownTimer(SPLASH_DURATION, SPLASH_DURATION) {
      override fun onTick(millisUntilFinished: Long) {
      }

      override fun onFinish() {
        findNavController().navigate(R.id.splash_to_loading)
      }

    }
  }

  override fun onStart() {
    super.onStart()
    splashTimer.start()
  }

  override fun onStop() {
    super.onStop()
    splashTimer.cancel()
  }

  companion object {
    private const val SPLASH_DURATION: Long = 2000
  }
}
