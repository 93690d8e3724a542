/*
 * Runs one of four composable bodies, picked by switchIndex, whose inputs come from the four
 * untyped fields and are cast back to their real types inside invoke. Each case first folds the
 * change flags, then asks composer.shouldExecute whether to emit content or call skipToGroupEnd,
 * and returns Unit. Cases 1 to 3 hand their inputs on to shared content functions, while case 4
 * builds a column layout node itself and fills it with spacers and detail sections. Any other
 * index throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import android.os.Build
import android.view.View
import net.cj.cjhv.gs.tving.R
import androidx.compose.ui.draw.drawWithContent

/**
 * Composable lambda shared by several call sites; [switchIndex] selects the body that runs.
 */
class ComposeSwitchLambda(
    @JvmField val switchIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : TriFunction {

    /**
     * This constructor always yields case 1, so its four arguments must match the casts made in
     * that branch: label provider, host, content and click handler.
     */
    constructor(label: Function2<*, *, *>, host: ContentHolder, content: ComposableLambda?, onClick: Function0<*>) :
        this(1, label, host, content, onClick)

    /**
     * arg is the scope for cases 1 and 3 and is unused in 2 and 4; composerArg must be a Composer
     * and changedArg an Int, or the casts throw.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val emptyModifier: Modifier = Modifier
        val empty = Composer.Empty
        when (switchIndex) {
            1 -> {
                val labelProvider = first as Function2<Any?, Any?, Any?>
                val host = second as ContentHolder?
                val content = third as ComposableLambda?
                val onClick = fourth as Function0<Any?>
                val scope = arg as ContentParams
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When both bits covered by mask 6 are clear, they are filled from
                // composer.changed(scope): 2 when unchanged, 4 when changed. For example, changed
                // = 0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                // Worked example: with changed = 2, changed and 0x13 is 2, which is not 18, so the
                // second argument is true; only a value whose masked bits equal 18 passes false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val label = labelProvider.invoke(composer, 0) as String
                    // A blank label fails the precondition before any content is emitted.
                    if (TextChecks.isBlank(label)) {
                        Preconditions.fail("Label must not be blank")
                    }
                    // host must be non-null here even though it is not passed on; a null host
                    // throws.
                    host!!
                    val labelContent = DefaultContents.labelContent
                    // The scope bits are shifted into the position labelContent receives: changed
                    // = 4 gives 4 shl 9 = 0x800, which survives the 0x1c00 mask.
                    labelContent.invoke(Modifier, label, true, scope, content, onClick, composer,
                        (changed shl 9) and 0x1c00)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val source = first as SelectionSource
                val style = second as androidx.compose.ui.text.TextStyle
                val items = third as ValueState<Any?>
                val selection = fourth as ItemSelection
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // source must be a SelectionViewModel; its selectedIndex flow is read as
                    // state, so a new index recomposes this body.
                    val selectedIndex = ComposeUtils.collectAsState((source as SelectionViewModel).selectedIndex, composer, 0)
                    val value = items.value as List<*>
                    val index = (selectedIndex.value as Number).toInt()
                    // A negative index such as -1 is clamped to 0 before it reaches ItemStrip;
                    // indexes past the list end are passed through unchanged.
                    val safeIndex = if (index < 0) 0 else index
                    val sourceChanged = composer.changedInstance(source)
                    // Remembered slots are read in a fixed order, onSelect first and then
                    // itemContent, and that order must stay the same on every composition.
                    var onSelect = composer.rememberedValue()
                    // The select handler is rebuilt whenever a different source instance arrives,
                    // so it does not keep calling an earlier view model.
                    if (sourceChanged || onSelect === empty) {
                        onSelect = SelectLambda(source, 29)
                        composer.updateRememberedValue(onSelect)
                    }
                    var itemContent = composer.rememberedValue()
                    // itemContent is built only when its slot is empty and is then reused across
                    // recompositions.
                    if (itemContent === empty) {
                        itemContent = ItemContentLambda(selection, 28)
                        composer.updateRememberedValue(itemContent)
                    }
                    ItemStrip.render(value, safeIndex, onSelect as Function1<Any?, Any?>, style, null,
                        itemContent as Function2<Any?, Any?, Any?>, composer, 199680)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val state = first as ContentState
                val insets = second as ContentInsets
                val colors = third as ContentColors
                val content = fourth as Function1<Any?, Any?>
                val scope = arg as ContentScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        // When bit 8 of changed is set, the scope is compared by instance;
                        // otherwise composer.changed(scope) is used. Either result then sets 2 or
                        // 4, as in case 1.
                        if (!(if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope))) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // content is wrapped in a composable lambda remembered under a fixed key, so
                    // the same wrapper is reused across recompositions. The flags passed on are
                    // 0x6000 plus the scope bits; for example, changed = 4 gives 0x6004.
                    ContentLayouts.scaffold(scope, state, insets, colors,
                        ComposableLambdas.remember(-179393003, ContentLambda(content, 6, 0.toByte()), composer), composer,
                        0x6000 or (changed and 0xe))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val detail = first as ShortDramaLabelState
                val title = second as String
                val subtitle = third as String
                val description = fourth as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padded = Paddings.padding(20.0f, 0.0f, 2, emptyModifier)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, padded)
                    // Starts the column node: on first composition a new layout node is created,
                    // otherwise the existing one is reused. The endGroup(true) call at the end
                    // closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map and key hash are applied before commit, and the
                    // materialized modifier is applied after it.
                    Updaters.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                    Updaters.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    Updaters.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.commit(composer)
                    Updaters.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    SpacerKt.spacer(composer, Sizes.height(emptyModifier, 20.0f))
                    DetailSections.header(detail, null, composer, 0)
                    // Each optional section uses a distinct group key in both of its branches, so
                    // showing or hiding it replaces only that group; the empty group keeps the
                    // group structure stable.
                    if (title.length > 0 || subtitle.length > 0) {
                        SpacerGroups.startWithSpacer(composer, 1558735985, emptyModifier, 8.0f, composer)
                        DetailSections.titles(0, composer, null, title, subtitle)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1558982001)
                        composer.endGroup(false)
                    }
                    // The description group is emitted only for a non-empty description and is
                    // preceded by a 12 spacer, while the titles are preceded by an 8 spacer.
                    if (description.length > 0) {
                        SpacerGroups.startWithSpacer(composer, 1559034391, emptyModifier, 12.0f, composer)
                        DetailSections.description(detail, description, null, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1559182385)
                        composer.endGroup(false)
                    }
                    SpacerKt.spacer(composer, Sizes.height(emptyModifier, 16.0f))
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> error("ComposeSwitchLambda case $switchIndex is a library lambda: see ComposeSwitchLambdaLibraryCopy.kt")
        }
    }
}
