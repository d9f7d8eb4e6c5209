// Stand-in for Google Mobile Ads (play-services-ads-lite): the served 25.x AAR is an empty shell whose
// play-services-ads-api is not served. An ad request, built and passed to the load calls.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
