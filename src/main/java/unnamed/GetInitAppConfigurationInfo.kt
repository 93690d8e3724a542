package unnamed

import android.webkit.WebView

/**
 * 초기 앱 환경 설정 정보를 가져오기 위한 WebView를 나타내는 데이터 클래스입니다.
 *
 * @property view 설정 정보를 가져오는 데 사용되는 WebView 인스턴스입니다.
 */
data class GetInitAppConfigurationInfo(
    val view: WebView,
) : AbstractEmitter()
