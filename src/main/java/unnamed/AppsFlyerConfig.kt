package unnamed

import com.appsflyer.AppsFlyerConversionListener
import com.ralromex.logger.TvingLog

/**
 * AppsFlyer's start-up settings (the DI's singleton): the conversion listener the SDK is
 * initialised with. Deep links reach the app through AppsFlyerDeepLinkHandler, so the conversion
 * and attribution answers are only logged here.
 */
class AppsFlyerConfig {
    val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            TvingLog.d("AppsFlyer", "onConversionDataSuccess() data = $data")
        }

        override fun onConversionDataFail(error: String?) {
            TvingLog.e("AppsFlyer", "onConversionDataFail() error = $error")
        }

        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            TvingLog.d("AppsFlyer", "onAppOpenAttribution() data = $data")
        }

        override fun onAttributionFailure(error: String?) {
            TvingLog.e("AppsFlyer", "onAttributionFailure() error = $error")
        }
    }
}
