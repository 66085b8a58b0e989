// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase.kt): GET <database url>/<path>.json.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class DatabaseReference internal constructor(private val url: String, private val path: String) {
    /**
     * Unlike the Firebase SDK, which throws DatabaseException for a path containing '.', '#', '$',
     * '[' or ']', this stub checks nothing and accepts any path.
     */
    fun child(pathString: String): DatabaseReference = DatabaseReference(url, "$path/${pathString.trim('/')}")

    fun get(): Task<DataSnapshot> = Tasks.call(executor) {
        val connection = URL("$url$path.json").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Database read of $path failed: HTTP ${connection.responseCode}")
            }
            DataSnapshot(Gson().fromJson(connection.inputStream.reader().readText(), Any::class.java))
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
