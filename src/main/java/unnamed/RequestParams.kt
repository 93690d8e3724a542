/*
 * Adds device details to URLs built with OkHttp's HttpUrl.Builder and exposes static getters for
 * app version, device id, model and OS version. addDeviceParams writes the same device id under
 * both deviceId and uuid. putIfMissing sets a parameter only when the source URL lacks a non-blank
 * value for it.
 */
package unnamed


import com.bumptech.glide.request.RequestOptions
import android.os.Build

class RequestParams(
    @JvmField val options: RequestOptions,
    @JvmField val serviceHolder: ServiceHolder,
    @JvmField val volatileHolder: VolatileHolder,
    @JvmField val appInfo: AppInfo,
    @JvmField val networkStateProvider: NetworkStateProvider,
    @JvmField val tvingConfig: TvingConfig,
    @JvmField val lazyViewModel: LazyViewModel,
) {
    /** The connection the request goes out on, whose kind gives the networkCode and teleCode parameters. */
    val network: RequestNetwork
        get() = RequestNetwork(appInfo.context)

    fun addDeviceParams(builder: okhttp3.HttpUrl.Builder) {
        val appInfo = this.appInfo
        builder.addQueryParameter("deviceId", appInfo.deviceId())
        builder.addQueryParameter("uuid", appInfo.deviceId())
        val deviceInfo = appInfo.deviceModel
        builder.addQueryParameter("deviceInfo", deviceInfo)
        // For example, release 14 on model ABC gives Android_14_ABC.
        builder.addQueryParameter("model", "Android_" + Build.VERSION.RELEASE + "_" + deviceInfo)
    }

    companion object {
        /** The device's values that the older user API takes with each call. */
        const val PLATFORM: String = "ANDROID"

        @JvmStatic
        fun getAppVersion(): String = net.cj.cjhv.gs.tving.apimodel.provider.CNAPI.getAppVersion(net.cj.cjhv.gs.tving.CNApplication.getContext())

        @JvmStatic
        fun getDeviceId(): String = net.cj.cjhv.gs.tving.common.util.CNUtilSystem.getDeviceUUID(net.cj.cjhv.gs.tving.CNApplication.getContext()) ?: ""

        @JvmStatic
        fun getDeviceModel(): String = Build.MODEL ?: ""

        @JvmStatic
        fun getOsVersion(): String = net.cj.cjhv.gs.tving.common.util.CNUtilSystem.getOSVersion() ?: ""

        @JvmStatic
        fun putIfMissing(builder: okhttp3.HttpUrl.Builder, holder: okhttp3.HttpUrl, name: String, value: String): okhttp3.HttpUrl.Builder {
            // A missing or blank value in holder counts as absent. The check reads holder, but the
            // write goes to builder, and setQueryParameter replaces any value builder already has
            // under that name.
            val existing: String? = holder.queryParameter(name)
            if (existing != null && !TextChecks.isBlank(existing)) {
                return builder
            }
            builder.setQueryParameter(name, value)
            return builder
        }
    }
}
