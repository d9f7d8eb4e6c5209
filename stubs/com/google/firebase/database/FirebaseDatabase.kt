// Stand-in for Firebase Realtime Database (no registry serves firebase-database): what FirebaseReference
// and ProfileVisitorViewModel call, a reference made from a database URL and a one-time read of it. The
// database is a JSON tree loaded from a seed file: the system property follower.database.seed, else the
// environment variable FOLLOWER_DATABASE_SEED, else stubs/database-seed.json.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.net.URI

class FirebaseDatabase private constructor(private val root: JsonElement) {
    /**
     * Only the URL's path is used and its host goes unchecked; Firebase throws for a URL outside
     * this database.
     */
    fun getReferenceFromUrl(url: String): DatabaseReference =
        DatabaseReference(this, URI(url).path.split('/').filter { it.isNotEmpty() })

    internal fun valueAt(path: List<String>): JsonElement? =
        path.fold(root as JsonElement?) { node, key -> node?.takeIf { it.isJsonObject }?.asJsonObject?.get(key) }

    companion object {
        private val default by lazy {
            val seed = System.getProperty("follower.database.seed")?.takeIf { it.isNotBlank() }
                ?: System.getenv("FOLLOWER_DATABASE_SEED")?.takeIf { it.isNotBlank() }
                ?: "stubs/database-seed.json"
            FirebaseDatabase(JsonParser.parseString(File(seed).readText()))
        }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = default
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    /** The data at this location, read once. */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(database.valueAt(path)))
}

/** The data at a location: its child locations, and its value read into a class. */
class DataSnapshot internal constructor(private val value: JsonElement?) {
    /** The child entries in key order: integer keys first, by value, then the others as text. */
    val children: Iterable<DataSnapshot>
        get() = value?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet().orEmpty()
            .sortedWith(compareBy<Map.Entry<String, JsonElement>>({ it.key.toLongOrNull() == null }, { it.key.toLongOrNull() }, { it.key }))
            .map { DataSnapshot(it.value) }

    /**
     * Gson maps the value and reads no annotation, so IgnoreExtraProperties has no effect here;
     * Firebase warns of unmapped properties without it.
     */
    fun <T> getValue(valueType: Class<T>): T? = value?.let { Gson().fromJson(it, valueType) }
}

/** Marks a class whose fields the database reads while ignoring the stored properties it lacks. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
