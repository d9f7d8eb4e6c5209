// Stand-in for Google Mobile Ads (play-services-ads-lite): the errors that the load and show callbacks carry.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
