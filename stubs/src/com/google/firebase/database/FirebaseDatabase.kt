// Stand-in for the Firebase Realtime Database SDK, which is not served: it reads the database the way its REST
// interface does, from the URL in the system property "firebase.database.url" (by default the local emulator's
// address on this machine).
package com.google.firebase.database

class FirebaseDatabase private constructor(private val url: String) {
    val reference: DatabaseReference
        get() = DatabaseReference(url, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseDatabase =
            FirebaseDatabase(System.getProperty("firebase.database.url", "http://localhost:9000").trimEnd('/'))
    }
}
