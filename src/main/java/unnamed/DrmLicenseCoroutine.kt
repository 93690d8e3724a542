/*
 * Runs one of three coroutine bodies chosen by kind, and the five captured values mean something
 * different for each kind. Kind 0 launches two child coroutines into the receiving scope from
 * player state, source, host and options. Kind 1 shows or hides player info views for the current
 * media. Kind 2 obtains a new license key set id through a license helper built from an episode,
 * then returns it in a ResourceSuccess, or returns a caught DRM failure in a ResourceError. invoke
 * always goes through create for a fresh copy, then runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.media.MediaDrmResetException
import androidx.media3.exoplayer.scheduler.Requirements
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DrmLicenseCoroutine(
    first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Mutable because kind 0's create stores the receiving CoroutineScope here after building the
     * copy; the secondary constructor leaves it null and shifts the four player values into second
     * through fifth.
     */
    private var first: Any? = first

    constructor(
        playerState: MediaPlayerState2,
        source: PlayerSource,
        host: PlayerHost,
        options: PlayerOptions,
        completion: Continuation<Any?>?,
    ) : this(null, playerState, source, host, options, completion, 0)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Kinds 1 and 2 ignore value and copy their fields as they are; only kind 0 keeps the
        // receiver, since its body launches into that scope.
        return when (kind) {
            0 -> {
                val coroutine = DrmLicenseCoroutine(
                    second as MediaPlayerState2,
                    third as PlayerSource,
                    fourth as PlayerHost,
                    fifth as PlayerOptions,
                    continuation,
                )
                coroutine.first = value
                coroutine
            }
            1 -> DrmLicenseCoroutine(
                first as MediaInfo2?,
                second as PlayerAdController?,
                third as NextEpisode?,
                fourth as ShortDramaPageEvent?,
                fifth as PlayerInfoViewModel?,
                continuation,
                1,
            )
            else -> DrmLicenseCoroutine(
                first as DownloadManagerImpl?,
                second as LinkedEpisode?,
                third as xx5?,
                fourth as ByteArray?,
                fifth as androidx.media3.common.b?,
                continuation,
                2,
            )
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        // All three branches do the same thing: build a copy with create and start its body with a
        // successful Unit result.
        return when (kind) {
            0 -> (create(scope, completion) as DrmLicenseCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as DrmLicenseCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as DrmLicenseCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // A failed result is rethrown before any child is launched.
                result.getOrThrow()
                val scope = first as CoroutineScope
                val playerState = second as MediaPlayerState2
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    FetchBoardAction(playerState, third as PlayerSource, fourth as PlayerHost, null, 11),
                    3
                )
                // Whatever the second launch returns is this body's result; the first launch's
                // return value is dropped.
                return CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    CoroutineTask(playerState, fifth as PlayerOptions, null, 22),
                    3
                )
            }
            1 -> {
                val infoViewModel = fifth as PlayerInfoViewModel
                result.getOrThrow()
                // Info views change only for playable media while no ad plays; in any other case
                // nothing is touched.
                if ((first as MediaInfo2).type == MediaType.PLAYABLE &&
                    !((second as PlayerAdController).isPlayingAd.value as Boolean)
                ) {
                    // For example, no next episode plus ShortDramaLastPageEvent shows the first
                    // info views, while a next episode or any other page event hides the first
                    // info, and also the second unless keepSecondInfoVisible is set.
                    if ((third as NextEpisode?) == null && (fourth as ShortDramaPageEvent?) == ShortDramaLastPageEvent) {
                        infoViewModel.showFirstInfoViews()
                    } else {
                        infoViewModel.firstInfoVisible.value = false
                        if (!infoViewModel.keepSecondInfoVisible) {
                            infoViewModel.secondInfoVisible.value = false
                        }
                    }
                }
                return Unit
            }
            else -> {
                // A null keySetId means there is no earlier license, so only the new one is
                // logged.
                val keySetId = fourth as ByteArray?
                result.getOrThrow()
                val manager = first as DownloadManagerImpl
                val episode = second as LinkedEpisode
                val licenseUrl = episode.mediaCode
                val headerName = episode.sequence
                val headerValue = episode.relation
                // A single header built from the episode's sequence and relation; the loop below
                // hands each entry to the callback before the session manager is created.
                val headers = mapOf(headerName to headerValue)
                val dataSourceFactory = third as xx5
                val requirements: Requirements = DownloadManagerImpl.DEFAULT_REQUIREMENTS
                val keyRequestParameters = HashMap<String, String>()
                val uuid = ug1.d
                val trackTypes = IntArray(0)
                val loadErrorPolicy = f5d()
                val callback = e60(licenseUrl, false, dataSourceFactory)
                for (entry in headers.entries) {
                    callback.p(entry.key as String, entry.value as String)
                }
                val sessionManager = y43(uuid, d25.d, callback, keyRequestParameters, false, trackTypes, true, loadErrorPolicy)
                val eventDispatcher = zz3()
                eventDispatcher.a(manager.drmHandler, manager.drmEventListener)
                val licenseHelper = c1a(sessionManager, eventDispatcher)
                // Taken before the try so the finally block can quit it on success and on either
                // caught failure.
                val handlerThread = licenseHelper.c
                return try {
                    if (keySetId != null) {
                        sy7.c("TvingDownloadManager", "Old license key: " + DownloadManagerImpl.keySetIdToString(keySetId))
                        val oldDurations = licenseHelper.d(keySetId)
                        sy7.c("TvingDownloadManager", "Old license duration : " + oldDurations.first)
                        sy7.c("TvingDownloadManager", "Old playback duration: " + oldDurations.second)
                    }
                    val newKeySetId = licenseHelper.c(fifth as androidx.media3.common.b)
                    sy7.c("TvingDownloadManager", "New license key: " + DownloadManagerImpl.keySetIdToString(newKeySetId) + " -> DOWNLOADED!")
                    val newDurations = licenseHelper.d(newKeySetId)
                    sy7.c("TvingDownloadManager", "New license duration : " + newDurations.first)
                    sy7.c("TvingDownloadManager", "New playback duration: " + newDurations.second)
                    ResourceSuccess(newKeySetId)
                } catch (sessionException: vz3) {
                    AppLogging.logger?.logError("TvingDownloadManager", "Drm error", sessionException, true)
                    ResourceError(sessionException)
                } catch (mediaDrmResetException: MediaDrmResetException) {
                    AppLogging.logger?.logError("TvingDownloadManager", "Drm error", mediaDrmResetException, true)
                    ResourceError(mediaDrmResetException)
                } finally {
                    handlerThread.quit()
                }
            }
        }
    }
}
