/*
 * Builds a Realtime Database reference on each call by appending the given table path to one fixed
 * base URL.
 */
package com.priverex.follower.database.firebase

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

object FirebaseReference {
    fun newInstance(table: String = ""): DatabaseReference {
        return Firebase.database.getReferenceFromUrl("https://your-project-id-default-rtdb.firebaseio.example/$table")
    }
}
