package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts coroutines for callers that pass the block as a compiled suspend lambda. */
object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Any, flags: Int = 0): Job =
        scope.launchJob(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchJob(context, CoroutineStart.DEFAULT, block)

    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * [withContext] for compiled coroutine bodies that pass their own [continuation]: the block's
     * result, or COROUTINE_SUSPENDED (the continuation is resumed when the block is done).
     */
    @JvmStatic
    @JvmName("withContextResuming")
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val call: suspend () -> Any? = { withContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    /** Runs a compiled suspend lambda in a new coroutine scope and waits for it and its children. */
    suspend fun runScoped(block: Any): Any? =
        kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /**
     * [runScoped] for compiled coroutine bodies that pass their own [continuation]: the block's
     * result, or COROUTINE_SUSPENDED (the continuation is resumed when the scope is done).
     */
    @JvmStatic
    @JvmName("runScopedResuming")
    @Suppress("UNCHECKED_CAST")
    fun runScoped(block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val call: suspend () -> Any? = { runScoped(block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    @JvmStatic fun getStringOrNull(json: JsonObject, key: String): String? = json.getStringOrNull(key)
    @JvmStatic fun getStringOrDefault(json: JsonObject, key: String, default: String): String = json.getStringOrDefault(key, default)
    @JvmStatic fun getLongOrNull(json: JsonObject, key: String): Long? = json.getLongOrNull(key)
    @JvmStatic fun getIntOrNull(json: JsonObject, key: String): Int? = json.getIntOrNull(key)
    @JvmStatic fun getIntOrDefault(json: JsonObject, key: String, default: Int): Int = json.getIntOrDefault(key, default)
    @JvmStatic fun getBooleanOrNull(json: JsonObject, key: String): Boolean? = json.getBooleanOrNull(key)
    @JvmStatic fun getBooleanOrDefault(json: JsonObject, key: String, default: Boolean): Boolean = json.getBooleanOrDefault(key, default)
    @JvmStatic fun getNumberOrNull(json: JsonObject, key: String): Number? = json.getNumberOrNull(key)
    @JvmStatic fun getJsonObjectOrNull(json: JsonObject, key: String): JsonObject? = json.getJsonObjectOrNull(key)
    @JvmStatic fun getJsonArrayOrNull(json: JsonObject, key: String): com.google.gson.JsonArray? = json.getJsonArrayOrNull(key)
    @JvmStatic fun getLongListOrNull(json: JsonObject, key: String): List<Long>? = json.getLongListOrNull(key)
    @JvmStatic fun getObjectListOrDefault(json: JsonObject, key: String, default: List<JsonObject>): List<JsonObject> = json.getJsonObjectListOrDefault(key, default)
    @JvmStatic fun toStringMap(json: JsonObject): Map<String, String> = json.toStringMap()
    @JvmStatic fun toValueMap(json: JsonObject): Map<String, Any?> = json.toValueMap()
    @JvmStatic fun getString(json: JsonObject, key: String, default: String): String = json.getStringOrDefault(key, default)
    @JvmStatic fun getLong(json: JsonObject, key: String, default: Long): Long = json.getLongOrDefault(key, default)
    @JvmStatic fun getBoolean(json: JsonObject, key: String, default: Boolean): Boolean = json.getBooleanOrDefault(key, default)
    /** The map's entries as a JSON object of strings (null values as JSON null). */
    @JvmStatic fun mapToJson(map: Map<*, *>): JsonObject = JsonObject().also { json -> map.forEach { (key, value) -> json.addProperty(key.toString(), value?.toString()) } }
    @JvmStatic fun putIfNotNull(json: JsonObject, key: String, value: com.google.gson.JsonElement?) { if (value != null) json.add(key, value) }
    /** Writes value (as its JSON tree) under key only when condition answers true. */
    @JvmStatic fun putWith(json: JsonObject, key: String, value: Any?, condition: () -> Any?) { if (condition() == true) json.add(key, com.google.gson.Gson().toJsonTree(value)) }
    @JvmStatic fun isFinite(d: Double): Boolean = d.isFinite()
    /** The significand of a finite double with its implicit leading bit (what the double maths here reads). */
    @JvmStatic fun doubleToRawBits(d: Double): Long {
        val bits = java.lang.Double.doubleToRawLongBits(d) and 0xFFFFFFFFFFFFFL
        return if (Math.getExponent(d) == java.lang.Double.MIN_EXPONENT - 1) bits shl 1 else bits or 0x10000000000000L
    }

    /**
     * [modifier] with a tap handler: every tap hands its position (an Offset) to [onTap]
     * (SwitchingFunction2 case 14 hides its overlay text this way).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bind(modifier: androidx.compose.ui.Modifier, onTap: Function1<*, *>): androidx.compose.ui.Modifier =
        modifier.pointerInput(onTap) { detectTapGestures(onTap = { (onTap as (Any?) -> Any?)(it) }) }
}
