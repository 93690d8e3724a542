package unnamed

import com.sendbird.android.internal.stats.DefaultStat
import com.google.android.datatransport.runtime.util.PriorityMapping
import androidx.media3.exoplayer.analytics.PlayerId

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Adler32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import androidx.media3.common.audio.AudioProcessor
import com.amplitude.common.Logger as EventLogger
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.utilities.toEvents
import com.google.android.datatransport.runtime.logging.Logging
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedImageStream
import com.bumptech.glide.util.ByteBufferUtil
import java.io.InputStream
import androidx.core.util.Pools
import androidx.media3.exoplayer.upstream.Allocation as Chunk
import androidx.media3.exoplayer.DefaultLoadControl as LoadControlImpl
import androidx.media3.exoplayer.upstream.Allocator as ChunkAllocator
import androidx.media3.exoplayer.upstream.Allocator.AllocationNode as ChunkNode
import com.bumptech.glide.load.Options as TranscodeOptions
import com.bumptech.glide.load.engine.Resource as ResourceRef
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder as AnimatedBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.pool.FactoryPools
import androidx.media3.common.MediaItem as MediaItemSpec
import androidx.media3.common.MediaItem.DrmConfiguration as DrmConfig
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DefaultHttpDataSource.Factory as HttpSourceFactory
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager as DrmSessionManagerImpl
import androidx.media3.exoplayer.drm.DrmSessionManager as DrmManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider as DrmManagerProvider
import androidx.media3.exoplayer.drm.FrameworkMediaDrm as FrameworkDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback as HttpDrmCallback
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy as LoadErrorPolicy
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag

/**
 * Shared implementation for several small roles; [kind] tells which role an instance plays
 * and how [first], [second] and [third] are to be read.
 */
class ApiClient {
    /**
     * Fixed at construction. The typed constructors set it to 16, 29, 24 or 10, and the others
     * take it from the caller. No method below reads it: each one casts the slots directly, so
     * calling a method on an instance built for another role throws ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Cast to LiveBandApi by loadLiveBand, StringSource by fetchPrimary, ImageService by
     * requestImage and HttpClientHolder by requestPath.
     */
    @JvmField
    var first: Any? = null

    /**
     * Cast to TokenSource by requestImage and StringSource by fetchSecondary.
     */
    @JvmField
    var third: Any? = null

    /**
     * Cast to SharedRepository by loadLiveBand, DisplayInfo by requestImage, a base-url String by
     * requestPath and CachedSource by fetchCached.
     */
    @JvmField
    var second: Any? = null

    /**
     * Only kind 14 puts a StateStore in first. Every other kind gets a bare Any there, so any
     * method that casts first fails on such an instance. second and third stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> first = StateStore()
            else -> first = Any()
        }
    }

    /**
     * Runs SuspendTaskLambda5, built with this instance and 26, on the IO dispatcher and hands
     * back its Result. The cast is unchecked, so the lambda's type is not verified here.
     */
    suspend fun refreshSession(): Result<Any?> {
        @Suppress("UNCHECKED_CAST")
        return withContext(
            kotlinx.coroutines.Dispatchers.IO,
            SuspendTaskLambda5(this, null, 26) as suspend CoroutineScope.() -> Result<Any?>
        )
    }

    /** The start's init state: the session refreshed, with its result. */
    suspend fun loadInitState(): InitState = InitLoaded(refreshSession())

    /**
     * With refresh true, the session refresh runs first and its Result is dropped, so a failed
     * refresh does not stop the fetch. The token is read from the repository only after that step.
     * The SessionProvider in third is not touched here.
     */
    suspend fun loadLiveBand(bandId: String, region: String, refresh: Boolean): Any? {
        val repository = second as SharedRepository
        if (refresh) {
            refreshSession()
        }
        val api = first as LiveBandApi
        val token = repository.getAuthToken()
        // The same fixed code string goes out on every call. The response must be a
        // LiveBandResponse, or the cast throws before mapping.
        val response = api.fetchLiveBand(bandId, region, token, "CSOD0200")
        return LiveBandMapper.toResult(response as LiveBandResponse)
    }

