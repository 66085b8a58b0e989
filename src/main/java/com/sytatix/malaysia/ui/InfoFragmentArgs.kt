/*
 * Rebuilds the info screen's arguments from the Bundle that navigation passes. It checks each
 * required key in turn and throws IllegalArgumentException as soon as a key is missing or holds
 * null.
 */
package com.sytatix.malaysia.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the info screen: the title it shows and the link it loads, both required.
 */
data class InfoFragmentArgs(
    val title: String,
    val link: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // Sets the class loader before any read, so the Bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = InfoFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // The title is checked first, so a Bundle missing both keys reports only the title. A
            // key that is present but null gets a different message from a key that is absent.
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return InfoFragmentArgs(__title, __link)
        }
    }
}
