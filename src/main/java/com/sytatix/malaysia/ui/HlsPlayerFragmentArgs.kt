/*
 * Holds the two required string arguments of the player screen: the title text and the stream URI.
 * It converts them to and from a Bundle and a SavedStateHandle under the keys "name" and "stream".
 * Both readers throw IllegalArgumentException when a key is missing or holds null, so every
 * instance they return carries two non-null strings. navArgs in the fragment uses fromBundle.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HlsPlayerFragmentArgs(
    val name: String,
    val stream: String
) : NavArgs {
    /**
     * Writes the same keys that fromBundle reads, so the two calls round-trip an instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("stream", this.stream)
        return result
    }

    /**
     * Uses the same keys as toBundle, for callers that hold arguments in a SavedStateHandle
     * instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["name"] = this.name
        result["stream"] = this.stream
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HlsPlayerFragmentArgs {
            // Sets the class loader before any read so unparcelling uses this app's classes.
            bundle.classLoader = HlsPlayerFragmentArgs::class.java.classLoader
            // Each key is checked in two steps, and the two failures get different messages: an
            // absent key and a key stored with null.
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // Name is validated before stream, so a bundle missing both fails with the message
            // about name. A bundle holding only "name" fails here.
            val __stream : String?
            if (bundle.containsKey("stream")) {
                __stream = bundle.getString("stream")
                if (__stream == null) {
                    throw IllegalArgumentException("Argument \"stream\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stream\" is missing and does not have an android:defaultValue")
            }
            return HlsPlayerFragmentArgs(__name, __stream)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HlsPlayerFragmentArgs {
            // Applies the same checks to a SavedStateHandle. The messages differ from fromBundle's
            // only by the missing trailing period on the null case.
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // Reached only once name has passed, so the order of failures matches fromBundle.
            val __stream : String?
            if (savedStateHandle.contains("stream")) {
                __stream = savedStateHandle["stream"]
                if (__stream == null) {
                    throw IllegalArgumentException("Argument \"stream\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stream\" is missing and does not have an android:defaultValue")
            }
            return HlsPlayerFragmentArgs(__name, __stream)
        }
    }
}
