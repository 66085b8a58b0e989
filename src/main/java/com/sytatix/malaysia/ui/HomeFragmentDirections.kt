/*
 * Builds the navigation actions the home screen can take towards its player, redirect and info
 * destinations. Each private data class pairs one action id from R with the string arguments it
 * writes into a Bundle under fixed keys. The companion's factories are the only way to create
 * these classes, and each returns a plain NavDirections. The keys written here must match the keys
 * the destination's argument class reads, as InfoFragmentArgs does for "title" and "link".
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sytatix.malaysia.R

class HomeFragmentDirections private constructor() {
  private data class HomeToDailymotion(
    val streamId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.home_to_dailymotion

    /**
     * A new Bundle is built on every call, so a caller that changes it leaves this action
     * untouched. Because these are data classes, two actions with equal arguments compare equal.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("streamId", this.streamId)
      return result
    }
  }

  private data class HomeToYoutube(
    val streamId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.home_to_youtube

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("streamId", this.streamId)
      return result
    }
  }

  private data class HomeToRedirect(
    val link: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.home_to_redirect

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("link", this.link)
      return result
    }
  }

  private data class HomeToHls(
    val name: String,
    val stream: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.home_to_hls

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("stream", this.stream)
      return result
    }
  }

  private data class HomeToInfo(
    val title: String,
    val link: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.home_to_info

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("link", this.link)
      return result
    }
  }

  companion object {
    fun homeToDailymotion(streamId: String): NavDirections = HomeToDailymotion(streamId)

    fun homeToYoutube(streamId: String): NavDirections = HomeToYoutube(streamId)

    fun homeToRedirect(link: String): NavDirections = HomeToRedirect(link)

    fun homeToHls(name: String, stream: String): NavDirections = HomeToHls(name, stream)

    fun homeToInfo(title: String, link: String): NavDirections = HomeToInfo(title, link)
  }
}
