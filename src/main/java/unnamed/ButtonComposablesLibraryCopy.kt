// Library copy (served: androidx.compose.runtime:runtime, org.jetbrains.kotlin:kotlin-reflect, com.github.bumptech.glide:glide; the Kakao SDK's log, not served and called only by library copies): members R8 merged into ButtonComposables; kept out of the build.
package unnamed

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer

// Members of class ButtonComposables, moved here verbatim.
// Members of ButtonComposables's companion object.
class ButtonComposables {
        // Runs the function with the given read observer, reusing the current transparent snapshot when it belongs to this thread
        @JvmStatic
        fun withSnapshot(vc: ReadObserver, function: () -> Any?): Any? {
            // The thread's current snapshot, or null when none is set; the cast admits null, so
            // both paths below handle it.
            val current = SnapshotRuntime.threadSnapshot.get() as StateSnapshot?
            if (current is TransparentSnapshot) {
                // Only a transparent snapshot created on this thread is patched in place; one from
                // another thread falls through to a fresh nested snapshot.
                if (current.threadId == ThreadIds.current()) {
                    // Both observers are saved so the finally block can put them back whether the
                    // function returns or throws.
                    val r = current.readObserver
                    val s = current.writeObserver
                    try {
                        // During the call the read observer becomes vc merged with the existing
                        // one through mergeObservers; the write observer is reassigned unchanged.
                        current.readObserver = SnapshotRuntime.mergeObservers(vc, r, true)
                        current.writeObserver = s
                        return function.invoke()
                    } finally {
                        // Restoring here stops vc from seeing reads made after this call returns.
                        current.readObserver = r
                        current.writeObserver = s
                    }
                }
            }
            // A non-null, non-writable current snapshot gets a nested one observed by vc; a
            // writable or absent one is wrapped in a new TransparentSnapshot built around it (or
            // around null).
            val nestedSnapshot: StateSnapshot = if (current != null && current !is WritableSnapshot) {
                current.takeNestedSnapshot(vc)
            } else {
                TransparentSnapshot(current as? WritableSnapshot, vc, null, true, false)
            }
            return try {
                // makeCurrent returns the snapshot it replaced, which the inner finally puts back.
                val prevSnapshot = nestedSnapshot.makeCurrent()
                try {
                    function.invoke()
                } finally {
                    // Restore comes before dispose, so the disposed snapshot is never left current
                    // on this thread.
                    StateSnapshot.restoreCurrent(prevSnapshot)
                }
            } finally {
                // The outer finally disposes the nested snapshot even when makeCurrent or the
                // function throws.
                nestedSnapshot.dispose()
            }
        }

