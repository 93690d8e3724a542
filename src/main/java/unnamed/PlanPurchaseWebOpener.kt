/*
 * Opens the plan subscription web page from the download-quality settings screen whenever it is
 * invoked, ignoring its argument.
 */
package unnamed

import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import java.io.Serializable

class PlanPurchaseWebOpener(
    val activity: MySettingDownloadQualityActivity,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val webUrlUseCase = activity.getWebViewUrlUseCase
        
        val urlResult: Serializable = webUrlUseCase.buildWebUrlResult(WebViewUrlType.PlanSubscription.PLAN_SUBSCRIPTION)
        
        // A failed URL result is only logged. The page still opens with whatever string
        // ResultValues.asStringOrEmpty extracts from that result.
        val error = ResultErrors.resultFailure(urlResult)
        if (error != null) {
            TvingLog.e(error)
        }
        
        val urlString = ResultValues.asStringOrEmpty(urlResult)
        // Kind 0 tags the page as "buy_vod", and every other kind tags it as "purchase".
        val pageType = if (kind == 0) "buy_vod" else "purchase"
        
        PageNavigator.openPlanPage(activity, PlanWebPage(urlString, pageType))
    }
}
