/*
 * Shows one Dailymotion video in landscape, full-screen mode, using the stream id from the
 * navigation arguments. onCreateView rotates the activity and inflates the binding. onViewCreated
 * sets up the embed player, loads the video and keeps the spinner visible until the first
 * "playing" event or a timeout. Resume and pause are forwarded to the player. onDestroy releases
 * the player and restores portrait, non-full-screen mode, undoing what creation and onStart set.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.sytatix.malaysia.MainActivity
import com.sytatix.malaysia.databinding.FragmentDailymotionPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailymotionPlayerFragment : Fragment() {
    private val args: DailymotionPlayerFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; every later callback reads it, so they must not run before that
     * assignment.
     */
    private lateinit var layout: FragmentDailymotionPlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity() as MainActivity).rotateLandscape()
        layout = FragmentDailymotionPlayerBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.dailymotionPlayer.initialize(
            "https://www.dailymotion.com/embed/",
            mapOf("fullscreen" to "false", "sharing-enable" to "false"),
            mapOf()
        )
        layout.dailymotionPlayer.load(
            mapOf("video" to args.streamId)
        )
        // Runs on each "playing" event, so resuming after a pause hides the already-hidden spinner
        // again and calls toggleControls once more.
        layout.dailymotionPlayer.setEventListener { event ->
            if (event.name == "playing") {
                layout.dailymotionLoadingSpinner.visibility = View.GONE
                layout.dailymotionPlayer.visibility = View.VISIBLE
                layout.dailymotionPlayer.toggleControls()
            }
        }
        // show the player anyway if no "playing" event arrived in time
        lifecycleScope.launch(Dispatchers.Main) {
            // 25000 ms is 25 seconds. lifecycleScope is bound to the fragment, so this fallback is
            // cancelled if the fragment is destroyed before the delay ends.
            delay(25000)
            layout.dailymotionLoadingSpinner.visibility = View.GONE
            layout.dailymotionPlayer.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as MainActivity).enableFullScreen()
    }

    override fun onResume() {
        super.onResume()
        layout.dailymotionPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        layout.dailymotionPlayer.onPause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the binding and activity are still
        // reachable.
        layout.dailymotionPlayer.release()
        (requireActivity() as MainActivity).disableFullScreen()
        (requireActivity() as MainActivity).rotatePortrait()
        super.onDestroy()
    }
}
