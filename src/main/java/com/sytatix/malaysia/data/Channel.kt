/*
 * Holds one channel read from JSON by Gson. Every field has a default, used when its key is
 * absent.
 */
package com.sytatix.malaysia.data

import com.google.gson.annotations.SerializedName

data class Channel(
    val name: String = "Unknown",
    val logo: String = "7oJE9i7",
    val background: String = "#E6E6E6",
    val stream: String = "m3u8",
    @SerializedName("stream_type")
    val streamType: String = "HLS",
)
