package com.ralromex.core.webkit.js

import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import unnamed.GsonHolder

/** A page-to-app bridge: registered on a WebView under bridgeName, it turns page calls into events on webJsEventFlow. */
interface WebJsEventInterface {
    val tag: String get() = javaClass.simpleName
    val bridgeName: String
    val channel: Channel<*>
    val webJsEventFlow: Flow<Any?>

    fun getInitAppConfigurationInfo(json: String) = TvingLog.d("$tag: getInitAppConfigurationInfo($json)")
    fun sendBrazeCustomEvent(json: String) = TvingLog.d("$tag: sendBrazeCustomEvent($json)")
    fun sendAmplitudeEvent(json: String) = TvingLog.d("$tag: sendAmplitudeEvent($json)")
    fun shareLink(json: String) = TvingLog.d("$tag: shareLink($json)")
    fun showSpinner(json: String) = TvingLog.d("$tag: showSpinner($json)")
    fun hideSpinner(json: String) = TvingLog.d("$tag: hideSpinner($json)")
    fun getChangedUiType(json: String) = TvingLog.d("$tag: getChangedUiType($json)")
}

inline fun <reified T> String.parsedBy(tag: String = "WebJsEventInterface"): T? {
    TvingLog.d("$tag: input jsonString: $this")
    if (isBlank() || this == "\"\"") {
        TvingLog.d("$tag: Empty jsonString")
        return null
    }
    return try {
        GsonHolder.gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
        null
    }
}

inline fun <reified T> WebJsEventInterface.fromJsonString(json: String): T? = json.parsedBy<T>(tag)
