/*
 * Loads the bottom menus for a live ID into uiState and reports page-view analytics for the
 * current top menu. loadMenu shows BoardState while it fetches, unless a BoardSuccess is already
 * shown. When the fetch returns a non-null result, loadMenu publishes BoardSuccess and sets
 * isLoaded. trackPageView only sends anything when topGnbMenu is set and its type maps through
 * toPageContext. It picks one of three event shapes by the band type's ordinal and fills each one
 * from the page view, topGnbMenu's title and pageIndex.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BottomMenuViewModel(
    val pageRepository: PageRepository,
    val billingWebBridge: BillingWebBridge,
    val authStateManager: AuthStateManager,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Non-null only while topGnbMenu is set, so every tracked event from this class carries
     * "bottomMenu" here.
     */
    fun currentMenuTag(): String? {
        return if (topGnbMenu != null) "bottomMenu" else null
    }

    /**
     * Starts in the loading state; loadMenu moves it to BoardSuccess.
     */
    val uiState = MutableStateFlow<Any>(BoardState)

    val cache = LinkedHashMap<Any?, Pair<Any?, List<String>?>>()

    var selectedMenu: String? = null
    /**
     * The value -1 means no page is selected. Events report pageIndex + 1, so -1 is sent as "0"
     * and 2 is sent as "3".
     */
    var pageIndex: Int = -1

    /**
     * trackPageView returns early while this is null.
     */
    var topGnbMenu: ProvisioningMenu.LiveTopGnbMenu? = null
    /**
     * Becomes true only after a successful fetch and is never reset here.
     */
    var isLoaded = false

    /** Whether this menu is the one shown; page views wait in pendingPageViews until it is. */
    var isActive = false
    val pendingPageViews = LinkedHashMap<Any?, PageViewData>()
    /** The menu URL last loaded by LiveMenuSyncAction. */
    var lastMenuUrl: String? = null


    fun loadMenu(liveId: String) {
        if (uiState.value !is BoardSuccess) {
            // Show the loading state unless the menus are already shown
            uiState.value = BoardState
        }

        viewModelScope.launch {
            // A null result leaves uiState as it was and isLoaded unchanged, so the loading state
            // can remain.
            val gnbMenus = pageRepository.getBottomMenus(liveId) ?: return@launch
            uiState.value = BoardSuccess(gnbMenus)
            isLoaded = true
        }
    }

    fun trackPageView(pageView: PageViewData) {
        // Sends nothing when topGnbMenu, its type or the mapped page context is null.
        val pageContext = topGnbMenu?.type?.let {
            toPageContext(it)
        } ?: return

        with(pageView) {
            val featureTitles = items.map { it.getLabelFromItem() }
            // A null item or a null isPurchased passes null to toPurchaseLabel, so this list keeps
            // one entry per item.
            val purchaseStates = items.map {
                val label: LabelVo? = if (it != null) it.toLabelVo() else null
                (label?.isPurchased).toPurchaseLabel()
            }

            // Ordinals 10 and 11 also report the band code and live flag; ordinal 26 reports no content types
            when (bandType.ordinal) {
                // A missing bandCode is sent as an empty string.
                10, 11 -> {
                    analyticsTracker.track(
                        PageViewEventWithFlag(
                            pageContext,
                            currentMenuTag(),
                            bandCode ?: "",
                            liveFlag,
                            bandType.value,
                            position,
                            contentIds,
                            contentTypes,
                            categories,
                            subNames,
                            subTitle,
                            contentTypes.firstOrNull()?.mapContentType(),
                            linkType,
                            linkValue,
                            topGnbMenu?.title,
                            (pageIndex + 1).toString(),
                            names,
                            featureTitles,
                            purchaseStates,
                            actualDepth
                        )
                    )
                }

                // This branch sends no title, first menu name or mapped content type.
                26 -> {
                    analyticsTracker.track(
                        PageViewEventWithoutTitle(
                            pageContext,
                            currentMenuTag(),
                            bandType.value,
                            position,
                            contentIds,
                            emptyList(),
                            categories,
                            subNames,
                            subTitle,
                            linkType,
                            linkValue,
                            topGnbMenu?.title,
                            (pageIndex + 1).toString(),
                            names,
                            featureTitles,
                            purchaseStates,
                            actualDepth
                        )
                    )
                }

                else -> {
                    // Sends the page view's title and its first menu name, which is null when
                    // menuNames is empty.
                    analyticsTracker.track(
                        PageViewEvent(
                            pageContext,
                            currentMenuTag(),
                            bandType.value,
                            position,
                            contentIds,
                            contentTypes,
                            categories,
                            title,
                            subTitle,
                            menuNames.firstOrNull(),
                            contentTypes.firstOrNull()?.mapContentType(),
                            linkType,
                            linkValue,
                            topGnbMenu?.title,
                            (pageIndex + 1).toString(),
                            names,
                            featureTitles,
                            purchaseStates,
                            actualDepth
                        )
                    )
                }
            }
        }
    }
}
