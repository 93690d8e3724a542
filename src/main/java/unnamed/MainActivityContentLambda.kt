/*
 * Supplies the composable content of MainActivity in two forms chosen by variant. Variant 0
 * renders the in-app router with the view model state, the activity's navigation helpers and a set
 * of remembered callbacks, then the CPU diagnostics content. Every other variant renders the
 * splash host with the window insets collected as state. Both branches skip their body when the
 * composer reports that nothing they read has changed. Callbacks that capture the activity are
 * remembered in composer slots and rebuilt only when the activity instance changes, so
 * recomposition reuses the same objects.
 */
package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class MainActivityContentLambda(
    val activity: MainActivity,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // shouldExecute gets the low bit of changed and whether the two low bits differ
                // from 2. When it returns false, the body is skipped and the previous output is
                // kept.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val host = activity.viewModel.contentState
                    val contentSource = activity.viewModel.contentSource
                    val shellClient = activity.shellClient
                    val deepLinkManager = activity.deepLinkManager
                    val liveDeeplinkHolder = activity.liveDeeplinkHolder
                    val weeklyScheduleDeeplinkStore = activity.weeklyScheduleDeeplinkStore
                    val screenRouter = activity.screenRouter
                    val currentMenuStateHolder = activity.currentMenuStateHolder
                    val currentTopRouteHolder = activity.currentTopRouteHolder
                    // composer.changed and rememberedValue read slots by position. Every
                    // composition must make these calls in the same order and number, or a call
                    // would read another callback's slot.
                    val invalid1 = composer.changed(activity)
                    var nextSlotForCache = composer.rememberedValue()
                    // Rebuilt when a different activity is passed, or on first composition when
                    // the slot still holds Composer.Empty.
                    if (invalid1 || nextSlotForCache == Composer.Empty) {
                        val mainActivity = activity
                        val block = IqFunction(mainActivity, 3)
                        composer.updateRememberedValue(block)
                        nextSlotForCache = block
                    }
                    val function = nextSlotForCache as Function1<Any?, Unit>
                    val invalid2 = composer.changed(activity)
                    var nextSlotForCache2 = composer.rememberedValue()
                    if (invalid2 || nextSlotForCache2 == Composer.Empty) {
                        val mainActivity2 = activity
                        val block2 = MainRouteHandler(mainActivity2, 12)
                        composer.updateRememberedValue(block2)
                        nextSlotForCache2 = block2
                    }
                    val routeHandler = nextSlotForCache2 as RouteHandler
                    var nextSlotForCache3 = composer.rememberedValue()
                    // This dispatcher does not capture the activity, so it is created once and
                    // never invalidated.
                    if (nextSlotForCache3 == Composer.Empty) {
                        nextSlotForCache3 = LambdaDispatcher4(11)
                        composer.updateRememberedValue(nextSlotForCache3)
                    }
                    val function1 = nextSlotForCache3 as Function1<Any?, Unit>
                    val invalid3 = composer.changed(activity)
                    var nextSlotForCache4 = composer.rememberedValue()
                    if (invalid3 || nextSlotForCache4 == Composer.Empty) {
                        val mainActivity3 = activity
                        val block3 = MainActivityHandler(mainActivity3, 0)
                        composer.updateRememberedValue(block3)
                        nextSlotForCache4 = block3
                    }
                    val function2 = nextSlotForCache4 as Function1<Any?, Unit>
                    val invalid4 = composer.changed(activity)
                    var nextSlotForCache5 = composer.rememberedValue()
                    if (invalid4 || nextSlotForCache5 == Composer.Empty) {
                        val mainActivity4 = activity
                        val block4 = MainActivityHandler(mainActivity4, 1)
                        composer.updateRememberedValue(block4)
                        nextSlotForCache5 = block4
                    }
                    val function3 = nextSlotForCache5 as Function1<Any?, Unit>
                    val invalid5 = composer.changed(activity)
                    var nextSlotForCache6 = composer.rememberedValue()
                    if (invalid5 || nextSlotForCache6 == Composer.Empty) {
                        val mainActivity5 = activity
                        val block5 = MainActivityHandler(mainActivity5, 2)
                        composer.updateRememberedValue(block5)
                        nextSlotForCache6 = block5
                    }
                    val function4 = nextSlotForCache6 as Function1<Any?, Unit>
                    var nextSlotForCache7 = composer.rememberedValue()
                    if (nextSlotForCache7 == Composer.Empty) {
                        nextSlotForCache7 = LambdaDispatcher4(12)
                        composer.updateRememberedValue(nextSlotForCache7)
                    }
                    val function5 = nextSlotForCache7 as Function1<Any?, Unit>
                    val invalid6 = composer.changed(activity)
                    var nextSlotForCache8 = composer.rememberedValue()
                    if (invalid6 || nextSlotForCache8 == Composer.Empty) {
                        val mainActivity6 = activity
                        val block6 = ReturnedToHomeAction(mainActivity6, 1)
                        composer.updateRememberedValue(block6)
                        nextSlotForCache8 = block6
                    }
                    // Every remembered callback is passed here. The composer and the trailing
                    // integer are passed as the callee's Compose parameters.
                    InAppRouter.content(
                        host,
                        contentSource,
                        shellClient,
                        deepLinkManager,
                        liveDeeplinkHolder,
                        weeklyScheduleDeeplinkStore,
                        screenRouter,
                        currentMenuStateHolder,
                        currentTopRouteHolder,
                        function,
                        routeHandler,
                        function1,
                        function2,
                        function3,
                        function4,
                        function5,
                        nextSlotForCache8 as Function0<Unit>,
                        composer,
                        134222336
                    )
                    // Composed after the router within the same group, so the diagnostics content
                    // follows it in composition order.
                    val cpuDiagnostics = activity.cpuDiagnostics
                    cpuDiagnostics.Content(0, composer)
                } else {
                    // Skipping leaves the slots from the last full pass in place, so the
                    // remembered callbacks survive.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val insetsProvider = activity.windowInsetsStateProvider
                    val insetsFlow = insetsProvider.insetsState
                    // Subscribes to the insets flow. Each new insets value recomposes this branch
                    // and the lambda that captured the state.
                    val insetsState = ComposeUtils.collectAsState(insetsFlow, composer, 0)
                    val mainActivity7 = activity
                    SplashHostKt.Content(
                        null,
                        null,
                        null,
                        ComposeUiUtils.composableLambda(
                            251745954,
                            ComposableLambdaCaller(
                                29,
                                mainActivity7,
                                insetsState
                            ),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
