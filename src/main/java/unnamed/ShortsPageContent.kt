/*
 * Renders one page of the shorts chain as a box layout node holding a ToggleSwitch, with a
 * ConfirmButton aligned over it. The ToggleSwitch is built from the item and from many flows of
 * the fragment's shorts and player view models, collected through collectAsState, so the page is
 * redrawn when any of them emits. Both callbacks are stored in the composer's remembered slots and
 * are rebuilt only when the object they depend on changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.shorts.event.ShortsClickEvent

/**
 * 숏츠 페이지 콘텐츠를 나타내는 클래스입니다.
 */
internal class ShortsPageContent(
    val viewModel: ShortsChainItemFragment,
    val item: ShortsContent,
    val index: Int,
    val selectedIndex: Int,
    val verticalPosition: Int,
) : (SlotComposer, Int) -> Unit {
    override fun invoke(composer: SlotComposer, changed: Int) {
        val mediaInfo = item.mediaInfo
        // The body runs only when shouldExecute agrees; for example, changed = 2 passes 0 and
        // false, and changed = 3 passes 1 and true. Otherwise skipToGroupEnd keeps the earlier
        // output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // 박스 레이아웃 노드를 만들거나 재사용합니다.
            val measurePolicy = BoxLayout.measurePolicyFor(Alignments.contentAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val modifier = Modifier
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            // The node is created while inserting and reused otherwise; the setters below then
            // push the measure policy, locals, key hash and modifier onto it in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, NodeSetters.setLocals)
            NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
            NodeUpdater.applyKeyHash(composer)
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

            // 뷰모델이 바뀔 때만 클릭 핸들러를 새로 기억합니다.
            val playerViewModel = viewModel.playerViewModel
            val viewModelChanged = composer.changed(playerViewModel)
            var onClickRef = composer.rememberedValue()
            // SlotDefaults.empty marks a slot where nothing has been remembered yet.
            val emptySlot = SlotDefaults.empty
            if (viewModelChanged || onClickRef === emptySlot) {
                onClickRef = playerViewModel::onEvent
                composer.updateRememberedValue(onClickRef)
            }
            val onClick = onClickRef as (ShortsClickEvent) -> Unit

            val state = FlowStates.collectAsState(viewModel.shortsViewModel.contentState, composer).value as ContentState
            val playbackState =
                FlowStates.collectAsState(viewModel.shortsViewModel.playbackState, composer).value as ShortsPlayerState
            val isFan = FlowStates.collectAsState(viewModel.shortsViewModel.isFan, composer).value as Boolean
            // True when this item's media code is in the player's history list.
            val isSelected =
                (FlowStates.collectAsState(viewModel.playerViewModel.history, composer).value as List<*>)
                    .contains(mediaInfo.mediaCode)
            // isVisible holds the muted flag, isError the playing flag and isDisabled the
            // adultGrade gate.
            val isVisible = FlowStates.collectAsState(viewModel.shortsViewModel.isMuted, composer).value as Boolean
            val isError = FlowStates.collectAsState(viewModel.shortsViewModel.isPlaying, composer).value as Boolean
            val isDisabled = FlowStates.collectAsState(viewModel.shortsViewModel.adultGrade, composer).value as AuthGate
            // null when the selections map has no entry for this media code.
            val selectedPosition =
                (FlowStates.collectAsState(viewModel.playerViewModel.itemSelections, composer).value as HashMap<Any?, Any?>)[
                    mediaInfo.mediaCode] as Boolean?
            val inSelectedRange =
                selectedIndex == index && verticalPosition == viewModel.requireArguments()
                    .getInt("ARG_VERTICAL_POSITION")
            val isActive = FlowStates.collectAsState(viewModel.shortsViewModel.showOverlay, composer).value as Boolean
            val screenStateProvider = viewModel.screenStateProvider

            // The screen state is collected inline, and only its isLargeScreen flag is passed on.
            ComposeComponents.ToggleSwitch(
                isFan,
                item,
                selectedPosition,
                index,
                inSelectedRange,
                isSelected,
                isVisible,
                isError,
                isDisabled,
                state,
                (FlowStates.collectAsState((screenStateProvider as ScreenStateProvider2).state, composer)
                    .value as ScreenState).isLargeScreen,
                isActive,
                playbackState,
                onClick,
                null,
                composer,
                0,
            )

            // The button is aligned to overlayAlignment inside the box.
            val buttonModifier = BoxScopes.INSTANCE.align(modifier, Alignments.overlayAlignment)
            val isLoading = FlowStates.collectAsState(viewModel.shortsViewModel.isLoading, composer).value as Boolean
            val fragmentChanged = composer.changed(viewModel)
            var onToggleRef = composer.rememberedValue()
            // Same rule as the click handler: a new ParentFragmentLookup is made only when viewModel
            // changed or no callback was stored yet.
            if (fragmentChanged || onToggleRef === emptySlot) {
                onToggleRef = ParentFragmentLookup(viewModel, 2)
                composer.updateRememberedValue(onToggleRef)
            }

            ButtonComponents.ConfirmButton(0, composer, buttonModifier, onToggleRef as () -> Unit, isLoading)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
