// Stand-in for Firebase Realtime Database (no registry serves firebase-database): what FirebaseReference
// calls, a reference made from a database URL.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    fun getReferenceFromUrl(url: String): DatabaseReference = DatabaseReference(url)

    companion object {
        private val default by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = default
    }
}

class DatabaseReference internal constructor(private val url: String) {
    override fun toString(): String = url
}
