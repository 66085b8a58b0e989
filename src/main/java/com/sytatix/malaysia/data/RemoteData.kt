/*
 * Remote settings parsed by Gson: two page URLs, the latest app version and the channel list.
 * appLatestVersion is a Float, so "1.10" and "1.1" read as equal.
 */
package com.sytatix.malaysia.data

import com.google.gson.annotations.SerializedName

data class RemoteData(
    @SerializedName("about_url")
    val aboutUrl: String = "https://storage.example/v0/b/example-bucket/o/about.html?alt=media&token=YOUR_STORAGE_TOKEN",
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String = "https://apps.example/p/privacy-policy.html",
    @SerializedName("app_latest_version")
    val appLatestVersion: Float = 1.1f,
    @SerializedName("channels_data")
    val channels: List<Channel> = emptyList()
)
