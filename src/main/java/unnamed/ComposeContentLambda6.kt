/*
 * Composable body that emits one layout node whose modifier combines a remembered click action
 * with a remembered flag callback, then runs the supplied content inside it. Both callbacks live
 * in the composer's remembered slots and are rebuilt only when their inputs change. The node
 * opened by startReusableNode is closed by end(true) after the content runs.
 */
package unnamed

class ComposeContentLambda6(
    val state: Job,
    val callback: CoroutineContextProvider,
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    val label: String,
    val content: ComposableLambda
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int): Unit {
        // intValue carries change flags: its lowest bit and whether its low two bits equal 2
        // decide if the body runs, so intValue 2 passes 0 and false.
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            val repository = state
            val repositoryChanged = composer.changed(repository)
            val callbackValue = callback
            val changed = repositoryChanged or composer.changedInstance(callbackValue)
            var clickAction = composer.rememberedValue()
            val emptyMarker = ComposerEmpty.DEFAULT_SPEC
            // On first composition rememberedValue returns the empty marker, so the click action
            // is built then and again whenever state or callback changed.
            if (changed || clickAction === emptyMarker) {
                clickAction = ClickCallback(repository, callbackValue, 0)
                composer.updateRememberedValue(clickAction)
            }
            val clickable = androidx.compose.foundation.b.c(clickAction as Function0<Unit>)
            // This callback is keyed on every input except content, so a change to any of them
            // rebuilds it.
            val inputsChanged = (((
                composer.changed(repository) or composer.changedBoolean(enabled)) or
                composer.changed(title)) or
                composer.changedInstance(callbackValue)) or
                composer.changed(subtitle) or
                composer.changed(label)
            val onTrigger = composer.rememberedValue()
            val updatedLambda = if (inputsChanged || onTrigger === emptyMarker) {
                val triggerLambda = ContentUpdateCallback(0, state, title, subtitle, label, callback, enabled)
                composer.updateRememberedValue(triggerLambda)
                triggerLambda
            } else {
                onTrigger
            }

            val modifier2 = ModifierHelpers2.wrapWithCallbackFlag(
                clickable,
                true,
                updatedLambda as Function1<Boolean, Unit>
            )
            val measurePolicy = BoxKt.createMeasurePolicy(AlignmentCompanion.defaultAlignment, false)
            val compositeKey = CompositeKeyHelper.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val modifier = ComposableSection.materialize(composer, modifier2)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.factory)
            } else {
                composer.useNode()
            }
            ComposeLayoutKt.updateCompositionValue(composer, measurePolicy, TypeSystemBridge.floatHolderC)
            ComposeLayoutKt.updateCompositionValue(composer, locals, TypeSystemBridge.floatHolderB)
            val setter: ComposeLambdaAdapter = TypeSystemBridge.floatHolderD
            // The composite key is written only on insertion or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                FormatUtils.setAndBind(compositeKey, composer, compositeKey, setter)
            }
            ComposeLayoutKt.updateCompositionValue(composer, modifier, TypeSystemBridge.floatHolderA)
            // The flags passed to content are 0, since (0 shl 6) and 896 is 0.
            content.invoke(composer, (0 shl 6) and 896)
            // Closes the node opened by startReusableNode; omitting it leaves the group
            // unbalanced.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
