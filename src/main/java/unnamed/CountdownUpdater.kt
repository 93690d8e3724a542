/*
 * Keeps a countdown entry in the owner's UI state updated once per second and then removes it.
 * invoke takes the starting remaining time from owner.remainingMillis(source.startsAt). On each
 * pass it re-reads the PendingItem stored under key, writes a copy whose only change is the
 * formatted countdown, and then waits one second.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * 실시간 카운트다운 업데이트 (1초마다 갱신, 만료 시 자동 제거)
 */
class CountdownUpdater(
    private val owner: PromotionEntryViewModel,
    private val source: Poll,
    private val key: String,
) {
    suspend operator fun invoke() {
        var remainingDuration = owner.remainingMillis(source.startsAt)

        while (true) {
            // The entry is re-read on every tick so that removal or replacement by other code is
            // noticed; if the entry is missing or is not a PendingItem, the loop ends without
            // calling removeState.
            val existing = owner.uiStateFlow.value[key] as? PendingItem
                ?: break // 이미 제거됨

            // 새 상태 생성
            val newState = PendingItem(
                title = existing.title,
                subTitle = existing.subTitle,
                ctaText = existing.ctaText,
                countdownText = owner.formatDuration(remainingDuration),
                items = existing.items,
                bottomMessage = existing.bottomMessage,
                requiresLogin = existing.requiresLogin,
                backgroundColorHex = existing.backgroundColorHex,
                titleAccentColorHex = existing.titleAccentColorHex,
                bannerUrl = existing.bannerUrl
            )
            // The state is written before the expiry check, so the zero or negative countdown text
            // is stored once before the entry is removed.
            owner.updateState(key, newState)

            // 만료 체크
            if (remainingDuration <= Duration.ZERO) {
                owner.removeState(key)
                break
            }

            delay(1.seconds)
            // For example, starting at 3s, texts for 3s, 2s, 1s and 0s are written, and the 0s
            // pass removes the entry.
            remainingDuration -= 1.seconds
        }
    }
}
