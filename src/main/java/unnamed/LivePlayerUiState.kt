/*
 * Holds live player screen state; getters recompute the tab type and commerce flags from stored
 * fields on every read.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.collections.immutable.ImmutableList

data class LivePlayerUiState(
    val authGate: AuthGate,
    val channelCode: String,
    val mediaInfo: MediaInfo2?,
    val liveDetail: LayoutMode,
    val channelList: LayoutMode,
    val recommendList: LayoutMode,
    val categories: LayoutMode,
    val selectedTab: NewLiveMetaTab?,
    val channelPrograms: ImmutableList<Any?>,
    val showScheduleScreen: Boolean,
    val isTimeShiftEnabled: Boolean,
    val commerce: LiveCommerce?,
    val channelBackgroundColor: String?,
) {

    val selectedTabType: LiveMetaTabType
        get() {
            val tab = selectedTab
            // With no tab selected, the type falls back to ALL.
            return tab?.type ?: LiveMetaTabType.ALL
        }

    val isCommerceEnabled: Boolean
        get() {
            val liveCommerce = commerce ?: return false
            val phoneConsult = liveCommerce.phoneConsult
            // The comparison is true when the value is null or blank, so commerce needs both phone
            // numbers present and non-blank.
            if (phoneConsult?.let { StringUtils2.isBlank(it) } != false) {
                return false
            }

            val phoneOrder = liveCommerce.phoneOrder
            if (phoneOrder?.let { StringUtils2.isBlank(it) } != false) {
                return false
            }

            return true
        }

    val hasCommerceNotice: Boolean
        get() {
            val linkUrl = commerce?.linkUrl
            // True only when linkUrl is non-null and non-blank.
            return !(linkUrl?.let { StringUtils2.isBlank(it) } != false)
        }

    val shouldShowCommerce: Boolean
        get() = (isCommerceEnabled || hasCommerceNotice) && !isTimeShiftEnabled
}
