/*
 * Dispatches one single-argument callback for each case index. The cases compare the value with
 * the captured value, complete or finish captured holders, store a view target, close a channel,
 * set a graphics layer's alpha from an animated state, forward errors and release a resource, or
 * URL-encode a JSON entry. Case 13 does nothing, while case 22 and any unlisted index throw
 * IllegalStateException through error.
 */
package unnamed


import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.jvm.internal.Lambda
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Single-argument lambda whose body is chosen by [caseIndex]; [captured] holds the captured value.
 */
class SwitchLambda(val captured: Any?, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            4 -> {
                value == captured
            }
            6 -> {
                val valueSpanHolder = captured as ValueSpanHolder
                valueSpanHolder.complete(null)
                Unit
            }
            7 -> {
                val target = value as ViewTarget
                val viewCache = captured as ViewCache
                viewCache.target = target
                Unit
            }
            10 -> {
                val channelState = (captured as ComponentHolder).state as ChromecastState
                channelState.finish(null)
                Unit
            }
            11 -> {
                val sharedFlowSender = captured as SharedFlowSender
                sharedFlowSender.channel.close(null, false)
                Unit
            }
            13 -> {
                Unit
            }
            22 -> error("SwitchLambda case $caseIndex is a library lambda: see SwitchLambda2LibraryCopy.kt")
            23 -> {
                val state = captured as AnimatedState
                (value as androidx.compose.ui.graphics.GraphicsLayerScope).alpha = (state.value as Number).toFloat()
                Unit
            }
            25 -> {
                val error = value as Throwable?
                val holder = captured as ChannelHolder
                val lazyResource = holder.lazyResource
                // Only a non-null error is wrapped and sent to events; the cleanup below runs in
                // both cases.
                if (error != null) {
                    val wrapped = ThrowableWrapper(error)
                    holder.events.send(wrapped)
                }
                // isInitialized is checked first, so the lazy resource is closed only if it was
                // already created and is never created just to be closed.
                if (lazyResource.isInitialized()) {
                    (lazyResource.value as CloseableResource).close()
                }
                Unit
            }
            // Returns key=value with both parts URL-encoded in UTF-8; for example, key "a b" with
            // entry 5 gives "a+b=5". A missing key or an encoding exception yields null.
            28 -> {
                val key = value as String
                val jsonObject = captured as JSONObject
                val entry = jsonObject.opt(key)
                var encoded: Any? = null
                if (entry != null) {
                    try {
                        encoded = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(entry.toString(), "UTF-8")
                    } catch (e: Exception) {
                        // Entries that cannot be encoded are skipped.
                    }
                }
                encoded
            }
            else -> error("SwitchLambda case $caseIndex is a library lambda: see SwitchLambda2LibraryCopy.kt")
        }
    }
}
