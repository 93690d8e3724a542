package unnamed

import com.ralromex.core.domain.push.model.DeviceInfoVo

/**
 * 앱 설정 초기화에 쓰는 디바이스 정보 및 유저번호
 */
data class InitAppConfigInfo(
    val deviceInfo: DeviceInfoVo,
    val userNo: String
) : WebBridgeEvent
