// Robolectric as the app's Android host, for the start and the tests: launches MainActivity, as the launcher
// does, with the Firebase stand-in pointed at a StubServer on this machine, and runs the main looper meanwhile.
package com.sytatix.malaysia.stubs

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sytatix.malaysia.MainActivity
import com.sytatix.malaysia.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

fun launchApp(server: StubServer): ActivityController<MainActivity> {
    System.setProperty("firebase.database.url", server.url)
    // Android creates the manifest's content providers when the app's process starts; Robolectric leaves it to us.
    val context = RuntimeEnvironment.getApplication()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Launches the app and lets splash and loading run until the home screen shows. */
fun openHome(server: StubServer): ActivityController<MainActivity> =
    launchApp(server).also { app -> waitFor { app.get().destination() == R.id.home_fragment } }

/** The home screen's card of the channel called [title]. */
fun MainActivity.card(title: String): View = findViewById<RecyclerView>(R.id.home_list).children
    .first { it.findViewById<TextView>(R.id.card_title).text == title }

fun MainActivity.destination(): Int? = findNavController(R.id.fragment_container).currentDestination?.id

/**
 * Runs the main looper, moving its clock on by [step] a turn while the app's other threads work in real time,
 * until [condition] holds; fails after [seconds] of real time.
 */
fun waitFor(seconds: Long = 20, step: Duration = Duration.ofMillis(100), condition: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.nanoTime() < end) { "Timed out waiting for the app" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(10)
    }
}
