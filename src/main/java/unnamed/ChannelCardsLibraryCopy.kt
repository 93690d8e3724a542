// Library copy (served: androidx.compose.ui:ui-graphics, org.jetbrains.kotlinx:kotlinx-coroutines-core, androidx.media3:media3-common, androidx.media3:media3-extractor, org.jetbrains.kotlin:kotlin-reflect): members R8 merged into ChannelCards; kept out of the build.
package unnamed

import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Looper
import java.nio.ByteOrder
import java.nio.FloatBuffer

// Members of ChannelCards's companion object, moved here verbatim.
class ChannelCards {
        @JvmStatic
        fun channelResultOf(
            flow: FlowSource,
            capacity: Int,
        ): Channel2 {
            // bufferSize starts as the room left below the default capacity, max(capacity,
            // default) - capacity. With a default of 64 and capacity 10 it is 54; any capacity at
            // or above the default gives 0.
            val defaultCapacity = ChannelDefaults.capacity
            var bufferSize = (if (capacity >= defaultCapacity) capacity else defaultCapacity) - capacity
            // Only an ExecutorFlow whose channel operators can be dropped is unwrapped; the
            // channel then reads from upstream and keeps the flow's overflow policy and context.
            // Every other flow is wrapped as is, with SUSPEND and an empty context.
            if (flow is ExecutorFlow) {
                val overflow = flow.onBufferOverflow
                val upstream = flow.dropChannelOperators()
                if (upstream != null) {
                    val flowCapacity = flow.capacity
                    // A flow capacity other than the special values -3, -2 and 0 replaces the
                    // computed size outright.
                    if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                        bufferSize = flowCapacity
                    } else if (overflow == BufferOverflow.SUSPEND) {
                        if (flowCapacity == 0) {
                            bufferSize = 0
                        }
                    } else if (capacity == 0) {
                        bufferSize = 1
                    } else {
                        bufferSize = 0
                    }
                    return Channel2(bufferSize, overflow, upstream, flow.context)
                }
            }
            return Channel2(bufferSize, BufferOverflow.SUSPEND, flow, EmptyCoroutineContext)
        }

        // GL calls that read a FloatBuffer need direct storage in native byte order. flip() leaves
        // position 0 and limit at the float count, so readers see exactly data; 3 floats take 12
        // bytes.
        @JvmStatic
        fun toFloatBuffer(data: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(data.size * Float.SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(data)
                .apply { flip() }

        // Synchronized, so concurrent callers wait for one lookup and then share the cached
        // audioManager.
        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) return cached
            val looper = Looper.myLooper()
            // A thread with its own looper other than the main one hands the lookup to the
            // background executor and blocks on cc until it finishes. The main thread and threads
            // without a looper call getSystemService directly.
            if (looper != null && looper != Looper.getMainLooper()) {
                val cc = AdRequestCallback()

                // Do the initialization off the main thread.
                ExecutorFlowHolder.backgroundExecutor().execute(
                    ListenerList(9, applicationContext, cc)
                )

                // Wait until the initialization is done.
                cc.block()
                // The !! depends on the background task having stored audioManager before it
                // released cc; if it did not, this throws NullPointerException.
                return audioManager!!
            }
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }

        /**
         * Returns whether the underlying environment supports the extension `extensionName`.
         *
         * @param extensionName The name of the extension to check.
         * @return Whether the extension is supported.
         * @throws GlException If the extension environment cannot be created.
         */
        @Throws(GlException::class)
        @JvmStatic
        fun hasEglExtension(extensionName: String): Boolean {
            val eglDisplay =
                EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            checkOrThrow(
                "No EGL display.",
                eglDisplay != EGL14.EGL_NO_DISPLAY
            )

            // The major and minor version outputs go into scratch arrays and are discarded.
            checkOrThrow(
                "Error in eglInitialize.",
                EGL14.eglInitialize(
                    eglDisplay,
                    IntArray(1),  /* majorOffset= */
                    0,
                    IntArray(1),  /* minorOffset= */
                    0
                )
            )
            checkGlError()
            val extensionList = EGL14.eglQueryString(eglDisplay, EGL14.EGL_EXTENSIONS)
            // A null extension string counts as unsupported; the test is a substring search of the
            // returned list.
            return extensionList != null && extensionList.contains(extensionName)
        }

        @JvmStatic
        fun luminanceOf(color: Long): Float {
            // Only RGB spaces have the transfer function used below; any other space is reported
            // through ColorErrors.raise.
            val cs = Color2.colorSpaceOf(color)
            // 12884901888L is the packed RGB color model.
            if (!ExecutorFlowHolder.modelEquals(cs.model, 12884901888L)) {
                CoroutineErrors.raise(
                    "The specified color must be encoded in an RGB color space. The supplied color space is "
                        + ExecutorFlowHolder.modelName(cs.model)
                )
            }
            val eotf = (cs as ColorSpaceRgb).eotf

            // Components are linearized with the space's EOTF before weighting. 0.2126, 0.7152 and
            // 0.0722 are the Rec. 709 luma weights and sum to 1, so linear white gives 1.0.
            val r = eotf.transfer(Color2.redOf(color).toDouble())
            val g = eotf.transfer(Color2.greenOf(color).toDouble())
            val luminance = (eotf.transfer(Color2.blueOf(color).toDouble()) * 0.0722 + (g * 0.7152 + r * 0.2126)).toFloat()
            // Clamped because spaces with an extended range can produce linear values outside
            // 0..1.
            return luminance.coerceIn(0.0f, 1.0f)
        }

        @JvmStatic
        fun runOnDefaultDispatcher(block: Function0<*>, continuation: SuspendContinuation): Any? {
            return CoroutineBuilders.withContext(EmptyCoroutineContext, BlockingCall(block, null, 17), continuation)
        }

        @Throws(ParsingException::class)
        @JvmStatic
        fun findWavChunk(chunkId: Int, input: BufferedSource, headerBuffer: Buffer3): WavChunkHeader {
            // Reads chunk headers one after another until one has chunkId, logging and skipping
            // every other chunk. The loop ends only on a match or on a chunk too large to skip.
            var header = WavChunkHeader.read(input, headerBuffer)
            var id: Int
            while (true) {
                id = header.id
                if (id == chunkId) {
                    return header
                }
                ArrayUtils2.warnWithValue(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val size = header.size
                // Chunk header plus payload, padded to an even length.
                var bytesToSkipLong = 8L + size
                // An odd-sized chunk is followed by one pad byte. Example: size 5 skips 8 + 5 + 1
                // = 14 bytes, size 6 skips 14 as well.
                if (size % 2L != 0L) {
                    bytesToSkipLong = 9L + size
                }
                // skipFully takes an Int, so a skip above Int.MAX_VALUE leaves the loop and the
                // malformed-chunk exception below is thrown.
                if (bytesToSkipLong > 2147483647L) {
                    break
                }
                input.skipFully(bytesToSkipLong.toInt())
                header = WavChunkHeader.read(input, headerBuffer)
            }
            throw ParsingException.malformed("Chunk is too large (~2GB+) to skip; id: $id")
        }

        @JvmStatic
        fun toArgbInt(color: Long): Int {
            // After conversion to sRGB the ARGB int is the upper 32 bits; opaque red, packed as
            // 0xFFFF000000000000, yields 0xFFFF0000.
            return (Color2.convert(color, ColorSpaceRegistry.srgb) ushr 32).toInt()
        }

        /**
         * Packs [red], [green], [blue] and [alpha] in [colorSpace] into a color `Long`. sRGB
         * components and alpha are clamped to 0.0..1.0; other components are clamped to the
         * color space's range and stored as half floats.
         */
        @JvmStatic
        fun packColor(
            red: Float,
            green: Float,
            blue: Float,
            alpha: Float,
            colorSpace: ColorSpaceKey,
        ): Long {
            // The sRGB path stores an ARGB int in the upper 32 bits and leaves the low 32 bits
            // zero. Each channel rounds to nearest, e.g. 0.5 * 255 + 0.5 = 128.0 gives 128.
            if (colorSpace.isSrgb()) {
                val a = (alpha.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 24
                val r = (red.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 16
                val g = (green.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 8
                val b = (blue.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt()
                return (a or r or g or b).toLong() shl 32
            }
            // The component count is taken from the upper 32 bits of model; only three-component
            // spaces can be packed into the red, green and blue halves.
            if ((colorSpace.model shr 32).toInt() != 3) {
                CoroutineErrors.raise("Color only works with ColorSpaces with 3 components")
            }
            val id = colorSpace.id
            // The id is stored in the low 6 bits of the result, so a space without a registered id
            // (-1) is rejected.
            if (id == -1) {
                CoroutineErrors.raise("Unknown color space, please use a color space in ColorSpaces")
            }
            // Each component is clamped to the space's own range, which may reach beyond 0..1,
            // before half encoding.
            val redMin = colorSpace.getMinValue(0)
            val redMax = colorSpace.getMaxValue(0)
            val clampedRed = red.coerceAtLeast(redMin).coerceAtMost(redMax)
            val greenMin = colorSpace.getMinValue(1)
            val greenMax = colorSpace.getMaxValue(1)
            val clampedGreen = green.coerceAtLeast(greenMin).coerceAtMost(greenMax)
            val blueMin = colorSpace.getMinValue(2)
            val blueMax = colorSpace.getMaxValue(2)
            val clampedBlue = blue.coerceAtLeast(blueMin).coerceAtMost(blueMax)
            return encodeHalfComponents(clampedRed, clampedGreen, clampedBlue, alpha, id)
        }

        /** Binds a texture, then sets appropriate parameters.  */
        @Throws(GlException::class)
        @JvmStatic
        fun bindTextureDefaults(target: Int, id: Int) {
            // Bind the texture handle to the texture target.
            GLES20.glBindTexture(target, id)
            // Checking after every call ties a GL error to the call that raised it rather than to
            // a later one.
            checkGlError()

            // Configure min/mag filtering, i.e. what scaling method do we use if what we're rendering
            // is smaller or larger than the source image.
            GLES20.glTexParameteri(
                target,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR)
            checkGlError()
            GLES20.glTexParameteri(
                target,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR)
            checkGlError()
            // Clamping to edge on both axes makes sampling past the border repeat the edge texels
            // instead of wrapping.
            GLES20.glTexParameteri(
                target,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE)
            checkGlError()
            GLES20.glTexParameteri(
                target,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE)
            checkGlError()
        }

        /** Throws an exception if the object isn't a type referenced by [type].  */
        @JvmStatic
        fun checkCast(type: ReflectClass, value: Any?) {
            if (!type.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to " + type.qualifiedName)
            }
            value!!
        }

        @JvmStatic
        fun isWavFile(input: BufferedSource): Boolean {
            // scratch holds 8 bytes and is reused: first for the chunk header, then for the
            // four-byte form type.
            val scratch = Buffer3(8)
            val riffId = WavChunkHeader.read(input, scratch).id
            // "RIFF" or "RF64".
            if (riffId != 1380533830 && riffId != 1380333108) {
                return false
            }
            // The form type is read from the four bytes after the chunk header; anything but WAVE
            // logs a warning and returns false.
            input.peekFully(0, scratch.data, 4)
            scratch.setPosition(0)
            val formDataType = scratch.readInt()
            // "WAVE".
            if (formDataType != 1463899717) {
                androidx.media3.common.util.Log.w("WavHeaderReader", "Unsupported form type: $formDataType")
                return false
            }
            return true
        }

        /**
         * Checks that the GL error queue is empty. Should be used wherever an OpenGL method could be
         * called, to catch OpenGL errors. The state is checked via `glGetError`. If an
         * error is
         * set, a [GlException] will be thrown to link the error to a particular method call.
         *
         * @throws GlException If the error queue is not empty.
         * @see GLES20#glGetError()
         */
        @Throws(GlException::class)
        @JvmStatic
        fun checkGlError() {
            // Iterate to turn off all errors currently triggered.
            val errorMessage = StringBuilder()
            CollectChecks.checkNonnegative(4, "initialCapacity")
            var errorCodes = arrayOfNulls<Any>(4)
            var hasError = false
            var errorCount = 0
            while (true) {
                // glGetError hands out one error flag per call, so it is drained until
                // GL_NO_ERROR; every pending code ends up in the message, one per line, and in the
                // exception's code list.
                val glError = GLES20.glGetError()
                if (glError == GLES20.GL_NO_ERROR) {
                    break
                }
                if (hasError) {
                    errorMessage.append('\n')
                }

                // Codes GLU cannot name are printed in hex, e.g. 1286 prints as 0x506.
                var name: String? = GLU.gluErrorString(glError)
                if (name == null) {
                    name = "error code: 0x" + Integer.toHexString(glError)
                }

                errorMessage.append("glError: ")
                errorMessage.append(name)
                val newCount = errorCount + 1
                // errorCodes starts with 4 slots and grows through CapacityPolicy as more codes
                // arrive; only the first errorCount slots go to the exception.
                val capacity = CapacityPolicy.expandedCapacity(errorCodes.size, newCount)
                if (capacity > errorCodes.size) {
                    errorCodes = errorCodes.copyOf(capacity)
                }
                errorCodes[errorCount] = glError
                hasError = true
                errorCount = newCount
            }

            if (hasError) {
                throw GlException(errorMessage.toString(), ImmutableList.copyOf(errorCodes.copyOf(errorCount)))
            }
        }

        // Compose ui-graphics' compositeOver, lerp and unchecked Color packing (ChannelCards calls the served functions).
        @JvmStatic
        fun blendColors(source: Long, destination: Long): Long {
            val converted = Color2.convert(source, Color2.colorSpaceOf(destination))
            val destinationAlpha = Color2.alphaOf(destination)
            val sourceAlpha = Color2.alphaOf(converted)
            val remaining = 1.0f - sourceAlpha
            val finalAlpha = destinationAlpha * remaining + sourceAlpha
            val sourceRed = Color2.redOf(converted)
            val destinationRed = Color2.redOf(destination)
            // Two fully transparent inputs give finalAlpha 0; the channels are then set to 0
            // instead of dividing by zero.
            val red =
                if (finalAlpha == 0f) 0f
                else (destinationRed * destinationAlpha * remaining + sourceRed * sourceAlpha) / finalAlpha
            val sourceGreen = Color2.greenOf(converted)
            val destinationGreen = Color2.greenOf(destination)
            val green =
                if (finalAlpha == 0f) 0f
                else (destinationGreen * destinationAlpha * remaining + sourceGreen * sourceAlpha) / finalAlpha
            val sourceBlue = Color2.blueOf(converted)
            val destinationBlue = Color2.blueOf(destination)
            val blue =
                if (finalAlpha != 0f) (destinationBlue * destinationAlpha * remaining + sourceBlue * sourceAlpha) / finalAlpha
                else 0f
            return packColorHalf(red, green, blue, finalAlpha, Color2.colorSpaceOf(destination))
        }

        @JvmStatic
        fun lerpColor(fraction: Float, start: Long, stop: Long): Long {
            // Interpolation runs in ColorSpaceRegistry.interpolationSpace rather than either
            // input's space, and the result is converted into stop's space whatever start's space
            // was. Example: t = 0.25 between alpha 0 and alpha 1 gives alpha 0.25.
            val space = ColorSpaceRegistry.interpolationSpace
            val startColor = Color2.convert(start, space)
            val endColor = Color2.convert(stop, space)
            val startA = Color2.alphaOf(startColor)
            val startR = Color2.redOf(startColor)
            val startG = Color2.greenOf(startColor)
            val startB = Color2.blueOf(startColor)
            val endA = Color2.alphaOf(endColor)
            val endR = Color2.redOf(endColor)
            val endG = Color2.greenOf(endColor)
            val endB = Color2.blueOf(endColor)
            val t = fraction.coerceIn(0.0f, 1.0f)
            return Color2.convert(
                packColorHalf(
                    SizeBase.lerp(startR, endR, t),
                    SizeBase.lerp(startG, endG, t),
                    SizeBase.lerp(startB, endB, t),
                    SizeBase.lerp(startA, endA, t),
                    space
                ),
                Color2.colorSpaceOf(stop)
            )
        }

        /**
         * Packs [red], [green], [blue] and [alpha] in [colorSpace] into a color `Long` without
         * clamping the color components; only alpha is clamped outside sRGB.
         */
        @JvmStatic
        fun packColorHalf(
            red: Float,
            green: Float,
            blue: Float,
            alpha: Float,
            colorSpace: ColorSpaceKey,
        ): Long {
            // Unlike packColor, the sRGB path clamps nothing. A component outside 0..1 produces a
            // value outside 0..255 whose bits run into the neighbouring channel, so callers must
            // pass in-range values: red 1.2 gives 306 (0x132), and its top bit lands in the alpha
            // byte.
            if (colorSpace.isSrgb()) {
                val a = (alpha * 255.0f + 0.5f).toInt() shl 24
                val r = (red * 255.0f + 0.5f).toInt() shl 16
                val g = (green * 255.0f + 0.5f).toInt() shl 8
                val b = (255.0f * blue + 0.5f).toInt()
                return (a or r or g or b).toLong() shl 32
            }

            val id = colorSpace.id
            return encodeHalfComponents(red, green, blue, alpha, id)
        }
}

// Three more members of ChannelCards's companion object, moved here verbatim: Guava's array-based builder copy
// (ArrayBuilder is Guava's ImmutableCollection.ArrayBasedBuilder), a codec list as a String array, and a string's
// bytes wrapped as a byte string.
        @JvmStatic
        fun copyOf(destinationType: ArrayBuilder): ArrayBuilder {
            // The loop length comes from the new instance, not from destinationType, so
            // destinationType must hold at least as many elements as newInstance() reserves.
            val result = destinationType.newInstance()

            val size = result.size()
            for (i in 0..<size) {
                result.set(i, destinationType.get(i))
            }

            return result
        }

        @JvmStatic
        fun toStringArray(forCodecs: AlignmentHolder): Array<String> {
            // Throws ClassCastException unless forCodecs is a ListHolder. The element cast is
            // unchecked; a non-string item makes the array copy throw.
            @Suppress("UNCHECKED_CAST")
            return ((forCodecs as ListHolder).items as Collection<String>).toTypedArray()
        }

        @JvmStatic
        fun wrapStringBytes(string: String): ListHolder =
            ListHolder(ByteStrings.of(string))
