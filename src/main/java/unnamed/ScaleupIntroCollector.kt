/*
 * Runs one coroutine collection for ScaleupIntroActivity, chosen by caseIndex. Cases 1, 4 and the
 * default wrap another collector in repeatOnViewLifecycle at a given lifecycle state. Case 1
 * re-enters this class with case 0, which collects the screen state. Cases 2, 3 and 5 collect
 * view-model flows directly with collectLatest.
 */
package unnamed

import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import kotlinx.coroutines.flow.collectLatest

internal class ScaleupIntroCollector(private val activity: ScaleupIntroActivity, private val caseIndex: Int) {
	suspend fun run() {
		
		when(caseIndex) {
		0 -> activity.screenStateProvider.state.collectLatest { state -> activity.onScreenStateCollected(state) }
		1 -> repeatOnViewLifecycle(activity, LifecycleState.STARTED) { ScaleupIntroCollector(activity, 0).run() }
		2 -> activity.viewModel.introState.collectLatest(ScaleupIntroEffectCollector(activity, 0))
		3 -> activity.viewModel.introEffect.collectLatest(ScaleupIntroEffectCollector(activity, 1))
		4 -> repeatOnViewLifecycle(activity, LifecycleState.CREATED) { ScaleupIntroEffectCollector(activity, 2).run() }
		5 -> ContentStore(activity.viewModel.contentState).collectLatest(MultiCaseSuspendLambda(activity, 24))
		else -> repeatOnViewLifecycle(activity, LifecycleState.STARTED) { ScaleupIntroEffectCollector(activity, 3).run() }}
	}
}
