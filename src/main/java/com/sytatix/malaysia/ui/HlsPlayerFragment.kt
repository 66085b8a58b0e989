/*
 * Plays one media stream, chosen by navigation arguments, in landscape full screen with an overlay
 * of back, rotate and play/pause controls. onCreateView turns the activity to landscape and
 * inflates the binding, and onViewCreated sets the title and wires the buttons. Each onStart
 * builds a new ExoPlayer, which onStop releases. The player listener drives the spinner and the
 * play/pause icon, and it rebuilds the player when the stream ends or fails. onDestroy leaves full
 * screen and returns the activity to portrait.
 */
package com.sytatix.malaysia.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.sytatix.malaysia.MainActivity
import com.sytatix.malaysia.R
import com.sytatix.malaysia.databinding.FragmentHlsPlayerBinding

class HlsPlayerFragment : Fragment() {

    /**
     * Built from the fragment's arguments bundle on first access, which happens in onViewCreated.
     */
    private val args by navArgs<HlsPlayerFragmentArgs>()
    /**
     * Reassigned by every initializePlayer call, and both the click listeners and the listener
     * callbacks read this field. They therefore act on the newest player, not the one they were
     * created with.
     */
    private lateinit var player: ExoPlayer
    private lateinit var layout: FragmentHlsPlayerBinding
    /**
     * Counts player rebuilds caused by errors. onPlayerError compares it with 3.
     */
    private var retryCount = 0
    /**
     * Mirrors the overlay state so that a tap on playerControlsLayout knows whether to fade the
     * controls out or in.
     */
    private var isPlayerVisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).rotateLandscape()
        // Kept in a field because the click listeners and player callbacks reach views through it
        // after this method returns.
        layout = FragmentHlsPlayerBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.playerTitleText.text = args.name
        setClickListeners()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as MainActivity).enableFullScreen()
        // A fresh player is needed here because onStop released the previous one.
        initializePlayer()
    }

    /**
     * The player is released here and rebuilt in onStart. A pause without a stop, such as a loss of
     * focus in multi-window, leaves it playing.
     */
    override fun onStop() {
        player.stop()
        player.release()
        super.onStop()
    }

    override fun onDestroy() {
        (requireActivity() as MainActivity).apply {
            disableFullScreen()
            rotatePortrait()
        }
        // This is the second release of a player that onStop already released.
        player.release()
        super.onDestroy()
    }

    private fun setClickListeners() {
        layout.playerBackButton.setOnClickListener { findNavController().navigateUp() }

        layout.playerRotateButton.setOnClickListener {
            (requireActivity() as MainActivity).apply {
                // Only sensor landscape counts as landscape. Any other requested orientation, such
                // as portrait or unspecified, leads to rotateLandscape.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    rotatePortrait()
                } else {
                    rotateLandscape()
                }
            }
        }

        // Flipping playWhenReady pauses or resumes without releasing anything. onIsPlayingChanged
        // then swaps the icon.
        layout.playerPlayPauseButton.setOnClickListener { player.playWhenReady = !player.playWhenReady }

        layout.playerControlsLayout.setOnClickListener {
            if (isPlayerVisible) hidePlayerControls() else showPlayerControls()
        }
    }

    private fun initializePlayer() {
        // The listener below mutates views through layout, so the binding must exist before a
        // player is built.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The icon shows the action a tap would take: pause while playing, play while
                    // stopped.
                    layout.playerPlayPauseButton.setImageResource(if (isPlaying) R.drawable.pause else R.drawable.play)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Buffering shows the spinner in place of the button. Every other state,
                    // including idle and ready, shows the button and hides the spinner.
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            layout.playerLoadingSpinner.visibility = View.VISIBLE
                            layout.playerPlayPauseButton.visibility = View.GONE
                        }
                        // Restart the stream with a fresh player once it ends
                        Player.STATE_ENDED -> {
                            player.stop()
                            player.release()
                            initializePlayer()
                        }
                        else -> {
                            layout.playerPlayPauseButton.visibility = View.VISIBLE
                            layout.playerLoadingSpinner.visibility = View.GONE
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Worked case: errors arriving with the count at 0, 1 and 2 each rebuild the
                    // player, raising it to 3. A fourth error only shows the toast and leaves the
                    // failed player in place.
                    if (retryCount < 3) {
                        player.stop()
                        player.release()
                        initializePlayer()
                        retryCount++
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.stream_loading_failure_toast_text,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
            setVideoSurfaceView(layout.playerVideoSurface)
            // The match is case-insensitive and anywhere in the string, so a path ending in
            // "Index.M3U8?token=x" takes the HLS branch. Other URIs are left to ExoPlayer's
            // default media source, which infers the format itself.
            if (args.stream.contains("m3u8", true)) {
                // The HLS factory's HTTP data source allows redirects that switch between http and
                // https, which the default HTTP data source does not follow.
                setMediaSource(MediaItem.Builder().setUri(args.stream).setMimeType(MimeTypes.APPLICATION_M3U8).build()
                    .let { mediaItem ->
                        HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
                            .createMediaSource(mediaItem)
                    })
            } else setMediaItem(MediaItem.fromUri(args.stream))
            // prepare followed by play sets playWhenReady, so playback starts as soon as enough
            // data is buffered.
            prepare()
            play()
        }
    }

    private fun hidePlayerControls() {
        // Fades the overlay over 300 ms. The children stop taking clicks so the invisible buttons
        // cannot fire, while the parent layout stays clickable so the next tap can bring them
        // back.
        layout.playerControlsLayout.animate().alpha(0f).setDuration(300).start()
        layout.playerControlsLayout.children.forEach { it.isClickable = false }
        isPlayerVisible = false
    }

    private fun showPlayerControls() {
        layout.playerControlsLayout.animate().alpha(1f).setDuration(300).start()
        // Restores clickability together with the fade-in so that the buttons work again once they
        // are visible.
        layout.playerControlsLayout.children.forEach { it.isClickable = true }
        isPlayerVisible = true
    }
}
