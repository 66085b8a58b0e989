// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase.kt): the JSON value read at a path.
package com.google.firebase.database

class DataSnapshot internal constructor(val value: Any?)
