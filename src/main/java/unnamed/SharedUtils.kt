/*
 * Writes JSON fields only when there is a value, composes 4×4 float matrices by pre-multiplying,
 * and passes string lookups and coroutine launches on to CoroutineLauncher.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Shared static helpers: JSON writes that skip nulls, window-matrix steps, coroutine launch. */
object SharedUtils {
    @JvmStatic
    fun putIfNotNull(json: JsonObject, key: String, value: Any?) {
        // A JsonElement is added as is; any other value, null too, goes to addIfNotNull.
        if (value is JsonElement) json.add(key, value) else json.addIfNotNull(key, value)
    }

    @JvmStatic
    fun <T> putIfNotNullWith(json: JsonObject, key: String, value: T?, mapper: Function1<T, Any?>) {
        // The mapper runs only on a non-null value; its result then takes the same path as a
        // direct putIfNotNull.
        if (value != null) putIfNotNull(json, key, mapper(value))
    }

    /** Pre-multiplies [matrix] by a translation, using [tmpMatrix] as scratch. */
    @JvmStatic
    fun translate(matrix: FloatArray, x: Float, y: Float, tmpMatrix: FloatArray) {
        Matrix4.setIdentity(tmpMatrix)
        Matrix4.translate(tmpMatrix, x, y)
        // The translation ends up on the left, so matrix becomes T × matrix.
        multiplyInPlace(matrix, tmpMatrix)
    }

    /** Replaces [matrix] with [other] × [matrix]. */
    @JvmStatic
    fun multiplyInPlace(matrix: FloatArray, other: FloatArray) {
        val product = other.copyOf()
        Matrix4.multiply(product, matrix)
        // Copies indices 0 to 15 back, so matrix needs at least 16 entries.
        product.copyInto(matrix, 0, 0, 16)
    }

    @JvmStatic
    fun getStringOrNull(json: JsonObject, key: String): String? = CoroutineLauncher.getStringOrNull(json, key)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, flags)
}
