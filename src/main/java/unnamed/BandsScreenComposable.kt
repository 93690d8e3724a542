/*
 * Draws a bands screen in Compose as a composable lambda whose behaviour depends on kind. Any kind
 * other than 0 reads the top window inset, turns it into dp and supplies it, along with the ad
 * player, screen state provider and ad state, as composition locals. It then composes a kind 0
 * instance inside them. Kind 0 collects the view model's UI state and remembers a launcher, a
 * coroutine scope, a sheet resetter and an animation state. It starts an effect keyed on the
 * lifecycle and draws the content, bottom sheet and animation overlay, each routing events to the
 * view model's onEvent. The remembered slots are read in the same order on every recomposition, so
 * that order must not change.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

class BandsScreenComposable(
    val viewModel: MoreBandsScreenHolder,
    val composeView: ComposeView,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // The change bits in intValue decide whether the body runs; if the composer
                // reports nothing to redo, it skips to the group end and the earlier output is
                // kept.
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return
                }
                val holder = viewModel
                val uiState = AppComposeUtils.collectFlowWithLifecycle(holder.moreBandsViewModel.uiState, composer, 0)
                val launcherCallback = AdRequestCallback(2)
                val empty = Composer.Empty
                // The result handler ignores its Boolean and is stored once, so the launcher
                // always gets the same callback instance.
                var launcherHandler = composer.rememberedValue()
                if (launcherHandler == empty) {
                    launcherHandler = { _: Boolean -> }
                    composer.updateRememberedValue(launcherHandler)
                }
                val launcher = ComposeUiUtils.rememberActivityResultLauncher(launcherCallback, launcherHandler as Function1<*, *>, composer)
                var scopeSlot = composer.rememberedValue()
                // The scope is created only on first composition and then reused, so coroutines
                // launched from it keep one scope.
                if (scopeSlot == empty) { scopeSlot = ComposeEffects.rememberCoroutineScope(EmptyCoroutineContext, composer); composer.updateRememberedValue(scopeSlot) }
                val scope = scopeSlot as CoroutineContextProvider
                val job = SheetStates.rememberSheetState(null, composer, 6, 2)
                var resetterSlot = composer.rememberedValue()
                // The resetter wraps the sheet state returned at first composition and is not
                // rebuilt afterwards.
                if (resetterSlot == empty) { resetterSlot = StateResetter(job); composer.updateRememberedValue(resetterSlot) }
                val resetter = resetterSlot as StateResetter
                var animSlot = composer.rememberedValue()
                if (animSlot == empty) { animSlot = BandsAnimationState(); composer.updateRememberedValue(animSlot) }
                val anim = animSlot as BandsAnimationState
                val lifecycle = (composer.consume(LifecycleLocal.ownerLocal) as LifecycleOwner).lifecycle
                // Non-short-circuit or is used so every changed or changedInstance call runs each
                // time, keeping the composer's slot reads in a fixed sequence.
                val changedHolder = composer.changedInstance(holder) or composer.changedInstance(lifecycle)
                val changedView = composer.changedInstance(composeView) or changedHolder
                val changedLayer = composer.changedInstance(launcher) or composer.changedInstance(scope)
                val changedRes = composer.changed(resetter)
                val changedAnim = composer.changed(anim)
                var effectSlot = composer.rememberedValue()
                // The effect lambda is rebuilt when the holder, lifecycle, view, launcher, scope,
                // resetter or animation state changes, or on first composition.
                if (changedView or changedLayer or changedRes or changedAnim || effectSlot == empty) {
                    val effect = BandsScreenEffect(holder, lifecycle, composeView, scope, anim, launcher, resetter, null, 3)
                    composer.updateRememberedValue(effect); effectSlot = effect
                }
                // Because lifecycle is the key, the effect restarts only when the lifecycle
                // instance changes, even if the lambda was rebuilt.
                ComposeEffects.launchedEffect(composer, lifecycle, effectSlot as Function2<*, *, *>)
                val value = uiState.value as ValueProvider2
                val modifier = Background.background(ComposeColors.baseModifier, Color2.screenBackground, Background.defaultShape)
                val moreBandsVm = holder.moreBandsViewModel
                val changedVm = composer.changedInstance(moreBandsVm)
                var onEventSlot = composer.rememberedValue()
                // The onEvent reference is remembered per view model instance, so Content keeps a
                // stable callback until the view model changes.
                if (changedVm || onEventSlot == empty) { onEventSlot = moreBandsVm::onEvent; composer.updateRememberedValue(onEventSlot) }
                MoreBandsScreenContent.Content(value, modifier, onEventSlot as Function1<*, *>, composer, 48)
                val changedScope2 = composer.changedInstance(scope)
                val changedRes2 = composer.changed(resetter)
                var onDismissSlot = composer.rememberedValue()
                // The dismiss action is rebuilt when the scope or resetter changes, so it always
                // acts on the current pair.
                if (changedScope2 or changedRes2 || onDismissSlot == empty) {
                    onDismissSlot = SheetDismissAction(scope, resetter, 0); composer.updateRememberedValue(onDismissSlot)
                }
                val onDismiss = onDismissSlot as Function0<*>
                val moreBandsVm2 = holder.moreBandsViewModel
                val changedVm2 = composer.changedInstance(moreBandsVm2)
                var onEventSlot2 = composer.rememberedValue()
                // This is a separate remembered slot from the one above, so the bottom sheet gets
                // its own stable onEvent reference.
                if (changedVm2 || onEventSlot2 == empty) { onEventSlot2 = moreBandsVm2::onEvent; composer.updateRememberedValue(onEventSlot2) }
                MoreBandsBottomSheet.BottomSheet(resetter, null, onDismiss, onEventSlot2 as Function1<*, *>, composer, 0)
                val moreBandsVm3 = holder.moreBandsViewModel
                val changedVm3 = composer.changedInstance(moreBandsVm3)
                var onEventSlot3 = composer.rememberedValue()
                if (changedVm3 || onEventSlot3 == empty) { onEventSlot3 = moreBandsVm3::onEvent; composer.updateRememberedValue(onEventSlot3) }
                MoreBandsAnimation.Overlay(anim, onEventSlot3 as Function1<*, *>, composer, 0)
            }
            else -> {
                if (!composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return
                }
                // Density comes from the composition local and is used only to convert the inset
                // from pixels to dp.
                val density = composer.consume(ProvidedValue2.LocalDensity) as DensityConverter
                val holder = viewModel
                val windowInsets = holder.windowInsetsStateProvider
                // The inset flow is collected as state, so a new inset value recomposes this
                // branch and updates the provided top inset.
                val topInset = density.toDp((androidx.compose.runtime.FlowStates.collectAsState(windowInsets.insetsFlow, composer).value as WindowInsetsValues).top())
                val adPlayerLocal = VaLineViews.LocalAdPlayer
                val vaLineA = adPlayerLocal.provides(holder.adPlayer)
                val playerLocal = VaLineViews.LocalVaLinePlayer
                val vaLineB = playerLocal.provides(holder.screenStateProvider)
                val adStateLocal = VaLineViews.LocalAdState
                val vaLineC = adStateLocal.provides(holder.adState)
                val dpValue = DpValue(topInset)
                val topInsetLocal = InsetLocals.LocalTopInset
                val insetValue = topInsetLocal.provides(dpValue)
                // All four values are provided before the inner lambda runs, so the kind 0 body
                // and its children read them as composition locals; the fixed key keeps the inner
                // lambda stable across recompositions.
                ComposeLayoutHelper.CompositionLocalProvider(
                    arrayOf(vaLineA, vaLineB, vaLineC, insetValue),
                    ComposeUiUtils.rememberComposableLambda(-698367882, BandsScreenComposable(holder, composeView, 0), composer),
                    composer,
                    48,
                )
            }
        }
    }
}