        // Transparent snapshots owned by the current thread are reused with their read observer cleared
        @JvmStatic
        fun releaseSnapshot(snapshot: StateSnapshot?): StateSnapshot {
            // Counterpart of restoreSnapshot: a transparent or pending snapshot owned by this
            // thread is returned as is, with its read observer cleared, and no new snapshot is
            // made.
            if (snapshot is TransparentSnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            if (snapshot is PendingSnapshot) {
                if (snapshot.threadId == ThreadIds.current()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            // Anything else, including null or a snapshot from another thread, gets a nested
            // snapshot with no read observer, made current; restoreSnapshot is where such a
            // snapshot is disposed.
            val nestedSnapshot = SnapshotRuntime.takeNested(snapshot, null, false)
            nestedSnapshot.makeCurrent()
            return nestedSnapshot
        }

        /**
         * Expects a snapshot to be set for the thread: the non-null cast fails when get() returns
         * null.
         */
        @JvmStatic
        fun currentSnapshot(): StateSnapshot = SnapshotRuntime.threadSnapshot.get() as StateSnapshot

        @JvmStatic
        fun restoreSnapshot(previous: StateSnapshot?, snapshot: StateSnapshot, readObserver: Function1<*, *>?) {
            // The same object means releaseSnapshot reused it in place, so only the read observer
            // it cleared is put back and nothing is disposed.
            if (previous === snapshot) {
                if (previous is TransparentSnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                if (previous is PendingSnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                // A reused snapshot of any other kind is reported through Errors.reportState and
                // left unchanged.
                Errors.reportState(previous, "Non-transparent snapshot was reused: ")
                return
            }
            // A snapshot that releaseSnapshot took: previous becomes current again first, then the
            // taken one is disposed.
            StateSnapshot.restoreCurrent(previous)
            snapshot.dispose()
        }

        /**
         * Flag bit 8 selects the inline return type and bit 16 a lookup of returnTypeId in
         * typeTable; bit 8 is tested first, so flags 24 return the inline type.
         */
        @JvmStatic
        fun getFunctionReturnType(function: ProtoFunction, typeTable: ProtoTypeTable): ProtoType? {
            val flags = function.flags
            if ((flags and 8) == 8) {
                return function.returnType
            }
            if ((flags and 0x10) == 16) {
                return typeTable.get(function.returnTypeId)
            }
            // Neither bit is set: Failures.illegalState is called, and if it returns, the result
            // is null.
            Failures.illegalState("No returnType in ProtoBuf.Function")
            return null
        }

        /**
         * Same two-source rule as for functions: bit 8 for the inline type, bit 16 for the
         * type-table index, and the inline type wins when both are set.
         */
        @JvmStatic
        fun getPropertyReturnType(property: ProtoProperty, typeTable: ProtoTypeTable): ProtoType? {
            val flags = property.flags
            if ((flags and 8) == 8) {
                return property.returnType
            }
            if ((flags and 0x10) == 16) {
                return typeTable.get(property.returnTypeId)
            }
            Failures.illegalState("No returnType in ProtoBuf.Property")
            return null
        }

        /**
         * Value parameters use lower bits: 4 for the inline type, 8 for the type-table index; for
         * example flags 8 alone look up typeId in typeTable.
         */
        @JvmStatic
        fun getValueParameterType(parameter: ProtoValueParameter, typeTable: ProtoTypeTable): ProtoType? {
            val flags = parameter.flags
            if ((flags and 4) == 4) {
                return parameter.type
            }
            if ((flags and 8) == 8) {
                return typeTable.get(parameter.typeId)
            }
            Failures.illegalState("No type in ProtoBuf.ValueParameter")
            return null
        }

        /**
         * Builds the name, then "(", each parameter class mapped by DescriptorLambda and joined
         * with no separator, then ")", then ClassDescriptors.desc of the return type; a method
         * with no parameters yields its name, "()" and the return descriptor.
         */
        @JvmStatic
        fun jvmSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            // DescriptorLambda.INSTANCE is cast, unchecked, to the transform type that
            // joinToString expects.
            @Suppress("UNCHECKED_CAST")
            val params = parameterTypes.joinToString(
                "", "(", ")",
                transform = DescriptorLambda.INSTANCE as (Class<*>) -> CharSequence
            )
            val returnType = method.returnType
            return name + params + ClassDescriptors.desc(returnType)
        }

        // Builds the image registry with the default decoders, encoders, model loaders and transcoders
        @JvmStatic
        fun createImageRegistry(glide: com.bumptech.glide.a, modules: List<*>, appModule: AppModule?): ImageRegistry {
            // bitmapPool, arrayPool and imageContext are read from glide once and shared by the
            // decoders, encoders and loaders built below.
            val bitmapPool = glide.a
            val arrayPool = glide.d
            val imageContext = glide.c
            val context = imageContext.applicationContext
            // The experiment flags decide below which decoders back Bitmap decoding from
            // ByteBuffer and InputStream.
            val experiments = imageContext.experiments
            val registry = ImageRegistry()
            val byteArrayClass = ByteArray::class.java
            val headerParser = DefaultHeaderParser()
            val parserList = registry.parserList
            // Each header parser is added while holding the lock of the parser list object.
            synchronized(parserList) {
                parserList.parsers.add(headerParser)
            }
            val exifParser = ExifHeaderParser()
            val exifParserList = registry.parserList
            synchronized(exifParserList) {
                exifParserList.parsers.add(exifParser)
            }
            val resources = context.resources
            // Taken only after both header parsers are in the list, then passed to the gif decoder
            // and, through a second call, to the downsampler.
            val parsers = registry.imageHeaderParsers()
            val bufferGifDecoder = BufferGifDecoder(context, parsers, bitmapPool, arrayPool)
            val parcelVideoDecoder = VideoFrameDecoder(bitmapPool, ParcelFrameInit())
            val downsampler = BitmapDownsampler(registry.imageHeaderParsers(), resources.displayMetrics, bitmapPool, arrayPool)
            val bufferDecoder: DecoderType
            val streamDecoder: DecoderType
            // When the flags contain HardwareDecodeFlag, both Bitmap decoders are NativeDecoder
            // instances; otherwise both go through the shared downsampler, and the stream one also
            // gets arrayPool.
            if ((experiments.flags as Map<*, *>).containsKey(HardwareDecodeFlag::class.java)) {
                streamDecoder = NativeDecoder(1)
                bufferDecoder = NativeDecoder(0)
            } else {
                bufferDecoder = DownsamplerDecoder(downsampler, 0)
                streamDecoder = DecoderAdapter(2, downsampler, arrayPool)
            }
            // Animated-drawable decoders for streams and byte buffers are appended before any
            // Bitmap entry.
            registry.append("Animation", InputStream::class.java, Drawable::class.java, com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder.streamDecoder(parsers, arrayPool))
            registry.append("Animation", ByteBuffer::class.java, Drawable::class.java, com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder.byteBufferDecoder(parsers, arrayPool))
            val uriDrawableDecoder = UriDrawableDecoder(context)
            val bitmapWriter = BitmapWriter(arrayPool)
            val bytesTranscoder = BytesTranscoder(0, 0.toByte())
            val gifTranscoder = GifTranscoder()
            val contentResolver = context.contentResolver
            // Encoders for raw ByteBuffer and InputStream data; the stream writer takes arrayPool.
            registry.addEncoder(ByteBuffer::class.java, BufferWriter(12))
            registry.addEncoder(InputStream::class.java, StreamWriter(arrayPool))
            // These use the pair chosen above, and the BitmapDrawable entries below wrap the same
            // pair, so the flag switch affects both kinds.
            registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferDecoder)
            registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamDecoder)
            val fingerprint = Build.FINGERPRINT
            // Parcel-descriptor decoding through the downsampler is registered only when
            // Build.FINGERPRINT is not the string robolectric; the same check guards one rewinder
            // further down.
            if ("robolectric" != fingerprint) {
                registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplerDecoder(downsampler, 1))
            }
            // Video frames: a new decoder for asset descriptors, and the parcelVideoDecoder built
            // earlier for parcel descriptors, appended after the downsampler entry.
            registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoFrameDecoder(bitmapPool, AssetFrameInit()))
            registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
            // One pass-through loader instance serves every same-type pair: Bitmap, FrameSource,
            // File, Uri and Drawable.
            val passThrough = PassThroughLoaders.INSTANCE
            registry.appendLoader(Bitmap::class.java, Bitmap::class.java, passThrough)
            registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoders(3))
            // bitmapWriter encodes bitmaps, and the BitmapDrawable encoder below holds it as well.
            registry.addResourceEncoder(Bitmap::class.java, bitmapWriter)
            // Each BitmapDrawable decoder wraps a Bitmap decoder together with resources: the
            // buffer, stream and parcel video decoders in turn.
            registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, bufferDecoder))
            registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, streamDecoder))
            registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, parcelVideoDecoder))
            registry.addResourceEncoder(BitmapDrawable::class.java, ComponentPair(26, bitmapPool, bitmapWriter))
            // GIFs from streams go through StreamGifDecoder, which holds bufferGifDecoder; byte
            // buffers use bufferGifDecoder directly.
            registry.append("Animation", InputStream::class.java, GifImage::class.java, StreamGifDecoder(parsers, bufferGifDecoder, arrayPool))
            registry.append("Animation", ByteBuffer::class.java, GifImage::class.java, bufferGifDecoder)
            registry.addResourceEncoder(GifImage::class.java, LayoutAlignments())
            registry.appendLoader(FrameSource::class.java, FrameSource::class.java, passThrough)
            registry.append("Bitmap", FrameSource::class.java, Bitmap::class.java, FrameBitmapDecoder(bitmapPool, 1))
            // Uri to Drawable uses uriDrawableDecoder; Uri to Bitmap wraps that same decoder with
            // bitmapPool.
            registry.append("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
            registry.append("legacy_append", Uri::class.java, Bitmap::class.java, DecoderAdapter(1, uriDrawableDecoder, bitmapPool))
            // Rewinders and File loaders: ByteBuffer, InputStream, ParcelFileDescriptor and File
            // itself, then the stream rewinder that uses arrayPool.
            registry.registerRewinder(RewinderFactory(0))
            registry.appendLoader(File::class.java, ByteBuffer::class.java, FileBufferLoader(0))
            registry.appendLoader(File::class.java, InputStream::class.java, FileLoaderFactory(OpenerFactory(), 9))
            registry.append("legacy_append", File::class.java, File::class.java, PassThroughDecoders(1))
            registry.appendLoader(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(SetterRegistry(19), 9))
            registry.appendLoader(File::class.java, File::class.java, passThrough)
            registry.registerRewinder(StreamRewinderFactory(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.registerRewinder(RewinderFactory(2))
            }
            val resourceStreamFactory = ContextLoader(context, 1)
            val resourceFdFactory = AssetLoaderFactory(context, 2)
            val resourceDrawableFactory = DrawableLoaderFactory(context, 2)
            // Resource ids can arrive as primitive int or boxed Integer, whose Class objects
            // differ, so each loader is registered under both Integer.TYPE and Int's object class.
            val intClass = Integer.TYPE
            val integerClass = Int::class.javaObjectType
            registry.appendLoader(intClass, InputStream::class.java, resourceStreamFactory)
            registry.appendLoader(integerClass, InputStream::class.java, resourceStreamFactory)
            registry.appendLoader(intClass, AssetFileDescriptor::class.java, resourceFdFactory)
            registry.appendLoader(integerClass, AssetFileDescriptor::class.java, resourceFdFactory)
            registry.appendLoader(intClass, Drawable::class.java, resourceDrawableFactory)
            registry.appendLoader(integerClass, Drawable::class.java, resourceDrawableFactory)
            registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoader(context, 3))
            registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, DrawableLoaderFactory(context, 4))
            // A second set of resource-id loaders, again under both int classes: to Uri,
            // AssetFileDescriptor and InputStream.
            val resourceUriLoader = ResourceLoader(resources, false)
            val resourceAssetLoader = ResolverLoader(resources, 10)
            val resourceStreamLoader = ResourceStreamLoader(resources, 20)
            registry.appendLoader(integerClass, Uri::class.java, resourceUriLoader)
            registry.appendLoader(intClass, Uri::class.java, resourceUriLoader)
            registry.appendLoader(integerClass, AssetFileDescriptor::class.java, resourceAssetLoader)
            registry.appendLoader(intClass, AssetFileDescriptor::class.java, resourceAssetLoader)
            registry.appendLoader(integerClass, InputStream::class.java, resourceStreamLoader)
            registry.appendLoader(intClass, InputStream::class.java, resourceStreamLoader)
            // String and Uri sources get several InputStream loaders: separate StringUriLoader
            // instances, asset-backed ones over context.assets, and context and drawable
            // factories.
            registry.appendLoader(String::class.java, InputStream::class.java, StringUriLoader(29))
            registry.appendLoader(Uri::class.java, InputStream::class.java, StringUriLoader(29))
            registry.appendLoader(String::class.java, InputStream::class.java, OpenerFactory())
            registry.appendLoader(String::class.java, ParcelFileDescriptor::class.java, SetterRegistry(29))
            registry.appendLoader(String::class.java, AssetFileDescriptor::class.java, StringAssetLoader(29))
            registry.appendLoader(Uri::class.java, InputStream::class.java, StringUriLoader(context.assets, 10))
            registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, AssetFdLoader(context.assets, 7))
            registry.appendLoader(Uri::class.java, InputStream::class.java, DrawableLoaderFactory(context, 3))
            registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoader(context, 2))
            // The MediaStore loaders are added only from API 29; on older releases they are absent
            // and only the content resolver loaders below are added.
            if (Build.VERSION.SDK_INT >= 29) {
                registry.appendLoader(Uri::class.java, InputStream::class.java, MediaStoreLoader(context, InputStream::class.java))
                registry.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoader(context, ParcelFileDescriptor::class.java))
            }
            // Content resolver loaders for InputStream, ParcelFileDescriptor and
            // AssetFileDescriptor.
            registry.appendLoader(Uri::class.java, InputStream::class.java, UriStreamLoader(contentResolver))
            registry.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, ResolverLoader(contentResolver, 21))
            registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, UriAssetLoader(contentResolver))
            // Network sources: Uri and URL to InputStream, then UrlModel through FlagHolder.
            registry.appendLoader(Uri::class.java, InputStream::class.java, UrlUriLoader())
            registry.appendLoader(URL::class.java, InputStream::class.java, UrlStreamLoader())
            registry.appendLoader(Uri::class.java, File::class.java, AssetLoaderFactory(context, 4))
            registry.appendLoader(UrlModel::class.java, InputStream::class.java, FlagHolder(17))
            // Byte arrays load as either ByteBuffer or InputStream.
            registry.appendLoader(byteArrayClass, ByteBuffer::class.java, BytesBufferLoader(12))
            registry.appendLoader(byteArrayClass, InputStream::class.java, BytesStreamLoader())
            registry.appendLoader(Uri::class.java, Uri::class.java, passThrough)
            registry.appendLoader(Drawable::class.java, Drawable::class.java, passThrough)
            registry.append("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoders(4))
            // Transcoders: Bitmap to BitmapDrawable with its own ResourceLoader, and Bitmap,
            // Drawable and GifImage to byte arrays; bytesTranscoder and gifTranscoder are also
            // held by the DrawableBytesTranscoder.
            registry.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoader(resources, false))
            registry.registerTranscoder(Bitmap::class.java, byteArrayClass, bytesTranscoder)
            registry.registerTranscoder(Drawable::class.java, byteArrayClass, DrawableBytesTranscoder(bitmapPool, bytesTranscoder, gifTranscoder, 8))
            registry.registerTranscoder(GifImage::class.java, byteArrayClass, gifTranscoder)
            // A third VideoFrameDecoder, for ByteBuffer sources, backs both a Bitmap and a
            // BitmapDrawable entry.
            val bufferVideoDecoder = VideoFrameDecoder(bitmapPool, BufferFrameInit(1))
            registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferVideoDecoder)
            registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, bufferVideoDecoder))
            // A non-empty modules list ends here in the throw from nextAsError; only an empty one
            // goes on to the app module.
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                throw OutlinedCalls.nextAsError(iterator)
            }
            // A non-null appModule receives the finished registry last, so its registerExtras runs
            // after every default above.
            if (appModule != null) {
                appModule.registerExtras(context, glide, registry)
            }
            return registry
        }

        // The Kakao SDK logger's verbose, warning and debug entries (levels 2, 5, 3).
        @JvmStatic
        fun logVerbose(message: String?) =
            AnalyticsLogger.log(AnalyticsLogger.lazyInstance.value as AnalyticsLogger, message, 2)

        /**
         * All three read the same AnalyticsLogger.lazyInstance value and differ only in the level
         * they pass.
         */
        @JvmStatic
        fun logWarn(obj: Serializable?) =
            AnalyticsLogger.log(AnalyticsLogger.lazyInstance.value as AnalyticsLogger, obj, 5)

        /**
         * obj may be any value or null and goes to log as it is.
         */
        @JvmStatic
        fun logEvent(obj: Any?) = AnalyticsLogger.log(AnalyticsLogger.lazyInstance.value as AnalyticsLogger, obj, 3)
}
