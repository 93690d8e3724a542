/*
 * Holds a screen's observable state: the screen state, the bookmark and recent channel lists, a
 * category list and a sort and paging state. Each one is created through
 * StateFlowFactory.createState. On construction it launches a multi-step suspend block in the view
 * model's scope.
 */
package unnamed

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class StateViewModel(
    val interactor: DelegatingWrapper,
    val deviceCapability: PlayerResultMapper,
    val getSkippableSegmentsUseCase: AnalyticsTracker
) : BaseViewModel() {
    val screenState = StateFlowFactory.createState(InitialScreenState)
    val bookmarkChannels = StateFlowFactory.createState(emptyList<Any?>())
    val recentChannels = StateFlowFactory.createState(emptyList<Any?>())
    /**
     * Both categories copy their channel lists' values once, at construction, when both lists are
     * still empty. Only the bookmark category allows edit mode.
     */
    val returnAnt = StateFlowFactory.createState(
        NotificationInformation(
            persistentListOf(
                CategoryInfo(
                    type = BookmarkCategory,
                    hasEditMode = true,
                    channels = bookmarkChannels.value.toPersistentList()
                ),
                CategoryInfo(
                    type = RecentCategory,
                    hasEditMode = false,
                    channels = recentChannels.value.toPersistentList()
                )
            )
        )
    )
    val sortType = StateFlowFactory.createState(ListPagingState(1, true))

    init {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), block = MultiStepSuspendLambda(this, null, 7))
    }
}
