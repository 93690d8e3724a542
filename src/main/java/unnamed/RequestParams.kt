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
    fun addDeviceParams(builder: ParamsBuilder) {
        val appInfo = this.appInfo
        builder.add("deviceId", appInfo.deviceId())
        builder.add("uuid", appInfo.deviceId())
        val deviceInfo = appInfo.deviceInfo
        builder.add("deviceInfo", deviceInfo)
        // For example release 14 and device info "X" give "Android_14_X".
        builder.add("model", "Android_" + Build.VERSION.RELEASE + "_" + deviceInfo)
    }

    companion object {
        @JvmStatic
        fun putIfMissing(builder: ParamsBuilder, holder: RequestUrlHolder, name: String, value: String): ParamsBuilder {
            val namesAndValues = holder.queryNamesAndValues
            var existing: String? = null
            if (namesAndValues != null) {
                // The list alternates names and values.
                for (i in 0 until namesAndValues.size step 2) {
                    if (name == namesAndValues[i]) {
                        // A name with a null or blank value counts as missing and gets
                        // overwritten.
                        existing = namesAndValues[i + 1] as String?
                        break
                    }
                }
            }
            if (existing != null && !TextChecks.isBlank(existing)) {
                return builder
            }
            builder.set(name, value)
            return builder
        }
    }
}
