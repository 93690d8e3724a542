package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The splash ad's impression report to [url] (AdRequestCoroutine 23; AdEventTracker kind 7 logs the outcome). */
fun AdRepository.requestIntroAd(url: String): Flow<Resource> = adResourceFlow { adRemoteDataSource.sendImpression(url) }

/** The paused ad's click report to [url] (AdRequestCoroutine 9; AdEventTracker kind 5 logs the outcome). */
fun AdRepository.requestAd(url: String): Flow<Resource> = adResourceFlow { adRemoteDataSource.sendClickEvent(url) }

/** The paused ad for [params] (AdRequestCoroutine 8; PlayerAdCollector kind 1 takes the outcome). */
fun AdRepository.requestPausedAd(params: PausedAdParams): Flow<Resource> = adResourceFlow { adRemoteDataSource.getPausedAd(params) }

/** One ad call as Resource steps: loading, then its data or the error it threw. */
private fun adResourceFlow(call: suspend () -> Any?): Flow<Resource> = flow {
    emit(ResourceLoading)
    val result = try {
        ResourceSuccess(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResourceError(e)
    }
    emit(result)
}
