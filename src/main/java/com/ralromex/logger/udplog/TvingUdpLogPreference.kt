package com.ralromex.logger.udplog

import android.content.Context
import android.content.SharedPreferences
import com.ralromex.logger.TvingLogHelper

internal object TvingUdpLogPreference {

    /**
     * Null until TvingLogHelper has an application context, so reads fall back to the broadcast
     * default and writes are dropped.
     */
    private val sharedPref: SharedPreferences?
        get() = TvingLogHelper.applicationContext?.let {
            it.getSharedPreferences("${it.packageName}_preferences", Context.MODE_PRIVATE)
        }

    fun getIp(): String {
        return sharedPref?.getString("myIp", "localhost") ?: "localhost"
    }

    fun setIp(ip: String) {
        sharedPref?.edit()?.putString("myIp", ip)?.apply()
    }

}
