/*
 * Opens an authentication gate web page, either as a floating dialog or as a full web view
 * activity. showAuthGate gets the base URL from the WebUrlProvider. It merges trigger,
 * orientation, action params and entry analytics properties into an encoded query string, then
 * shows FloatingWebViewDialogFragment under a fixed tag. launchWebViewFromActivity updates the
 * hosting overlay before it starts WebViewActivity through the given result launcher.
 */
package unnamed


import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType

class AuthGateNavigator(
    private val configRepository: WebUrlProvider,
    private val context: Context
) {

    /**
     * 인증 게이트 웹뷰 모달을 표시합니다.
     * 같은 태그의 다이얼로그가 이미 떠 있으면 아무것도 하지 않습니다.
     */
    fun showAuthGate(
        fragmentManager: FragmentManager,
        action: AuthGateAction,
        openModalWebByCaller: Boolean
    ) {
        val TAG = "FloatingWebViewDialogFragment"
        // Looking up this tag keeps a second dialog from being stacked while one is already
        // attached.
        val existing = fragmentManager.findFragmentByTag(TAG)

        if (existing == null) {
            val orientationStr = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "landscape"
            } else {
                "portrait"
            }

            // The URL stays empty if the action has no params, if the provider fails, or if it
            // returns an empty string. An empty URL means no dialog is shown.
            val baseUrl =
                if (action.params.isNotEmpty()) {
                    configRepository.getUrl(WebViewUrlType.AuthGate.AUTH_GATE)
                        .onFailure { TvingLog.e(it) }
                        .getOrDefault("")
                        .takeIf { it.isNotEmpty() }
                        ?.let { url ->
                            // QueryParams 중복 제거를 위한 PropertyMapBuilder 활용
                            buildMap<String, Any> {
                                put("trigger", action.trigger)
                                put("orientation", orientationStr)
                                // Action params are put after trigger and orientation, so a param
                                // with the same key replaces them. Entry analytics properties only
                                // fill keys that are still absent.
                                action.params.forEach { (k, v) -> put(k, v) }
                                val entryParams = action.entryEventProperty
                                    ?.toAnalyticsMap()
                                    .orEmpty()

                                entryParams.forEach { (k, v) ->
                                    putIfAbsent(k, v)
                                }
                            }
                                .entries
                                .joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value.toString())}" }
                                .let {
                                    // A base that already has a query gets '&', so a base ending
                                    // in ?x=1 becomes ...?x=1&trigger=...; a base with no '?' gets
                                    // '?' instead.
                                    if (it.isEmpty()) url
                                    else "$url${if (url.contains('?')) '&' else '?'}$it"
                                }
                        }
                        ?: ""
                } else {
                    ""
                }

            TvingLog.d("loaded auth gate web url: $baseUrl")

            if (baseUrl.isNotEmpty()) {
                FloatingWebViewDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(
                            "arg_native_animated",
                            false
                        )
                        putString(
                            "arg_url",
                            baseUrl
                        )
                        putBoolean("arg_open_modal_web_by_caller", openModalWebByCaller)
                    }
                }.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * 네이티브 화면에서 인증 웹뷰를 열기 위한 헬퍼 함수.
     */
    fun launchWebViewFromActivity(
        activity: Context,
        adultAuthLauncher: ActivityResultLauncher<Intent>,
        url: String
    ) {
        // 웹뷰를 열기 전에 오버레이 상태를 갱신합니다.
        (activity.findActivity() as? OverlayHost)?.updateOverlayState()

        WebViewActivity.launch(
            adultAuthLauncher,
            activity,
            url,
            WebViewType.AUTH
        )
    }

}
