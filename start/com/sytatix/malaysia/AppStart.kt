// The app's start here: Robolectric hosts MainActivity as a phone's launcher would, with the channel data from a
// StubServer on this machine. Saves a picture of the home screen to target/home-screen.png and prints the
// title of each card shown. Run: mvn -q test -Dtest=AppStart
package com.sytatix.malaysia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.sytatix.malaysia.stubs.StubServer
import com.sytatix.malaysia.stubs.openHome
import com.sytatix.malaysia.stubs.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // use closes the server even when a wait times out.
        StubServer().use { server ->
            val activity = openHome(server).get()
            val list = activity.findViewById<RecyclerView>(R.id.home_list)
            // Lets Picasso fetch the logos of the cards shown.
            waitFor { list.children.all { it.findViewById<ImageView>(R.id.card_logo).drawable != null } }
            // Without this the logos would be caught part-way through fading in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // Picasso's fade-in

            val screen = activity.window.decorView
            // NATIVE graphics mode makes draw render real pixels into this bitmap.
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            // Relative, so it resolves against the working directory the build runs in.
            val file = File("target/home-screen.png")
            // PNG is lossless, so the quality of 100 is ignored.
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Home screen saved to ${file.absolutePath}")
            list.children.forEach { println(it.findViewById<TextView>(R.id.card_title).text) }
        }
    }
}
