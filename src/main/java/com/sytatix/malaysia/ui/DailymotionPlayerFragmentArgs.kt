/*
 * Holds the single required stream id argument for the Dailymotion player fragment. It converts
 * between this class and a Bundle or a SavedStateHandle under the key "streamId". Both factory
 * methods reject a missing key and a null value with IllegalArgumentException, so a built instance
 * never holds a null id.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DailymotionPlayerFragmentArgs(
  public val streamId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("streamId", this.streamId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("streamId", this.streamId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DailymotionPlayerFragmentArgs {
      // Gives the Bundle this class's loader before it is read, for use when it unparcels its
      // contents.
      bundle.setClassLoader(DailymotionPlayerFragmentArgs::class.java.classLoader)
      val __streamId : String?
      if (bundle.containsKey("streamId")) {
        // A key that is present but maps to null is treated separately from an absent key: both
        // throw, with different messages.
        __streamId = bundle.getString("streamId")
        if (__streamId == null) {
          throw IllegalArgumentException("Argument \"streamId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streamId\" is missing and does not have an android:defaultValue")
      }
      return DailymotionPlayerFragmentArgs(__streamId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DailymotionPlayerFragmentArgs {
      val __streamId : String?
      if (savedStateHandle.contains("streamId")) {
        // Performs the same two checks as fromBundle, against the handle instead of a Bundle.
        __streamId = savedStateHandle["streamId"]
        if (__streamId == null) {
          throw IllegalArgumentException("Argument \"streamId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"streamId\" is missing and does not have an android:defaultValue")
      }
      return DailymotionPlayerFragmentArgs(__streamId)
    }
  }
}
