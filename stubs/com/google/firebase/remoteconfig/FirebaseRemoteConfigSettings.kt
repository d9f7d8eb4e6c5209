// Stand-in for Firebase Remote Config: the fetch settings that LoginActivity sets; the stand-in's fetch reads
// its file each time, so nothing reads them.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long) = this

        /**
         * A negative duration passes here; Firebase throws.
         */
        fun setFetchTimeoutInSeconds(duration: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
