/*
 * Asks the user to confirm before leaving the app for the outside link passed as the navigation
 * argument link. A link containing "http" is treated as a web address and opened as given, with a
 * browser icon and web text. Any other link is treated as a YouTube video id and appended to a
 * watch URL. In both cases the screen pops itself after starting the view intent.
 */
package com.sytatix.malaysia.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sytatix.malaysia.R
import com.sytatix.malaysia.databinding.FragmentRedirectBinding

class RedirectFragment : Fragment() {

    private lateinit var layout: FragmentRedirectBinding
    private val args: RedirectFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        layout = FragmentRedirectBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        layout.redirectBackButton.setOnClickListener { findNavController().navigateUp() }

        val icon = if (args.link.contains("http"))
            R.drawable.chrome
        else
            R.drawable.youtube

        val text = resources.getString(
            if (args.link.contains("http"))
                R.string.redirect_web_text
            else
                R.string.redirect_youtube_text
        )

        layout.redirectIcon.setImageResource(icon)
        layout.redirectText.text = text

        layout.redirectButton.setOnClickListener {

            if (args.link.contains("http"))
                openInBrowser()
            else
                openInYouTube()

            findNavController().navigateUp()
        }
    }

    private fun openInBrowser() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.link)))
    }

    private fun openInYouTube() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${args.link}")))
    }
}
