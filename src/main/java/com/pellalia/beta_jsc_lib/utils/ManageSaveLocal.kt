/*
 * Wraps Hawk reads and writes for ad timing and unit ids, purchase state and the rating flag, each
 * under a fixed string key. A getter and a setter are linked only by using the same key string;
 * for example, setOpenUnitAds and getOpenUnitAds both use unit_open_ads. Nothing is cached here,
 * so each call goes straight to Hawk.
 */
package com.pellalia.beta_jsc_lib.utils

import com.orhanobut.hawk.Hawk

/**
 * Every value lives in Hawk, so Hawk must be built first, as NorleTorInit.init does. Unsaved keys
 * return the default shown.
 */
abstract class ManageSaveLocal {

    companion object {

        /**
         * Held in memory rather than in Hawk, so it starts false in each process.
         */
        private var testBilling: Boolean = false

        fun isTestBilling() = testBilling

        fun getIsOffOpenAds(): Boolean {
            return Hawk.get("is_off_open_ads", false)
        }

        /**
         * A property rather than a function, but every access reads Hawk again.
         */
        val allowLoadAndShowOpenAds: Boolean
            get() {
                return Hawk.get("allow_load_and_show_open_ads", false)
            }

        fun getTimeOutLoadOpenAds(): Long {
            return Hawk.get("time_out_load_open_ads", 5000L)
        }


        fun getTimeOutLoadInter(): Long {
            return Hawk.get("timeout_load_inter", 60000L)
        }


        fun isPurchase(): Boolean {
            return Hawk.get("is_purchase", false)
        }

        fun setIsPurchase(f: Boolean) {
            Hawk.put("is_purchase", f)
        }


        fun canRequestAds(): Boolean {
            return Hawk.get("can_request_ads", false)
        }


        /**
         * ratingInApp sets this to true after every completed attempt, including failed ones.
         */
        fun setIsRateApp(f: Boolean) {
            Hawk.put("check_rate_app", f)
        }

        fun setTimeLoadAds(time: Long) {
            Hawk.put("time_load_ads", time)
        }

        /**
         * Returns 15000 until setTimeShowAds stores another value under the same key.
         */
        fun getTimeShowAds(): Long {
            return Hawk.get("time_show_ads", 15000L);
        }

        fun setTimeShowAds(time: Long) {
            Hawk.put("time_show_ads", time)
        }

        fun getTimeShowOpenAds(): Long {
            return Hawk.get("time_show_open_ads", 10000L);
        }

        fun getInterUnitAds(): String {
            return Hawk.get("unit_inter_ads", "");
        }

        fun setInterUnitAds(unit: String) {
            Hawk.put("unit_inter_ads", unit);
        }

        fun setNativeUnitAds(unit: String) {
            Hawk.put("unit_native_ads", unit);
        }


        fun setOpenUnitAds(unit: String) {
            Hawk.put("unit_open_ads", unit);
        }

        fun getOpenUnitAds(): String {
            return Hawk.get("unit_open_ads", "");
        }


        /**
         * No setter in this class writes these two keys.
         */
        fun getOpenMediumUnitAds(): String {
            return Hawk.get("open_medium_unit_ads", "");
        }

        fun getOpenHighUnitAds(): String {
            return Hawk.get("open_high_unit_ads", "");
        }

    }
}
