/*
 * Carries the fragment's single required argument, streamId, to and from a Bundle and a
 * SavedStateHandle under the key "streamId". The writers store the value as it is. Both readers
 * throw IllegalArgumentException for a missing key or a null value, so a built instance always
 * holds a non-null streamId.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class YouTubePlayerFragmentArgs(
    val streamId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one fromBundle and fromSavedStateHandle read.
        result.putString("streamId", this.streamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("streamId", this.streamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouTubePlayerFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this app's classes.
            bundle.classLoader = YouTubePlayerFragmentArgs::class.java.classLoader
            val __streamId : String?
            if (bundle.containsKey("streamId")) {
                __streamId = bundle.getString("streamId")
                if (__streamId == null) {
                    throw IllegalArgumentException("Argument \"streamId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamId\" is missing and does not have an android:defaultValue")
            }
            return YouTubePlayerFragmentArgs(__streamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                YouTubePlayerFragmentArgs {
            // Same checks as fromBundle, applied to a saved state handle, which needs no class
            // loader.
            val __streamId : String?
            if (savedStateHandle.contains("streamId")) {
                __streamId = savedStateHandle["streamId"]
                if (__streamId == null) {
                    throw IllegalArgumentException("Argument \"streamId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamId\" is missing and does not have an android:defaultValue")
            }
            return YouTubePlayerFragmentArgs(__streamId)
        }
    }
}
