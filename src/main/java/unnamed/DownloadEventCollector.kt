/*
 * Connects two flows to a download manager, and the value of kind picks the handler. With kind 0,
 * each emission is a Wi-Fi-only flag that sets the download requirements. With any other value,
 * each emission is the result of sending a completion log and is only logged. The collector is
 * also a FunctionAdapter, so its equality comes from a function reference to the matching owner
 * method rather than from the object itself.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class DownloadEventCollector(
    val owner: DownloadManagerImpl,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind-0 collector receives anything other than a non-null
                // Boolean.
                val useOnlyWifi = value as Boolean
                val message = "onUseOnlyWifiCollected() called with: useOnlyWifi = $useOnlyWifi"
                if (LoggerHolder.logger != null) {
                    TvingLog.d("TvingDownloadManager", message, 3)
                }
                // A true flag maps to UNMETERED_REQUIREMENTS and a false flag to
                // NETWORK_REQUIREMENTS.
                owner.downloadController.updateRequirements(
                    if (useOnlyWifi) DownloadManagerImpl.UNMETERED_REQUIREMENTS else DownloadManagerImpl.NETWORK_REQUIREMENTS
                )
            }
            else -> {
                val resource = value as DownloadWatchLogResource
                val message = "onDownloadCompleteLogCollected() called with: resource = $resource"
                LoggerHolder.logger?.log("TvingDownloadManager", message, false)
                // A resource that is neither a success nor an error gets only the first log line.
                if (resource is ResourceSuccess) {
                    LoggerHolder.logger?.log("TvingDownloadManager", "Download Complete log sent", false)
                } else if (resource is ResourceError) {
                    logError("TvingDownloadManager", "Download Complete log error: ", resource.error)
                }
            }
        }
    }

    /**
     * Two collectors with the same owner and kind build equal references, so they compare equal;
     * hashCode uses the same delegate to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, owner, DownloadManagerImpl::class.java, "onUseOnlyWifiCollected",
            "onUseOnlyWifiCollected(Z)V", 4
        )
        else -> AdaptedFunctionReference(
            2, owner, DownloadManagerImpl::class.java, "onDownloadCompleteLogCollected",
            "onDownloadCompleteLogCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
        )
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
