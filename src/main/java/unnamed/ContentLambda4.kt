/*
 * Provides the composable body of a screen hosted in a ComposeView, as a Function2 that takes the
 * composer and a change-flags integer. With any mode other than 0, it supplies nine composition
 * locals built from the routeHolder's view models, the current route and ad state, then composes a
 * nested ContentLambda4 in mode 0. Mode 0 collects the screen UI state and remembers a coroutine
 * scope, a ChannelFactory2, a MediaLifecycleState, padding and an event handler. It then starts
 * two effects keyed on the lifecycle and renders the page, an ad content block and a banner.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

// Composable content lambdas of the short drama screen; [mode] selects which one runs.
class ContentLambda4(
    val routeHolder: OutStreamAdFragment,
    val composeView: ComposeView,
    val mode: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        when (mode) {
            0 -> {
                // When shouldExecute is false, skipToGroupEnd below keeps the previously emitted
                // content instead of running the body.
                if (composer.shouldExecute(int and 1, int and 3 != 2)) {
                    val holder = routeHolder
                    val isLoggedInState = StateFlowFactory.collectAsState(holder.playerViewModel().screenUiState, composer, 0)
                    // Remembered values are read by position, so these blocks must run in the same
                    // order on every pass. Each block creates its object on the first pass, when
                    // the slot holds Composer.Empty, and reuses it afterwards.
                    var scopeValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (scopeValue === empty) {
                        scopeValue = SectionHeaderKt.createCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as CoroutineScope

                    // The ChannelFactory2 below is built from this state only on the first pass,
                    // since its slot has no change keys.
                    val featureHolder = Repository.rememberState(null, composer, 6, 2)

                    var nativeAdValue = composer.rememberedValue()
                    if (nativeAdValue === empty) {
                        nativeAdValue = ChannelFactory2(featureHolder)
                        composer.updateRememberedValue(nativeAdValue)
                    }
                    val nativeAd = nativeAdValue as ChannelFactory2

                    var lifecycleStateValue = composer.rememberedValue()
                    if (lifecycleStateValue === empty) {
                        lifecycleStateValue = MediaLifecycleState()
                        composer.updateRememberedValue(lifecycleStateValue)
                    }
                    val lifecycleState = lifecycleStateValue as MediaLifecycleState

                    val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwner).lifecycle
                    val density = UiHelpers.currentDensity(composer)
                    val densityChanged = composer.changed(density)
                    // Rebuilt whenever the current density differs from the last pass, so the
                    // padding follows density changes.
                    var insetsPaddingValue = composer.rememberedValue()
                    if (densityChanged || insetsPaddingValue === empty) {
                        insetsPaddingValue = InsetsPaddingProvider(holder, density)
                        composer.updateRememberedValue(insetsPaddingValue)
                    }
                    val insetsPadding = insetsPaddingValue as InsetsPaddingProvider

                    // A new handler is made when the holder instance changes, so events go to the
                    // current holder rather than an old one.
                    val holderChanged = composer.changedInstance(holder)
                    var onEventValue = composer.rememberedValue()
                    if (holderChanged || onEventValue === empty) {
                        onEventValue = FragmentEventHandler(holder, 2)
                        composer.updateRememberedValue(onEventValue)
                    }
                    val onEvent = onEventValue as Function1<Any?, Any?>

                    // Uses the non-short-circuit or, so every changed and changedInstance call
                    // runs on each pass. Stopping early would skip slot reads that later
                    // remembered values depend on.
                    val effectKeysChanged = composer.changedInstance(holder) or composer.changedInstance(lifecycle) or
                        composer.changedInstance(scope) or composer.changed(nativeAd) or composer.changed(lifecycleState)
                    // The background work adds composeView to the effect keys and is recreated if
                    // any of these six inputs changed.
                    val backgroundWorkChanged = effectKeysChanged or composer.changedInstance(composeView)
                    var backgroundWorkValue = composer.rememberedValue()
                    if (backgroundWorkChanged || backgroundWorkValue === empty) {
                        backgroundWorkValue =
                            BackgroundWorkCoroutine(holder, lifecycle, scope, lifecycleState, composeView, nativeAd, null, 7)
                        composer.updateRememberedValue(backgroundWorkValue)
                    }
                    SectionHeaderKt.launchedEffect(composer, lifecycle, backgroundWorkValue as Function2<Any?, Any?, Any?>)

                    val lifecycleKeysChanged = composer.changedInstance(holder) or composer.changedInstance(lifecycle)
                    var lifecycleWorkValue = composer.rememberedValue()
                    if (lifecycleKeysChanged || lifecycleWorkValue === empty) {
                        // Depends only on holder and lifecycle, so changes to the scope or the ad
                        // state leave this work untouched.
                        lifecycleWorkValue = LifecycleCoroutine(holder, lifecycle, null, 25)
                        composer.updateRememberedValue(lifecycleWorkValue)
                    }
                    SectionHeaderKt.launchedEffect(composer, lifecycle, lifecycleWorkValue as Function2<Any?, Any?, Any?>)

                    // Renders the collected state with the inset padding applied over a full-size
                    // background, using the same onEvent as the ad block and the banner below.
                    TalkUiHelper.render(
                        isLoggedInState.value,
                        onEvent,
                        ComposeDialog.applyInsets(
                            BackgroundModifiers.background(SizeModifiers.fillMaxSize, VaPlayerBackgroundColor, BackgroundModifiers.defaultShape),
                            insetsPadding,
                            null,
                        ),
                        ModifierHelpers.contentPadding(composer),
                        composer,
                        0,
                    )

                    // The ad callback is rebuilt only when the scope or nativeAd changes.
                    val adKeysChanged = composer.changedInstance(scope) or composer.changed(nativeAd)
                    var adLoadErrorValue = composer.rememberedValue()
                    if (adKeysChanged || adLoadErrorValue === empty) {
                        adLoadErrorValue = ActionThunk(10, scope, nativeAd)
                        composer.updateRememberedValue(adLoadErrorValue)
                    }
                    ComposeHelpers2.content(
                        nativeAd,
                        null,
                        adLoadErrorValue as Function0<Any?>,
                        onEvent,
                        composer,
                        0,
                    )
                    // The banner is driven by the same remembered lifecycleState that the
                    // background work receives.
                    ComposeBannerUi.banner(
                        lifecycleState,
                        onEvent,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip check as mode 0: skipToGroupEnd runs when shouldExecute returns false.
                if (composer.shouldExecute(1 and int, int and 3 != 2)) {
                    val holder = routeHolder
                    val topRouteHolder = holder.currentTopRouteHolder
                    // Collecting the route makes this branch run again when the route changes,
                    // which refreshes the two route flags below.
                    val uiState = StateFlowFactory.collectAsState(topRouteHolder.currentRoute, composer, 0)
                    val routeViewModelValue = LocalRouteViewModel.provides(holder.routeViewModel())
                    val screenStateLocal = LocalVaLinePlayer
                    val screenStateProvider = holder.screenStateProvider
                    // All nine slots are filled before provideLocals receives the array.
                    val providedValues = arrayOfNulls<ProvidedValue<*>>(9)

                    providedValues[0] = routeViewModelValue
                    providedValues[1] = screenStateLocal.provides(screenStateProvider)
                    providedValues[2] = LocalVaLineAdState.provides(holder.adState)
                    // A new TrackingState is provided each time this branch runs, since it is not
                    // remembered.
                    providedValues[3] = LocalTrackingState.provides(TrackingState())
                    providedValues[4] = LocalPlayerState.provides(holder.playerViewModel().playerState())
                    providedValues[5] = LocalPlayerActions.provides(holder.playerViewModel().playerActions())
                    providedValues[6] = LocalPlayerEvents.provides(holder.playerViewModel().playerEvents())
                    // Both flags carry the same value, which is true only while the current route
                    // equals EnterKey.
                    providedValues[7] = LocalIsEnterRoute.provides(uiState.value == EnterKey)
                    providedValues[8] = LocalEnterRouteSelected.provides(uiState.value == EnterKey)
                    // The nested lambda is this class in mode 0 with the same holder and view, so
                    // mode 0 composes inside these locals.
                    ComposeLayoutHelper.provideLocals(
                        providedValues,
                        ComposableLambdaFactory.composableLambda(
                            1270882019,
                            ContentLambda4(holder, composeView, 0),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
