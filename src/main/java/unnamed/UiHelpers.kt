/*
 * Provides Jetpack Compose helpers and small utilities as static companion functions that take the
 * Composer and change bitmasks explicitly. These cover clickable modifiers, remembered controllers
 * and animation state, an expandable text box, a gradient title, a progress bar, and a filter
 * section that shows either a lazy row or a pager. Each composable opens a restart group with a
 * constant key and merges the caller's bits with composer.changed checks into a dirty mask. It
 * skips its body when every parameter reports unchanged, reads remembered slots in a fixed order,
 * and finally registers an updateBlock so the runtime can rerun it with the same arguments. The
 * plain helpers cover string matching, option picking, packing two Ints or two Floats into a Long,
 * and flow wiring, while subclasses supply binding and UTF-8 encoding.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.Modifier

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.clickable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import net.cj.cjhv.gs.tving.R
import kotlin.math.roundToInt
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * Abstract base whose companion holds the static helpers; instances only have to implement bind,
 * decodeUtf8 and encodeUtf8.
 */
abstract class UiHelpers {

    companion object {
        const val STABLE = 0
        const val STABLE_SECONDARY = 0
        const val STABLE_TERTIARY = 0

        /**
         * The cast to a suspend lambda with no parameters works because on the JVM such a lambda
         * is a Function1 that takes the continuation, so a wrong block type only fails when the
         * flow is collected. flowOn moves only the block to IO; the collector keeps its own
         * context.
         */
        @JvmStatic
        fun backgroundFlow(block: Function1<*, *>): kotlinx.coroutines.flow.Flow<Any?> {
            // A flow of the suspend block's one result, computed on the IO dispatcher.
            return (block as suspend () -> Any?).asFlow().flowOn(kotlinx.coroutines.Dispatchers.IO)
        }

        /** Whether [code] is one of the channel codes of any of the comma-separated [channelLists]. */
        @JvmStatic
        fun isPathMatch(code: String, vararg channelLists: String): Boolean =
            channelLists.any { list -> list.split(",").any { it.trim() == code } }

        /**
         * True when the info's type code is "YST"; when info is null the safe call yields null, so
         * the decision falls back to the category alone.
         */
        @JvmStatic
        fun isYstContent(state: CatalogMainState): Boolean {
            val info = state.info
            return info?.typeCode == "YST" || state.category == ContentCategory.YST
        }

        @JvmStatic
        fun containsJoined(text: String?, prefix: String, suffix: String): Boolean {
            // Null or blank text returns false without calling TextChecks.contains; otherwise that
            // call receives prefix and suffix joined with no separator, then text, then false.
            if (text != null && !TextChecks.isBlank(text)) {
                return TextChecks.contains(prefix + suffix, text, false)
            }
            return false
        }

        /**
         * Builds a clickable modifier whose interaction source and click callback are remembered
         * across recompositions. Bits 1 and 2 of defaults mark enabled and role as omitted by the
         * caller.
         */
        @JvmStatic
        fun clickableWithInteractions(
            modifier: UiModifier,
            enabled: Boolean,
            role: SemanticsRole?,
            onClick: Function0<*>,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ): UiModifier {
            // With defaults = 3 both arguments are treated as omitted, so enabled becomes true and
            // role becomes null whatever was passed.
            val enabledValue = if ((defaults and 1) != 0) true else enabled
            val roleValue = if ((defaults and 2) != 0) null else role
            // Remembered slots are positional: the interaction source is always read first and the
            // callback second, so reordering these reads would hand each value the other's slot.
            val remembered = composer.rememberedValue()
            val empty = ComposerCompanion.empty
            val interactions = (if (remembered === empty) InteractionSources.create(composer) else remembered) as MutableInteractions
            // The callback is rebuilt only when onClick may differ. If changed carries 0x400 in
            // the onClick bits (same), (0x400 xor 0xc00) = 0x800 ≤ 2048 and the result is 0
            // without asking the composer. With 0x800 (different) the result is 1. With 0
            // (uncertain), composer.changed(onClick) decides.
            val invalid = if ((((changed and 0x1c00) xor 0xc00) <= 2048 || !composer.changed(onClick)) && (changed and 0xc00) != 2048) 0 else 1
            var callback = composer.rememberedValue()
            if (invalid != 0 || callback === empty) {
                // The new ClickAction is stored in the slot so the next composition reuses it
                // while onClick is unchanged.
                callback = ClickAction(24, onClick)
                composer.updateRememberedValue(callback)
            }
            return modifier.clickable(interactions, null, enabledValue, null, roleValue, callback as () -> Unit)
        }

        /**
         * Returns a ViewController for the current View, reading the view and the input controller
         * from composition locals.
         */
        @JvmStatic
        fun rememberViewController(composer: UiComposer): ViewController {
            val view = composer.consume(AndroidLocals.localView) as View
            val inputController = composer.consume(CompositionLocals.localInputController) as InputController
            // The two changed calls are joined with a non-short-circuit or so both always run;
            // each one advances the composer's slot tracking, so both must run on every pass.
            val invalid = composer.changed(view) or composer.changed(inputController)
            var controller = composer.rememberedValue()
            if (invalid || controller === ComposerCompanion.empty) {
                // prepare is called on the input controller only when a new ViewController is
                // built, that is on the first composition or after the view or input controller
                // changes.
                inputController.prepare()
                controller = ViewController(view)
                composer.updateRememberedValue(controller)
            }
            return controller as ViewController
        }

        /**
         * Remembers a ReactionAnimationState from a coroutine scope, a remembered animation state
         * and the finger-heart Lottie composition. The scope and the state are each created once
         * and then reused from their slots.
         */
        @JvmStatic
        fun rememberReactionState(composer: UiComposer): ReactionAnimationState {
            var scopeValue = composer.rememberedValue()
            val empty = ComposerCompanion.empty
            if (scopeValue === empty) {
                // The coroutine scope is created with an empty context through Effects and kept in
                // its own slot, so every later read gets the same scope.
                scopeValue = Effects.coroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
            val animationState = AnimationStates.remember(composer)
            // The composition is loaded from a raw resource. Only its holder is captured below, so
            // later loads reach the state through the ValueProvider rather than through a new
            // state.
            val composition = AnimationStates.rememberComposition(LottieCompositionSpec.RawRes(R.raw.anim_reaction_finger_heart), composer, 0)
            var state = composer.rememberedValue()
            // The state is built only on the first composition. Later changes to animationState or
            // coroutineScope do not replace it.
            if (state === empty) {
                state = ReactionAnimationState(animationState, coroutineScope, ValueProvider(composition, 27))
                composer.updateRememberedValue(state)
            }
            return state as ReactionAnimationState
        }

        /**
         * Wraps source and options in a ContentBinding with false as its third argument.
         */
        @JvmStatic
        fun createBinding(source: ContentSource, options: ContentOptions): ContentBinding {
            return ContentBinding(source, options, false)
        }

        @JvmStatic
        fun modifierIf(
            modifier: UiModifier,
            condition: Boolean,
            whenTrue: (UiModifier) -> UiModifier,
            whenFalse: ((UiModifier) -> UiModifier)?
        ): UiModifier {
            // Both builders receive Modifier, so their result is chained after modifier
            // rather than replacing it. A null whenFalse leaves modifier unchanged.
            val empty = Modifier
            if (condition) {
                return modifier.then(whenTrue.invoke(empty))
            }
            return if (whenFalse != null) modifier.then(whenFalse.invoke(empty)) else modifier
        }

        /**
         * Chooses an option from available. In exclusive mode the result depends on preferred,
         * fallback and current; otherwise it is the first option other than current.
         */
        @JvmStatic
        fun pickOption(available: Set<Any?>, preferred: Enum<*>?, fallback: Enum<*>?, current: Enum<*>?, exclusive: Boolean): Any? {
            if (exclusive) {
                // Preferred wins if available, then fallback, otherwise chosen is null.
                val chosen: Enum<*>? = if (available.contains(preferred)) {
                    preferred
                } else if (available.contains(fallback)) {
                    fallback
                } else {
                    null
                }
                // Example: available {A, B}, preferred A, fallback B, current B gives chosen A and
                // current == fallback, so null is returned. With current null the result is A;
                // with current C it stays C.
                if (chosen == preferred && current == fallback) {
                    return null
                }
                if (current == null) {
                    return chosen
                }
                return current
            }
            // Non-exclusive mode: current is removed from the candidates. When current is null,
            // all of available stays in play.
            var candidates = available
            if (current != null) {
                val remaining = CollectionUtils.toSet(available - current)
                if (remaining != null) {
                    candidates = remaining
                }
            }
            // Which element counts as first follows the iteration order of the Set implementation
            // passed in.
            return CollectionUtils.firstOrNull(candidates as Iterable<*>)
        }

        /**
         * Forwards to ClickModifiers.debouncedClickable with interval. Bits 4, 8 and 0x10 of
         * defaults mark the interaction source, indication and role as omitted.
         */
        @JvmStatic
        fun clickableWithInterval(
            modifier: UiModifier,
            interval: Long,
            interactions: MutableInteractions?,
            indication: androidx.compose.foundation.Indication?,
            role: SemanticsRole?,
            onClick: Function0<*>,
            defaults: Int
        ): UiModifier {
            // When bit 4 is set, a new MutableInteractionSource is created on each call to this
            // function rather than taken from interactions.
            val interactionSource = if ((defaults and 4) != 0) androidx.compose.foundation.interaction.MutableInteractionSource() else interactions
            val indicationValue = if ((defaults and 8) != 0) null else indication
            val roleValue = if ((defaults and 0x10) != 0) null else role
            return ClickModifiers.debouncedClickable(modifier, interval, interactionSource, indicationValue, roleValue, onClick, 0)
        }

        /**
         * Composable text that starts collapsed to three lines and offers a toggle once the text
         * overflows or has been expanded. The text and toggle share a top-start Box whose modifier
         * is made clickable.
         */
        @JvmStatic
        fun expandableText(changed: Int, composer: UiComposer, modifier: UiModifier, text: String) {
            val textValue = text
            composer.startRestartGroup(676030392)
            var dirty: Int
            // Each parameter owns three bits of changed. When the caller leaves them 0
            // (uncertain), the composer is asked and 4 (different) or 2 (same) is stored. Text
            // uses bits 1–3, modifier bits 4–6 and the constant true bits 7–9.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The third slot always checks the constant true, so after the first composition
                // its bits report same.
                dirty = dirty or (if (composer.changedBoolean(true)) 256 else 128)
            }
            // 0x93 keeps the force bit plus the low "same" bit of each slot. 146 = 2 + 16 + 128
            // means all three are the same and nothing forces a run, so only then is the body
            // skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // collapsed starts true and overflow starts false; both are snapshot states, so
                // writes to them trigger recomposition of this function.
                var collapsedValue = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (collapsedValue === empty) {
                    collapsedValue = SnapshotStateKt.mutableStateOf(true)
                    composer.updateRememberedValue(collapsedValue)
                }
                val collapsed = collapsedValue as MutableValueState
                var overflowValue = composer.rememberedValue()
                if (overflowValue === empty) {
                    overflowValue = SnapshotStateKt.mutableStateOf(false)
                    composer.updateRememberedValue(overflowValue)
                }
                val overflow = overflowValue as MutableValueState
                // showToggle = overflow || !collapsed. Example: short text that never overflows
                // while collapsed gives false || false = false, so no toggle and the click is
                // disabled. Once expanded, it stays true so the user can collapse again.
                val showToggle = SnapshotStateKt.rememberUpdatedState(overflow.value as Boolean || !(collapsed.value as Boolean), composer)
                val interactionValue = composer.rememberedValue()
                val interactions = (if (interactionValue === empty) InteractionSources.create(composer) else interactionValue) as MutableInteractions
                val toggleEnabled = showToggle.value as Boolean
                val toggleChanged = composer.changed(showToggle)
                var toggleAction = composer.rememberedValue()
                // The toggle action captures showToggle and collapsed and is rebuilt when the
                // showToggle state object changes.
                if (toggleChanged || toggleAction === empty) {
                    toggleAction = ExpandToggleAction(showToggle, collapsed, 3)
                    composer.updateRememberedValue(toggleAction)
                }
                // The clickable uses the remembered interaction source, no indication and no role.
                // It is enabled only while the toggle is shown.
                val clickableModifier = modifier.clickable(interactions, null, toggleEnabled, null, null, toggleAction as () -> Unit)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, clickableModifier)
                // Inline Box: a reusable node is created on first insertion and reused afterwards.
                // Its measure policy, composition locals, key hash and modifier are then written
                // in this order, and reconcileNode sits before the modifier update.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.constructor)
                } else {
                    composer.useNode()
                }
                Nodes.updateNode(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                Nodes.updateNode(composer, localMap, NodeSetters.setLocals)
                Nodes.updateNode(composer, keyHash, NodeSetters.setKeyHash)
                Nodes.reconcileNode(composer)
                Nodes.updateNode(composer, materialized, NodeSetters.setModifier)
                val emptyModifier = Modifier
                val textModifier = Sizing.wrapContentHeight(Sizing.fillMaxWidth(emptyModifier, 1.0f), 3)
                // A trailing line break leaves room for the toggle once the text is expanded.
                val displayText = if (collapsed.value as Boolean) textValue else StringConcat.concat(text, "\n")
                val color = (composer.consume(AppColorLocals.local) as AppColors).bodyText
                val fontSize = TextUnits.packed(TextUnits.sp(14))
                val lineHeight = TextUnits.packed(TextUnits.sp(21))
                val weight = androidx.compose.ui.text.font.FontWeight(400)
                // Collapsed text is capped at three lines; expanded text has no line cap.
                val maxLines = if (collapsed.value as Boolean) 3 else Int.MAX_VALUE
                val overflowMode = if (overflow.value as Boolean) 2 else 3
                var layoutCallback = composer.rememberedValue()
                if (layoutCallback === empty) {
                    // The layout callback is built once around the overflow state and passed as
                    // onTextLayout. That is how layout results reach overflow, and through it
                    // showToggle.
                    layoutCallback = StateSetter(8, overflow)
                    composer.updateRememberedValue(layoutCallback)
                }
                val onTextLayout = layoutCallback as Function1<*, *>
                val collapsedState: ValueState<Any?> = collapsed
                TextComposables.PlainText(displayText, textModifier, color, fontSize, weight, null, 0L, null, null, lineHeight, overflowMode, false,
                    maxLines, 0, onTextLayout, null, composer, 1597488, 1572912, 173992)
                // Both branches open a replace group with its own key, so toggling visibility
                // swaps the toggle's group rather than shifting the slots that follow.
                if (showToggle.value as Boolean) {
                    composer.startReplaceGroup(-442359252)
                    val toggleAlignment = Alignments.bottomEnd
                    // The toggle is aligned bottom-end in the Box and receives the current
                    // collapsed flag as its expanded argument.
                    expandToggle(0, composer, BoxScopeImpl.INSTANCE.align(emptyModifier, toggleAlignment), collapsedState.value as Boolean)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-442191728)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read here can invalidate it. Otherwise
            // updateBlock reruns the function with the same text, modifier and changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextRestart(text, modifier, changed, 8)
            }
        }

        /**
         * Plays the reaction Lottie animation centred in a box at the given width, but only while
         * the state's visible flag is true.
         */
        @JvmStatic
        fun reactionAnimation(state: ReactionAnimationState, size: Float, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1769329937)
            val boxScope = BoxScopeImpl.INSTANCE
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(boxScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            // OR-ing 0xc00 marks the modifier slot as static, so it never counts as changed. The
            // skip check then needs 1170 = 0x492: the same bits for the box scope, state and size
            // plus the static modifier bits, with the force bit clear.
            val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changedFloat(size)) 256 else 128) else dirty) or 0xc00
            val zero = 0
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
                // When hidden, the function closes its restart group and returns before emitting
                // anything. Because visible was read inside the group, the registered
                // ReactionRestart reruns it once visible flips.
                if (!((state.visible as ObservableState).value as Boolean)) {
                    val hiddenScope = composer.endRestartGroup()
                    if (hiddenScope != null) {
                        hiddenScope.updateBlock = ReactionRestart(state, size, changed)
                        return
                    }
                    return
                }
                val alignment = Alignments.center
                resultModifier = Modifier
                // The box is centred, given width 0, then wrapped in a wrap-content width and
                // finally set to size, so the outer width is size.
                val animationModifier = Sizing.width(Sizing.wrapContentWidth(Sizing.width(boxScope.align(resultModifier, alignment), 0.0f), null, 1), size)
                val composition = state.composition.invoke() as AnimationComposition?
                val invalid = if ((dirtyAll and 0x70) == 32) 1 else zero
                var progress = composer.rememberedValue()
                // The progress provider is rebuilt when the state slot's bits equal 32
                // (different); otherwise the remembered one is reused.
                if (invalid != 0 || progress === ComposerCompanion.empty) {
                    progress = ValueProvider(state, 28)
                    composer.updateRememberedValue(progress)
                }
                AnimationViews.animation(composition, progress as Function0<*>, animationModifier, null, null, false, composer, 0, 0, 131064)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = ReactionRestartWithModifier(state, size, resultModifier, changed)
        }

        /**
         * Draws the expand/collapse arrow inside a ConstraintLayout that uses modifier.
         */
        @JvmStatic
        fun expandToggle(changed: Int, composer: UiComposer, modifier: UiModifier, expanded: Boolean) {
            composer.startRestartGroup(-1494355195)
            // Unlike the other composables, this one always asks the composer about both
            // parameters instead of trusting the caller's bits. 18 = 2 + 16 in the skip check
            // means both are the same.
            val dirty = (if (composer.changedBoolean(expanded)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.endGroup(false)
                // ConstraintLayout(modifier) { ... } of constraintlayout-compose, whose inline body
                // (measurer, scope, measure policy, semantics) stood here: the served call.
                androidx.compose.runtime.internal.composableLambdaInstance(1200550679, true, @androidx.compose.runtime.Composable {
                    androidx.constraintlayout.compose.ConstraintLayout(modifier) {
                        ExpandToggleArrow(expanded)
                    }
                }).invoke(composer, 0)
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToggleRestart(expanded, modifier, changed, 5)
            }
        }

        /**
         * Resolves the FeatureRepository through Hilt for the current Context and keeps it in a
         * slot, then closes the restart group.
         */
        @JvmStatic
        fun featureRepositoryEffect(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-2120710771)
            val scope: RestartScope?
            val update: IntRestart
            // The body runs when the force bit is set or any change bit is non-zero. With changed
            // = 0 it is skipped after the first composition.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val contextChanged = composer.changed(context)
                var repositoryValue = composer.rememberedValue()
                // The repository lookup repeats only when the Context from LocalContext changes.
                if (contextChanged || repositoryValue === ComposerCompanion.empty) {
                    val applicationContext = context.applicationContext
                    // Hilt's fromApplication resolves the entry point from the application
                    // component, and the provider then returns the FeatureRepository instance.
                    repositoryValue = ((dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, FeatureEntryPoint::class.java) as FeatureEntryPoint)
                        as AppComponentImpl).featureRepositoryProvider.get() as FeatureRepository
                    composer.updateRememberedValue(repositoryValue)
                }
                val repository = repositoryValue as FeatureRepository
                val keys = FeatureKey.values()
                scope = composer.endRestartGroup()
                if (scope == null) {
                    return
                }
                update = IntRestart(changed, 27)
            } else {
                composer.skipToGroupEnd()
                scope = composer.endRestartGroup()
                if (scope == null) {
                    return
                }
                update = IntRestart(changed, 28)
            }
            scope.updateBlock = update
        }

        /**
         * Shows text in the theme's title style, painted with a gradient brush instead of a solid
         * colour.
         */
        @JvmStatic
        fun gradientText(changed: Int, composer: UiComposer, modifier: UiModifier?, text: String) {
            composer.startRestartGroup(1072611008)
            // OR-ing 0x30 marks the modifier slot static. The skip check's 18 = 2 + 16 then needs
            // only the text to be the same and no force bit.
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or 0x30
            val resultModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val baseStyle = (composer.consume(TypographyLocals.local) as AppTypography).title
                // A gradient from 0xFFFF15D4 to 0xFFFF92A4 replaces the title colour; every other attribute of the
                // theme's title style is kept, and its alpha is carried over so the gradient fades the same way
                // the plain title colour would.
                val gradient = androidx.compose.ui.graphics.Brush.linearGradient(
                    listOf(androidx.compose.ui.graphics.Color(0xFFFF15D4), androidx.compose.ui.graphics.Color(0xFFFF92A4))
                )
                val styled = baseStyle.copy(brush = gradient, alpha = baseStyle.alpha)
                resultModifier = Modifier
                // Only the text and modifier bits (0x7e) are passed on, so the inner text call
                // does not recheck those arguments.
                TextComposables.text(text, resultModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, styled,
                    composer, dirty and 0x7e, 0, 131068)
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StyledTextRestart(text, resultModifier, changed, 1)
            }
        }

        /**
         * Composable filter section: a header with a title and subtitle taken from the group's
         * first two items, then the group shown as a LazyRow when useList is true or as a
         * horizontal pager otherwise. onItemsShown and onScrolled are passed through updated
         * states.
         */
        @JvmStatic
        fun contentSection(
            selection: FilterSelection,
            scrollReset: Boolean,
            primaryEnabled: Boolean,
            secondaryEnabled: Boolean,
            theme: FilterTheme,
            detailsEnabled: Boolean,
            useList: Boolean,
            previewEnabled: Boolean,
            group: FilterGroup,
            onItemClick: Function1<*, *>,
            onItemsShown: Function1<*, *>,
            onScrolled: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1160422057)
            // Twelve parameters do not fit in one 32-bit mask at three bits each, so the first ten
            // go into dirty (bits 1–30) and the last two into dirty1.
            val dirty = changed or (if (composer.changedInstance(selection)) 4 else 2) or
                (if (composer.changedBoolean(scrollReset)) 32 else 16) or
                (if (composer.changedBoolean(primaryEnabled)) 256 else 128) or
                (if (composer.changedBoolean(secondaryEnabled)) 2048 else 1024) or
                (if (composer.changedInstance(theme)) 16384 else 8192) or
                (if (composer.changedBoolean(detailsEnabled)) 131072 else 65536) or
                (if (composer.changedBoolean(useList)) 1048576 else 524288) or
                (if (composer.changedBoolean(previewEnabled)) 8388608 else 4194304) or
                (if (composer.changedInstance(group)) 67108864 else 33554432) or
                (if (composer.changedInstance(onItemClick)) 536870912 else 268435456)
            // dirty1 uses bits 1–3 for onItemsShown and bits 4–6 for onScrolled, with no force bit
            // of its own.
            val dirty1 = (if (composer.changedInstance(onItemsShown)) 4 else 2) or (if (composer.changedInstance(onScrolled)) 32 else 16)
            // 0x12492493 keeps the force bit plus the low "same" bit of ten slots, and 306783378 =
            // 0x12492492 means all ten are the same. The body is skipped only when that holds and
            // both callbacks in dirty1 are also the same (18).
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                val dirtyShown = dirty1 and 0xe
                // Wrapping the callbacks in rememberUpdatedState lets long-lived effects call the
                // newest lambdas without being relaunched when they change.
                val shownState = SnapshotStateKt.rememberUpdatedState(onItemsShown, composer)
                val scrolledState = SnapshotStateKt.rememberUpdatedState(onScrolled, composer)
                val items = group.items
                val shownChanged = composer.changed(shownState)
                var shownEffect = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (shownChanged || shownEffect === empty) {
                    shownEffect = StateSetter(5, shownState)
                    composer.updateRememberedValue(shownEffect)
                }
                // The disposable effect is keyed on the items list, so it is disposed and rerun
                // whenever group.items is a different value.
                Effects.disposableEffect(items, shownEffect as Function1<*, *>, composer)
                // The title is the first item and the subtitle the second. getOrNull(1) gives the
                // subtitle slot room for a list with fewer than two items.
                val titleState: ValueState<Any?> = SnapshotStateKt.rememberUpdatedState(CollectionUtils.firstOfList(items), composer)
                val subtitleState: ValueState<Any?> = SnapshotStateKt.rememberUpdatedState(CollectionUtils.getOrNull(1, items), composer)
                val emptyModifier = Modifier
                val columnModifier = Paddings.symmetric(0.0f, 16.0f, 1, emptyModifier)
                val start = Alignments.start
                val top = Arrangements.top
                val columnPolicy = Columns.columnPolicy(top, start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.constructor
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Nodes.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                Nodes.updateNode(composer, localMap, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                Nodes.updateNode(composer, keyHash, setKeyHash)
                Nodes.reconcileNode(composer)
                val setModifier = NodeSetters.setModifier
                Nodes.updateNode(composer, materialized, setModifier)
                val headerModifier = Paddings.symmetric(16.0f, 0.0f, 2, emptyModifier)
                val headerPolicy = Columns.columnPolicy(top, start, composer, 0)
                val headerKeyHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Nodes.updateNode(composer, headerPolicy, setMeasurePolicy)
                Nodes.updateNode(composer, headerLocals, setLocals)
                NodeHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer)
                Nodes.updateNode(composer, headerMaterialized, setModifier)
                // A null title emits an empty replace group, so the spacer and subtitle keep
                // stable slot positions.
                if (titleState.value != null) {
                    composer.startReplaceGroup(-965827193)
                    val title = titleState.value as String?
                    gradientText(0, composer, null, title ?: "")
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-965711873)
                    composer.endGroup(false)
                }
                LayoutHelpers.spacer(composer, Sizing.height(emptyModifier, 4.0f))
                // The subtitle is shown only when it is non-null and non-empty, in the caption
                // style with the theme's primary text colour.
                val subtitle = subtitleState.value as CharSequence?
                if (subtitle != null && subtitle.length != 0) {
                    composer.startReplaceGroup(-965586106)
                    val captionStyle = (composer.consume(TypographyLocals.local) as AppTypography).caption
                    val subtitleColor = (composer.consume(AppColorLocals.local) as AppColors).primaryText
                    val subtitleText = subtitleState.value as String?
                    TextComposables.text(subtitleText ?: "", null, subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        captionStyle, composer, 0, 0, 131066)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-965394433)
                    composer.endGroup(false)
                }
                // Ends the header column and adds a 12 dp spacer before the scrolling content.
                ComposeShortcuts.endNodeWithSpacer(composer, true, emptyModifier, 12.0f, composer)
                // Both branches use their own replace-group keys, so switching useList discards
                // the other branch's remembered list or pager state.
                if (useList) {
                    composer.startReplaceGroup(126055889)
                    // The list state starts at item 0. firstVisible is derived from it, so it
                    // recomputes only when the list state values it reads change.
                    val listState = ListStates.remember(0, composer, 3)
                    var derivedValue = composer.rememberedValue()
                    if (derivedValue === empty) {
                        derivedValue = SnapshotStateKt.derivedStateOf(ListDerivedValue(listState, 18))
                        composer.updateRememberedValue(derivedValue)
                    }
                    val firstVisible = derivedValue as ValueState<Any?>
                    var lastSeenValue = composer.rememberedValue()
                    if (lastSeenValue === empty) {
                        // lastSeen starts null. visibleState is derived from both the list state
                        // and lastSeen, and both states are handed to the row content.
                        lastSeenValue = SnapshotStateKt.mutableStateOf(null)
                        composer.updateRememberedValue(lastSeenValue)
                    }
                    val lastSeen = lastSeenValue as MutableValueState
                    var visibleValue = composer.rememberedValue()
                    if (visibleValue === empty) {
                        visibleValue = SnapshotStateKt.derivedStateOf(ListVisibleState(listState, lastSeen))
                        composer.updateRememberedValue(visibleValue)
                    }
                    val visibleState = visibleValue as ValueState<Any?>
                    val dirtyReset = dirty and 0x70
                    // The reset effect is rebuilt when scrollReset's bits report different (32) or
                    // the list state object changes. The launched effect below is keyed on
                    // scrollReset, so each change of that flag relaunches it.
                    val resetChanged = (dirtyReset == 32) or composer.changed(listState)
                    var resetEffect = composer.rememberedValue()
                    if (resetChanged || resetEffect === empty) {
                        resetEffect = ScrollToTopEffect(scrollReset, listState, null, 6)
                        composer.updateRememberedValue(resetEffect)
                    }
                    Effects.launchedEffect(composer, scrollReset, resetEffect as Function2<*, *, *>)
                    // The scroll effect is relaunched whenever the list state or group changes. It
                    // reads onScrolled through scrolledState, so a new callback alone does not
                    // relaunch it.
                    val scrollChanged = composer.changed(listState) or composer.changedInstance(group) or composer.changed(scrolledState)
                    var scrollEffect = composer.rememberedValue()
                    if (scrollChanged || scrollEffect === empty) {
                        scrollEffect = ListScrollEffect(listState, group, scrolledState, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    Effects.launchedEffect(listState, group, scrollEffect as Function2<*, *, *>, composer)
                    val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0f))
                    val contentPadding = Paddings.values(16.0f, 0.0f, 0.0f, 0.0f, 14)
                    // The row content lambda is rebuilt when any captured argument may differ.
                    // Example: (dirty and 0x70000000) == 536870912 means onItemClick's bits report
                    // different, and (dirtyShown == 4) does the same for onItemsShown.
                    val contentChanged = ((dirty and 0x70000000) == 536870912) or
                        (composer.changedInstance(group) or ((0x1c00000 and dirty) == 8388608) or (dirtyReset == 32) or
                            ((dirty and 0x1c00) == 2048) or composer.changed(listState) or composer.changedInstance(selection) or
                            ((0x70000 and dirty) == 131072) or composer.changedInstance(theme) or ((dirty and 0x380) == 256)) or
                        (dirtyShown == 4) or ((dirty1 and 0x70) == 32)
                    var contentValue = composer.rememberedValue()
                    if (contentChanged || contentValue === empty) {
                        val content = FilterListContent(group, previewEnabled, scrollReset, visibleState, secondaryEnabled, listState, selection,
                            detailsEnabled, theme, primaryEnabled, onItemClick, onItemsShown, onScrolled, firstVisible, lastSeen)
                        composer.updateRememberedValue(content)
                        contentValue = content
                    }
                    // Items are spaced 8 dp apart, with 16 dp of padding at the start of the row.
                    LazyLists.row(null, listState, contentPadding, false, arrangement, null, null, false, null,
                        contentValue as Function1<*, *>, composer, 24960, 489)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(130312871)
                    val groupChanged = composer.changedInstance(group)
                    var pageCountValue = composer.rememberedValue()
                    if (groupChanged || pageCountValue === empty) {
                        // The page count provider is rebuilt whenever the group instance changes,
                        // so the pager's count follows the current group.
                        pageCountValue = PageCountProvider(group, 15)
                        composer.updateRememberedValue(pageCountValue)
                    }
                    // The pager starts at page 0, and its reset and scroll effects mirror the list
                    // branch with the pager state in place of the list state.
                    val pagerState = PagerStates.remember(0, pageCountValue as Function0<*>, composer, 3)
                    val resetChanged = ((dirty and 0x70) == 32) or composer.changed(pagerState)
                    var resetEffect = composer.rememberedValue()
                    if (resetChanged || resetEffect === empty) {
                        resetEffect = ScrollToTopEffect(scrollReset, pagerState, null, 7)
                        composer.updateRememberedValue(resetEffect)
                    }
                    Effects.launchedEffect(composer, scrollReset, resetEffect as Function2<*, *, *>)
                    val scrollChanged = composer.changed(pagerState) or composer.changedInstance(group) or composer.changed(scrolledState)
                    var scrollEffect = composer.rememberedValue()
                    if (scrollChanged || scrollEffect === empty) {
                        scrollEffect = PagerScrollEffect(pagerState, group, scrolledState, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    Effects.launchedEffect(pagerState, group, scrollEffect as Function2<*, *, *>, composer)
                    // The pager has 16 dp horizontal content padding and 8 dp between pages; its
                    // page content is a remembered composable lambda built from the same arguments
                    // as the list content.
                    ComposeElements.horizontalPager(pagerState, null, Paddings.symmetricValues(2, 16.0f), null, 0, 8.0f, null, null, false,
                        null, null, null, null,
                        ComposableLambdas.remember(1492348786,
                            FilterPagerContent(group, previewEnabled, scrollReset, pagerState, secondaryEnabled, selection, detailsEnabled, theme,
                                primaryEnabled, onItemClick, onItemsShown, onScrolled), composer),
                        composer, 196992, 24576, 16346)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block reruns the section with all twelve arguments and the caller's
                // original changed bits.
                scope.updateBlock = ContentSectionRestart(selection, scrollReset, primaryEnabled, secondaryEnabled, theme, detailsEnabled,
                    useList, previewEnabled, group, onItemClick, onItemsShown, onScrolled, changed)
            }
        }

        /**
         * Draws a full-width bar of the given height on a Canvas, filling progress out of total in
         * color over the theme's track colour.
         */
        @JvmStatic
        fun progressBar(progress: Int, total: Int, height: Float, color: Long, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-574630162)
            var dirty: Int
            // Slots in order: progress bits 1–3, total 4–6, height 7–9, color 10–12 and modifier
            // 13–15. Any of them may be taken as already known from changed.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInt(progress)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(total)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFloat(height)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // 9362 = 0x2492 means all five slots report same, and only then is the drawing
            // skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val trackColor = (composer.consume(AppColorLocals.local) as AppColors).track
                val barModifier = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0f), height)
                // The draw lambda is rebuilt when progress, total or color report different, or
                // when the theme's track colour changes. Height and modifier affect only
                // barModifier.
                val invalid = ((dirty and 0xe) == 4) or (((dirty and 0x1c00) == 2048) or composer.changedLong(trackColor)) or
                    ((dirty and 0x70) == 32)
                var drawValue = composer.rememberedValue()
                if (invalid || drawValue === ComposerCompanion.empty) {
                    val draw = ProgressDrawer(progress, total, trackColor, color)
                    composer.updateRememberedValue(draw)
                    drawValue = draw
                }
                Canvases.canvas(0, composer, barModifier, drawValue as Function1<*, *>)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ProgressRestart(height, progress, total, changed, color, modifier)
            }
        }

        /**
         * Wraps expandableText in a top-start Box of its own and passes the same modifier and text
         * on.
         */
        @JvmStatic
        fun expandableTextBox(changed: Int, composer: UiComposer, modifier: UiModifier, text: String, enabled: Boolean) {
            var enabledValue = enabled
            composer.startRestartGroup(-1322621899)
            // OR-ing 0x180 marks the third slot static. The skip check's 146 = 2 + 16 + 128 then
            // depends on text and modifier.
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or 0x180
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.constructor)
                } else {
                    composer.useNode()
                }
                Nodes.updateNode(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                Nodes.updateNode(composer, localMap, NodeSetters.setLocals)
                Nodes.updateNode(composer, keyHash, NodeSetters.setKeyHash)
                Nodes.reconcileNode(composer)
                Nodes.updateNode(composer, materialized, NodeSetters.setModifier)
                // dirty and 0x3fe passes the three slots' bits without the force bit, so the inner
                // function can trust them instead of rechecking.
                expandableText(dirty and 0x3fe, composer, modifier, text)
                composer.endGroup(true)
                enabledValue = true
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextBoxRestart(text, modifier, enabledValue, changed)
            }
        }

        // Packs start into the high 32 bits and end into the low 32 bits.
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            // Negative values are passed to Preconditions.fail with both numbers in the message.
            if (start < 0 || end < 0) {
                Preconditions.fail("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Example: start 2 and end 5 give 0x0000000200000005. Masking end keeps its sign bits
            // out of the upper half.
            val packed = (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
            val stable = TextRanges.stable
            return packed
        }

        /**
         * Treats offset as two packed float bit patterns and sets bit 1 when the high float's
         * magnitude is at least 0.5 and bit 2 for the low one. Example: high 0.7 and low −0.2 give
         * 1; high −0.6 and low 0.9 give 3.
         */
        @JvmStatic
        fun overflowDirection(offset: Long): Int {
            var result = 0
            if (Math.abs(Float.fromBits((offset shr 32).toInt())) >= 0.5f) {
                result = result or 1
            }
            if (Math.abs(Float.fromBits((offset and 4294967295L).toInt())) >= 0.5f) {
                result = result or 2
            }
            return result
        }

        /**
         * Works on the two floats packed in offset: high first, low second. scrollOffset must have
         * at least two entries: index 0 goes with the high float and fiveTimes, index 1 with the
         * low float and nextFiveTimes.
         */
        @JvmStatic
        fun fiveTimesNegate(fiveTimes: Int, nextFiveTimes: Int, scrollOffset: IntArray, offset: Long): Long {
            // A zero scroll entry makes the base 0. Otherwise the base is the packed float plus
            // fiveTimes, since subtracting fiveTimes × −1 adds it.
            val top = if (Math.abs(scrollOffset[0]) == 0) 0f else Float.fromBits((offset shr 32).toInt()) - fiveTimes * -1.0f
            val left = if (Math.abs(scrollOffset[1]) == 0) 0f else Float.fromBits((offset and 4294967295L).toInt()) - nextFiveTimes * -1.0f

            // Each axis is clamped so it never goes past the available amount in its own direction.
            val topInt = (offset shr 32).toInt()
            // Example: scrollOffset[0] = 10, fiveTimes = 3 and high float 20 give top = 23 and
            // topClamped = −10 + 23 = 13, which stays under 20. With scrollOffset[0] = −10 the
            // result 33 is clamped to 20.
            var topClamped = scrollOffset[0] * -1.0f + top
            val topFloat = Float.fromBits(topInt)
            if (topFloat >= 0f) {
                if (topClamped > topFloat) topClamped = topFloat
            } else {
                if (topClamped < topFloat) topClamped = topFloat
            }

            val leftInt = (offset and 4294967295L).toInt()
            var leftClamped = scrollOffset[1] * -1.0f + left
            val leftFloat = Float.fromBits(leftInt)
            if (leftFloat >= 0f) {
                if (leftClamped > leftFloat) leftClamped = leftFloat
            } else {
                if (leftClamped < leftFloat) leftClamped = leftFloat
            }

            return (topClamped.toRawBits().toLong() shl 32) or (leftClamped.toRawBits().toLong() and 4294967295L)
        }

        /**
         * Wraps source in an IndexedFlow, pairs that with a RetryBlock in a FlowWithBlock, and
         * hands the result with a CatchBlock to the returned CatchingFlow; the wrappers nest in
         * exactly that order.
         */
        @JvmStatic
        fun withErrorHandling(source: BlockFlow): CatchingFlow {
            val mapped = IndexedFlow(source, 3)
            val retry = RetryBlock(2, 0, null)
            val transformed = FlowWithBlock(mapped, retry)
            val catcher = CatchBlock(3, 1, null)
            return CatchingFlow(3, transformed, catcher)
        }

        /**
         * roundToInt rounds halves upward, so 2.5 gives −3 and −2.5 gives 2. A NaN input makes
         * roundToInt throw IllegalArgumentException.
         */
        @JvmStatic
        fun negatedRound(value: Float): Int {
            return value.roundToInt() * -1
        }

        /**
         * Prefers the item whose id equals selectedItemId and that is also selected. Failing that,
         * it takes the first default item, and a null item list or no match gives
         * CarouselItem.EMPTY.
         */
        @JvmStatic
        fun findMatchingItem(state: CatalogMainState, selectedItemId: CarouselItemId): CarouselItem =
            state.items?.firstOrNull { it.id == selectedItemId && it.isSelected }
                ?: state.items?.firstOrNull { it.isDefault }
                ?: CarouselItem.EMPTY
    }

    /**
     * Implemented by subclasses to apply value to target.
     */
    abstract fun bind(target: BindingTarget, value: Any?)

    /**
     * Subclasses decode length bytes starting at offset into a String and signal bad input with
     * MalformedDataException.
     */
    @Throws(MalformedDataException::class)
    abstract fun decodeUtf8(offset: Int, bytes: ByteArray, length: Int): String

    /**
     * Subclasses encode text into bytes within the offset and length window and return an Int
     * result.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int
}
