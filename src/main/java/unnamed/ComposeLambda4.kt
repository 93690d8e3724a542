/*
 * Dispatches on caseIndex to one of many composable bodies, each built from the two captured
 * values plus the composer and flags passed to invoke. Both secondary constructors only reorder
 * their arguments for the primary one and drop their extra Int. Some cases check the flags and
 * call skipRest when told not to run. Others call a composable straight away with fixed flags from
 * ChangedFlags.update. Cases 0 and 3 cache click callbacks in composer slots, and case 12 emits a
 * layout node by hand.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.clickable

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.ralromex.core.ui.dialog.model.TdsDialogData
import kotlin.Unit

/**
 * caseIndex picks the branch in invoke. captured1 and captured2 have no fixed type here and are
 * cast per branch, so a value of another type throws ClassCastException only when invoke runs.
 */
class ComposeLambda4(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The Int argument is ignored and the arguments are swapped, so captured1 is the UiModifier
     * and captured2 the ShortsScreenState, matching the casts in case 1.
     */
    constructor(adapter: ShortsScreenState, el: UiModifier, i: Int) : this(1, el as Any?, adapter as Any?)

    /**
     * The Int i is dropped. caseIndex comes last here but first in the primary constructor, and
     * the captured values keep their order.
     */
    constructor(captured1: Any?, captured2: Any?, i: Int, caseIndex: Int) : this(caseIndex, captured1, captured2)

    /**
     * p1 is always cast to UiComposer. p2 is read as the Int flags only by the cases that check
     * whether to skip; the rest ignore it. Returns Unit whenever no cast or error throws first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with what nextSlot returns, to detect a slot never stored, as on
        // first composition.
        val empty = Composer.Empty
        // The Modifier companion is the empty starting chain for the modifiers built in cases 3
        // and 12.
        val modifierRoot = (androidx.compose.ui.Modifier as androidx.compose.ui.Modifier)
        when (caseIndex) {
            0 -> {
                val item = captured1 as ShortsEntry
                val adapter = captured2 as ShortsController
                val e = p1 as UiComposer
                val flags = p2 as Int

                // The second argument is false only when the low two bits of flags equal 2: flags
                // 2 gives shouldRun(0, false), flags 3 gives shouldRun(1, true), flags 0 gives
                // shouldRun(0, true). When shouldRun returns false the body is skipped via
                // skipRest. Cases 3, 4, 5, 11 and 12 use the same check.
                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // item must be a ShortsVideoEntry; any other ShortsEntry subtype throws
                    // ClassCastException here.
                    val el = item as ShortsVideoEntry
                    val firstChanged = e.changed(adapter)
                    // The two changed/nextSlot pairs read slots one after the other, so they stay
                    // in this order. Each callback is rebuilt only when adapter changed or its
                    // slot was never stored.
                    var onFirst: Any? = e.nextSlot()
                    if (firstChanged || onFirst === empty) {
                        // The two callbacks wrap the same adapter and differ only in the Int given
                        // to ShortsCallback, 2 here and 3 below.
                        onFirst = ShortsCallback(adapter, 2)
                        e.storeSlot(onFirst)
                    }
                    val secondChanged = e.changed(adapter)
                    var onSecond: Any? = e.nextSlot()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ShortsCallback(adapter, 3)
                        e.storeSlot(onSecond)
                    }
                    ShortsItemComposables.ShortsItem(
                        el,
                        onFirst as Function0<Unit>,
                        onSecond as Function0<Unit>,
                        null,
                        e,
                        0,
                    )
                } else {
                    e.skipRest()
                }
            }

            1 -> {
                val adapter = captured2 as ShortsScreenState
                val el = captured1 as UiModifier
                val e = p1 as UiComposer

                // Like cases 2, 6, 7, 8, 13, 14 and the fallback, this case reads no flags from
                // p2. It recomposes its target with flags from ChangedFlags.update.
                ShortsComposables.ShortsScreen(adapter, el, e, ChangedFlags.update(57))
            }

            2 -> {
                val el = captured1 as UiModifier
                val adapter = captured2 as ComposableBlock
                val e = p1 as UiComposer

                ContainerComposables.Container(el, adapter, e, ChangedFlags.update(49))
            }

            3 -> {
                val function = captured1 as ((String) -> Unit)
                val itemData = captured2 as MenuEntry
                val e = p1 as UiComposer
                val flags = p2 as Int

                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Width is filled at fraction 1.0f, and 40.0f goes to SizeModifiers.dimension,
                    // forming the area the clickable label covers.
                    val sized = SizeModifiers.dimension(SizeModifiers.fillMax(modifierRoot, 1.0f), 40.0f)
                    val functionChanged = e.changedInstance(function)
                    var onClick: Any? = e.nextSlot()
                    // The callback wrapping function is cached in a slot. It is rebuilt only when
                    // changedInstance reports a new function instance or the slot is empty.
                    if (functionChanged || onClick === empty) {
                        onClick = CallbackAdapter(function, 16)
                        e.storeSlot(onClick)
                    }
                    // The lambda reads the cached callback at click time and invokes it.
                    val clickable = (sized).clickable(onClick = { (onClick as Function0<*>).invoke() })
                    // itemData must be a TextMenuEntry, or this throws ClassCastException; its
                    // label is drawn inside the clickable modifier.
                    LabelComposables.Label((itemData as TextMenuEntry).label, clickable, e, 0)
                } else {
                    e.skipRest()
                }
            }

            4 -> {
                // The tab row's indicator content (ScrollIndicatorUpdater): a composable taking the tab positions.
                val adapter = captured1 as Function3<Any?, Any?, Any?, Any?>
                val destinations = captured2 as ArrayList<*>
                val e = p1 as UiComposer
                val flags = p2 as Int

                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Hands the captured list and the composer to the captured composable with
                    // flags 0.
                    adapter.invoke(destinations, e, 0)
                } else {
                    e.skipRest()
                }
            }

            5 -> {
                val menuType = captured1 as MenuTextSize
                val menuText = captured2 as String
                val e = p1 as UiComposer
                val flags = p2 as Int

                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val defaultStyle = MenuTextDefaults.style
                    // Ordinals 0, 1 and 2 choose the primary, secondary and tertiary style of the
                    // AppTypography read from ColorSchemeKey.local. Each read sits in its own
                    // group, closed by end(false). Any higher ordinal throws from
                    // groupedNoWhenBranch, for example a fourth constant added to MenuTextSize.
                    val textStyle = when (menuType.ordinal) {
                        0 -> {
                            e.startGroup(-667418984)
                            val style = (e.consume(ColorSchemeKey.local) as AppTypography).primaryStyle
                            e.end(false)
                            style
                        }
                        1 -> {
                            e.startGroup(-667417160)
                            val style = (e.consume(ColorSchemeKey.local) as AppTypography).secondaryStyle
                            e.end(false)
                            style
                        }
                        2 -> {
                            e.startGroup(-667415368)
                            val style = (e.consume(ColorSchemeKey.local) as AppTypography).tertiaryStyle
                            e.end(false)
                            style
                        }
                        else -> throw CommonHelpers.groupedNoWhenBranch(-667420880, e, false)
                    }

                    // menuText is drawn with the chosen style; every other argument is a fixed
                    // value.
                    TextViews.text(
                        menuText, null, 0L, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 2, false, 1, 0, null,
                        textStyle, e, 0, 24960, 109566,
                    )
                } else {
                    e.skipRest()
                }
            }

            6 -> {
                val dialogScreen = captured1 as TdsDialogFragment
                val dialogData = captured2 as TdsDialogData
                val e = p1 as UiComposer
                dialogScreen.DialogContent(dialogData, e, ChangedFlags.update(1))
            }

            7 -> {
                val dialogData = captured1 as TdsDialogData
                val modifier = captured2 as UiModifier
                val e = p1 as UiComposer

                TdsDialogComponents.DialogSurface(dialogData, modifier, e, ChangedFlags.update(1))
            }

            8 -> {
                val promoData = captured1 as DrawableRenderer
                val painter = captured2 as Drawable
                val e = p1 as UiComposer

                promoData.Render(painter, e, ChangedFlags.update(49))
            }

            // Kinds 9 and 10 are library lambdas (ComposeLambda4LibraryCopy.kt).
            9, 10 -> error("ComposeLambda4 kind $caseIndex is a library lambda: see ComposeLambda4LibraryCopy.kt")

            11 -> {
                val visibility = captured1 as androidx.compose.animation.core.MutableTransitionState<Boolean>
                val contentItem = captured2 as ContentItem
                val e = p1 as UiComposer
                val flags = p2 as Int

                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Shows contentItem as visibility directs, using the enter and exit built by
                    // Transitions. The content lambda is remembered in the composer under a fixed
                    // key.
                    VisibilityAnimations.AnimatedBlock(
                        visibility,
                        null,
                        Transitions.enter(null, 3),
                        Transitions.exit(null, 3),
                        null,
                        ComposableLambdas.remember(512055922, AnimatedItemContent(contentItem, 3), e),
                        e,
                        200064,
                    )
                } else {
                    e.skipRest()
                }
            }

            12 -> {
                val insets = captured1 as InsetValues
                val adapter = captured2 as ComposableBlock
                val e = p1 as UiComposer
                val flags = p2 as Int

                if (e.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Emits a single layout node that hosts the captured content.
                    val modifier = InsetModifiers.withInsets(SizeModifiers.fillMax(modifierRoot, 1.0f), insets)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    // The key hash, current locals and materialized modifier are gathered before
                    // startNode and written to the node below.
                    val keyHash = e.compoundKey.hashCode()
                    val locals = e.currentLocals()
                    val materialized = ModifierMaterializer.materialize(e, modifier)
                    e.startNode()
                    // A new layout node is created while the composer is inserting; otherwise the
                    // node already at this position is reused.
                    if (e.inserting) {
                        e.createNode(NodeConstructors.layoutNode)
                    } else {
                        e.reuseNode()
                    }
                    // Measure policy, locals and key hash are set before applyPending, and the
                    // modifier after it. The content then composes inside the node, and end(true)
                    // closes the node opened by startNode.
                    NodeUpdater.set(e, measurePolicy, NodeSetters.measurePolicy)
                    NodeUpdater.set(e, locals, NodeSetters.locals)
                    NodeUpdater.set(e, keyHash, NodeSetters.keyHash)
                    NodeUpdater.applyPending(e)
                    NodeUpdater.set(e, materialized, NodeSetters.modifier)
                    adapter.invoke(e, 0)
                    e.end(true)
                } else {
                    e.skipRest()
                }
            }

            13 -> {
                val colors = captured1 as ColorSet
                val onCheckNetwork = captured2 as Function0<Unit>
                val e = p1 as UiComposer
                NetworkErrorScreen.Content(colors, onCheckNetwork, e, ChangedFlags.update(1))
            }

            14 -> {
                // Restart of ComposeComponents2.ImageCard (its only builder of kind 14).
                val item = captured1 as QuickEpisodeCard
                val layout = captured2 as QuickEpisodeStyle
                val e = p1 as UiComposer
                ComposeComponents2.ImageCard(item, layout, e, ChangedFlags.update(1))
            }

            else -> {
                // Every caseIndex not matched above, including negative ones, ends here and draws
                // VolumeIndicator.
                val volumeManager = captured1 as VolumeManager
                val el = captured2 as UiModifier
                val e = p1 as UiComposer
                VolumeComposables.VolumeIndicator(volumeManager, el, e, ChangedFlags.update(49))
            }
        }
        return Unit
    }
}
