// Stand-in for Firebase Remote Config (no registry serves firebase-config). The server's values are a small
// JSON file of keys and values: the system property follower.remote.config, else the environment variable
// FOLLOWER_REMOTE_CONFIG, else stubs/remote-config.json. fetchAndActivate reads it and makes its values the
// active ones; a key that is not active reads "" or 0, as the real client answers.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.io.File

class FirebaseRemoteConfig private constructor() {
    /**
     * Starts empty in every process; Firebase keeps activated values on disk, so they survive a
     * restart.
     */
    private var active = mapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Fetches the values, activates them and answers whether the active values changed. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val file = System.getProperty("follower.remote.config")?.takeIf { it.isNotBlank() }
            ?: System.getenv("FOLLOWER_REMOTE_CONFIG")?.takeIf { it.isNotBlank() }
            ?: "stubs/remote-config.json"
        val fetched = JsonParser.parseString(File(file).readText()).asJsonObject.entrySet()
            .associate { it.key to it.value.asString }
        val changed = fetched != active
        active = fetched
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getString(key: String): String = active[key] ?: ""

    fun getLong(key: String): Long = active[key]?.toLongOrNull() ?: 0L

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
