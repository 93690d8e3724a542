/*
 * Runs one of three three-argument actions on the bound receiver, chosen by the kind value fixed
 * at construction. Kind 0 treats the receiver as a HostView and passes a density-aware binding to
 * ViewActionHelper. Every other kind treats it as a JobRegistry and launches
 * MultiCaseSuspendLambda jobs in the registry's scope. Arguments arrive untyped and each branch
 * casts them, so callers must pass the types that branch expects.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionDispatcher2(
    arity: Int,
    value: Any?,
    valueClass: Class<*>,
    name: String,
    sig: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, value, valueClass, name, sig, flags), ActionContent {
    /**
     * Casts to a function type and to List<String> are erased at runtime, so a wrong element type
     * only fails later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                // A non-null first argument builds nothing: the branch calls InvocationErrors.fail
                // and yields null.
                if (p1 == null) {
                    val color = p2 as PackedValue
                    val action = p3 as (String) -> Unit

                    val context = receiver as HostView
                    // Density and font scale are read from the host view's own context resources.
                    val density = context.context.resources.displayMetrics.density
                    val fontScale = context.context.resources.configuration.fontScale
                    val textMeasurer = ScreenDensity(density, fontScale)
                    val measurePolicy = DensityBinding(
                        textMeasure = textMeasurer,
                        color = color.value,
                        action = action,
                    )
                    // The value returned by perform becomes invoke's result for kind 0.
                    ViewActionHelper.perform(context, null, measurePolicy)
                } else {
                    InvocationErrors.fail()
                    null
                }
            }

            1 -> {
                val impressionId = p1 as String
                val channelIds = p2 as List<String>
                val videoIds = p3 as List<String>

                val manager = receiver as JobRegistry
                val event = FrameImpression(
                    impressionId = impressionId,
                    channelIds = channelIds,
                    videoIds = videoIds,
                )
                // The impression is not sent inline. It is wrapped with the registry in a
                // MultiCaseSuspendLambda with selector 27, the same selector the click path uses,
                // and launched in the registry's scope.
                CoroutineLauncher.launch(
                    scope = manager.scope,
                    context = null,
                    start = null,
                    block = MultiCaseSuspendLambda(
                        manager,
                        event,
                        null,
                        27
                    ),
                    flag = 3
                )
                Unit
            }


            else -> {
                val displayType = p1 as String
                val item = p2 as DisplayableLink
                // Position may be any Number, and toInt truncates it: 2.9 becomes 2.
                val position = (p3 as Number).toInt()

                val manager = receiver as JobRegistry
                val coroutineScope = manager.scope
                val linkUrl = item.displayName

                // If displayName is null or StringUtils2.isEmpty reports it empty, neither job is
                // launched, but Unit is still returned.
                if (linkUrl != null && !StringUtils2.isEmpty(linkUrl)) {
                    val clickEvent = ItemClick(
                        displayType = displayType,
                        item = item,
                        position = position,
                    )
                    CoroutineLauncher.launch(
                        scope = coroutineScope,
                        context = null,
                        start = null,
                        block = MultiCaseSuspendLambda(
                            manager,
                            clickEvent,
                            null,
                            27
                        ),
                        flag = 3
                    )

                    // Only the opened link is tagged with DAILY_SCHEDULE; the click event keeps
                    // the untagged item.
                    val finalUrl = ComposeUtils4.appendSourcePageType(
                        linkUrl = linkUrl,
                        sourcePageType = "DAILY_SCHEDULE"
                    )

                    val openEvent = OpenLink(
                        linkUrl = finalUrl
                    )
                    // This job uses selector 26 and is launched after the click job.
                    CoroutineLauncher.launch(
                        scope = coroutineScope,
                        context = null,
                        start = null,
                        block = MultiCaseSuspendLambda(
                            manager,
                            openEvent,
                            null,
                            26
                        ),
                        flag = 3
                    )
                }
                Unit
            }
        }
}
