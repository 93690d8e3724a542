/*
 * Carries one WebView as a BaseEntry, printed under the OpenAppSystemSetting label.
 */
package unnamed

import android.webkit.WebView

data class OpenAppSystemSettingState(val view: WebView) : BaseEntry() {
    override fun toString(): String = "OpenAppSystemSetting(view=$view)"
}
