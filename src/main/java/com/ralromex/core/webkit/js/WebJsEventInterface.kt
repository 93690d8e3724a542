/*
 * Turns calls from a web page into event objects sent on the implementation's channel, which are
 * read through its flow. JSON arguments are parsed with Gson into a model; blank, empty-string or
 * unparsable input sends nothing. Other calls log and send a fixed event.
 */
package com.ralromex.core.webkit.js

import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.WebShareInfo
import unnamed.FloatingHiddenEvent
import unnamed.FloatingVisibleEvent
import unnamed.GsonHolder
import unnamed.InitAppConfigEvent
import unnamed.SendAmplitudeEvent2
import unnamed.SendBrazeCustomEvent
import unnamed.ShareLink4
import unnamed.UiTypeChangedEvent

/** A page-to-app bridge: registered on a WebView under bridgeName, it turns page calls into events on webJsEventFlow;
 * the calls every bridge shares send the [unnamed.BrazeEvent] family. */
interface WebJsEventInterface {
    /**
     * Defaults to the implementing class's simple name, used as the log prefix and for parsing
     * logs.
     */
    val tag: String get() = javaClass.simpleName
    val bridgeName: String
    val channel: Channel<*>
    val webJsEventFlow: Flow<Any?>

    fun getInitAppConfigurationInfo(json: String) {
        TvingLog.d("$tag: getInitAppConfigurationInfo($json)")
        send(InitAppConfigEvent)
    }

    fun sendBrazeCustomEvent(json: String) {
        fromJsonString<CustomEvent>(json)?.let { send(SendBrazeCustomEvent(it)) }
    }

    fun sendAmplitudeEvent(json: String) {
        fromJsonString<AmplitudeEvent>(json)?.let { send(SendAmplitudeEvent2(it)) }
    }

    fun shareLink(json: String) {
        fromJsonString<WebShareInfo>(json)?.let { send(ShareLink4(it)) }
    }

    fun showSpinner(json: String) {
        TvingLog.d("$tag: showSpinner($json)")
        send(FloatingVisibleEvent)
    }

    fun hideSpinner(json: String) {
        TvingLog.d("$tag: hideSpinner($json)")
        send(FloatingHiddenEvent)
    }

    fun getChangedUiType(json: String) {
        TvingLog.d("$tag: getChangedUiType($json)")
        send(UiTypeChangedEvent)
    }

    /**
     * The channel is star-projected, so it is cast to accept Any. trySend never suspends, so the
     * page's call returns at once; its result is not read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun send(event: Any) {
        (channel as Channel<Any>).trySend(event)
    }
}

inline fun <reified T> String.parsedBy(tag: String = "WebJsEventInterface"): T? {
    TvingLog.d("$tag: input jsonString: $this")
    // A blank string, or the JSON literal of an empty string, yields null before parsing.
    if (isBlank() || this == "\"\"") {
        TvingLog.d("$tag: Empty jsonString")
        return null
    }
    // Any exception from Gson is logged with its stack trace and becomes null.
    return try {
        GsonHolder.gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
        null
    }
}

inline fun <reified T> WebJsEventInterface.fromJsonString(json: String): T? = json.parsedBy<T>(tag)
