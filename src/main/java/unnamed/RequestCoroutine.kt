/*
 * Most of these suspend helpers take a holder or service, get an API service from it (often by
 * casting a holder field) and pass their arguments to one remote call, returning its raw result.
 * downloadResizedImage rewrites an image URL to a 720-wide WebP resize path, fetches it and
 * streams the body into a file. restartSession runs a Glance session worker's session and always
 * closes it afterwards. delayThenFinish runs a task and then calls a finisher unless input is
 * being blocked.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.glance.session.SessionWorker
import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import com.ralromex.core.data.remote.source.service.BandApiService
import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import com.ralromex.core.data.remote.source.service.ProvisionApiService
import com.ralromex.core.data.remote.source.service.RatingApiService
import com.ralromex.logger.TvingLog
import java.io.File
import java.io.FileOutputStream

suspend fun runWithHolder(holder: AdPlaybackHolder, value: Any?, function: ComposeFunction4) {
    // The holder is updated before the two lambdas run, so both see the new value.
    holder.update(value)

    ComposeUiUtils.runCatchingSuspend(
        AdPlaybackLambda(holder, 4),
        FetchBoardAction(function, holder, null, 4)
    )
}

suspend fun fetchRollingBanner(holder: HomeRemoteDataSourceImpl, bandId: String?, pageKey: String?): Any? {
    val apiService: BandApiService = holder.apiService
    return apiService.fetchMoreRollingBanner(bandId, pageKey)
}

suspend fun updateDarkPattern(holder: StoreHolder, state: String?, accessToken: String?): Any? {
    // Throws ClassCastException if tertiary is not a BillV1ApiService; the fixed code is always
    // sent as the third argument.
    val service = holder.tertiary as BillV1ApiService
    return service.updateDarkPatternAgreementState(state, accessToken, "CSOD0200")
}

suspend fun fetchDownloadableInfo(holder: ContentRepositoryImpl, code: String?, type: String?): Any? {
    return (holder.extra as ContentDetailApiService).fetchDownloadableInfo(code, type)
}

/**
 * Downloads the WebP-resized variant of the image at [url] into [file],
 * replacing any existing resize segment of the path.
 */
suspend fun downloadResizedImage(url: String, file: File, pair: ServicePair): File {
    val base0 = url
    // Drops an existing resize segment, e.g. "img/a.jpg/dims/resize/F_webp,480" becomes
    // "img/a.jpg", and a URL without one is used unchanged.
    val base =
        if (StringUtils2.contains(url, "/dims/resize/", false)) {
            StringUtils2.substringBefore(
                url,
                "/dims/resize/"
            )
        } else base0
    // A leading slash is removed so the relative path can be appended to the base URL.
    val resized = StringUtils2.removePrefix(base + "/dims/resize/" + "F_webp,720", "/")

    // Encoded append keeps the comma and slashes in the path as written.
    val fullUrl = Uri.parse(pair.second.baseUrl()).buildUpon().appendEncodedPath(resized).toString()
    val input = pair.first.fetch(fullUrl).body()
    val output = input.inputStream()

    output.use { src ->
        if (file.exists() && !file.delete()) {
            throw IllegalStateException("File already exists but cannot overwrite")
        }

        FileOutputStream(file).use { stream ->
            ActivityUtils.copy(src, stream)
            stream.flush()
        }
    }
    return file
}

suspend fun sendWatchLog(holder: LikeHolder, request: WatchLogRequest, overrides: Map<String, String>?) {
    val service: ApiService = holder.apiService
    // Overrides are applied after serialization, so an override key replaces the serialized value.
    val config = holder.serializer.serialize(request).asConfig()

    if (overrides != null) {
        for ((key, value) in overrides) {
            config.put(key, value)
        }
    }

    val message = "WatchLog overrides: $overrides"
    // The log line is written only when AppLogging has an instance; the send happens either way.
    if (AppLogging.instance != null) {
        TvingLog.d("LogAnalyticsCollector", message, 3)
    }

    service.send(config)
}

suspend fun saveAudioPreference(holder: AudioPreferenceHolder, language: String?, profile: String?) {
    holder.repository.save(
        AudioPreferenceRequest(
            if (language == null || StringUtils2.isBlank(language)) "default" else language,
            profile,
        )
    )

}

suspend fun fetchProvisionInfo(holder: AppDataManager, provisionUrl: String?, appKey: String?): Any? {
    // Same call as fetchProvisionInfoDirect, but the service comes from a cast of holder.primary.
    return (holder.primary as ProvisionApiService).getProvisionInfo(provisionUrl, appKey)
}

suspend fun fetchProvisionInfoDirect(service: ProvisionApiService, provisionUrl: String?, appKey: String?): Any? {
    return service.getProvisionInfo(provisionUrl, appKey)
}

suspend fun postRating(holder: JsonStore, contentCode: String?, request: RatingRequest): Any? {
    return (holder.ratingApi as RatingApiService).postRating(contentCode, request)
}

/**
 * Runs the worker's session; returns null when no session exists on a first attempt.
 */
suspend fun restartSession(worker: SessionWorker, session: SessionHolder): Any? {
    // The request comes from running a TaskCoroutine on the worker's BlockRunner; null means no
    // session request is available.
    val request = (worker.h as BlockRunner).run(
        TaskCoroutine(
            worker,
            null,
            2,
        )
    ) as BoardRequest?

    return if (request == null) {
        val state = worker.g.count
        val key = worker.k
        // A non-zero count logs a warning and returns an empty result; zero reports the failure
        // for the key and returns null.
        if (state != 0) {
            Log.w(
                "GlanceSessionWorker",
                "SessionWorker attempted restart but Session is not available for $key",
            )
            RestartResult(StringDataMap.EMPTY)
        } else {
            SessionWorkers2.failWith(key, "No session available for key ")
            null
        }
    } else {
        try {
            SessionLoops.runSession(session, worker.a, request, worker.i, SessionCallback(worker, 3))
        } finally {
            // Clean up the session even when the run failed or was cancelled.
            CoroutineHelpers.withContext(UncancellableContext.INSTANCE, CloseSessionBlock(worker, request, null, 9))
        }
        // Reached only after runSession and the cleanup have both completed.
        RestartResult(StringDataMap.EMPTY)
    }
}

suspend fun delayThenFinish(input: InputSource, task: SuspendTaskLambda4, finisher: TaskFinisher) {
    try {
        // The task is run with a 1500 ms value.
        DelayHelper.runWithTimeout(
            1500L,
            CoroutineLambda(task, null, 2)
        )
    } finally {
        // Runs in finally, so the finisher is called even on failure or cancellation, except for
        // PreventUserInput.
        if (input != InputSource.PreventUserInput) {
            finisher.finish()
        }
    }
}
