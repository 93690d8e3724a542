/*
 * A callback whose action number picks the branch: 0 and 2 show different toasts and close the
 * activity, 1 loads a fixed page into the web view, 3 opens the mode's URL in an external web
 * view, and any other value resolves a TvingMall URL. All branches but the last return Unit.
 */
package unnamed

import android.webkit.WebView
import android.widget.Toast

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.type.WebViewType

import net.cj.cjhv.gs.tving.R

class ScaleupWebActionHandler(val activity: ScaleupWebActivity, val action: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                // The cast only checks the argument type; an argument of another type throws
                // ClassCastException.
                p1 as AgeVerification
                Toast.makeText(activity, activity.getString(R.string.scaleupweb_dialognegativecontent), Toast.LENGTH_SHORT)
                    .show()
                activity.finish()
                return Unit
            }
            1 -> {
                p1 as AgeVerification
                (activity.binding.webView as WebView).loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                return Unit
            }
            2 -> {
                p1 as AgeVerification
                Toast.makeText(activity, activity.getString(R.string.scaleupweb_dialogalertispnegativecontent), Toast.LENGTH_SHORT)
                    .show()
                activity.finish()
                return Unit
            }
            3 -> {
                val mode = p1 as AccountBoundaryMode
                CommonUtils.openWebView(activity, WebViewRequest(mode.url, WebViewType.EXTERNAL), false)
                return Unit
            }
            else -> {
                // A null argument is resolved as an empty string, and the resolved value is
                // returned to the caller.
                val url = p1 as String?
                return activity.urlProvider().resolve(WebViewUrlType.TvingMall(url ?: ""))
            }
        }
    }
}
