// Stand-in for the legacy Dailymotion player SDK, which is not served: a WebView that loads the embed page of
// the video and keeps the app's event listener; it does not rebuild the player's controls or events.
package com.dailymotion.android.player.sdk

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

class PlayerWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private var baseUrl = ""
    private var queryParameters = mapOf<String, String>()
    private var headers = mapOf<String, String>()
    private var eventListener: EventListener? = null

    fun initialize(baseUrl: String, queryParameters: Map<String, String>, headers: Map<String, String>) {
        settings.javaScriptEnabled = true
        this.baseUrl = baseUrl
        this.queryParameters = queryParameters
        this.headers = headers
    }

    fun load(parameters: Map<String, Any?>) {
        val embedUrl = Uri.parse(baseUrl + "video/" + parameters["video"]).buildUpon()
        queryParameters.forEach { (name, value) -> embedUrl.appendQueryParameter(name, value) }
        loadUrl(embedUrl.build().toString(), headers)
    }

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    /**
     * Does nothing here, unlike the SDK, which shows or hides the player's controls.
     */
    fun toggleControls() {}

    fun release() {
        eventListener = null
        destroy()
    }

    fun interface EventListener {
        fun onEvent(event: PlayerEvent)
    }

    class PlayerEvent(val name: String)
}