    /**
     * Delegates straight to the StringSource in first; failures arrive inside the returned Result.
     */
    suspend fun fetchPrimary(key: String): Result<Any?> {
        return (first as StringSource).fetch(key)
    }

    /**
     * Failures become Result.failure, except cancellation, which is rethrown so coroutine
     * cancellation still propagates.
     */
    suspend fun requestImage(): Result<Any?> {
        // This cast sits outside the try, so a wrong type in second throws instead of returning a
        // failure.
        val display = second as DisplayInfo
        return try {
            val service = first as ImageService
            val width = display.getSize().x
            val height = display.getSize().y
            val tokenSource = third as TokenSource
            // A token lookup that throws is captured as a failed Result and still turned into
            // text, so the image request goes ahead without a valid token.
            val token = runCatching { tokenSource.provider.currentToken() }
            val tokenText = TypeHelpers.describeResult(token)
            Result.success(service.request(width, height, tokenText))
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped, so a cancelled caller is not handed a failure value.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * AdRequestCoroutine 18's call in its compiled form: GET [app]/[version] under the base url in
     * [second], with [token] as the bearer, through the OkHttp client that [first] holds.
     */
    fun request(app: String, version: String, token: String, continuation: kotlin.coroutines.Continuation<*>): Any? =
        CompiledCalls.run(continuation) { requestPath(app, version, token) }

    /** The response body; a failed HTTP status is thrown as an IOException. */
    suspend fun requestPath(app: String, version: String, token: String): String? =
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            // The URL joins the base and the parts with single slashes: trailing slashes are
            // trimmed from the base, so "base/" with app "a" and version "1" gives "base/a/1". app
            // and version are inserted without encoding.
            val client = (first as HttpClientHolder).okHttpClient
            val request = okhttp3.Request.Builder()
                .url((second as String).trimEnd('/') + "/" + app + "/" + version)
                .header("Authorization", "Bearer " + token)
                .build()
            // use closes the response even when the status check throws. A 404 surfaces as
            // IOException "HTTP 404", and a missing body yields null.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                response.body?.string()
            }
        }

    /**
     * Same delegation as fetchPrimary, but through the StringSource in third.
     */
    suspend fun fetchSecondary(key: String): Result<Any?> {
        return (third as StringSource).fetch(key)
    }

    /**
     * Delegates to the CachedSource in second.
     */
    suspend fun fetchCached(key: String): Result<Any?> {
        return (second as CachedSource).fetch(key)
    }

    /**
     * The Boolean only selects this overload. All three slots stay null, so every method that
     * casts a slot fails until they are assigned.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the slots exactly as given, with kind as the last argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 16 lays out the slots the way requestImage reads them.
     */
    constructor(service: ImageService, display: DisplayInfo, tokenSource: TokenSource) {
        kind = 16
        this.first = service
        this.second = display
        this.third = tokenSource
    }

    /**
     * Kind 29 lays out the slots the way loadLiveBand reads them; the SessionProvider lands in
     * third.
     */
    constructor(api: LiveBandApi, repository: SharedRepository, sessionProvider: SessionProvider) {
        kind = 29
        this.first = api
        this.second = repository
        this.third = sessionProvider
    }

    /**
     * Kind 24 holds a range, a method array and one method. No method in this class reads this
     * layout.
     */
    constructor(range: IntRange, methods: Array<Method>, method: Method) {
        kind = 24
        this.first = range
        this.second = methods
        this.third = method
    }

    /**
     * Same effect as the four-argument constructor, with the slots in a different argument order.
     * The trailing Boolean only tells the overloads apart.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, unused: Boolean) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * The order is reversed relative to the parameters: reader goes to third, writer to second and
     * options to first.
     */
    constructor(reader: ContentReader, writer: ContentWriter, options: ContentOptions) {
        kind = 10
        this.third = reader
        this.second = writer
        this.first = options
    }

}
