package unnamed

import dagger.hilt.android.internal.managers.ComponentSupplier
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.HashMap
import java.util.Properties
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

/**
 * Each constructor stores one collaborator in delegate and a kind code; every method casts
 * delegate to the type it expects, so calling a method that does not match the constructor used
 * throws ClassCastException.
 */
class DelegatingWrapper(
    var delegate: Any?,
    val kind: Int
) : BiValueFunction, SessionFlowFactory, MediaDrmCallback, KeyLookup,
    ComponentSupplier, MovieDownloadRepository, DownloadStore {

    // Kind 16: the application's singleton component, built once by its ApplicationComponentManager.
    override fun get(): Any = CoreComponent(RawResourceLoader(delegate as Context))

    constructor(
        b: WrappedService
    ) : this(b as Any?, 27)

    // Media constructor
    constructor(
        b: MediaRepository
    ) : this(b as Any?, 6)

    /** Kind 28: the movie screen's download records (SwitchingProvider case 40) over the download repository. */
    constructor(
        b: DownloadRepository
    ) : this(b as Any?, 28)

    /** Kind 29: the player helper's (SwitchingProvider case 45) notification repository. */
    constructor(
        b: NotificationRepository
    ) : this(b as Any?, 29)

    /** Kind 30: the current page tracker's (SwitchingProvider case 59) web page store. */
    constructor(
        b: WebViewSettings
    ) : this(b as Any?, 30)

    /** As kind 28: the movie's download record, its state and licence expiry from the download repository's summary. */
    override fun getDownload(contentId: String): Result<MovieDownloadInfo> =
        (delegate as DownloadRepository).getDownloadItem(contentId).map { MovieDownloadInfo(it.state, it.expiresOn) }

    /** As kind 28: follows the download repository's summary of [contentId]. */
    override fun observe(contentId: String): kotlinx.coroutines.flow.Flow<MovieDownloadInfo> =
        (delegate as DownloadRepository).observeDownload(contentId).map { MovieDownloadInfo(it.state, it.expiresOn) }

    /** As kind 28 (the VOD download screen, SwitchingProvider case 42): starts the episode's download on the download repository. */
    override suspend fun startDownload(content: VodContentInfo, episodeCode: String) =
        (delegate as DownloadRepository).startDownload(content, episodeCode)

    /** As kind 28: the stored download of [mediaCode] from the download repository. */
    override fun getDownloadItem(mediaCode: String): Result<DownloadSummary> =
        (delegate as DownloadRepository).getDownloadItem(mediaCode)

    /** As kind 28: the stored download of [mediaCode], now and after each change. */
    override fun observeDownload(mediaCode: String): kotlinx.coroutines.flow.Flow<DownloadSummary> =
        (delegate as DownloadRepository).observeDownload(mediaCode)

    /** As kind 12 (SwitchingProvider case 42, over the content detail API's data source): the seasons of [seasonCode]. */
    override suspend fun getSeasons(seasonCode: String, programCode: String): Result<SeasonResult> =
        runCatching { (delegate as DownloadDataSource).seasons(seasonCode) }

    constructor(
        b: OfflineDetector
    ) : this(b as Any?, 4)

    // Thread constructor
    constructor(
        b: ChannelManager
    ) : this(b, 13)

    // Playlist constructor
    constructor(
        b: PlaylistRepository
    ) : this(b as Any?, 8)

    constructor(
        b: WrappedStore
    ) : this(b as Any?, 10)

    // System constructor
    constructor(
        b: SyncRepository
    ) : this(b as Any?, 11)

    constructor(
        b: WrappedClient
    ) : this(b as Any?, 22)

    // Migration constructor
    constructor(
        migrationSource: MigrationSource
    ) : this(
        Collections.unmodifiableMap(
            HashMap(migrationSource.migrations)
        ),
        14
    )

    constructor(
        context: Context
    ) : this(ContextComponent(context, 3) as Any?, 20)

    // Handler constructor
    constructor(
        handler: Handler
    ) : this(HandlerExecutor(handler, 2) as Any?, 1)

    // View constructor
    constructor(
        layout: ConstraintLayout,
        b: ImageView,
        view: TextView
    ) : this(b, 25)

    // Implementation constructor
    constructor(
        kind: Int
    ) : this(null, kind) {

        when (kind) {

            // Kind 18 leaves delegate null.
            18 -> {}

            // Kind 21 stores a new HashMap; the second HashMap built here is only the value of the
            // when branch and is discarded.
            21 -> {
                this.delegate = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }

            else ->
                this.delegate = SessionSource(7)
        }
    }

    // Executes a provisioning request and logs the response.
    @Throws(MediaDrmCallbackException::class)
    override fun executeProvisionRequest(map: UUID, generator: ProvisionRequest): ByteArray {

        val location = (this.delegate as MediaDrmCallback)
            .executeProvisionRequest(map, generator)

        // The whole response payload is hex-encoded into the log line, so its length grows with
        // the response size.
        val message = "[DRM executeProvisionRequest] provisionResponse=0x" +
                LogUtils.toHex(location)

        val handler = LogConfig.logger

        handler?.log(
            "KeyResponseLoggingDrmCallback",
            message,
            true
        )

        return location
    }

    // Executes a key request and logs the response.
    @Throws(MediaDrmCallbackException::class)
    override fun executeKeyRequest(paramByteBuffer: UUID, map: KeyRequest): ByteArray {

        val location = (this.delegate as MediaDrmCallback)
            .executeKeyRequest(paramByteBuffer, map)

        val message = "[DRM executeKeyRequest] keyResponse=0x" +
                LogUtils.toHex(location)

        val handler = LogConfig.logger

        handler?.log(
            "KeyResponseLoggingDrmCallback",
            message,
            true
        )

        return location
    }

    // Applies the delegate function to the second argument.
    override fun apply(a: Any?, b: Any?): Any? {
        // Get the Function reference from the delegate
        val action = this.delegate as (Any?) -> Any?

        // The first argument is ignored; only b reaches the mapper.
        return action.invoke(b)
    }

    // Loads a page, wrapping any failure in the result.
    suspend fun loadPage(
        page: Int,
        size: Int
    ): Result<Any?> {

        return try {

            val delegate =
                this.delegate as PageLoader

            Result.success(delegate.load(page, size))

        } catch (e: CancellationException) {

            // Cancellation is rethrown so structured concurrency still cancels callers instead of
            // the failure being captured in the Result.
            throw e

        } catch (e: Exception) {

            Result.failure(e)
        }
    }

    // Creates a session flow backed by the delegate.
    override fun createSessionFlow(
        sessionIdentifier: SessionKey
    ): SessionHandle {

        val delegate =
            this.delegate as SessionSource

        val df = SessionFlow(delegate)

        return df
    }

    // Queries the list and marks the item matching `selectedId` as selected.
    suspend fun loadSelection(
        key: String,
        selectedId: String
    ): Result<SelectionList> {

        return try {

            val observer =
                this.delegate as SelectionSource

            val result =
                observer.query(key)

            for (item in result.items) {
                // Every item is reassigned, so at most the items whose id equals selectedId end up
                // selected and earlier selections are cleared.
                item.selected = item.id == selectedId
            }

            Result.success(result)

        } catch (e: CancellationException) {

            throw e

        } catch (e: Exception) {

            Result.failure(e)
        }
    }

    // Fetches cached data.
    suspend fun fetchCached(): Result<CachedSnapshot> {

        return try {

            val source =
                this.delegate as OfflineDetector

            val data =
                source.fetch()

            Result.success(data)

        } catch (e: CancellationException) {

            throw e

        } catch (e: Exception) {

            Result.failure(e)
        }
    }

    // Returns the value stored under the given key.
    override fun lookup(
        s: String
    ): Any? {

        val delegate =
            this.delegate as KeyValueStore

        // A missing key yields null.
        return delegate.get(s, null)
    }

    // Looks up an entry by key, wrapping any failure in the result.
    fun findByKey(
        key: String
    ): Result<Any?> {

        // runCatching also captures CancellationException and a failed cast, unlike the suspend
        // loaders that rethrow cancellation.
        return runCatching {

            val delegate =
                this.delegate as MediaRepository

            delegate.findByKey(key)
        }
    }

    // Returns the current account, wrapping any failure in the result.
    fun currentAccount(): Result<Any?> {

        return runCatching {

            val service =
                this.delegate as AccountService

            service.current()
        }
    }

    // Loads an entry by key from the repository chosen by kind.
    suspend fun load(key: String): Result<Any?> {

        // Only kind 8 loads from PlaylistRepository; every other kind is treated as a
        // ChannelManager and needs a ChannelManagerImpl at runtime.
        return when (this.kind) {

            8 -> try {

                val repository =
                    this.delegate as PlaylistRepository

                Result.success(repository.load(key))

            } catch (e: CancellationException) {

                throw e

            } catch (e: Exception) {

                Result.failure(e)
            }

            else -> try {

                val source =
                    this.delegate as ChannelManager

                Result.success((source as ChannelManagerImpl).load(key))

            } catch (e: CancellationException) {

                throw e

            } catch (e: Exception) {

                Result.failure(e)
            }
        }
    }

    // Submits the given values, wrapping any failure in the result.
    suspend fun submit(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): Result<Any?> {

        return try {

            val useCase =
                this.delegate as AccountService

            val chatOutput =
                useCase.submit(
                    first,
                    second,
                    third,
                    fourth,
                    fifth
                )

            Result.success(chatOutput)

        } catch (e: CancellationException) {

            throw e

        } catch (e: Exception) {

            Result.failure(e)
        }
    }

    // Syncs the entry with the given id, wrapping any failure in the result.
    suspend fun sync(
        index: Long
    ): Result<Any?> {

        return try {

            val provider =
                this.delegate as SyncRepository

            val result =
                provider.sync(index)

            Result.success(result)

        } catch (e: CancellationException) {

            throw e

        } catch (e: Exception) {

            Result.failure(e)
        }
    }
}
