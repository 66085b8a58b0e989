package com.sytatix.malaysia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sytatix.malaysia.databinding.FragmentInfoBinding

/**
 * Shows a web page (about, privacy policy) under a top bar with its title.
 */
class InfoFragment : Fragment() {

    private lateinit var layout: FragmentInfoBinding
    /**
     * Read lazily from the fragment's arguments, so a Bundle missing title or link throws on first
     * use below, not at creation.
     */
    private val args: InfoFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        layout = FragmentInfoBinding.inflate(layoutInflater)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        layout.infoTitle.text = args.title
        layout.infoBackButton.setOnClickListener { findNavController().navigateUp() }

        // As on the loading screen, retry hides the panel, which only comes back if this attempt fails too.
        layout.infoRetryButton.setOnClickListener {

            layout.infoRetryLayout.visibility = View.GONE
            loadPage()
        }

        // Set before the first load so that load's finish and errors reach these handlers.
        layout.infoWebViewer.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                layout.infoLoadingSpinner.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only the page itself failing counts; a missing image or script on it does not.
                if (request?.isForMainFrame == true) layout.infoRetryLayout.visibility = View.VISIBLE
            }
        }

        loadPage()
    }

    /**
     * Shared by the first load and retry, so every attempt starts with the spinner showing; hiding
     * the retry panel is left to the caller.
     */
    private fun loadPage() {
        layout.infoLoadingSpinner.visibility = View.VISIBLE
        layout.infoWebViewer.loadUrl(args.link)
    }
}
