// Stand-in for Firebase Realtime Database (no registry serves firebase-database): what FirebaseReference
// and ProfileVisitorViewModel call, a reference made from a database URL and a one-time read of it. There is
// no server behind it: every read answers an empty database.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {
    fun getReferenceFromUrl(url: String): DatabaseReference = DatabaseReference(url)

    companion object {
        private val default by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = default
    }
}

class DatabaseReference internal constructor(private val url: String) {
    /** The data at this location, read once. */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot())

    override fun toString(): String = url
}

/** The data at a location: its child locations, and its value read into a class. */
class DataSnapshot internal constructor() {
    val children: Iterable<DataSnapshot> get() = emptyList()

    fun <T> getValue(valueType: Class<T>): T? = null
}

/** Marks a class whose fields the database reads while ignoring the stored properties it lacks. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
