/*
 * Packs several unrelated one-argument callbacks into one class, with caseIndex choosing the
 * behaviour. The companion keeps one shared arity-1 instance per index from 0 to 29. Only indexes
 * 0, 1, 15, 16, 17 and 18 do work. Every other index throws IllegalStateException through error().
 */
package unnamed

import android.content.Context
import android.os.Parcel
import android.util.Log
import java.util.Date
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Lambda

class MultiCaseLambda2(arity: Int, val caseIndex: Int) :
    Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    /**
     * Callers use these preallocated instances, so a case needs no new object at each use.
     */
    companion object {
        @JvmField val CASE_0 = MultiCaseLambda2(1, 0)
        @JvmField val CASE_1 = MultiCaseLambda2(1, 1)
        @JvmField val CASE_2 = MultiCaseLambda2(1, 2)
        @JvmField val CASE_3 = MultiCaseLambda2(1, 3)
        @JvmField val CASE_4 = MultiCaseLambda2(1, 4)
        @JvmField val CASE_5 = MultiCaseLambda2(1, 5)
        @JvmField val CASE_6 = MultiCaseLambda2(1, 6)
        @JvmField val CASE_7 = MultiCaseLambda2(1, 7)
        @JvmField val CASE_8 = MultiCaseLambda2(1, 8)
        @JvmField val CASE_9 = MultiCaseLambda2(1, 9)
        @JvmField val CASE_10 = MultiCaseLambda2(1, 10)
        @JvmField val CASE_11 = MultiCaseLambda2(1, 11)
        @JvmField val CASE_12 = MultiCaseLambda2(1, 12)
        @JvmField val CASE_13 = MultiCaseLambda2(1, 13)
        @JvmField val CASE_14 = MultiCaseLambda2(1, 14)
        @JvmField val CASE_15 = MultiCaseLambda2(1, 15)
        @JvmField val CASE_16 = MultiCaseLambda2(1, 16)
        @JvmField val CASE_17 = MultiCaseLambda2(1, 17)
        @JvmField val CASE_18 = MultiCaseLambda2(1, 18)
        @JvmField val CASE_19 = MultiCaseLambda2(1, 19)
        @JvmField val CASE_20 = MultiCaseLambda2(1, 20)
        @JvmField val CASE_21 = MultiCaseLambda2(1, 21)
        @JvmField val CASE_22 = MultiCaseLambda2(1, 22)
        @JvmField val CASE_23 = MultiCaseLambda2(1, 23)
        @JvmField val CASE_24 = MultiCaseLambda2(1, 24)
        @JvmField val CASE_25 = MultiCaseLambda2(1, 25)
        @JvmField val CASE_26 = MultiCaseLambda2(1, 26)
        @JvmField val CASE_27 = MultiCaseLambda2(1, 27)
        @JvmField val CASE_28 = MultiCaseLambda2(1, 28)
        @JvmField val CASE_29 = MultiCaseLambda2(1, 29)
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Configures a JSON builder in place to encode polymorphic values as arrays,
                // accept NaN and infinities, skip unknown keys, keep map keys unstructured and
                // pretty-print output.
                val p = p1 as kotlinx.serialization.json.JsonBuilder
                p.useArrayPolymorphism = true
                p.allowSpecialFloatingPointValues = true
                p.ignoreUnknownKeys = true
                p.allowStructuredMapKeys = false
                p.prettyPrint = true
                // Date values are routed through FlexibleSerializer as a contextual serializer, so
                // any Date property marked contextual depends on this module.
                @Suppress("UNCHECKED_CAST")
                p.serializersModule = kotlinx.serialization.modules.SerializersModule {
                    contextual(Date::class, FlexibleSerializer() as kotlinx.serialization.KSerializer<Date>)
                }
                return Unit
            }
            1 -> {
                // Acts as a predicate that accepts every modifier element; the cast throws on null
                // or on any other type.
                p1 as androidx.compose.ui.Modifier.Element
                return true
            }
            // These indexes, and all others not handled above or below, end the call with
            // IllegalStateException carrying the index.
            2, 3, 4, 5, 6 -> error("MultiCaseLambda2 case $caseIndex is a library lambda: see MultiCaseLambda2LibraryCopy.kt")
            // Cases 15 and 16 both cancel the given job with no explicit cause.
            15 -> {
                (p1 as kotlinx.coroutines.Job).cancel(null)
                return Unit
            }
            16 -> {
                (p1 as kotlinx.coroutines.Job).cancel(null)
                return Unit
            }
            // The Runnable's run result is Unit, so this case returns Unit like the others.
            17 -> return (p1 as Runnable).run()
            // Runs the given zero-argument function, discards its result and returns Unit.
            18 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            25, 26, 27, 28 -> error("MultiCaseLambda2 case $caseIndex is a library lambda: see MultiCaseLambda2LibraryCopy.kt")
            else -> error("MultiCaseLambda2 case $caseIndex is a library lambda: see MultiCaseLambda2LibraryCopy.kt")
        }
    }
}
