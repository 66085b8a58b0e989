/*
 * Plays one video, chosen by the streamId navigation argument, in landscape full screen with help
 * from the host MainActivity. The screen turns to landscape when the view is created and switches
 * to full screen on start. The player view follows the view lifecycle and loads the video once it
 * is ready. On destroy the player is released and full screen and portrait are restored, undoing
 * each change made on entry.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.sytatix.malaysia.MainActivity
import com.sytatix.malaysia.databinding.FragmentYoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubePlayerFragment : Fragment() {

    private val args: YouTubePlayerFragmentArgs by navArgs()
    private lateinit var layout: FragmentYoutubePlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        val mainActivity = requireActivity() as MainActivity
        mainActivity.rotateLandscape()
        layout = FragmentYoutubePlayerBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering the player view as an observer lets it receive the fragment view's lifecycle
        // events.
        viewLifecycleOwner.lifecycle.addObserver(layout.youtubePlayer)
        // These are IFrame parameters: controls 0 hides the player controls, rel 0 limits related
        // videos, iv_load_policy 3 hides annotations and cc_load_policy 1 shows captions by
        // default.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(1).build()
        layout.youtubePlayer.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // A video can only be loaded after the player reports ready; 0f starts playback at
                // zero seconds.
                youTubePlayer.loadVideo(args.streamId, 0f)
            }
        }, true, options)
    }

    override fun onStart() {
        super.onStart()
        val mainActivity = requireActivity() as MainActivity
        mainActivity.enableFullScreen()
    }

    override fun onDestroy() {
        layout.youtubePlayer.release()
        val mainActivity = requireActivity() as MainActivity
        mainActivity.disableFullScreen()
        mainActivity.rotatePortrait()
        super.onDestroy()
    }
}
