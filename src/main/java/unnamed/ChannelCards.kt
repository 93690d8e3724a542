/*
 * Holds static helpers and Compose screens in the companion of an abstract class whose one
 * instance member, clean, subclasses supply. The helpers close assorted resources, find image
 * orientation or type by giving each parser in turn the same rewound stream or buffer, pack and
 * blend colours (including a float-to-half conversion), map error codes to ErrorInfo, and call
 * interface default methods through a cached reflective Lookup constructor. The screens form three
 * chains: DownloadMenu feeds DownloadSizeLabel and MenuItemList, which feeds MenuItem;
 * HistoryContent feeds HistoryFilterTabs, then FilterSheet or EmptyWishList, then
 * LoadingIndicator; and ShortsCtaButton picks ShortsPlayButton or ThemedCard. Each composable body
 * folds argument changes into dirty bits, emits or skips its nodes, and then stores a restart
 * block.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.clickable

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.common.collect.ImmutableList
import com.ralromex.logger.TvingLog
import java.io.IOException
import java.io.InputStream
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.EmptyCoroutineContext
import net.cj.cjhv.gs.tving.R

/**
 * Subclasses supply only clean. Every other member lives in the companion and is used without an
 * instance.
 */
abstract class ChannelCards {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String, chain: List<*>): List<*>

    companion object {
        /** The wish-history list (SwitchingFunction2 kind 6 restarts it): see [WishPollRows.wishHistory]. */
        @JvmStatic
        fun content(
            state: HistoryWishUiState, onA: Function1<Any?, Any?>, onB: Function1<Any?, Any?>, onC: Function1<Any?, Any?>,
            modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
        ) = WishPollRows.wishHistory(state, onA, onB, onC, modifier, composer, changed)

        // This is a public, mutable static field that starts null. It holds whatever AudioManager
        // a caller stores in it.
        @JvmField
        var audioManager: AudioManager? = null

        // DEFAULT_FLAGS and DEFAULT_MODE are const, so their value is inlined into callers at
        // compile time. This one is a @JvmField val, so it is read as a static field at run time.
        // All three are 0.
        @JvmField
        val DEFAULT_STATE: Int = 0

        const val DEFAULT_FLAGS = 0

        // Caches MethodHandles.Lookup's private (Class, int) constructor. The first
        // invokeInterfaceDefault call fills it and makes it accessible, so later calls skip the
        // reflective lookup.
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        const val DEFAULT_MODE = 0

        // These attribute ids are read together into one TypedArray, and each value's index there
        // equals the id's position here. So name is index 0 and viewportHeight is index 8.
        @JvmField
        val VECTOR_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
        )

        // Group attributes in TypedArray index order: name is 0, pivotX 1 and pivotY 2, then the
        // scale, rotation and translation ids, ending with translateY at 7.
        @JvmField
        val VECTOR_DRAWABLE_GROUP_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
        )

        // Path attributes: 14 ids, so a TypedArray built from this array has indexes 0 to 13, with
        // pathData at 2 and fillType at 13.
        @JvmField
        val VECTOR_DRAWABLE_PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
        )

        // Clip paths read only three attributes. They use the same name, pathData and fillType ids
        // as full paths, but at indexes 0, 1 and 2.
        @JvmField
        val VECTOR_DRAWABLE_CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)

        @JvmField
        val ANIMATED_VECTOR_DRAWABLE_ATTRS = intArrayOf(android.R.attr.drawable)

        // Each target entry pairs a name at index 0 with an animation at index 1.
        @JvmField
        val ANIMATED_VECTOR_DRAWABLE_TARGET_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.animation)

        // A composable lambda created once, when the class is initialized. It uses the fixed key
        // 210148896, has tracking turned off and wraps ComposableBlock(22).
        @JvmField
        val primaryKeyedLambda = androidx.compose.runtime.internal.composableLambdaInstance(210148896, false, ComposableBlock(22))

        // Built the same way as primaryKeyedLambda, but under a different key and around
        // SecondaryKeyedContent(3).
        @JvmField
        val secondaryKeyedLambda = androidx.compose.runtime.internal.composableLambdaInstance(-51699941, false, SecondaryKeyedContent(3))

        @JvmField
        val indexedFactory = IndexedFactory(19)

        @JvmField
        val sharedState = SharedState()

        // An empty array held once so it can be handed out without a new allocation.
        // NO_STACK_TRACE below is a separate empty array, so the two are equal in content but not
        // the same object.
        @JvmField
        val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()

        // Five distinct NamedMarker objects, each built from its own name and the same second
        // argument, 9. Because they are separate instances, any two of them differ under ===.
        @JvmField
        val STATE_REG = NamedMarker("STATE_REG", 9)

        @JvmField
        val STATE_COMPLETED = NamedMarker("STATE_COMPLETED", 9)

        @JvmField
        val STATE_CANCELLED = NamedMarker("STATE_CANCELLED", 9)

        @JvmField
        val NO_RESULT = NamedMarker("NO_RESULT", 9)

        @JvmField
        val PARAM_CLAUSE_0 = NamedMarker("PARAM_CLAUSE_0", 9)

        @JvmField
        val NO_STACK_TRACE: Array<StackTraceElement> = arrayOf()

        // Trailing bytes of WAVE sub-format GUIDs.
        @JvmField
        val WAV_SUBFORMAT_GUID_SUFFIX = byteArrayOf(0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113)

        @JvmField
        val WAV_SUBFORMAT_GUID_SUFFIX_ALT = byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)

        // When condition is false, throws GlException carrying the message and an empty
        // ImmutableList. When condition is true, it returns with no effect.
        @Throws(GlException::class)
        @JvmStatic
        fun checkOrThrow(message: String, condition: Boolean) {
            if (!condition) {
                val emptyList = ImmutableList.of<Int>()
                throw GlException(message, emptyList)
            }
        }

        /**
         * Closes or releases `resource`. When `cause` is set, a failure while closing is handed
         * to `cause`. Does nothing if `resource` is null.
         */
        @JvmStatic
        fun closeFinally(resource: Any?, cause: Throwable?) {
            // A null resource returns at once, whatever cause holds.
            if (resource != null) {
                // With a cause, the real close runs through the recursive call with a null cause.
                // Anything that call throws is attached to cause as suppressed and then dropped,
                // so the caller's original failure stays the one that propagates.
                if (cause != null) {
                    try {
                        closeFinally(resource, null)
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                    // Returns even after a successful close, so the type checks below cannot run a
                    // second close.
                    return
                }
                // AutoCloseable is tested first. A resource that is both AutoCloseable and one of
                // the later types therefore takes the close() path.
                if (resource is AutoCloseable) {
                    resource.close()
                } else if (resource is ExecutorService) {
                    // The shared common pool is left running. Any other executor is shut down and
                    // waited on.
                    if (resource !== ForkJoinPool.commonPool()) {
                        // An executor that has already terminated needs neither a shutdown nor a
                        // wait.
                        var terminated = resource.isTerminated
                        if (!terminated) {
                            resource.shutdown()
                            var interrupted = false
                            // Waits in one-day slices until termination. The loop exits only when
                            // awaitTermination reports true.
                            while (!terminated) {
                                try {
                                    terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (ignored: InterruptedException) {
                                    // The first interrupt escalates to shutdownNow exactly once,
                                    // and the loop keeps waiting. Later interrupts are caught and
                                    // ignored.
                                    if (!interrupted) {
                                        resource.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            // Restores the interrupt flag that the caught InterruptedException
                            // consumed, so callers further up still see it.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (resource is TypedArray) {
                    // A TypedArray is recycled rather than closed.
                    resource.recycle()
                } else {
                    // Anything that is not AutoCloseable, ExecutorService, TypedArray or
                    // MediaMetadataRetriever is passed to Failures.unexpected, and the method
                    // returns.
                    if (resource !is MediaMetadataRetriever) {
                        Failures.unexpected()
                        return
                    }
                    resource.release()
                }
            }
        }

        // Reinterprets both Longs as packed Compose colours and composites source over destination
        // with alpha blending. For inputs in the same colour space, a fully opaque source comes
        // back unchanged and a fully transparent source gives destination.
        @JvmStatic
        fun blendColors(source: Long, destination: Long): Long =
            androidx.compose.ui.graphics.Color(source.toULong()).compositeOver(androidx.compose.ui.graphics.Color(destination.toULong())).value.toLong()

        /** The packed Compose colour of an ARGB value. */
        @JvmStatic
        fun colorOf(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

        // The Int overload packs a 32-bit ARGB value into Compose's sRGB layout, which keeps the
        // ARGB bits in the upper 32 bits. For example, 0xFF0000FF.toInt() (opaque blue) becomes
        // 0xFF0000FF00000000 as a Long.
        @JvmStatic
        fun colorOf(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

        // Tries the parsers in list order and returns the first orientation any of them reports.
        // Returns -1 for a null stream or when every parser answers -1.
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(
            parsers: List<ImageParser>,
            `is`: InputStream?,
            byteArrayPool: BytePool
        ): Int {
            var result = -1
            var `is` = `is` ?: return -1
            // Streams without mark support are wrapped in a StreamWrapper with the pool, because
            // every parser must start from the same marked position.
            if (!`is`.markSupported()) {
                `is` = StreamWrapper(`is`, byteArrayPool)
            }
            // Allow up to 5 MB to be read before the stream is reset.
            `is`.mark(5242880)
            // Each parser may read up to the mark limit before the stream is rewound for the next
            // one.
            for (index in 0 until parsers.size) {
                val parser = parsers[index]
                // reset runs in finally, so the stream is rewound even when a parser throws. The
                // IOException still leaves the method, and the remaining parsers are not tried.
                val orientation = try {
                    parser.getOrientation(`is`, byteArrayPool)
                } finally {
                    `is`.reset()
                }
                // -1 is the no-answer value, so the first real orientation ends the search and
                // later parsers are never consulted.
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

        // Uses the same mark, try and reset scheme as getOrientation, with ImageType.UNKNOWN as
        // the no-answer value. A null stream returns UNKNOWN without calling any parser.
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(
            parsers: List<ImageParser>,
            `is`: InputStream?,
            byteArrayPool: BytePool
        ): ImageType {
            var `is` = `is` ?: return ImageType.UNKNOWN
            if (!`is`.markSupported()) {
                `is` = StreamWrapper(`is`, byteArrayPool)
            }
            // Allow up to 5 MB to be read before the stream is reset.
            `is`.mark(5242880)
            for (index in 0 until parsers.size) {
                val parser = parsers[index]
                val type = try {
                    parser.getType(`is`)
                } finally {
                    `is`.reset()
                }
                // The first type other than UNKNOWN wins, so parser order decides which parser
                // answers when several recognise the data.
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Buffer form of getImageType. No mark is needed, because the buffer is rewound by setting
        // its position.
        @Throws(IOException::class)
        @JvmStatic
        fun getImageTypeFromBuffer(
            parsers: List<ImageParser>,
            buffer: ByteBuffer?
        ): ImageType {
            // A null buffer leaves nothing to probe.
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            for (index in 0 until parsers.size) {
                val parser = parsers[index]
                // After each parser the position is set to 0, not to the position the buffer had
                // on entry. A buffer passed in part-way through therefore ends at 0, and every
                // parser reads from the start. The cast to Buffer makes the call use
                // Buffer.position(int).
                val type = try {
                    parser.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Hides the soft keyboard for the focused window. A null activity, or a context without an
        // InputMethodManager, makes the call do nothing.
        @JvmStatic
        fun hideKeyboard(currentActivity: FragmentActivity?) {
            val imm =
                currentActivity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // The !! is reached only when imm is non-null, and that requires currentActivity to be
            // non-null. When no view has focus, a null window token is passed.
            imm?.hideSoftInputFromWindow(currentActivity!!.currentFocus?.windowToken, 0)
        }

        /**
         * Invokes an interface's default method on a target object by unreflecting the default
         * (interface) method, bind the handle to the target object, and then invoke it.
         */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // Builds a Lookup for interfaceClass with every access-mode bit set. unreflectSpecial can
        // then treat the interface as the caller and run its default body, even when target
        // overrides the method.
        fun invokeInterfaceDefault(
            interfaceClass: Class<*>,
            target: Any?,
            defaultMethod: Method,
            args: Array<Any?>
        ): Any? {
            // The first call looks up Lookup's private (Class, int) constructor, makes it
            // accessible and stores it in lookupConstructor. Later calls reuse it.
            var constructor = lookupConstructor
            if (constructor == null) {
                constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java, Int::class.javaPrimitiveType
                )
                constructor.isAccessible = true
                lookupConstructor = constructor
            }

            // -0x1 is -1, which has all bits set and so grants every access mode. A new Lookup is
            // created on every call; only the constructor is cached.
            val lookup =
                constructor!!.newInstance(interfaceClass, -0x1) as MethodHandles.Lookup
            // Passing interfaceClass as the special caller binds to the interface's own
            // implementation instead of dispatching virtually. bindTo fixes target as the
            // receiver, so args holds only the method's parameters.
            val unreflected =
                lookup
                    .unreflectSpecial(defaultMethod, interfaceClass)
                    .bindTo(target)

            // Spreads args as the call's arguments. Whatever the default method throws propagates
            // out of invokeWithArguments.
            return unreflected.invokeWithArguments(*args)
        }

        // Returns true only when the system accelerometer-rotation setting is exactly 1. A value
        // of 0, any other value, or a missing setting all give false.
        @JvmStatic
        fun isAutoRotateOn(context: Context): Boolean {
            try {
                if (Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION
                    ) == 1
                ) {
                    return true
                }
            } catch (e: Settings.SettingNotFoundException) {
                // A missing setting is reported through LogConfig.reporter under the tag
                // ScreenRotationManager when a reporter is installed, and is then treated as off.
                val reporter = LogConfig.reporter
                if (reporter != null) {
                    reporter.logException("ScreenRotationManager", e, false)
                }
            }
            return false
        }

        /**
         * Linearly interpolate between two colors.
         *
         * @param fraction the fraction, clamped to 0.0..1.0
         * @param start the color corresponding to a 0.0 fraction
         * @param stop the color corresponding to a 1.0 fraction
         */
        @JvmStatic
        fun lerpColor(fraction: Float, start: Long, stop: Long): Long =
            androidx.compose.ui.graphics.lerp(androidx.compose.ui.graphics.Color(start.toULong()), androidx.compose.ui.graphics.Color(stop.toULong()), fraction).value.toLong()

        // Maps a raw error code and an optional sub code to an ErrorInfo. The ErrorInfo holds the
        // final code, a help address carrying that code as its errorcode query value, and the
        // message text.
        @JvmStatic
        fun buildErrorInfo(
            errorCodeRaw: String,
            subErrorCodeRaw: String?
        ): ErrorInfo {
            // An unknown code becomes 99 with the raw code in parentheses; for example, raw E12
            // with no mapping gives 99(E12).
            val errorInfo = ErrorMessages.byCode[errorCodeRaw] as ErrorCodeMapping?
            val errorCode: String? =
                if (errorInfo == null) {
                    "99($errorCodeRaw)"
                } else {
                    val subErrorCodeMap = errorInfo.subCodes
                    val fallbackCode = errorInfo.defaultCode

                    // The sub code is consulted only when the mapping has sub codes and the sub
                    // code is non-null and not blank. Otherwise the mapping's defaultCode is used.
                    if (!subErrorCodeMap.isEmpty() && subErrorCodeRaw != null && !TextMatching.isBlank(subErrorCodeRaw)) {
                        // Entries are tried in the map's iteration order, and the first key that
                        // TextMatching.matches accepts wins. If no key matches, defaultCode is
                        // used.
                        subErrorCodeMap.entries.firstOrNull { entry ->
                            TextMatching.matches(subErrorCodeRaw, entry.key as String, true)
                        }?.value as String? ?: fallbackCode
                    } else {
                        fallbackCode
                    }
                }
            // If the chosen map value, or defaultCode, is null, this assertion throws
            // NullPointerException before any ErrorInfo is built.
            errorCode!!
            val qnq = "https://help.example?errorcode=$errorCode"

            // The text is looked up by the final code. For the 99(...) form, a text exists only if
            // ErrorTexts has that exact key. A missing text becomes the empty string.
            val text = ErrorTexts.byCode[errorCode] as String?

            return ErrorInfo(errorCode, qnq, text ?: "")
        }

        // Packs red, green and blue as 16-bit half floats into bits 63-48, 47-32 and 31-16. Alpha
        // goes into bits 15-6 as a 10-bit value, and id into bits 5-0.
        internal fun encodeHalfComponents(
            red: Float,
            green: Float,
            blue: Float,
            alpha: Float,
            id: Int,
        ): Long {
            val r = toHalfBits(red)
            val g = toHalfBits(green)
            val b = toHalfBits(blue)
            // Alpha is clamped to 0..1, scaled to 0..1023 and rounded. For example, 0.5 gives
            // 0.5*1023+0.5 = 512.0, stored as 512, and 2.0 clamps to 1023.
            val a = (alpha.coerceIn(0f, 1f) * 1023.0f + 0.5f).toInt()
            // Each field is masked before shifting, so a sign-extended half or an oversized id
            // cannot spill into its neighbours. For example, id 70 keeps only 70 and 0x3f = 6.
            return ((r.toLong() and 0xffffL) shl 48) or
                ((g.toLong() and 0xffffL) shl 32) or
                ((b.toLong() and 0xffffL) shl 16) or
                ((a.toLong() and 0x3ffL) shl 6) or
                (id.toLong() and 0x3fL)
        }

        /** Converts a float to the bits of a half-precision float. */
        private fun toHalfBits(component: Float): Short {
            // Splits the float into its sign, 8-bit exponent and 23-bit mantissa, to rebuild them
            // as a half with 1 sign bit, 5 exponent bits and 10 mantissa bits.
            val bits = component.toRawBits()
            val sign = bits ushr 31
            var exponent = (bits ushr 23) and 0xff
            val mantissa = bits and 0x7fffff
            val outExponent: Int
            val outMantissa: Int
            // An exponent of 255 means infinity or NaN, and both map to half exponent 31. NaN
            // keeps mantissa bit 512 so it stays a NaN; infinity gets a zero mantissa.
            if (exponent == 255) {
                outMantissa = if (mantissa != 0) 512 else 0
                outExponent = 31
            } else {
                // Rebiases from the float bias of 127 to the half bias of 15 (127 - 15 = 112). For
                // example, 1.0f has exponent 127, which becomes 15, so the result is 15 shl 10 =
                // 0x3C00.
                exponent -= 112
                if (exponent >= 31) {
                    outMantissa = 0
                    outExponent = 49
                } else if (exponent <= 0) {
                    // Handles values too small for a normal half. Exponents from -10 to 0 become
                    // subnormals, and anything lower becomes a signed zero.
                    if (exponent >= -10) {
                        // Restores the implicit leading 1 and shifts it down by 1 - exponent. For
                        // 2^-15 (exponent 0), 0x800000 shr 1 = 0x400000, and shr 13 then gives
                        // 512, the half subnormal 512 * 2^-24 = 2^-15.
                        val shifted = (mantissa or 0x800000) shr (1 - exponent)
                        // Bit 12 is the first bit below the 10 mantissa bits that are kept. When
                        // it is set, a rounding carry is added before the final shift.
                        outMantissa = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        outMantissa = 0
                    }
                    outExponent = 0
                } else {
                    // The normal range keeps the top 10 of the 23 mantissa bits.
                    outMantissa = mantissa shr 13
                    // Rounds up on bit 12 by adding 1 to the combined exponent and mantissa. An
                    // all-ones mantissa therefore carries into the exponent: mantissa 0x3FF with
                    // exponent 15 becomes exponent 16 with mantissa 0.
                    if ((bits and 0x1000) != 0) {
                        return ((((exponent shl 10) or outMantissa) + 1) or (sign shl 15)).toShort()
                    }
                    outExponent = exponent
                }
            }
            // Puts the sign at bit 15, the exponent at bits 14-10 and the mantissa at bits 9-0.
            return (outMantissa or ((sign shl 15) or (outExponent shl 10))).toShort()
        }

        /** Moves a packed ARGB int into the upper half of a color `Long`. */
        @JvmStatic
        fun intToColor(hexColor: Int): Long {
            // The sign extension of a negative Int is shifted out. 0xFFFF0000.toInt() becomes
            // 0xFFFFFFFFFFFF0000 as a Long and 0xFFFF000000000000 after the shift, so only the 32
            // ARGB bits survive.
            return (hexColor.toLong() shl 32)
        }

        @JvmStatic
        fun packedToColor(packedValue: Long): Long {
            // Only the low 32 bits of packedValue survive. 0xFF00FF00L becomes 0xFF00FF0000000000,
            // and anything in the upper half is lost.
            return packedValue shl 32
        }

        @JvmStatic
        fun rgbToColor(red: Int, green: Int, blue: Int): Long {
            // Alpha is fixed at 0xFF, and each component keeps only its low 8 bits, because infix
            // and and shl bind left to right: (red and 0xff) shl 16. Red 300 wraps to 44, and
            // (255, 128, 0) packs to 0xFFFF8000 before the shift.
            return intToColor(
                (0xFF shl 24) or
                    (red and 0xff shl 16) or
                    (green and 0xff shl 8) or
                    (blue and 0xff)
            )
        }

        // Builds the download options sheet. It shows a centred icon, the title and size row from
        // DownloadSizeLabel, a divider, and a list of actions chosen from the state, the pause,
        // constraint and online flags, and whether the item is playable or expired. Taps go to
        // onAction.
        @JvmStatic
        fun DownloadMenu(
            summary: DownloadSummary,
            playbackPaused: Boolean,
            constrained: Boolean,
            isOnline: Boolean,
            titleOverride: String?,
            durationOverride: Long?,
            onAction: (DownloadMenuAction) -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            // Opens the group under a fixed key. The endRestartGroup after the if/else closes it
            // whether the body ran or was skipped.
            composer.startRestartGroup(-564616630)
            // Each argument has three bits after bit 0. For the first argument, 4 means changed
            // and 2 means unchanged; each later argument uses the same pair shifted three bits
            // (32/16, 256/128, and so on up to onAction's 1048576/524288).
            val dirty = changed or (if (composer.changedInstance(summary)) 4 else 2) or
                (if (composer.changed(playbackPaused)) 32 else 16) or
                (if (composer.changed(constrained)) 256 else 128) or
                (if (composer.changed(isOnline)) 2048 else 1024) or
                (if (composer.changed(titleOverride)) 16384 else 8192) or
                (if (composer.changed(durationOverride)) 131072 else 65536) or
                (if (composer.changedInstance(onAction)) 1048576 else 524288)
            // 0x92493 selects bit 0 and the unchanged bit of every slot. The masked value equals
            // 599186 (2+16+128+1024+8192+65536+524288) only when all seven arguments reported
            // unchanged and bit 0 is clear, which lets the composer skip.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // The outer box centres its content. It and the column are created by the same
                // steps: start a reusable node, create or reuse it, set the measure policy, locals
                // and key hash, then set the modifier.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxCenter, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val empty = Modifier
                val boxModifier = ModifierMaterializer.materialize(composer, empty)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = UiNodeFactory.create
                // inserting is true on first composition, so a new node is made. On recomposition
                // the existing node is reused and only the setters update it.
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                ComposeNodes.set(composer, boxModifier, setModifier)
                // The column fills the width, is clipped with PlayerComposables.iconSize as the
                // second argument, and is drawn on PlayerComposables.backgroundColor.
                val sheetModifier = ClipModifiers.clip(SizeModifiers.fillMaxWidth(empty, 1.0f), PlayerComposables.iconSize)
                val sheetColor = ParserLogger.colorResource(PlayerComposables.backgroundColor, composer)
                val rectangle = BackgroundModifiers.rectangle
                val columnModifier = BackgroundModifiers.background(sheetModifier, sheetColor, rectangle)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, columnLocalMap, setLocalMap)
                // The inner nodes set their key hash through ComposeShortcuts.setCompositeKeyHash,
                // instead of the set-then-reconcile pair used for the outer box.
                ComposeShortcuts.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedColumn, setModifier)
                val horizontalCenter = Alignments.horizontalCenter
                // The icon background is centred horizontally through ColumnScopes.align, and a 20
                // spacer then separates it from the title row.
                PlayerComposables.drawIconBackground(ColumnScopes.align(androidx.compose.ui.Modifier, horizontalCenter), composer, 0)
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 20.0f))
                // Rearranges the dirty bits for DownloadSizeLabel. summary stays in bits 1-3, and
                // shifting right by 9 moves titleOverride from bits 13-15 to 4-6 and
                // durationOverride from 16-18 to 7-9, matching that function's parameter order.
                val shifted = dirty shr 9
                DownloadSizeLabel(
                    summary, titleOverride, durationOverride, composer,
                    (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380)
                )
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 12.0f))
                // A full-width divider, one unit high, in content_menu_gray_25, placed between the
                // size row and the menu list.
                BoxLayout.emptyBox(
                    BackgroundModifiers.background(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0f), 1.0f),
                        ParserLogger.colorResource(R.color.content_menu_gray_25, composer),
                        rectangle
                    ),
                    composer,
                    0
                )
                val state = summary.state
                // Playability and expiry are computed once here and used both in the debug message
                // and in the menu choice below.
                val isPlayable = DateTimeUtil.isPlayableToUi(state)
                val isExpired = DateTimeUtil.isExpired(summary.expiresOn)
                val builder = StringBuilder("getDownloadMenu() called with: state = ")
                builder.append(state)
                builder.append(", isPlayable = ")
                builder.append(isPlayable)
                builder.append(", isExpired = ")
                BuilderHelpers.appendFlags(builder, isExpired, ", isPausedAll = ", playbackPaused, ", isConstrained = ")
                val message = builder.append(constrained).append(", isOnline = ").append(isOnline).toString()
                // The debug line is built on every composition but is logged only when
                // LogConfig.reporter is installed.
                if (LogConfig.reporter != null) {
                    TvingLog.d("DownloadMenuUtil", message, 3)
                }
                val removeAction = DownloadRemoveAction.REMOVE
                val resumeAction = DownloadResumeAction.RESUME
                val menuItems: List<*>
                // A remove-state item offers resume and remove only when it can resume and the
                // device is online; otherwise it offers remove alone.
                if (state is DownloadRemoveStateMarker) {
                    menuItems =
                        if (state.canResume && isOnline) ListBuilders.listOfItems(arrayOf<DownloadMenuAction>(resumeAction, removeAction))
                        else SingletonLists.listOfOne(removeAction)
                } else {
                    val playAction = DownloadMenuPlayAction.PLAY
                    // An in-progress download offers play when playable, then pause or resume when
                    // online, and always ends with remove. Playable, online and running gives
                    // [PLAY, PAUSE, REMOVE]; the same item offline gives [PLAY, REMOVE].
                    if (state is DownloadProgress) {
                        val items = ArrayList<DownloadMenuAction>()
                        if (isPlayable) {
                            items.add(playAction)
                        }
                        if (isOnline) {
                            // Pause is offered only when nothing holds the download back: it is
                            // not paused globally, not constrained and not paused itself. If any
                            // of these holds, resume is offered instead.
                            if (!playbackPaused && !constrained && !state.isPaused) {
                                items.add(PauseState.PAUSE)
                            } else {
                                items.add(resumeAction)
                            }
                        }
                        items.add(removeAction)
                        menuItems = CollectionCopies.toList(items)
                    } else {
                        val deleteAction = DownloadMenuDeleteAction.DELETE
                        // A finished download offers play and delete while unexpired. Once
                        // expired, it offers renew and delete when online, or delete alone when
                        // offline.
                        if (state is CompletedState) {
                            menuItems =
                                if (isExpired) {
                                    if (isOnline) ListBuilders.listOfItems(arrayOf<DownloadMenuAction>(RenewAction.INSTANCE, deleteAction))
                                    else SingletonLists.listOfOne(deleteAction)
                                } else {
                                    ListBuilders.listOfItems(arrayOf<DownloadMenuAction>(playAction, deleteAction))
                                }
                        } else if (state !is Queued && state != DownloadStateUnknown) {
                            if (state != DownloadStateNone) {
                                WhenErrors.noBranch()
                                return
                            }
                            menuItems = SingletonLists.listOfOne(CancelAction.CANCEL)
                        } else {
                            // Queued or unknown downloads offer resume and delete when online, or
                            // delete alone when offline.
                            menuItems =
                                if (isOnline) ListBuilders.listOfItems(arrayOf<DownloadMenuAction>(resumeAction, deleteAction))
                                else SingletonLists.listOfOne(deleteAction)
                        }
                    }
                }
                // shr 15 and 0x70 move onAction's bits from 19-21 to slot 1 (bits 4-6). menuItems
                // gets no bits, so MenuItemList compares the list itself.
                MenuItemList(menuItems, onAction, composer, (dirty shr 15) and 0x70)
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 6.0f))
                // The two end calls close the column node and then the outer box, in reverse of
                // the order they were opened.
                composer.end(true)
                composer.end(true)
            } else {
                // A skipped composition jumps past the whole group and leaves the nodes emitted
                // last time in place.
                composer.skipToGroupEnd()
            }
            // Nothing is stored for a null scope. Otherwise the scope gets a block holding the
            // original arguments and the caller's changed value, not the computed dirty bits.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = DownloadMenuRestarter(
                    summary, playbackPaused, constrained, isOnline, titleOverride, durationOverride, onAction, changed
                )
            }
        }

        // One tappable row: the action's icon, an 8 gap, and its label in 16 sp white text.
        // Tapping calls onAction with this action.
        @JvmStatic
        fun MenuItem(action: DownloadMenuAction, onAction: (DownloadMenuAction) -> Unit, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1248925726)
            // Two slots: action (4 changed, 2 unchanged) and onAction (32 changed, 16 unchanged).
            // The body is skipped only when both are unchanged, which gives 2 + 16 = 18 under mask
            // 0x13.
            val dirty = changed or
                (if (composer.changedInstance(action)) 4 else 2) or
                (if (composer.changedInstance(onAction)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val empty = Modifier
                val boxModifier = ModifierMaterializer.materialize(composer, empty)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = UiNodeFactory.create
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                ComposeNodes.set(composer, boxModifier, setModifier)
                val rowBase = SizeModifiers.fillMaxWidth(empty, 1.0f)
                // onActionChanged reads only slot 1. On the action side, changedInstance is asked
                // again when the slot bits did not already report a change.
                val onActionChanged = if ((dirty and 0x70) == 32) 1 else 0
                val invalid = (if ((dirty and 0xe) != 4 && !composer.changedInstance(action)) 0 else 1) or onActionChanged
                var onClick = composer.rememberedValue()
                // The remembered click lambda is rebuilt only when action or onAction changed.
                // Otherwise the clickable modifier keeps the same lambda object across
                // recompositions.
                if (invalid != 0 || onClick === Composer.Empty) {
                    onClick = ClickDispatch(8, onAction, action)
                    composer.updateRememberedValue(onClick)
                }
                // clickable wraps the full-width base before the padding is added, so the padded
                // area is part of the tap target.
                val rowModifier = Paddings.padding(
                    (rowBase).clickable(onClick = onClick as () -> Unit),
                    PlayerComposables.spacing,
                    14.0f
                )
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.verticalTop, composer, 0)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, rowLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedRow, setModifier)
                // Both the icon and the label read resource ids from the action, so each
                // DownloadMenuAction carries its own iconRes and labelRes.
                val icon = Painters.painterResource(action.iconRes, composer, 0)
                val centerVertically = Alignments.verticalCenter
                ImageViews.image(icon, null, RowScopes.align(androidx.compose.ui.Modifier, centerVertically), null, null, 0.0f, null, composer, 56, 120)
                SpacerLayout.spacer(composer, SizeModifiers.width(empty, 8.0f))
                val text = Strings.stringResource(action.labelRes, composer)
                val fontSize = UiUnits.sp(16)
                val color = ParserLogger.colorResource(R.color.content_menu_white, composer)
                TextViews.text(
                    text, RowScopes.align(androidx.compose.ui.Modifier, centerVertically), (color).value.toLong(), TextUnits.packed(fontSize), null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24576, 0, 262120
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = PairRestartLambda(action, onAction, changed, 13)
            }
        }

        // A lazy column built from menuItems through a remembered MenuListContent. The list's
        // padding comes from paddingSymmetric with the values 0 and 4.
        @JvmStatic
        fun MenuItemList(
            menuItems: List<*>,
            onAction: (DownloadMenuAction) -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1119091318)
            var dirty: Int
            // Slot 0 bits passed by the caller win. Only when the caller left them at 0 does this
            // function compare menuItems itself.
            if ((changed and 6) == 0) {
                // Bit 8 chooses the comparison: when clear, changed compares by equality; when
                // set, changedInstance compares by identity. A new list with equal contents counts
                // as unchanged in the first case and as changed in the second.
                dirty = (if (if ((changed and 8) == 0) composer.changed(menuItems) else composer.changedInstance(menuItems)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // onAction is compared only when the caller left slot 1 (bits 4-6) empty.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val listModifier = Paddings.paddingSymmetric(0.0f, 4.0f, 1, Modifier)
                // The content lambda is rebuilt when either menuItems or onAction changed,
                // matching the two slot checks above.
                val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(menuItems))) 0 else 1) or
                    (if ((dirty and 0x70) != 32) 0 else 1)
                var content = composer.rememberedValue()
                if (invalid != 0 || content === Composer.Empty) {
                    content = MenuListContent(0, menuItems, onAction)
                    composer.updateRememberedValue(content)
                }
                LazyLists.column(listModifier, null, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 6, 510)
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = MenuListRestartLambda(menuItems, onAction, changed, 0)
            }
        }

        // Shows a title line, then a row with the duration and, when a size is known, a dot and
        // the size. summary supplies the defaults, which titleOverride and durationOverride
        // replace.
        @JvmStatic
        fun DownloadSizeLabel(
            summary: DownloadSummary,
            titleOverride: String?,
            durationOverride: Long?,
            composer: UiComposer,
            changed: Int,
        ) {
            // The title falls back to summary.title when the override is null or blank; any other
            // override replaces it. For example, an override of spaces keeps the summary title,
            // while "Ep 3" shows "Ep 3".
            var title = titleOverride
            var displayTitle = summary.title
            composer.startRestartGroup(192366642)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(summary)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(titleOverride)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(durationOverride)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (titleOverride != null) {
                    if (TextMatching.isBlank(titleOverride)) {
                        title = displayTitle
                    }
                    if (title != null) {
                        displayTitle = title
                    }
                }
                // durationOverride wins when it is non-null. The value is treated as seconds by
                // the formatting below.
                val durationSeconds = durationOverride ?: summary.duration
                val titleSize = UiUnits.sp(18)
                val titleColor = ParserLogger.colorResource(R.color.content_menu_white, composer)
                val empty = Modifier
                val fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                val padding = PlayerComposables.spacing
                TextViews.text(
                    displayTitle, Paddings.paddingSymmetric(padding, 0.0f, 2, fullWidth), (titleColor).value.toLong(), TextUnits.packed(titleSize), null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120
                )
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 4.0f))
                val state = summary.state
                // Only in-progress, completed and queued states carry a total size. Every other
                // state gives 0, which hides the size part.
                val sizeBytes =
                    if (state is DownloadProgress) state.totalSize
                    else if (state is CompletedState) state.totalSize
                    else if (state is Queued) state.totalSize
                    else 0L
                val rowModifier = Paddings.paddingSymmetric(padding, 0.0f, 2, empty)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.verticalTop, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNodeFactory.create)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                ComposeNodes.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeNodes.reconcile(composer)
                ComposeNodes.set(composer, materializedRow, NodeSetters.setModifier)
                val durationText: String
                // Under 60 seconds, the raw seconds are shown. From 60 up, minutes are rounded to
                // the nearest whole: 89 s gives (89 + 30) / 60 = 1, and 90 s gives 2.
                if (durationSeconds < 60L) {
                    // Each branch opens its own replace group with a distinct key. Switching
                    // branches therefore replaces that part rather than reusing the other branch's
                    // slots.
                    composer.startReplaceGroup(77296129)
                    durationText = Strings.formattedString(R.string.player_format_seconds, arrayOf<Any?>(durationSeconds), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(77448277)
                    durationText = Strings.formattedString(
                        R.string.player_format_minutes, arrayOf<Any?>((durationSeconds + 30L) / 60L), composer
                    )
                    composer.end(false)
                }
                val captionSize = UiUnits.sp(14)
                val captionColor = ParserLogger.colorResource(R.color.content_menu_gray_60, composer)
                val centerVertically = Alignments.verticalCenter
                val durationModifier = RowScopes.align(androidx.compose.ui.Modifier, centerVertically)
                if (!(1.0f > 0.0)) {
                    CoroutineErrors.raise("invalid weight; must be greater than zero")
                }
                TextViews.text(
                    durationText,
                    RowScopes.weight(durationModifier, 1.0f, false),
                    (captionColor).value.toLong(), TextUnits.packed(captionSize), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    24576, 0, 262120
                )
                // A positive size adds a dot icon and a size label. Otherwise an empty replace
                // group keeps the group structure the same in both branches.
                if (sizeBytes > 0L) {
                    composer.startReplaceGroup(77887361)
                    ImageViews.image(
                        Painters.painterResource(R.drawable.content_menu_download_dot, composer, 0), null,
                        Paddings.paddingSymmetric(8.0f, 0.0f, 2, RowScopes.align(androidx.compose.ui.Modifier, centerVertically)), null, null,
                        0.0f, null, composer, 56, 120
                    )
                    val sizeText: String
                    if (sizeBytes == 0L) {
                        composer.startReplaceGroup(-1027760567)
                        composer.end(false)
                        sizeText = ""
                    } else if (sizeBytes >= 1073741824L) {
                        composer.startReplaceGroup(1767962958)
                        sizeText = Strings.formattedString(R.string.player_format_size_gb, arrayOf<Any?>(sizeBytes / 1.0737418E09f), composer)
                        composer.end(false)
                    } else if (sizeBytes >= 1048576L) {
                        composer.startReplaceGroup(1767967866)
                        sizeText = Strings.formattedString(R.string.player_format_size_mb, arrayOf<Any?>(sizeBytes / 1048576L), composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1767971674)
                        sizeText = Strings.formattedString(R.string.player_format_size_kb, arrayOf<Any?>(sizeBytes / 1024L), composer)
                        composer.end(false)
                    }
                    val sizeFontSize = UiUnits.sp(14)
                    val sizeColor = ParserLogger.colorResource(R.color.content_menu_gray_60, composer)
                    val bottom = Alignments.verticalBottom
                    val sizeModifier = RowScopes.align(androidx.compose.ui.Modifier, bottom)
                    if (!(1.0f > 0.0)) {
                        CoroutineErrors.raise("invalid weight; must be greater than zero")
                    }
                    TextViews.text(
                        sizeText,
                        RowScopes.weight(sizeModifier, 1.0f, false),
                        (sizeColor).value.toLong(), TextUnits.packed(sizeFontSize), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262120
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(78489908)
                    composer.end(false)
                }
                // Closes the row node that holds the duration and size.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = TripleRestartLambda(summary, titleOverride, durationOverride, changed, 12)
            }
        }

        // A vertical grid of history items with edit selection. It triggers load-more when the end
        // is reached, observes scrolling and restores the scroll position, reporting through
        // onEvent, onLoadMore and onScroll.
        @JvmStatic
        fun FilterSheet(
            items: List<*>,
            resetScroll: Boolean,
            isLoading: Boolean,
            isEditMode: Boolean,
            selectedIds: Set<*>,
            onEvent: Function1<*, *>,
            onLoadMore: Function1<*, *>,
            onScroll: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(617634748)
            var dirty: Int
            // As in MenuItemList, each slot is computed only when the caller passed 0 for it.
            // items and selectedIds use bit 8 and 0x8000 to choose between equality and identity
            // comparison.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(items) else composer.changedInstance(items)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(resetScroll)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isEditMode)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) composer.changed(selectedIds) else composer.changedInstance(selectedIds)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEvent)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLoadMore)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onScroll)) 8388608 else 4194304)
            }
            // There are eight slots. 4793490 is the sum of the eight unchanged values (2 up to
            // 4194304), so the body is skipped only when every argument reported unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                // rememberUpdatedState keeps the latest callbacks in state holders. The long-lived
                // effects below therefore call the newest callback without being relaunched when a
                // callback changes.
                val latestOnLoadMore = SnapshotStateKt.rememberUpdatedState(onLoadMore, composer)
                val latestOnEvent = SnapshotStateKt.rememberUpdatedState(onEvent, composer)
                val latestOnScroll = SnapshotStateKt.rememberUpdatedState(onScroll, composer)
                val context = composer.consume(AndroidLocals.context) as Context
                val configuration = composer.consume(AndroidLocals.configuration) as Configuration
                val isWide = context.findActivity() is WideLayoutActivity
                // A WideLayoutActivity gets 6 columns in landscape and 4 otherwise; any other
                // activity gets 3.
                val columns = if (isWide && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else if (isWide) 4 else 3
                // The grid state, coroutine scope, lastIndex and reached-end state are remembered
                // in this order. Remembered slots are matched by position, so reordering these
                // calls would give one value another's slot.
                val gridState = GridStates.remember(composer)
                var rememberedScope = composer.rememberedValue()
                val empty = Composer.Empty
                // The scope is created once and reused afterwards, so coroutines launched from it
                // outlive single recompositions.
                if (rememberedScope === empty) {
                    rememberedScope = Effects.coroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CompositionScope
                var rememberedIndex = composer.rememberedValue()
                if (rememberedIndex === empty) {
                    // lastIndex starts at -1 and is passed to the restore effect, which keeps it
                    // across recompositions.
                    rememberedIndex = androidx.compose.runtime.mutableIntStateOf(-1)
                    composer.updateRememberedValue(rememberedIndex)
                }
                val lastIndex = rememberedIndex as IntStateHolder
                var rememberedReachedEnd = composer.rememberedValue()
                if (rememberedReachedEnd === empty) {
                    // A derived state computed from gridState. Reading .value below subscribes
                    // this composable to it, so only a flip of the derived boolean triggers
                    // recomposition, not every scroll change.
                    rememberedReachedEnd = SnapshotStateKt.derivedStateOf(GridStateDerivation(gridState, 3))
                    composer.updateRememberedValue(rememberedReachedEnd)
                }
                val reachedEndState = rememberedReachedEnd as StateHolder
                val reachedEnd = reachedEndState.value as Boolean
                val loadMoreChanged = composer.changed(latestOnLoadMore)
                var loadMoreEffect = composer.rememberedValue()
                if (loadMoreChanged || loadMoreEffect === empty) {
                    loadMoreEffect = ScrollStateEffect(latestOnLoadMore, reachedEndState, null, 1)
                    composer.updateRememberedValue(loadMoreEffect)
                }
                // Keyed on reachedEnd, so the load-more effect is cancelled and relaunched each
                // time the boolean flips. The effect receives the latest onLoadMore holder and the
                // reached-end state.
                Effects.launchedEffect(composer, reachedEnd, loadMoreEffect as Function2<*, *, *>)
                // The scroll observer is rebuilt when the scroll callback holder, the scope or the
                // grid state changes. disposableEffect itself is keyed only on gridState.
                val observerChanged = composer.changed(latestOnScroll) or composer.changedInstance(coroutineScope) or composer.changed(gridState)
                var scrollObserver = composer.rememberedValue()
                if (observerChanged || scrollObserver === empty) {
                    scrollObserver = ScrollObserver(latestOnScroll, coroutineScope, gridState, 1)
                    composer.updateRememberedValue(scrollObserver)
                }
                Effects.disposableEffect(gridState, scrollObserver as Function1<*, *>, composer)
                // The restore effect restarts when the grid state, the item count, resetScroll or
                // isLoading changes. The key uses the count, not the list, so a same-sized list
                // with new contents does not relaunch it. Appending 20 items to 40 changes the key
                // from 40 to 60.
                val keys = arrayOf<Any?>(gridState, items.size, resetScroll, isLoading)
                val gridChanged = composer.changed(gridState)
                val itemsBits = dirty and 0xe
                // The remembered effect lambda is rebuilt on a wider set of changes: the list
                // itself, resetScroll, isLoading and the onEvent holder. launchedEffectKeys still
                // restarts only when a key changes.
                val restoreChanged = gridChanged or
                    (itemsBits == 4 || (dirty and 8) != 0 && composer.changedInstance(items)) or
                    ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or
                    composer.changed(latestOnEvent)
                var restoreEffect = composer.rememberedValue()
                if (restoreChanged || restoreEffect === empty) {
                    val effect = ScrollRestoreEffect(gridState, items, resetScroll, isLoading, lastIndex, latestOnEvent, null, 1)
                    composer.updateRememberedValue(effect)
                    restoreEffect = effect
                }
                Effects.launchedEffectKeys(keys, restoreEffect as Function2<*, *, *>, composer)
                // The grid's bottom padding comes from LayoutFlows.bottomPaddingFlow and updates
                // whenever that flow emits.
                val paddingState = SnapshotStateKt.collectAsState(LayoutFlows.bottomPaddingFlow, composer)
                val cells = FixedColumns(columns)
                val gridModifier = Paddings.paddingSides(
                    Paddings.paddingSymmetric(16.0f, 0.0f, 2, SizeModifiers.fillMaxSize),
                    0.0f, 0.0f, 0.0f, (paddingState.value as PaddingInfo).bottom, 7
                )
                val contentPadding = Paddings.paddingValues(0.0f, 24.0f, 0.0f, 24.0f, 5)
                // Rows are spaced 12 apart and columns 8 apart.
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12.0f))
                val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0f))
                val itemsInvalid: Int
                if (itemsBits != 4 && ((dirty and 8) == 0 || !composer.changedInstance(items))) {
                    itemsInvalid = 0
                } else {
                    itemsInvalid = 1
                }
                // The cell content is rebuilt when items, isEditMode, selectedIds or onEvent
                // changed. The slot tests are: items via 0xe and 8, isEditMode via 0x1c00 == 2048,
                // selectedIds via 0xe000 and 0x8000, and onEvent via 0x70000 == 131072.
                val contentInvalid = itemsInvalid or
                    (if ((dirty and 0x1c00) == 2048) 1 else 0) or
                    (if ((0xe000 and dirty) != 16384 && ((dirty and 0x8000) == 0 || !composer.changedInstance(selectedIds))) 0 else 1) or
                    (if ((dirty and 0x70000) != 131072) 0 else 1)
                var content = composer.rememberedValue()
                if (contentInvalid != 0 || content === empty) {
                    val gridContent = GridContent(2, items, selectedIds, onEvent, isEditMode)
                    composer.updateRememberedValue(gridContent)
                    content = gridContent
                }
                LazyGrids.verticalGrid(
                    cells, gridModifier, gridState, contentPadding, verticalArrangement, horizontalArrangement, null,
                    false, null, content as Function1<*, *>, composer, 1772544
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = FilterSheetRestartLambda(
                    items, resetScroll, isLoading, isEditMode, selectedIds, onEvent, onLoadMore, onScroll, changed
                )
            }
        }

        // Builds the full-area empty wish-list screen: an illustration, a title, a message, and a
        // gradient button that calls onExploreClick. The arguments come in the order changed,
        // composer, modifier, onExploreClick.
        @JvmStatic
        fun EmptyWishList(changed: Int, composer: UiComposer, modifier: UiModifier?, onExploreClick: Function0<*>) {
            composer.startRestartGroup(-149719996)
            // 0x30 fixes slot 1 as static, so only onExploreClick (4 changed, 2 unchanged) can
            // make the 0x13 check differ from 18.
            val dirty = changed or (if (composer.changedInstance(onExploreClick)) 4 else 2) or 0x30
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val background = BackgroundModifiers.background(
                    SizeModifiers.fillMaxSize, ThemeAccess.colors(composer).background, BackgroundModifiers.rectangle
                )
                val key = Unit
                var touchHandler = composer.rememberedValue()
                // TouchBlocker.INSTANCE is stored once and paired with the key Unit. The
                // pointer-input modifier therefore keeps the same key and handler on every
                // recomposition.
                if (touchHandler === Composer.Empty) {
                    touchHandler = TouchBlocker.INSTANCE
                    composer.updateRememberedValue(touchHandler)
                }
                // Pointer input sits between the background and the 24 padding, so it covers the
                // whole background area, padding included.
                val columnModifier = Paddings.paddingSymmetric(
                    24.0f, 0.0f, 2,
                    PointerInputs.pointerInput(background, key, touchHandler as PointerInputEventHandler)
                )
                val horizontalCenter = Alignments.horizontalCenter
                // The column centres its children both vertically and horizontally.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, horizontalCenter, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = UiNodeFactory.create
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                ComposeNodes.set(composer, materializedColumn, setModifier)
                val empty = Modifier
                // A box of size 100 holding an image of size 108. Both carry test tags.
                val illustrationModifier = TestTags.testTag(SizeModifiers.size(empty, 100.0f), "history_wish_empty_illustration")
                val center = Alignments.boxCenter
                val illustrationPolicy = BoxLayout.measurePolicy(center, false)
                val illustrationKeyHash = composer.compoundKeyHash.hashCode()
                val illustrationLocalMap = composer.currentLocalMap()
                val materializedIllustration = ModifierMaterializer.materialize(composer, illustrationModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, illustrationPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, illustrationLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(illustrationKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedIllustration, setModifier)
                ImageViews.image(
                    Painters.painterResource(R.drawable.history_empty_wish_like, composer, 0), null,
                    TestTags.testTag(SizeBox(108.0f, 108.0f, 108.0f, 108.0f, false), "history_wish_empty_illustration_image"),
                    null, null, 0.0f, null, composer, 440, 120
                )
                ComposeShortcuts.endNodeWithSpacer(composer, true, empty, 16.0f, composer)
                val title = Strings.stringResource(R.string.scaleup_history_wish_no_data_title, composer)
                val titleColor = ThemeAccess.colors(composer).onSurface
                val titleStyle = ThemeAccess.typography(composer).title
                TextViews.text(
                    title, null, titleColor, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 130042
                )
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 8.0f))
                val message = Strings.stringResource(R.string.scaleup_history_wish_no_data_message, composer)
                val messageColor = ThemeAccess.colors(composer).onSurface
                val messageStyle = ThemeAccess.typography(composer).body
                TextViews.text(
                    message, null, messageColor, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 130042
                )
                SpacerLayout.spacer(composer, SizeModifiers.height(empty, 24.0f))
                // The button is 48 high, clipped to a 26-radius rounded shape and filled with a
                // horizontal gradient from gradientStart to gradientEnd.
                val ctaBase = ClipModifiers.clip(SizeModifiers.height(empty, 48.0f), RoundedShapes.rounded(26.0f))
                val gradientStart = ThemeAccess.colors(composer).gradientStart
                val startColor = Color2(gradientStart)
                val gradientEnd = ThemeAccess.colors(composer).gradientEnd
                val gradientColors = arrayOf(startColor, Color2(gradientEnd))
                // The clip and gradient come before clickable, so the press feedback stays inside
                // the rounded shape. The padding comes after clickable, so it lies inside the tap
                // area.
                val ctaModifier = Paddings.paddingSymmetric(
                    20.0f, 0.0f, 2,
                    (TestTags.testTag(
                            BackgroundModifiers.backgroundBrush(ctaBase, GradientBrushes.horizontal(ListBuilders.listOfItems(gradientColors)), null, 6),
                            "history_wish_empty_cta"
                        )).clickable(onClick = onExploreClick as () -> Unit)
                )
                val ctaPolicy = BoxLayout.measurePolicy(center, false)
                val ctaKeyHash = composer.compoundKeyHash.hashCode()
                val ctaLocalMap = composer.currentLocalMap()
                val materializedCta = ModifierMaterializer.materialize(composer, ctaModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, ctaPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, ctaLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(ctaKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedCta, setModifier)
                TextViews.text(
                    Strings.stringResource(R.string.scaleup_history_no_data_btn_message, composer), null,
                    ThemeAccess.colors(composer).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ThemeAccess.typography(composer).buttonBold, composer, 0, 0, 131066
                )
                composer.end(true)
                composer.end(true)
                // When the body runs, the restart block gets a plain Modifier. When it is skipped,
                // the block gets the modifier that was passed in.
                resultModifier = empty
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = ModifierClickRestartLambda(changed, 2, resultModifier, onExploreClick)
            }
        }

        // A tab row for the ALL, SERIES and MOVIE filters. The selection is shown by index, and a
        // tap reaches onTabSelected through TabSelectHandler.
        @JvmStatic
        fun HistoryFilterTabs(
            selected: ContentType3,
            onTabSelected: Function1<*, *>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-2024235207)
            // selected is compared through its ordinal, an Int, and 0x180 fixes the modifier slot
            // as static.
            val dirty = changed or
                (if (composer.changed(selected.ordinal)) 4 else 2) or
                (if (composer.changedInstance(onTabSelected)) 32 else 16) or
                0x180
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The tab list depends on no argument, so it is built on first composition and
                // reused afterwards.
                var rememberedTabs = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedTabs === empty) {
                    val pairs = arrayOf(
                        Pair(ContentType3.ALL, R.string.history_all),
                        Pair(ContentType3.SERIES, R.string.history_wish_filter_series),
                        Pair(ContentType3.MOVIE, R.string.scaleup_title_movie)
                    )
                    rememberedTabs = ListBuilders.listOfItems(pairs)
                    composer.updateRememberedValue(rememberedTabs)
                }
                val tabs = rememberedTabs as List<*>
                // A linear search by identity. A selected value missing from the list gives -1,
                // which is then clamped to 0. MOVIE gives 2 and ALL gives 0.
                val iterator = tabs.iterator()
                var selectedIndex = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1
                        break
                    }
                    if ((iterator.next() as Pair<*, *>).first === selected) {
                        break
                    }
                    selectedIndex++
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0
                }
                val emptyModifier = Modifier
                val tabsModifier = Paddings.paddingSides(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13)
                // The select handler is rebuilt when selected, the tab list or onTabSelected
                // changed.
                val invalid = ((dirty and 0xe) == 4) or composer.changedInstance(tabs) or ((dirty and 0x70) == 32)
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === empty) {
                    onSelect = TabSelectHandler(tabs, selected, onTabSelected, 16)
                    composer.updateRememberedValue(onSelect)
                }
                UiUnits.TabRow(selectedIndex, tabsModifier, null, null, null, 0.0f, onSelect as Function1<*, *>, composer, 6)
                resultModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = TabsRestartLambda(selected, onTabSelected, resultModifier, changed, 21)
            }
        }

        // A clickable poster tile: a rounded, bordered image at a 0.67 aspect ratio, an overlay in
        // edit mode that shows the checked state, and badges from item.label.
        @JvmStatic
        fun WishItem(
            item: WishHistoryItem,
            isEditMode: Boolean,
            isChecked: Boolean,
            onClick: Function0<*>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(191189752)
            // 0x6000 fixes the modifier slot (slot 4) as static. The skip check therefore depends
            // on item, isEditMode, isChecked and onClick, and passes at 9362 (2+16+128+1024, plus
            // 8192 from the static slot).
            val dirty = changed or
                (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changed(isEditMode)) 32 else 16) or
                (if (composer.changed(isChecked)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024) or
                0x6000
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val shape = RoundedShapes.rounded(6.0f)
                val empty = Modifier
                val columnModifier = (SizeModifiers.fillMaxWidth(empty, 1.0f)).clickable(onClick = onClick as () -> Unit)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = UiNodeFactory.create
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                ComposeNodes.set(composer, materializedColumn, setModifier)
                // Width fills the column and height follows at 0.67 of the width. The clip and
                // border use the same 6-radius shape, so the border follows the clipped corners.
                val clipped = ClipModifiers.clip(Effects.aspectRatio(SizeModifiers.fillMaxWidth(empty, 1.0f), 0.67f, false), shape)
                val paletteLocal = ThemeLocals.palette
                val imageBoxModifier = TestTags.testTag(
                    Decorations.border(clipped, 1.0f, (composer.consume(paletteLocal) as Palette).outline, shape),
                    "history_wish_item"
                )
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocalMap = composer.currentLocalMap()
                val materializedBox = ModifierMaterializer.materialize(composer, imageBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, boxLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedBox, setModifier)
                // The request loads item.imageUrl with disk caching set to ENABLED, and the memory
                // policy copies that setting.
                val requestBuilder = ImageRequestBuilder(context)
                requestBuilder.data = item.imageUrl
                requestBuilder.diskCachePolicy = CacheMode.ENABLED
                requestBuilder.memoryCachePolicy = requestBuilder.diskCachePolicy
                val request = requestBuilder.build()
                val title = item.title
                val fillMaxSize = SizeModifiers.fillMaxSize
                // The same drawable id serves as both the placeholder and the error image.
                val errorPainter = Painters.painterResource(2131231055, composer, 0)
                AsyncImages.asyncImage(
                    request, title, fillMaxSize, Painters.painterResource(2131231055, composer, 0), errorPainter, null,
                    null, ContentScales.crop, composer, 37248, 6, 64480
                )
                // Edit mode adds a full-size overlay: dimOverlay when checked, lightOverlay when
                // not. Outside edit mode, an empty replace group keeps the group structure the
                // same.
                if (isEditMode) {
                    composer.startReplaceGroup(1278872502)
                    val overlayColor: Long
                    if (isChecked) {
                        composer.startReplaceGroup(456901091)
                        overlayColor = (composer.consume(paletteLocal) as Palette).dimOverlay
                    } else {
                        composer.startReplaceGroup(456902019)
                        overlayColor = (composer.consume(paletteLocal) as Palette).lightOverlay
                    }
                    composer.end(false)
                    BoxLayout.emptyBox(
                        TestTags.testTag(BackgroundModifiers.background(fillMaxSize, overlayColor, BackgroundModifiers.rectangle), "history_wish_item_check"),
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1279164646)
                    composer.end(false)
                }
                BadgeViews.badges(BadgeViews.badgeState(item.label, false, 3), null, null, composer, 0, 6)
                composer.end(true)
                composer.end(true)
                resultModifier = empty
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = WishItemRestartLambda(item, isEditMode, isChecked, onClick, resultModifier, changed, 0)
            }
        }

        // The wish-history screen: a background box holding a column of filter tabs and a weighted
        // area with either the grid or the empty state. A loading overlay is drawn on top while
        // uiState.isLoading is set.
        @JvmStatic
        internal fun HistoryContent(
            uiState: HistoryWishUiState,
            onEvent: Function1<*, *>,
            onLoadMore: Function1<*, *>,
            onScroll: Function1<*, *>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
        ) {
            val filter = uiState.filterType
            val items = uiState.items
            composer.startRestartGroup(-1017277924)
            // Only uiState, onEvent and modifier are compared here. The onLoadMore and onScroll
            // slots keep whatever bits the caller passed.
            val dirty = changed or
                (if (composer.changed(uiState)) 4 else 2) or
                (if (composer.changedInstance(onEvent)) 32 else 16) or
                (if (composer.changed(modifier)) 16384 else 8192)
            // 9362 is reached only when every slot from 0 to 4 reports unchanged. Slots 2 and 3
            // come straight from the caller's changed value.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val latestOnLoadMore = SnapshotStateKt.rememberUpdatedState(onLoadMore, composer)
                val latestOnScroll = SnapshotStateKt.rememberUpdatedState(onScroll, composer)
                val isLoading = uiState.isLoading
                // A null item list is drawn as an empty grid, not as the empty state.
                val gridItems = items ?: EmptyListSingleton.INSTANCE
                // The empty state appears only for a non-null empty list that is not loading. Null
                // items, or an empty list that is still loading, keep the grid.
                val showEmpty = if (items != null && items.isEmpty() && !isLoading) 1 else 0
                val fillMaxSize = SizeModifiers.fillMaxSize
                // The caller's modifier is applied first, followed by full size and the palette
                // background.
                val rootBase = modifier.then(fillMaxSize)
                val palette = composer.consume(ThemeLocals.palette) as Palette
                val rootModifier = BackgroundModifiers.background(rootBase, palette.background, BackgroundModifiers.rectangle)
                val topStart = Alignments.boxTopStart
                val rootPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedRoot = ModifierMaterializer.materialize(composer, rootModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = UiNodeFactory.create
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeNodes.set(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposeNodes.set(composer, keyHash, setKeyHash)
                ComposeNodes.reconcile(composer)
                val setModifier = NodeSetters.setModifier
                ComposeNodes.set(composer, materializedRoot, setModifier)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.horizontalStart, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val materializedColumn = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, columnLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedColumn, setModifier)
                val empty = Composer.Empty
                // Tabs appear when there are items, or when a filter other than ALL is active, so
                // an empty SERIES or MOVIE result still offers the tabs. An empty ALL list hides
                // them.
                if (items != null && !items.isEmpty() || filter != ContentType3.ALL) {
                    composer.startReplaceGroup(1803639667)
                    // The filter handler wraps onEvent and is rebuilt only when onEvent changed.
                    val handlerChanged = (dirty and 0x70) == 32
                    var onFilter = composer.rememberedValue()
                    if (handlerChanged || onFilter === empty) {
                        onFilter = FilterSelectHandler(onEvent, 16)
                        composer.updateRememberedValue(onFilter)
                    }
                    HistoryFilterTabs(filter, onFilter as Function1<*, *>, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1803846282)
                    composer.end(false)
                }
                // Weight 1 with fill true makes this box take the space left after the tabs.
                val weight = RowScopes.weight(Modifier, 1.0f, true)
                val contentPolicy = BoxLayout.measurePolicy(topStart, false)
                val contentKeyHash = composer.compoundKeyHash.hashCode()
                val contentLocalMap = composer.currentLocalMap()
                val materializedContent = ModifierMaterializer.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, contentPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, contentLocalMap, setLocalMap)
                ComposeShortcuts.setCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer)
                ComposeNodes.set(composer, materializedContent, setModifier)
                if (showEmpty == 0) {
                    composer.startReplaceGroup(-1983921713)
                    // Shifting dirty left by 12 and masking with 0x1ff0000 moves onEvent,
                    // onLoadMore and onScroll from slots 1-3 to FilterSheet's slots 5-7 (bits
                    // 16-24). FilterSheet's other slots are 0, so it compares those arguments
                    // itself.
                    FilterSheet(
                        gridItems, uiState.resetScroll, uiState.isLoading, uiState.isEditMode, uiState.selectedItems,
                        onEvent, onLoadMore, onScroll, composer, (dirty shl 12) and 0x1ff0000
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1983394217)
                    val key = Unit
                    // The empty-state effect is keyed on Unit. It runs once when the empty branch
                    // enters composition and is cancelled when the branch leaves, using the latest
                    // onLoadMore and onScroll holders.
                    val effectChanged = composer.changed(latestOnLoadMore) or composer.changed(latestOnScroll)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = EmptyStateEffect(latestOnLoadMore, latestOnScroll, null, 1)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launchedEffect(composer, key, effect as Function2<*, *, *>)
                    val handlerChanged = (dirty and 0x70) == 32
                    var onExplore = composer.rememberedValue()
                    if (handlerChanged || onExplore === empty) {
                        onExplore = ExploreClickHandler(onEvent, 6)
                        composer.updateRememberedValue(onExplore)
                    }
                    // Passing changed 0 and a null modifier leaves EmptyWishList to compare
                    // onExploreClick itself.
                    EmptyWishList(0, composer, null, onExplore as Function0<*>)
                    composer.end(false)
                }
                composer.end(true)
                composer.end(true)
                // Drawn after the column inside the root box, so the overlay sits above the tabs
                // and the content.
                if (isLoading) {
                    composer.startReplaceGroup(1498906840)
                    LoadingIndicator(null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1498945280)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = ContentRestartLambda(uiState, onEvent, onLoadMore, onScroll, modifier, changed, 6)
            }
        }

        // A full-size dimOverlay box with a centred circular progress indicator in the accent
        // colour.
        @JvmStatic
        fun LoadingIndicator(modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1657892914)
            // OR-ing in 6 makes the only slot static. The check (dirty and 3) != 2 therefore
            // passes only when bit 0 is set.
            val dirty = changed or 6
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val fillMaxSize = SizeModifiers.fillMaxSize
                val paletteLocal = ThemeLocals.palette
                val overlayModifier = BackgroundModifiers.background(
                    fillMaxSize, (composer.consume(paletteLocal) as Palette).dimOverlay, BackgroundModifiers.rectangle
                )
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxCenter, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedBox = ModifierMaterializer.materialize(composer, overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNodeFactory.create)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                ComposeNodes.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeNodes.reconcile(composer)
                ComposeNodes.set(composer, materializedBox, NodeSetters.setModifier)
                ProgressIndicators.circular(null, (composer.consume(paletteLocal) as Palette).accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                composer.end(true)
                resultModifier = Modifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = ModifierRestartLambda(resultModifier, changed, 15)
            }
        }

        // A chip-style button whose background, border and content colours animate over 500 ms
        // between the selected and unselected palettes. Its padding and text style depend on the
        // style size and the selection.
        @JvmStatic
        fun ThemedCard(
            button: ShortsButton,
            isSelected: Boolean,
            onClick: Function1<*, *>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1590960235)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(button)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            // 0xc00 fixes slot 3 (the modifier) as static. The 0x493 check therefore equals 1170
            // (2+16+128+1024) only when button, isSelected and onClick are all unchanged.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) or 0xc00
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
                val backgroundColor: Long
                if (isSelected) {
                    composer.startReplaceGroup(-1331991200)
                    // The selected background uses the button's own colour string when present,
                    // and a null string falls back to the palette's onSurface. Color.parseColor
                    // throws IllegalArgumentException on a string it cannot parse.
                    val hex = button.style.color
                    val parsed: Color2?
                    if (hex != null) {
                        // For example, "#FF0000" parses to 0xFFFF0000, which intToColor turns into
                        // 0xFFFF000000000000, the packed opaque red.
                        val packed = intToColor(Color.parseColor(hex))
                        parsed = Color2(packed)
                    } else {
                        parsed = null
                    }
                    if (parsed == null) {
                        composer.startReplaceGroup(95583098)
                        backgroundColor = (composer.consume(ThemeLocals.palette) as Palette).onSurface
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(95579874)
                        composer.end(false)
                        backgroundColor = parsed.value
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1331869122)
                    // Unselected cards use chipBackground.
                    backgroundColor = (composer.consume(ThemeLocals.palette) as Palette).chipBackground
                    composer.end(false)
                }
                // Each animate call keeps its own animation state across recompositions, so
                // toggling the selection fades the colour instead of switching it at once.
                val backgroundState = ColorAnimations.animate(
                    backgroundColor, androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(500), "Background Color", composer, 432, 8
                )
                val borderColor: Long
                if (isSelected) {
                    composer.startReplaceGroup(95591328)
                    borderColor = (composer.consume(ThemeLocals.palette) as Palette).selectedBorder
                } else {
                    composer.startReplaceGroup(95592380)
                    borderColor = (composer.consume(ThemeLocals.palette) as Palette).unselectedBorder
                }
                composer.end(false)
                val borderState = ColorAnimations.animate(borderColor, androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(500), "Border Color", composer, 432, 8)
                val contentColor: Long
                if (isSelected) {
                    composer.startReplaceGroup(95598458)
                    contentColor = (composer.consume(ThemeLocals.palette) as Palette).background
                } else {
                    composer.startReplaceGroup(95599324)
                    contentColor = (composer.consume(ThemeLocals.palette) as Palette).accent
                }
                composer.end(false)
                val contentState = ColorAnimations.animate(contentColor, androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(500), "Border Color", composer, 432, 8)
                val style = button.style
                val kind = style.size
                // The semantics block is applied through ModifierExtras.conditional only for the
                // Small and Large sizes, and the block itself is remembered once.
                val isCompact = style.size == SmallSize.INSTANCE
                val large = LargeSize.LARGE
                val adjustSemantics = isCompact || kind == large
                var rememberedSemantics = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedSemantics === empty) {
                    rememberedSemantics = SemanticsBlock(26)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semantics = rememberedSemantics as Function1<*, *>
                val emptyModifier = Modifier
                // The clip comes before the border, and both use a 12-radius rounded shape, so the
                // border outlines the clipped card.
                val bordered = Decorations.border(
                    ClipModifiers.clip(ModifierExtras.conditional(emptyModifier, adjustSemantics, semantics, null), RoundedShapes.rounded(12.0f)),
                    1.0f,
                    (borderState.value as androidx.compose.ui.graphics.Color).value.toLong(),
                    RoundedShapes.rounded(12.0f)
                )
                // The click handler is rebuilt when onClick or button changed, so it always holds
                // the current button.
                val clickChanged = ((dirtyAll and 0x380) == 256) or composer.changedInstance(button)
                var clickHandler = composer.rememberedValue()
                if (clickChanged || clickHandler === empty) {
                    clickHandler = CtaClickHandler(onClick, button, 1)
                    composer.updateRememberedValue(clickHandler)
                }
                // Large cards get insets of 24/16/24/16; all other sizes get 12/9/12/10.
                val cardModifier = Paddings.paddingOf(
                    BackgroundModifiers.background(
                        (bordered).clickable(onClick = clickHandler as () -> Unit),
                        (backgroundState.value as androidx.compose.ui.graphics.Color).value.toLong(),
                        BackgroundModifiers.rectangle
                    ),
                    if (kind == large) InsetValues(24.0f, 16.0f, 24.0f, 16.0f)
                    else InsetValues(12.0f, 9.0f, 12.0f, 10.0f)
                )
                val centerVertically = Alignments.verticalCenter
                val rowPolicy = RowLayout.measurePolicy(Arrangements.center, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNodeFactory.create)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                ComposeNodes.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeNodes.reconcile(composer)
                ComposeNodes.set(composer, materializedRow, NodeSetters.setModifier)
                val label = button.title
                val textStyle: androidx.compose.ui.text.TextStyle
                // Text style: a large selected card uses buttonBold and a large unselected one
                // buttonRegular; other sizes use chipBold or chipRegular depending on selection.
                if (kind == large && isSelected) {
                    composer.startReplaceGroup(-1883075755)
                    textStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).buttonBold
                    composer.end(false)
                } else if (kind == large && !isSelected) {
                    composer.startReplaceGroup(-1883072139)
                    textStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).buttonRegular
                    composer.end(false)
                } else if (isSelected) {
                    composer.startReplaceGroup(-1883070091)
                    textStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).chipBold
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1883068523)
                    textStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).chipRegular
                    composer.end(false)
                }
                TextViews.text(
                    label, null, (contentState.value as androidx.compose.ui.graphics.Color).value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, composer, 0, 0, 131066
                )
                SpacerLayout.spacer(composer, SizeModifiers.width(emptyModifier, 4.0f))
                val iconColor = (contentState.value as androidx.compose.ui.graphics.Color).value.toLong()
                // The icon follows style.size and is tinted with the same animated content colour
                // as the label.
                CtaIcons.StyleIcon(style.size, iconColor, null, composer, 0)
                composer.end(true)
                resultModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = CtaRestartLambda(button, isSelected, onClick, resultModifier, changed, 1)
            }
        }

        // Picks a call-to-action by shortsData.type. The play and watch types both draw
        // ShortsPlayButton, the chip type draws ThemedCard, and any other type draws nothing
        // inside the tagged box.
        @JvmStatic
        fun ShortsCtaButton(
            shortsData: ShortsButton,
            isSelected: Boolean,
            onNameClick: Function1<*, *>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(2043902610)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(shortsData)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onNameClick)) 256 else 128) else dirty) or 0xc00
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
                // resultModifier is set before the body runs, so the restart block gets a plain
                // Modifier whenever the body ran.
                resultModifier = Modifier
                val tagged = TestTags.testTag(resultModifier, "shorts_cta_button")
                val boxPolicy = BoxLayout.measurePolicy(Alignments.boxTopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedBox = ModifierMaterializer.materialize(composer, tagged)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNodeFactory.create)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                ComposeNodes.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeNodes.reconcile(composer)
                ComposeNodes.set(composer, materializedBox, NodeSetters.setModifier)
                val type = shortsData.type
                if (type == PlayButtonType.INSTANCE) {
                    composer.startReplaceGroup(-1950163883)
                    // ShortsPlayButton takes (shortsData, onClick). Shifting right by 3 moves
                    // onNameClick's slot 2 bits into slot 1, while shortsData stays in slot 0.
                    ShortsPlayButton(shortsData, onNameClick, null, composer, ((dirtyAll shr 3) and 0x70) or (dirtyAll and 0xe))
                    composer.end(false)
                } else if (type == WatchButtonType.INSTANCE) {
                    composer.startReplaceGroup(-1950159243)
                    ShortsPlayButton(shortsData, onNameClick, null, composer, ((dirtyAll shr 3) and 0x70) or (dirtyAll and 0xe))
                    composer.end(false)
                } else if (type == ChipButtonType.INSTANCE) {
                    composer.startReplaceGroup(-1950154549)
                    // ThemedCard's first three parameters match these in order, so slots 0-2 (bits
                    // 1-9, mask 0x3fe) pass through unchanged.
                    ThemedCard(shortsData, isSelected, onNameClick, null, composer, dirtyAll and 0x3fe)
                    composer.end(false)
                } else {
                    // An unknown type still opens and closes a replace group under its own key.
                    composer.startReplaceGroup(-1950148912)
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = CtaRestartLambda(shortsData, isSelected, onNameClick, resultModifier, changed, 0)
            }
        }

        // A row with a 16-size play icon and the title in caption style, spaced 3 apart and
        // vertically centred. Pressing calls onClick with shortsData through CtaClickHandler.
        @JvmStatic
        fun ShortsPlayButton(
            shortsData: ShortsButton,
            onClick: Function1<*, *>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(641793901)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(shortsData)) 4 else 2)
            } else {
                dirty = changed
            }
            // 0x180 fixes the modifier slot as static. The body is skipped when shortsData and
            // onClick both report unchanged (2+16+128 = 146).
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty) or 0x180
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
                val indication = PressIndication(0)
                // The handler is rebuilt when onClick or shortsData changed.
                val clickChanged = ((dirtyAll and 0x70) == 32) or composer.changedInstance(shortsData)
                var clickHandler = composer.rememberedValue()
                if (clickChanged || clickHandler === Composer.Empty) {
                    clickHandler = CtaClickHandler(onClick, shortsData, 0)
                    composer.updateRememberedValue(clickHandler)
                }
                val onPress = clickHandler as Function0<*>
                val empty = Modifier
                // (dirtyAll shr 6) and 0xe passes the modifier slot's bits down as slot 0 of the
                // pressable call.
                val rowModifier = ModifierExtras.pressable(empty, false, indication, onPress, composer, (dirtyAll shr 6) and 0xe, 1)
                val rowPolicy = RowLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(3.0f)), Alignments.verticalCenter, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNodeFactory.create)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposeNodes.set(composer, localMap, NodeSetters.setLocalMap)
                ComposeNodes.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                ComposeNodes.reconcile(composer)
                ComposeNodes.set(composer, materializedRow, NodeSetters.setModifier)
                val iconModifier = SizeModifiers.size(empty, 16.0f)
                ImageViews.image(
                    Painters.painterResource(R.drawable.ic_shorts_program_play, composer, 0), null, iconModifier, null,
                    null, 0.0f, null, composer, 440, 120
                )
                val label = shortsData.title
                val captionStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).caption
                TextViews.text(
                    label, null, (composer.consume(ThemeLocals.palette) as Palette).onSurface, 0L, null, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0, 24960, 110586
                )
                composer.end(true)
                resultModifier = empty
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = TripleRestartLambda(shortsData, onClick, resultModifier, changed, 5)
            }
        }

        // An icon-and-count button. It shows a filled heart when liked, an outlined heart when
        // not, and no icon when isLiked is null. The label is the like count or a fallback string.
        @JvmStatic
        fun ShortsLikeButton(
            isLiked: Boolean?,
            likeCount: Int?,
            onClick: Function0<*>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-155301262)
            // 0xc00 fixes the modifier slot as static. Skipping at 1170 needs isLiked, likeCount
            // and onClick all unchanged.
            val dirty = changed or
                (if (composer.changed(isLiked)) 4 else 2) or
                (if (composer.changed(likeCount)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128) or
                0xc00
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val empty = Modifier
                val buttonModifier = Paddings.paddingSides(empty, 0.0f, 0.0f, 0.0f, 4.0f, 7)
                val iconRes: Int?
                if (isLiked == true) {
                    iconRes = R.drawable.ic_short_heart_fill_gradation
                } else if (isLiked == false) {
                    iconRes = R.drawable.ic_short_heart_line
                } else {
                    if (isLiked != null) {
                        WhenErrors.noBranch()
                        return
                    }
                    iconRes = null
                }
                val countText: String
                // A null or zero count shows the shorts_like_count string, each under its own
                // group key. Any other count, negative ones included, goes through
                // SizeBase.formatCount with the context.
                if (likeCount == null) {
                    countText = BuilderHelpers.groupedString(composer, 1079358332, R.string.shorts_like_count, composer, false)
                } else if (likeCount != 0) {
                    composer.startReplaceGroup(1079362778)
                    composer.end(false)
                    countText = SizeBase.formatCount(context, likeCount)
                } else {
                    countText = BuilderHelpers.groupedString(composer, 1079360252, R.string.shorts_like_count, composer, false)
                }
                // dirty and 0x380 passes onClick's slot 2 bits through unchanged, because onClick
                // is also the third argument of iconLabelButton.
                ComposeNodes.iconLabelButton(iconRes, countText, onClick, buttonModifier, 0.0f, composer, dirty and 0x380, 16)
                resultModifier = empty
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = LikeRestartLambda(isLiked, likeCount, onClick, resultModifier, changed, 2)
            }
        }

        // A resize toggle. ResizeModeFull shows the expansion icon and label, and
        // ResizeModeOriginal shows the reduction ones. Any other mode calls WhenErrors.noBranch
        // and returns.
        @JvmStatic
        fun ShortsExpandButton(
            mode: ResizeMode,
            onClick: Function0<*>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1295501547)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(mode)) 4 else 2)
            } else {
                dirty = changed
            }
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty) or 0x180
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
                val empty = Modifier
                val buttonModifier = Paddings.paddingSides(empty, 0.0f, 0.0f, 0.0f, 4.0f, 7)
                val expand = ResizeModeFull
                val isExpand = mode == expand
                val reduce = ResizeModeOriginal
                val iconRes: Int
                if (isExpand) {
                    iconRes = R.drawable.ic_short_drama_expansion
                } else {
                    if (mode != reduce) {
                        WhenErrors.noBranch()
                        return
                    }
                    iconRes = R.drawable.ic_short_drama_reduction
                }
                val labelRes: Int
                if (mode == expand) {
                    labelRes = R.string.ic_shorts_expansion
                } else {
                    if (mode != reduce) {
                        WhenErrors.noBranch()
                        return
                    }
                    labelRes = R.string.ic_shorts_reduction
                }
                val label = Strings.stringResource(labelRes, composer)
                // shl 3 and the 0x380 mask move onClick from slot 1 to slot 2, and 0x6000 fixes
                // slot 4 as static.
                ComposeNodes.iconLabelButton(iconRes, label, onClick, buttonModifier, 24.0f, composer, ((dirtyAll shl 3) and 0x380) or 0x6000, 0)
                resultModifier = empty
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = TripleRestartLambda(mode, onClick, resultModifier, changed, 6)
            }
        }

        // A share icon-and-label button tagged shorts_share_button, with the same side padding
        // call as the like and expand buttons. The arguments come in the order changed, composer,
        // modifier, onClick.
        @JvmStatic
        fun ShortsShareButton(changed: Int, composer: UiComposer, modifier: UiModifier?, onClick: Function0<*>) {
            composer.startRestartGroup(-109367535)
            // 0x30 fixes the modifier slot as static, so skipping depends only on onClick.
            val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed or 0x30
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                resultModifier = Modifier
                val buttonModifier = Paddings.paddingSides(TestTags.testTag(resultModifier, "shorts_share_button"), 0.0f, 0.0f, 0.0f, 4.0f, 7)
                val label = Strings.stringResource(R.string.share, composer)
                // shl 6 and the 0x380 mask move onClick from slot 0 to slot 2, which is its
                // position in iconLabelButton.
                ComposeNodes.iconLabelButton(R.drawable.ic_share, label, onClick, buttonModifier, 0.0f, composer, (dirty shl 6) and 0x380, 16)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateBlock = ModifierClickRestartLambda(changed, 1, resultModifier, onClick)
            }
        }


    }
}
