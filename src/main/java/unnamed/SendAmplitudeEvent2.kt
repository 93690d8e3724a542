package unnamed

import com.ralromex.core.webkit.js.model.AmplitudeEvent

/**
 * Amplitude 이벤트를 전송하기 위한 데이터 클래스입니다.
 *
 * 이 클래스는 [BrazeEvent]를 구현하며, 주어진 [AmplitudeEvent]를 포함합니다.
 */
data class SendAmplitudeEvent2(
    val amplitudeEvent: AmplitudeEvent,
) : BrazeEvent
