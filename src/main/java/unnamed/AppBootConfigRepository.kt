package unnamed

import com.ralromex.core.data.remote.source.AppBootConfigRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the app's boot configuration from the gateway; localSource is the boot step's preference store. */
class AppBootConfigRepository(
    private val remote: AppBootConfigRemoteDataSource,
    private val cache: AppBootConfigCache,
) {
    val localSource: AppBootConfigCache get() = cache

    /** Fetches the android boot info for the device's country and the current UTC time; a failed call throws. */
    suspend fun loadBootInfo(): BootInfo {
        val utcTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(System.currentTimeMillis())
        val response = remote.getBootInfoStream("android", Locale.getDefault().country, utcTime)
        val body = response.body()?.result
        if (!response.isSuccessful || body == null) throw IllegalStateException("boot info failed: HTTP ${response.code()}")
        val version = body.appVersion
        return BootInfo(
            BootStreamConfig(body.streamType),
            BootVersionInfo(
                latestVersion = version?.curVer.orEmpty(),
                updateType = version?.updateType.orEmpty(),
                isBlocked = version?.block == "Y",
                bootVersion = body.bootVersion.orEmpty(),
                updateMessage = version?.notify.orEmpty(),
                blockMessage = version?.blockMsg.orEmpty(),
                marketUrl = version?.updUrl.orEmpty(),
            ),
            body.allowWebviewUrl.orEmpty().joinToString(","),
        )
    }

    /**
     * [loadBootInfo] in the form the compiled boot task calls it, with its own continuation: the
     * info, or a [ResultFailure] when the call fails. The boot call takes the country and the time
     * itself, so [locale] and [identifier] are not sent.
     */
    fun fetchBootInfo(locale: Locale, identifier: String, continuation: Continuation<*>): Any? =
        (suspend { try { loadBootInfo() } catch (e: Exception) { ResultFailure(e) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any>)
}
