package unnamed

import com.ralromex.core.data.remote.source.AppBootConfigRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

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
        )
    }
}
