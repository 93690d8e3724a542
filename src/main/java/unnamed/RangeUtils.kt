/*
 * Collects static helpers for platform tracing, text offsets and Compose UI. The trace helpers
 * defer to TraceApi29Impl from API 29 and otherwise look up Trace members by reflection, caching
 * the Method handles and the app tag in shared companion fields that are filled on first use. The
 * paragraph helpers binary-search sorted ParagraphInfo lists by character index, line index or
 * vertical offset. The character-offset helpers ask the configured emoji-aware provider first and
 * fall back to BreakIterator. Each composable starts a restart group, folds every parameter's
 * change state into three-bit slots of a dirty mask, then runs or skips its body, and finally
 * stores a restart block holding its arguments; remembered slots keep lambdas and state between
 * passes.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.res.Resources
import android.os.Build
import android.os.Trace
import android.text.Spanned
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.BreakIterator
import net.cj.cjhv.gs.tving.R

/**
 * The abstract part is small: subclasses implement onMessage and may override isSupported, while
 * every helper sits in the companion and needs no instance.
 */
@Suppress("UNCHECKED_CAST")
public abstract class RangeUtils {

    public companion object {
        /**
         * Returns the provider only when TracerProvider is configured and its loadState() is 1; an
         * unconfigured provider or any other state gives null. Both character-offset helpers treat
         * null as the signal to use BreakIterator instead.
         */
        @kotlin.jvm.JvmStatic
        public fun getTracerInstance(): TracerProvider? {
            if (TracerProvider.isConfigured()) {
                val provider = TracerProvider.get()
                if (provider.loadState() == 1) {
                    return provider
                }
            }
            return null
        }

        /**
         * An InvocationTargetException means the reflected Trace method itself threw, so its cause
         * is surfaced instead of logged: a RuntimeException is rethrown as is, and any other cause
         * goes to ExceptionHelper.propagate. Every other exception, such as NoSuchMethodException
         * or IllegalAccessException from a lookup, is only logged at verbose level under the tag
         * Trace, so the caller carries on without tracing.
         */
        @JvmStatic
        public fun logReflectionFailure(name: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                ExceptionHelper.propagate(cause)
                return
            }
            Log.v("Trace", "Unable to call $name via reflection", e)
        }

        /**
         * Class.forName both loads and initializes the class, so a failing static initializer also
         * counts as unavailable. Each failure kind is reported differently: ClassNotFoundException
         * at debug level, and UnsatisfiedLinkError or any other Throwable at error level. A null
         * reporter silences all three, and the result is true only when a Class object came back.
         */
        @JvmStatic
        public fun isClassAvailable(name: String, reporter: ErrorReporter2?): Boolean {
            val classOrNull: Class<*>? = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                reporter?.debug("Class not available:$name: $e")
                null
            } catch (e: UnsatisfiedLinkError) {
                reporter?.error("Failed to load (UnsatisfiedLinkError) $name: $e")
                null
            } catch (e: Throwable) {
                reporter?.error("Failed to initialize $name: $e")
                null
            }

            return classOrNull != null
        }

        /**
         * From API 29 the answer comes from TraceApi29Impl. Below that, the first call reads
         * Trace.TRACE_TAG_APP and the isTagEnabled(long) method by reflection and caches both in
         * the companion, so later calls only invoke the cached method with the cached tag. A
         * lookup or invoke failure goes through logReflectionFailure and the method returns false,
         * unless that helper rethrows the cause.
         */
        @JvmStatic
        public fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29Impl.isEnabled()
            }
            return try {
                // The cached Method doubles as the done flag. traceTagApp is written first, so if
                // getField throws, the method stays null and the next call retries both lookups;
                // once the method is set, the tag is set too. The async trace helpers read
                // traceTagApp but never write it, so below API 29 they pass the app tag only after
                // this has run at least once.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    val paramTypes = arrayOf<Class<*>>(java.lang.Long.TYPE)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", *paramTypes)
                }
                // A null here becomes an IllegalArgumentException, which the catch block below
                // hands to logReflectionFailure, so the method returns false rather than failing
                // outright.
                val access = isTagEnabledMethod ?: throw IllegalArgumentException("Required value was null.")
                val invoked = access.invoke(null, traceTagApp)
                // The reflected call returns a boxed Boolean; a null or any other type fails this
                // cast with an exception that is caught below, giving false.
                invoked as Boolean
            } catch (e: Exception) {
                logReflectionFailure("isTagEnabled", e)
                false
            }
        }

        /**
         * Pads only the start and end sides by horizontal and leaves top and bottom at 0. For 12f
         * the PaddingModifier receives (12, 0, 12, 0) in start, top, end, bottom order, each value
         * passed through dp.
         */
        @JvmStatic
        public fun paddingAll(modifier: ItemState2, horizontal: Float): ItemState2 {
            return modifier.then(PaddingModifier(dp(horizontal), dp(0.0f), dp(horizontal), dp(0.0f)))
        }

        /**
         * Each set bit of mask forces one side to 0, whatever was passed: 1 for start, 2 for top,
         * 4 for end, 8 for bottom. Top has no parameter and is 2 when its bit is clear. For start
         * 8, end 8, bottom 4 and mask 5 the result is (0, 2, 0, 4); with mask 0 it is (8, 2, 8,
         * 4).
         */
        @JvmStatic
        public fun paddingFour(
            modifier: ItemState2,
            start: Float,
            end: Float,
            bottom: Float,
            mask: Int
        ): ItemState2 {
            val startPadding = if ((mask and 1) != 0) 0.0f else start
            val topPadding = if ((mask and 2) != 0) 0.0f else 2.0f
            val endPadding = if ((mask and 4) != 0) 0.0f else end
            val bottomPadding = if ((mask and 8) != 0) 0.0f else bottom
            return modifier.then(
                PaddingModifier(
                    dp(startPadding),
                    dp(topPadding),
                    dp(endPadding),
                    dp(bottomPadding)
                )
            )
        }

        /**
         * Wraps the raw float in a PaddingDimension unchanged; both padding helpers route every
         * side through here.
         */
        @JvmStatic
        public fun dp(value: Float): PaddingDimension {
            return PaddingDimension(value)
        }

        /**
         * Returns whether the LifecycleHolder from LifecycleLocals.owner is at least RESUMED, and
         * registers an observer each pass. Two remembered slots are read in a fixed order. The
         * first holds the state holder, rebuilt when the owner changes or on the first pass. The
         * second holds the LifecycleStateObserver built from owner and holder, rebuilt when either
         * changes. The observer goes to LifecycleEffects.observe, and the returned Boolean is
         * whatever the holder contains at this pass.
         */
        @JvmStatic
        public fun isResumed(composer: UiComposer): Boolean {
            val owner = composer.consume(LifecycleLocals.owner) as LifecycleHolder
            val ownerChanged = composer.changed(owner)
            var cachedState = composer.rememberedValue()
            val empty = ComposeSlots.EMPTY
            // A slot holding ComposeSlots.EMPTY has never been written, which is the case on the
            // first pass through this group.
            if (ownerChanged || cachedState === empty) {
                cachedState = androidx.compose.runtime.d.j(
                    owner.lifecycle.currentState().compareTo(ScreenState.RESUMED) >= 0
                )
                composer.updateRememberedValue(cachedState)
            }
            val state = cachedState as StateValue
            // The non-short-circuit or makes both changed calls run on every pass. Each call reads
            // and writes its own slot, so skipping one would shift every slot read after it.
            val invalid = composer.changed(state) or composer.changedInstance(owner)
            var cachedObserver = composer.rememberedValue()
            if (invalid || cachedObserver === empty) {
                cachedObserver = LifecycleStateObserver(owner, state, 2)
                composer.updateRememberedValue(cachedObserver)
            }
            LifecycleEffects.observe(owner, cachedObserver as Function1<Any?, Any?>, composer)
            return state.value as Boolean
        }

        /**
         * Builds a dotted name. The base is the wrapped class name when TypeNames.classOf finds a
         * class for the resolved type, and otherwise NameFormatter's default-style name for the
         * context. A base of Player and suffix state give Player.state, and an empty suffix still
         * leaves a trailing dot.
         */
        @JvmStatic
        public fun qualifiedName(context: Context2, suffix: String): String {
            val type = ComposeNavigator.resolve(context).resolved()
            val classInfo = TypeNames.classOf(type)

            val baseName = if (classInfo != null) {
                val wrapper = ComposeLambdaAdapter.wrap(classInfo)
                wrapper.name()
            } else {
                NameFormatter.format(context, NameStyle.DEFAULT)
            }

            return "${baseName}.${suffix}"
        }

        /**
         * Keeps at most the first 127 characters: a 200-character name becomes characters 0 to
         * 126, while names of 127 or fewer come back unchanged. Both async trace helpers apply it
         * on every API level, so begin and end see the same shortened name for a given input.
         */
        @JvmStatic
        public fun truncateKey(s: String): String {
            return if (s.length <= 127) s else s.substring(0, 127)
        }

        /**
         * Draws a 16dp indicator for state in color on a canvas. The dirty mask gives state bits 1
         * to 3 and color bits 4 to 6, each adding 4 when changed and 2 when not. With caller flags
         * 0 and nothing changed, dirty is 18, and 18 and 0x13 equals 18, so shouldExecute is told
         * that no parameter differs. Four remembered slots are read in a fixed order on every
         * executed pass: the path, the target holder, the semantics lambda and the draw lambda.
         */
        @JvmStatic
        public fun arrowIndicator(state: IndicatorState, color: Long, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1353562852)
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changedLong(color)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var cachedPath = composer.rememberedValue()
                val empty = ComposeSlots.EMPTY
                // The path and its fill type 1 are set once, on the first pass. No key ever
                // rebuilds this slot, so later passes reuse the same ShapePath object.
                if (cachedPath === empty) {
                    val created = PathFactory.create()
                    cachedPath = created
                    created.setFillType(1)
                    composer.updateRememberedValue(cachedPath)
                }
                val path = cachedPath as ShapePath
                var cachedTarget = composer.rememberedValue()
                // The holder wraps IndicatorAlphaLambda over the state seen when the slot was
                // empty and is created only then.
                if (cachedTarget === empty) {
                    cachedTarget = androidx.compose.runtime.d.e(IndicatorAlphaLambda(state, 26))
                    composer.updateRememberedValue(cachedTarget)
                }
                // animateFloat runs toward the holder's current value with the DefaultEffects
                // motion spec, and the draw lambda below captures the resulting animated value.
                val animated = StateAnimations.animateFloat(
                    ((cachedTarget as AnimatedState).value as Number).toFloat(),
                    MotionSchemes.resolve(MotionSchemeKey.DefaultEffects, composer),
                    null,
                    composer,
                    0,
                    28
                )
                val stateFlags = dirty and 0xe
                // State's slot reads 4 only when changed(state) reported a change, so a stateFlags
                // value of 4 triggers the rebuild of the semantics lambda and, below, of the draw
                // lambda.
                val stateChanged = if (stateFlags != 4) 0 else 1
                var cachedSemantics = composer.rememberedValue()
                if (stateChanged != 0 || cachedSemantics === empty) {
                    cachedSemantics = IndicatorSemanticsLambda(state, 8)
                    composer.updateRememberedValue(cachedSemantics)
                }
                val semantics = cachedSemantics as Function1<Any?, Unit>
                val sized = SizeModifiers.size(SemanticsModifiers.clearAndSet(Modifier, semantics), 16.0f)
                // The draw lambda captures state, the animated value, color and path, so it is
                // rebuilt when any of them differs: state's slot reads 4, color's slot reads 32,
                // or changed and changedInstance report a difference for the other two.
                val invalid = (stateFlags == 4) or composer.changed(animated) or ((dirty and 0x70) == 32) or
                    composer.changedInstance(path)
                var cachedDraw = composer.rememberedValue()
                if (invalid || cachedDraw === empty) {
                    val draw = IndicatorDrawLambda(state, animated, color, path, 3)
                    composer.updateRememberedValue(draw)
                    cachedDraw = draw
                }
                Drawing.canvas(0, composer, sized, cachedDraw as Function1<Any?, Unit>)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart scope was needed. Otherwise the stored
            // IndicatorRestart holds the same state, color and caller flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndicatorRestart(state, color, changed)
            }
        }

        /**
         * Lays out a column whose content is built by ContentListBuilder from the list and from
         * the header, item, footer, empty, loading, error and divider content. Parameters are
         * tracked in two flag ints: changed holds ten three-bit slots, from list through
         * footerContent, and changed1 holds eight, starting with emptyContent. A slot is compared
         * only when the caller left it at 0; otherwise the caller's state is kept. Three changed1
         * slots test the constant null with changedInstance and keep their positions without an
         * argument.
         */
        @JvmStatic
        public fun contentList(
            list: List<*>,
            modifier: UiModifier,
            itemModifier: UiModifier,
            listState: ListScrollState,
            contentPadding: ContentPadding,
            flingConfig: FlingConfig,
            scrollConfig: ScrollConfig,
            headerContent: ItemContent,
            itemContent: ItemContent,
            footerContent: ItemContent,
            emptyContent: ItemContent,
            loadingContent: ItemContent,
            errorContent: ItemContent,
            dividerContent: ComposableBlock,
            onItemClick: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(-382518230)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(list)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(itemModifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(flingConfig)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(scrollConfig)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(headerContent)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(itemContent)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(footerContent)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedInstance(emptyContent)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(loadingContent)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(errorContent)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(null)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(null)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(dividerContent)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(null)) 1048576 else 524288)
            }
            val dirty2 = if ((changed1 and 0xc00000) == 0) {
                dirty1 or (if (composer.changedInstance(onItemClick)) 8388608 else 4194304)
            } else {
                dirty1
            }
            // The body runs when any parameter is not marked same. 0x12492493 selects bit 0 and
            // the same bit of all ten slots in dirty, and 0x492493 does the same for the eight
            // slots in dirty2. If every slot reads same and bit 0 is clear, the masked values
            // equal 306783378 and 4793490, and shouldExecute gets false.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x492493 and dirty2) != 4793490)) {
                // No parameter has a default value, so the defaults group only handles one case:
                // bit 0 of changed is set and the composer reports valid defaults, and then the
                // group skips to its end.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val service = composer.consume(PlatformLocals.service) as PlatformService
                // A SpacedArrangement with 0 spacing and AlignmentLambda(21) is recreated on each
                // pass and passed to the column.
                val arrangement = SpacedArrangement(0.0f, true, AlignmentLambda(21))
                // The builder captures list, itemModifier, onItemClick, the platform service,
                // flingConfig and every content block, so each of their slots is checked for a
                // change. For flingConfig the slot value v is (dirty shr 16) and 7. v xor 3
                // exceeds 2 only for v of 0 or 4 to 7, and then changed(flingConfig) is asked
                // again; otherwise v of 2 counts as changed, and v of 1 or 3 as unchanged.
                val invalid = ((0xe000 and dirty2) == 16384) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or
                    ((dirty2 and 0x1c00000) == 8388608) or composer.changedInstance(service) or
                    ((dirty and 0x1c00000) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                    ((0x70000000 and dirty) == 536870912) or ((dirty2 and 0xe) == 4) or ((dirty2 and 0x70) == 32) or
                    ((dirty2 and 0x380) == 256) or ((dirty2 and 0x1c00) == 2048) or
                    ((((dirty and 0x70000) xor 0x30000) > 131072 && composer.changed(flingConfig)) || (dirty and 0x30000) == 131072) or
                    ((dirty2 and 0x70000) == 131072) or ((dirty2 and 0x380000) == 1048576)
                var cachedContent = composer.rememberedValue()
                if (invalid || cachedContent === ComposeSlots.EMPTY) {
                    val builder = ContentListBuilder(
                        list, itemModifier, onItemClick, service, flingConfig, dividerContent,
                        headerContent, itemContent, footerContent, emptyContent, loadingContent, errorContent
                    )
                    composer.updateRememberedValue(builder)
                    cachedContent = builder
                }
                val content = cachedContent as Function1<Any?, Unit>
                // The column's first three flag slots are taken from this mask. (dirty shr 3) and
                // 0xe moves modifier's bits 4 to 6 down to bits 1 to 3, and the shifted masks move
                // listState's bits 10 to 12 and contentPadding's bits 13 to 15 to bits 4 to 6 and
                // 7 to 9. A changed modifier, 32 in dirty, arrives as 4.
                val shifted = dirty shr 6
                ListSupport.column(
                    modifier, listState, contentPadding, false, arrangement, null, null, false, null, content, composer,
                    ((dirty shr 3) and 0xe) or (shifted and 0x70) or (shifted and 0x380),
                    488
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the caller's raw changed and changed1 values, not the
                // computed masks.
                scope.updateBlock = ContentListRestart(
                    list, modifier, itemModifier, listState, contentPadding, flingConfig, scrollConfig,
                    headerContent, itemContent, footerContent, emptyContent, loadingContent, errorContent,
                    dividerContent, onItemClick, changed, changed1
                )
            }
        }

        /**
         * Shows a 44dp rounded toggle whose icon is rotated by an animated value: the target is
         * 180 when mode is LIST and 0 otherwise, reached with a 300 tween. Clicks reach onToggle
         * through debouncedClick with a 300L window. mode's slot compares its ordinal with
         * changedInt. Ordinal 1 shows the list icon with the switch-to-list description, and
         * ordinal 2 the card icon with the switch-to-card description. Any ordinal above 2 throws
         * through ComposeErrors.unexpectedBranch.
         */
        @JvmStatic
        public fun viewModeToggle(mode: ViewMode, onToggle: Function1<Any?, Unit>, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(567879997)
            val dirty = changed or (if (composer.changedInt(mode.ordinal)) 4 else 2) or
                (if (composer.changedInstance(onToggle)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val rotation = StateAnimations.animateFloat(
                    if (mode == ViewMode.LIST) 180.0f else 0.0f,
                    AnimationSpecs.tween(300, 6, null),
                    null,
                    composer,
                    48,
                    28
                )
                val ordinal = mode.ordinal
                // Ordinal 0 draws nothing. An empty replace group is emitted, the restart group is
                // closed right here, and the function returns before the layout code. The restart
                // block stored here gets 0 as its last argument, not the 1 used at the normal end.
                if (ordinal == 0) {
                    composer.startReplaceGroup(-162602849)
                    composer.endGroup(false)
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateBlock = ViewModeToggleRestart(mode, onToggle, modifier, changed, 0)
                        return
                    }
                    return
                }
                val pair: Pair<Int, String>
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw ComposeErrors.unexpectedBranch(271840954, composer, false)
                    }
                    composer.startReplaceGroup(271845874)
                    val icon = R.drawable.btn_live_card
                    val label = ComposeHelpers.stringRes(R.string.content_desc_switch_to_card_view, composer)
                    pair = Pair(icon, label)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(271842258)
                    val icon = R.drawable.btn_live_list
                    val label = ComposeHelpers.stringRes(R.string.content_desc_switch_to_list_view, composer)
                    pair = Pair(icon, label)
                    composer.endGroup(false)
                }
                val iconRes = pair.first
                val description = pair.second
                val shape = RoundedShapes.of(16.0f)
                val sized = SizeModifiers.size(modifier, 44.0f)
                // onToggle's slot reads 32 only when changedInstance saw a new lambda, so the
                // ClickLambda wrapper is rebuilt only then or on the first pass.
                val toggleChanged = if ((dirty and 0x70) == 32) 1 else 0
                var cachedClick = composer.rememberedValue()
                val empty = ComposeSlots.EMPTY
                if (toggleChanged != 0 || cachedClick === empty) {
                    cachedClick = ClickLambda(onToggle, 15)
                    composer.updateRememberedValue(cachedClick)
                }
                val clickable = ClickModifiers.debouncedClick(sized, 300L, null, null, null, cachedClick as Function0<Unit>, 30)
                // The semantics lambda captures the description string, so it is rebuilt when that
                // string differs, for example after a mode change selects the other resource.
                val descriptionChanged = composer.changed(description)
                var cachedSemantics = composer.rememberedValue()
                if (descriptionChanged || cachedSemantics === empty) {
                    cachedSemantics = ContentDescriptionLambda(description, 18)
                    composer.updateRememberedValue(cachedSemantics)
                }
                val described = SemanticsModifiers.semantics(clickable, false, cachedSemantics as Function1<Any?, Unit>)
                val colorsLocal = ThemeLocals.colors
                // The chain reads shadow, clip, background and border, in that order. The shadow
                // is 4dp on the rounded shape and uses the palette's outline color at half alpha;
                // the clip uses the same shape, the background is the surface color, and the
                // border is 1dp in borderColor. The colors local is consumed once for each color.
                val styled = Borders.border(
                    Drawing.background(
                        Clipping.clip(
                            LayoutHelpers.shadow(
                                described,
                                4.0f,
                                shape,
                                Colors2.withAlpha(0.5f, (composer.consume(colorsLocal) as ColorPalette).outlineColor),
                                Colors2.withAlpha(0.5f, (composer.consume(colorsLocal) as ColorPalette).outlineColor),
                                4
                            ),
                            shape
                        ),
                        (composer.consume(colorsLocal) as ColorPalette).surfaceColor,
                        Drawing.RECTANGLE_SHAPE
                    ),
                    1.0f,
                    (composer.consume(colorsLocal) as ColorPalette).borderColor,
                    shape
                )
                val policy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, styled)
                // Emits the box's layout node. A new node is created when inserting, and otherwise
                // the existing one is reused; then the measure policy, locals, key hash, defaults
                // and materialized modifier are set, in that order. Every layout in this class
                // follows the same pattern, and each startReusableNode is closed by an
                // endGroup(true).
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, hash, NodeSetters.SET_HASH)
                NodeUpdater.applyDefaults(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // The painter loads the iconRes chosen by the branch above. The image is centered
                // in the box and rotated by the animated value read at this pass.
                val painter = Painters.load(iconRes, composer, 0)
                val base = Modifier
                val center = Alignments.CENTER
                ImageViews.image(
                    painter,
                    null,
                    Transforms.rotate(StackScope.INSTANCE.align(base, center), (rotation.value as Number).toFloat()),
                    composer,
                    440,
                    0
                )
                // Closes the node group opened by startReusableNode above.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = ViewModeToggleRestart(mode, onToggle, modifier, changed, 1)
        }

        /**
         * Stacks a 20dp icon above the volume slider in a column centered horizontally with 8dp
         * spacing. The dirty slots are value 1 to 3, min 4 to 6, max 7 to 9, iconRes 10 to 12,
         * description 13 to 15, onValueChange 16 to 18 and modifier 19 to 21. 0x92493 selects bit
         * 0 and each same bit, so a masked value of 599186 means nothing changed.
         */
        @JvmStatic
        public fun volumeSliderRow(
            value: Int,
            min: Int,
            max: Int,
            iconRes: Int,
            description: String,
            onValueChange: Function1<Any?, Unit>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1560001466)
            val dirty = changed or (if (composer.changedInt(value)) 4 else 2) or (if (composer.changedInt(min)) 32 else 16) or
                (if (composer.changedInt(max)) 256 else 128) or (if (composer.changedInt(iconRes)) 2048 else 1024) or
                (if (composer.changed(description)) 16384 else 8192) or
                (if (composer.changedInstance(onValueChange)) 131072 else 65536) or
                (if (composer.changed(modifier)) 1048576 else 524288)
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val horizontal = Alignments.CENTER_HORIZONTALLY
                val policy = ColumnLayouts.measurePolicy(SpacedArrangement(8.0f, true, AlignmentLambda(21)), horizontal, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, hash, NodeSetters.SET_HASH)
                NodeUpdater.applyDefaults(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // Shifting by 9 moves iconRes's bits 10 to 12 down to bits 1 to 3 for
                // Painters.load, and description's bits 13 to 15 down to bits 4 to 6 for the
                // icon's second argument. A changed description, 16384 in dirty, becomes 32.
                val shifted = dirty shr 9
                IconViews.icon(
                    Painters.load(iconRes, composer, shifted and 0xe),
                    description,
                    SizeModifiers.size(Modifier, 20.0f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    0x188 or (shifted and 0x70),
                    120
                )
                // onValueChange's slot reads 131072 only when changedInstance saw a new lambda;
                // that, or an empty slot, rebuilds the ValueChangeLambda wrapper.
                val callbackChanged = if ((0x70000 and dirty) == 131072) 1 else 0
                var cachedChange = composer.rememberedValue()
                if (callbackChanged != 0 || cachedChange === ComposeSlots.EMPTY) {
                    cachedChange = ValueChangeLambda(onValueChange, 14)
                    composer.updateRememberedValue(cachedChange)
                }
                // The slider takes max before min. Its flags keep only value's bits 1 to 3 and
                // description's bits 13 to 15, which occupy the same slots there. All other slots
                // are 0, so the slider compares those arguments itself.
                volumeSlider(
                    value,
                    cachedChange as Function1<Any?, Unit>,
                    max.toFloat(),
                    min.toFloat(),
                    description,
                    null,
                    composer,
                    dirty and 0xe00e
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VolumeRowRestart(value, min, max, iconRes, description, onValueChange, modifier, changed)
            }
        }

        /**
         * Shows ResultPanels.content only for a PanelStateContent, passing state, actions and
         * onAction with the flags dirty and 0x3fe, which keeps their three slots and drops bit 0.
         * PanelStateEmpty.INSTANCE and any PanelStateError produce an empty replace group, so
         * nothing is drawn. Any other state throws through ComposeErrors.unexpectedBranch.
         */
        @JvmStatic
        public fun resultPanel(state: PanelState, actions: PanelActions, onAction: Function1<Any?, Unit>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-202449117)
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or
                (if (composer.changedInstance(actions)) 32 else 16) or (if (composer.changedInstance(onAction)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                if (state is PanelStateContent) {
                    composer.startReplaceGroup(-1280066329)
                    ResultPanels.content(state, actions, onAction, composer, dirty and 0x3fe)
                    composer.endGroup(false)
                } else {
                    if (state != PanelStateEmpty.INSTANCE && state !is PanelStateError) {
                        throw ComposeErrors.unexpectedBranch(-1280068453, composer, false)
                    }
                    composer.startReplaceGroup(-1280060089)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PanelRestart(state, actions, onAction, changed, 7)
            }
        }

        /**
         * Wraps content in a box anchored by a TooltipAnchorElement built from visible, onDismiss,
         * the tooltip state and SheetMetrics.SPACING, and invokes the tooltip block after the
         * content. The slots are visible 1 to 3, onDismiss 4 to 6, modifier 7 to 9, tooltipState
         * 10 to 12, alignment 13 to 15, tooltip 16 to 18 and content 19 to 21.
         */
        @JvmStatic
        public fun tooltipBox(
            visible: Boolean,
            onDismiss: Function0<Unit>,
            modifier: UiModifier?,
            tooltipState: TooltipState?,
            alignment: AlignmentRef?,
            tooltip: ComposableBlock?,
            content: BoxContent,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-532332839)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            // Bit 4 of defaults means no modifier was given, so Modifier is used. Its slot is
            // set to 0x180 and never compared.
            val modifierDefault = defaults and 4
            var boxModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                boxModifier = modifier
            } else if ((changed and 0x180) == 0) {
                boxModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                boxModifier = modifier
            }
            // When the caller left it open, tooltipState's slot is set to 0x400, meaning same, and
            // 0x36000 writes 3 into the alignment and tooltip slots. None of the three is
            // compared. Because a value of 3 also has the same bit set, they never on their own
            // make the masked value differ from 599186.
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) or 0x36000
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val state: TooltipState?
            val align: AlignmentRef?
            val tooltipBlock: ComposableBlock?
            if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                composer.startDefaults()
                val flags: Int
                // With bit 0 set and valid defaults, the caller's tooltipState, alignment and
                // tooltip are kept as passed, and the rest of the defaults group is skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirty2 and 0x1c00.inv()
                    state = tooltipState
                    align = alignment
                    tooltipBlock = tooltip
                } else {
                    // This branch computes the values used below. The modifier becomes Modifier
                    // when bit 4 of defaults is set. The state is a saved TooltipState restored
                    // through TooltipState.SAVER, with a factory remembered once. The alignment is
                    // TOP_START, and the tooltip block comes from TooltipContentLambda over that
                    // state and visible.
                    if (modifierDefault != 0) {
                        boxModifier = Modifier
                    }
                    val keys = arrayOfNulls<Any>(0)
                    var cachedFactory = composer.rememberedValue()
                    if (cachedFactory === ComposeSlots.EMPTY) {
                        cachedFactory = TooltipStateFactory(4)
                        composer.updateRememberedValue(cachedFactory)
                    }
                    val factory = cachedFactory as Function0<Any?>
                    val remembered = ComposeHelpers.rememberSaved(keys, TooltipState.SAVER, factory, composer, 384) as TooltipState
                    state = remembered
                    flags = dirty2 and 0x1c00.inv()
                    align = Alignments.TOP_START
                    tooltipBlock = ComposableLambdas.create(1028036671, TooltipContentLambda(remembered, visible), composer)
                }
                composer.endDefaults()
                val spacing = SheetMetrics.SPACING
                val anchored = boxModifier!!.then(TooltipAnchorElement(visible, onDismiss, state, spacing))
                val policy = BoxLayouts.measurePolicy(align, false)
                val hash = CompositionKeys.currentHash(composer)
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, anchored)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                val setHash = NodeSetters.SET_HASH
                // The key hash is written only when inserting or when the value in the next
                // remembered slot differs from it, so a pass with an unchanged hash makes no
                // HashUpdater call.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    HashUpdater.apply(hash, composer, hash, setHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // Content's slot, bits 19 to 21, is shifted down to bits 4 to 6, and 6 fills the
                // first slot; a changed content, 1048576 in the flags, arrives as 32. The tooltip
                // call below does the same from bits 16 to 18, whose lower two bits are always set
                // by 0x36000.
                val contentFlags = ((flags shr 15) and 0x70) or 6
                val scope = StackScope.INSTANCE
                content.invoke(scope, composer, contentFlags)
                tooltipBlock!!.invoke(scope, composer, ((flags shr 12) and 0x70) or 6)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                state = tooltipState
                align = alignment
                tooltipBlock = tooltip
            }
            // The restart block stores the modifier, state, alignment and tooltip block resolved
            // on this pass, together with the raw changed and defaults values.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TooltipBoxRestart(
                    visible, onDismiss, boxModifier, state, align, tooltipBlock, content, changed, defaults
                )
            }
        }

        /**
         * Shows search results for one tab. The SearchItem elements of result.items are kept,
         * mapped to their entry, and turned into a persistent list for EmptyResultViews.list
         * together with the no-result title. The slots are result 1 to 3, tabIndex 4 to 6,
         * onItemClick 7 to 9 and onScrollEnd 10 to 12. 0x493 selects bit 0 and their same bits,
         * and a masked value of 1170 means nothing changed.
         */
        @JvmStatic
        public fun searchResults(
            result: SearchResult,
            tabIndex: Int,
            onItemClick: Function1<Any?, Unit>,
            onScrollEnd: Function1<Any?, Unit>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-2029751702)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(result)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(tabIndex)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 256 else 128)
            }
            val dirty2 = if ((changed and 0xc00) == 0) {
                dirty or (if (composer.changedInstance(onScrollEnd)) 2048 else 1024)
            } else {
                dirty
            }
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                // The remembered list scroll state is handed to both the result list and the
                // empty-result list, so both receive the same state object.
                val listState = ListScrollStates.remember(0, composer, 3)
                val items: Iterable<*> = result.items
                val matching = ArrayList<Any?>()
                for (item in items) {
                    if (item is SearchItem) {
                        matching.add(item)
                    }
                }
                // Collections2.sizeOrDefault, called with the filtered list and 10, sets the
                // initial capacity. Elements that are not SearchItem never reach this list.
                val entries = ArrayList<Any?>(Collections2.sizeOrDefault(matching, 10))
                for (item in matching) {
                    entries.add((item as SearchItem).entry)
                }
                val persistent = ListHelpers.toPersistent(entries)
                val columns = (composer.consume(ColumnCountLocals.current) as ColumnCounter).countFor(result)
                // The flags dirty2 and 0x1c7e keep the slots of result and tabIndex, bits 1 to 6,
                // and of onScrollEnd, bits 10 to 12, which matches onScrollEnd being the fourth
                // argument. The listState slot, bits 7 to 9, stays 0.
                LayoutHelpers.searchResultList(result, tabIndex, listState, onScrollEnd, 0, composer, dirty2 and 0x1c7e, 16)
                val title = ComposeHelpers.stringRes(R.string.search_no_result_title, composer)
                // The item lambda captures result, the column count and onItemClick. It is rebuilt
                // when the result instance or the count differs, or when onItemClick's slot reads
                // 256.
                val invalid = composer.changedInstance(result) or composer.changedInt(columns) or ((dirty2 and 0x380) == 256)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposeSlots.EMPTY) {
                    cached = SearchResultLambda(result, columns, onItemClick, 28)
                    composer.updateRememberedValue(cached)
                }
                EmptyResultViews.list(persistent, title, cached as Function2<Any?, Any?, Any?>, null, listState, composer, 0, 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchResultsRestart(tabIndex, changed, 5, result, onItemClick, onScrollEnd)
            }
        }

        /**
         * Lays out a search row with a black background. The row holds a leading icon shown while
         * expanded, then a spacer whose width follows an animated value, then a rounded field box
         * holding a text input. The slots are query 1 to 3, onQueryChange 4 to 6, onSearch 10 to
         * 12 and expanded 13 to 15; onFocusChange has no slot and is not compared.
         */
        @JvmStatic
        public fun searchBar(
            query: String,
            onQueryChange: Function1<Any?, Unit>,
            onFocusChange: Function1<Any?, Unit>,
            onSearch: Function1<Any?, Unit>,
            expanded: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1373707892)
            val dirty = changed or (if (composer.changed(query)) 4 else 2) or (if (composer.changedInstance(onQueryChange)) 32 else 16) or
                (if (composer.changedInstance(onSearch)) 2048 else 1024) or (if (composer.changedBoolean(expanded)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The animateDp target is 8 while expanded and 0 otherwise; the spacer below reads
                // the current value of this state on each pass.
                val spacing = StateAnimations.animateDp(if (!expanded) 0.0f else 8.0f, null, "", composer, 384, 10)
                val background = Colors2.BLACK
                val rectangle = Drawing.RECTANGLE_SHAPE
                val base = Modifier
                val rowModifier = Paddings.symmetric(
                    16.0f, 0.0f, 2,
                    Paddings.only(Drawing.background(base, background, rectangle), 2.0f, 0.0f, 0.0f, 0.0f, 14)
                )
                val vertical = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowLayouts.measurePolicy(RowArrangements.START, vertical, composer, 48)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composer, locals, setLocals)
                val boxedHash: Int = hash
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.set(composer, boxedHash, setHash)
                NodeUpdater.applyDefaults(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materialized, setModifier)
                // The leading icon lambda captures onSearch. (dirty shr 9) and 0x70 moves
                // expanded's bits 13 to 15 down to bits 4 to 6 of the flags.
                ListHelpers.animatedVisibility(
                    expanded, null, null, null, null,
                    ComposableLambdas.create(-506397520, LeadingIconLambda(onSearch, 6), composer),
                    composer,
                    0x180006 or ((dirty shr 9) and 0x70),
                    30
                )
                LayoutHelpers.spacer(composer, SizeModifiers.width(base, (spacing.value as DpValue).dp))
                val clipped = Clipping.clip(base, RoundedShapes.of(20.0f))
                val colorsLocal = ThemeLocals.colors
                val fieldBox = Paddings.symmetric(
                    0.0f, 10.0f, 1,
                    Paddings.only(
                        Drawing.background(clipped, (composer.consume(colorsLocal) as ColorPalette).inputBackground, rectangle),
                        20.0f, 0.0f, 0.0f, 0.0f, 14
                    )
                )
                val boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = UiNodes.materialize(composer, fieldBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                NodeUpdater.set(composer, boxLocals, setLocals)
                NodeHashes.update(boxHash, composer, setHash, composer)
                NodeUpdater.set(composer, boxMaterialized, setModifier)
                val filled = SizeModifiers.fillMaxWidth(base, 1.0f)
                // No key rebuilds this slot, so the ValueChangeLambda is made once, from the
                // onFocusChange passed on the first pass.
                var cachedFocus = composer.rememberedValue()
                val empty = ComposeSlots.EMPTY
                if (cachedFocus === empty) {
                    cachedFocus = ValueChangeLambda(onFocusChange, 10)
                    composer.updateRememberedValue(cachedFocus)
                }
                val fieldModifier = Paddings.only(
                    FocusModifiers.onFocusChanged(filled, cachedFocus as Function1<Any?, Unit>),
                    0.0f, 0.0f, 36.0f, 0.0f, 11
                )
                val keyboard = KeyboardConfig(0, 3, 119)
                val queryFlags = dirty and 0xe
                // SearchActionLambda captures both onSearch and the current query. It is therefore
                // rebuilt when either slot reads changed, 2048 for onSearch or 4 for query, so the
                // keyboard action always holds the query of this pass.
                val actionChanged = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if (queryFlags == 4) 1 else 0)
                var cachedAction = composer.rememberedValue()
                if (actionChanged != 0 || cachedAction === empty) {
                    cachedAction = SearchActionLambda(onSearch, query, 4)
                    composer.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as Function1<Any?, Unit>
                val actions = KeyboardActionsConfig(onAction, null, 47)
                val baseStyle = TextStyle2.DEFAULT
                val family = FontFamilies.DEFAULT
                val size = TextUnits.sp(14)
                val style = TextStyle2.copy(
                    baseStyle, (composer.consume(colorsLocal) as ColorPalette).primary, size, null, family,
                    0L, null, 0, 0L, null, null, 0, 16777180
                )
                val cursorBrush = SolidColorBrush((composer.consume(colorsLocal) as ColorPalette).primary)
                // onQueryChange's slot reads 32 only when a new lambda was passed; the wrapper is
                // rebuilt then or on the first pass.
                val queryChanged = if ((dirty and 0x70) == 32) 1 else 0
                var cachedChange = composer.rememberedValue()
                if (queryChanged != 0 || cachedChange === empty) {
                    cachedChange = ValueChangeLambda(onQueryChange, 12)
                    composer.updateRememberedValue(cachedChange)
                }
                // Only query's slot is forwarded, in bits 1 to 3 of the first flag int. The
                // placeholder block also captures query.
                TextInputs.basic(
                    query, cachedChange as Function1<Any?, Unit>, fieldModifier, false, style, keyboard, actions, true, 1, 0,
                    null, null, cursorBrush,
                    ComposableLambdas.create(360874011, PlaceholderLambda(query, 0), composer),
                    composer,
                    queryFlags or 0x36180000,
                    15384
                )
                // The two endGroup calls close the field box node and then the row node, matching
                // the two startReusableNode calls above.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchBarRestart(query, onQueryChange, onFocusChange, onSearch, expanded, changed)
            }
        }

        /**
         * Draws a full-width settings row with a 48dp height constraint that toggles through
         * onClick. The title sits at center start in gray. At center end, a row shows the value in
         * bold, white when selected and gray otherwise, followed by an arrow icon when selected or
         * a 16dp spacer when not. The slots are title 1 to 3, value 4 to 6, selected 7 to 9 and
         * onClick 10 to 12; 0x6000 fixes modifier's slot at 3, so it is never compared.
         */
        @JvmStatic
        public fun settingRow(
            title: String,
            value: String,
            selected: Boolean,
            onClick: Function0<Unit>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1488428019)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 256 else 128)
            }
            val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty) or 0x6000
            val rowModifier: UiModifier?
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                val base = Modifier
                val sized = SizeModifiers.heightInDefault(48.0f, 0.0f, 2, SizeModifiers.fillMaxWidth(base, 1.0f))
                val clickChanged = if ((dirty2 and 0x1c00) == 2048) 1 else 0
                var cachedClick = composer.rememberedValue()
                if (clickChanged != 0 || cachedClick === ComposeSlots.EMPTY) {
                    // RowClickLambda wraps onClick and serves as toggleable's value callback. It
                    // is rebuilt when onClick's slot reads 2048.
                    cachedClick = RowClickLambda(27, onClick)
                    composer.updateRememberedValue(cachedClick)
                }
                val onToggle = cachedClick as Function1<Any?, Unit>
                val toggled = Paddings.paddingOn(Toggleables.toggleable(sized, selected, onToggle), PaddingSides.HORIZONTAL, 12.0f)
                val topStart = Alignments.TOP_START
                val policy = BoxLayouts.measurePolicy(topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, toggled)
                composer.startReusableNode()
                val inserting = composer.inserting
                val nodeFactory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(composer, policy, setPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(composer, locals, setLocals)
                val boxedHash: Int = hash
                val setHash = NodeSetters.SET_HASH
                NodeUpdater.set(composer, boxedHash, setHash)
                NodeUpdater.applyDefaults(composer)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(composer, materialized, setModifier)
                val centerStart = Alignments.CENTER_START
                val scope = StackScope.INSTANCE
                TextViews.text(
                    title, scope.align(base, centerStart), ColorResources.get(R.color.player_gray_85, composer), TextUnits.sp(16),
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (dirty2 and 0xe) or 0x6000, 0, 262120
                )
                val endAligned = scope.align(base, Alignments.CENTER_END)
                val rowPolicy = RowLayouts.measurePolicy(SpacedArrangement(4.0f, true, AlignmentLambda(21)), Alignments.CENTER_VERTICALLY, composer, 54)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = UiNodes.materialize(composer, endAligned)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                NodeHashes.update(rowHash, composer, setHash, composer)
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                val valueColor: Long
                if (selected) {
                    composer.startReplaceGroup(-805146360)
                    composer.endGroup(false)
                    valueColor = Colors2.WHITE
                } else {
                    composer.startReplaceGroup(-805145976)
                    valueColor = ColorResources.get(R.color.player_gray_50, composer)
                    composer.endGroup(false)
                }
                val bold = FontWeights.BOLD
                // ((dirty2 shr 3) and 0xe) moves value's bits 4 to 6 down to bits 1 to 3, the slot
                // of the text argument; a changed value, 32, arrives as 4. The title call above
                // forwards title's slot with dirty2 and 0xe in the same way.
                TextViews.text(
                    value, null, valueColor, TextUnits.sp(16), bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, ((dirty2 shr 3) and 0xe) or 0x186000, 0, 262058
                )
                val iconBox = Paddings.all(base, 4.0f)
                val iconPolicy = BoxLayouts.measurePolicy(topStart, false)
                val iconHash = composer.compoundKeyHash.hashCode()
                val iconLocals = composer.currentLocals()
                val iconMaterialized = UiNodes.materialize(composer, iconBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, iconPolicy, setPolicy)
                NodeUpdater.set(composer, iconLocals, setLocals)
                NodeHashes.update(iconHash, composer, setHash, composer)
                NodeUpdater.set(composer, iconMaterialized, setModifier)
                if (selected) {
                    composer.startReplaceGroup(1461820439)
                    IconViews.icon(
                        Painters.load(R.drawable.player_ic_arrow_forward, composer, 0),
                        null, null, null, null, 0.0f, null, composer, 56, 124
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1462028263)
                    LayoutHelpers.spacer(composer, SizeModifiers.size(base, 16.0f))
                    composer.endGroup(false)
                }
                // Closes the icon box, the value row and the outer box, the three nodes still open
                // at this point.
                GroupEnds.endThree(composer, true, true, true)
                // The modifier argument is not applied. After a full pass the restart block
                // receives Modifier; only a skipped pass passes the caller's value through.
                rowModifier = base
            } else {
                composer.skipToGroupEnd()
                rowModifier = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SettingRowRestart(title, value, selected, onClick, rowModifier, changed, 0)
            }
        }

        /**
         * Shows the footer item's title string through UiNodes.footerText. onClick is passed only
         * when item is FooterLink.INSTANCE, and every other item gets null. (dirty shr 3) and 0x70
         * moves modifier's slot, bits 7 to 9, down to bits 4 to 6, because modifier is the second
         * argument there.
         */
        @JvmStatic
        public fun footerLink(item: FooterItem, onClick: Function0<Unit>, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2067935031)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Bit 8 of changed selects how item is compared: changed is used when the bit is
                // clear, and changedInstance when it is set.
                val itemChanged = if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)
                dirty = (if (itemChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                UiNodes.footerText(
                    ComposeHelpers.stringRes(item.titleRes, composer),
                    modifier,
                    0L,
                    if (item == FooterLink.INSTANCE) onClick else null,
                    composer,
                    (dirty shr 3) and 0x70,
                    4
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FooterRestart(item, onClick, modifier, changed, 14)
            }
        }

        /**
         * Draws a 30 by 128dp slider. A 4dp track fills the height, and a 4dp bar in the primary
         * color, aligned at bottom center, fills the fraction value / max, clamped to 0 to 1. For
         * value 5 and max 10 the bar fills half the height; for value 12 and max 10 it is clamped
         * to full height. Two SliderGestureHandler objects, built with 0 and 1 as their last
         * argument, receive onValueChange, max, min and the measured height holder.
         */
        @JvmStatic
        public fun volumeSlider(
            value: Int,
            onValueChange: Function1<Any?, Unit>,
            max: Float,
            min: Float,
            description: String,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1359026006)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInt(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFloat(max)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFloat(min)) 2048 else 1024)
            }
            // 0x30000 fixes modifier's slot, bits 16 to 18, at 3, so it is never compared. The
            // mask 0x12493 then checks bit 0 and the same bits of value, onValueChange, max, min,
            // description and modifier.
            val dirty2 = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(description)) 16384 else 8192) else dirty) or 0x30000
            val sliderModifier: UiModifier?
            if (composer.shouldExecute(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
                var cachedHeight = composer.rememberedValue()
                val empty = ComposeSlots.EMPTY
                // The height holder starts at 0 and is created once. SizeChangedLambda, also
                // created once with this holder, is attached through onSizeChanged.
                if (cachedHeight === empty) {
                    cachedHeight = androidx.compose.runtime.d.g(0)
                    composer.updateRememberedValue(cachedHeight)
                }
                val height = cachedHeight as IntHolderState
                // range is recomputed on each pass; for example, max 15 and min 0 give 15.
                // changedFloat(range) compares it with the value stored on the last pass, so a
                // change to either bound rebuilds the fraction holder even when value's slot is
                // unchanged.
                val range = max - min
                val fractionChanged = ((dirty2 and 0xe) == 4) or composer.changedFloat(range)
                var cachedFraction = composer.rememberedValue()
                if (fractionChanged || cachedFraction === empty) {
                    cachedFraction = androidx.compose.runtime.d.e(SliderFractionLambda(value, range))
                    composer.updateRememberedValue(cachedFraction)
                }
                val fraction = cachedFraction as AnimatedState
                val base = Modifier
                val sized = SizeModifiers.height(SizeModifiers.width(base, 30.0f), 128.0f)
                var cachedSize = composer.rememberedValue()
                if (cachedSize === empty) {
                    cachedSize = SizeChangedLambda(5, height)
                    composer.updateRememberedValue(cachedSize)
                }
                val measured = LayoutCallbacks.onSizeChanged(sized, cachedSize as Function1<Any?, Unit>)
                // The semantics lambda captures description and the fraction holder. It is rebuilt
                // when description's slot reads 16384 or when a new holder was made.
                val semanticsChanged = ((0xe000 and dirty2) == 16384) or composer.changed(fraction)
                var cachedSemantics = composer.rememberedValue()
                if (semanticsChanged || cachedSemantics === empty) {
                    cachedSemantics = SliderSemanticsLambda(description, fraction, 1)
                    composer.updateRememberedValue(cachedSemantics)
                }
                val described = SemanticsModifiers.semantics(measured, false, cachedSemantics as Function1<Any?, Unit>)
                val callbackFlags = dirty2 and 0x70
                val maxFlags = dirty2 and 0x380
                val minFlags = dirty2 and 0x1c00
                // Both handlers capture onValueChange, max and min, so each is rebuilt when any of
                // those slots reads changed: 32, 256 or 2048. The height holder is not checked
                // because its slot is written only once.
                val dragChanged = (if (maxFlags == 256) 1 else 0) or (if (callbackFlags == 32) 1 else 0) or (if (minFlags == 2048) 1 else 0)
                var cachedDrag = composer.rememberedValue()
                val heightState: IntHolderState
                if (dragChanged == 0 && cachedDrag !== empty) {
                    heightState = height
                } else {
                    heightState = height
                    val handler = SliderGestureHandler(onValueChange, max, min, heightState, 0)
                    composer.updateRememberedValue(handler)
                    cachedDrag = handler
                }
                val dragged = PointerInputs.pointerInput(described, Unit, cachedDrag as PointerInputEventHandler)
                val tapChanged = (if (minFlags == 2048) 1 else 0) or ((if (callbackFlags == 32) 1 else 0) or (if (maxFlags == 256) 1 else 0))
                var cachedTap = composer.rememberedValue()
                if (tapChanged != 0 || cachedTap === empty) {
                    cachedTap = SliderGestureHandler(onValueChange, max, min, heightState, 1)
                    composer.updateRememberedValue(cachedTap)
                }
                val tapped = PointerInputs.pointerInput(dragged, Unit, cachedTap as PointerInputEventHandler)
                val policy = BoxLayouts.measurePolicy(Alignments.BOTTOM_CENTER, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = UiNodes.materialize(composer, tapped)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, hash, NodeSetters.SET_HASH)
                NodeUpdater.applyDefaults(composer)
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                val track = Clipping.clip(SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 4.0f), 1.0f), RoundedShapes.of(4.0f))
                val colorsLocal = ThemeLocals.colors
                val trackColor = (composer.consume(colorsLocal) as ColorPalette).trackColor
                val rectangle = Drawing.RECTANGLE_SHAPE
                BoxLayouts.box(Drawing.background(track, trackColor, rectangle), composer, 0)
                BoxLayouts.box(
                    Drawing.background(
                        Clipping.clip(
                            SizeModifiers.fillMaxHeight(SizeModifiers.width(base, 4.0f), (value / max).coerceIn(0.0f, 1.0f)),
                            RoundedShapes.of(4.0f)
                        ),
                        (composer.consume(colorsLocal) as ColorPalette).primary,
                        rectangle
                    ),
                    composer,
                    0
                )
                composer.endGroup(true)
                // After a full pass the restart block receives Modifier; only a skipped pass keeps
                // the caller's modifier.
                sliderModifier = base
            } else {
                composer.skipToGroupEnd()
                sliderModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VolumeSliderRestart(value, onValueChange, max, min, description, sliderModifier, changed)
            }
        }

        /**
         * Reads the current volume, minimum and maximum from control, each passed through
         * androidx.compose.runtime.d.b with the composer and read as an Int. It shows them with
         * volumeSliderRow under the test tag VolumeController. The icon is ic_mute_on at volume 0
         * and ic_mute_off otherwise. The change lambda captures control and the AudioController
         * from AudioLocals, and is rebuilt when either differs.
         */
        @JvmStatic
        public fun volumeController(control: VolumeControl, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1779505067)
            val dirty = (if (composer.changed(control)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val audio = composer.consume(AudioLocals.controller) as AudioController
                val volume = (androidx.compose.runtime.d.b(control.value, composer).value as Number).toInt()
                val tagged = TestTags.tag(modifier, "VolumeController")
                val minVolume = (androidx.compose.runtime.d.b(control.minVolume(), composer).value as Number).toInt()
                val maxVolume = (androidx.compose.runtime.d.b(control.maxVolume(), composer).value as Number).toInt()
                val iconRes = if (volume == 0) R.drawable.ic_mute_on else R.drawable.ic_mute_off
                val description = ComposeHelpers.stringRes(R.string.desc_volume, composer)
                val controlChanged = (dirty and 0xe) == 4
                val invalid = composer.changedInstance(audio) or controlChanged
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposeSlots.EMPTY) {
                    cached = VolumeChangeLambda(3, control, audio)
                    composer.updateRememberedValue(cached)
                }
                // Flags of 0 leave every slot open, so volumeSliderRow compares all seven of its
                // arguments itself.
                volumeSliderRow(volume, minVolume, maxVolume, iconRes, description, cached as Function1<Any?, Unit>, tagged, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VolumeControllerRestart(control, modifier, changed, 15)
            }
        }

        /**
         * Converts each dimension resource from pixels to dp by dividing by the display density,
         * then sums the results; for 24px and 48px at density 3 the result is 8 + 16 = 24. An
         * empty list returns 0, and an unknown id makes getDimension throw
         * Resources.NotFoundException.
         */
        @JvmStatic
        public fun sumLengths(list: List<Int>, resources: Resources): Float {
            var totalLength = 0.0f
            for (item in list) {
                val dimension = resources.getDimension(item)
                val displayDensity = resources.displayMetrics.density
                val density = dimension / displayDensity
                totalLength += density
            }

            return totalLength
        }

        /**
         * Opens an async trace section named by the truncated s, with i as the cookie;
         * asyncTraceEnd must receive the same name and cookie to close it. Below API 29,
         * Trace.asyncTraceBegin(long, String, int) is looked up by reflection once, cached in
         * asyncTraceBeginMethod, and invoked with traceTagApp. Failures go to
         * logReflectionFailure.
         */
        @JvmStatic
        public fun asyncTraceBegin(s: String, i: Int) {
            if (Build.VERSION.SDK_INT >= 29) {
                val truncatedKey = truncateKey(s)
                TraceApi29Impl.beginAsyncSection(truncatedKey, i)
            } else {
                val truncated = truncateKey(s)
                try {
                    if (asyncTraceBeginMethod == null) {
                        val paramTypes = arrayOf<Class<*>>(
                            java.lang.Long.TYPE,
                            String::class.java,
                            Integer.TYPE
                        )
                        asyncTraceBeginMethod =
                            Trace::class.java.getMethod("asyncTraceBegin", *paramTypes)
                    }
                    val access = asyncTraceBeginMethod
                        ?: throw IllegalArgumentException("Required value was null.")
                    access.invoke(null, traceTagApp, truncated, i)
                } catch (e: Exception) {
                    logReflectionFailure("asyncTraceBegin", e)
                }
            }
        }

        /**
         * Clamps f1 to the range from f2 to f3, testing the lower bound first: clampFloat(5f, 0f,
         * 3f) gives 3f and clampFloat(-1f, 0f, 3f) gives 0f. When f2 is above f3, an f1 below f2
         * returns f2. A NaN f1 fails both comparisons and comes back as NaN.
         */
        @JvmStatic
        public fun clampFloat(f1: Float, f2: Float, f3: Float): Float {
            if (f1 < f2) return f2
            return if (f1 > f3) f3 else f1
        }

        /**
         * Uses the same order for ints: clampInt(7, 0, 5) gives 5 and clampInt(-2, 0, 5) gives 0.
         * When i1 exceeds i2, any i below i1 returns i1.
         */
        @JvmStatic
        public fun clampInt(i: Int, i1: Int, i2: Int): Int {
            if (i < i1) return i1
            return if (i > i2) i2 else i
        }

        /**
         * Strokes a triangular arrow. The path runs from (0, 0) to an apex at half the scaled 10dp
         * width and the scaled 5dp depth, then to the far corner. It is translated so its middle
         * sits radius pixels right of the bounds' left edge, where radius is half the smaller
         * side, and 2.5dp above the top. With density 2, scale 1 and 100 by 80 bounds at (0, 0),
         * the base is 20px wide, radius is 40, and the offset is (30, -5). The canvas is rotated
         * about the scope center, and the path is drawn with a 2.5dp stroke.
         */
        @JvmStatic
        public fun drawArrow(scope: DrawingScope, path: ShapePath, bounds: Bounds, color: Long, alpha: Float, spec: ArrowSpec) {
            // reset drops any previous contour, so each call starts from an empty path.
            path.reset()
            path.nativePath.moveTo(0.0f, 0.0f)
            val baseWidth = scope.toPx(10.0f)
            val scale = spec.scale
            path.lineTo(baseWidth * scale / 2.0f, scope.toPx(5.0f) * scale)
            path.lineTo(scope.toPx(10.0f) * scale, 0.0f)
            val radius = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0f
            val halfWidth = scope.toPx(10.0f) * scale / 2.0f
            // topLeft() packs left into its high 32 bits and top into its low 32 bits, which
            // intBitsToFloat reads back here and below.
            val x = java.lang.Float.intBitsToFloat((bounds.topLeft() shr 32).toInt()) + radius - halfWidth
            val y = java.lang.Float.intBitsToFloat((bounds.topLeft() and 0xffffffffL).toInt()) - scope.toPx(2.5f)
            // Offsets are packed as two float bit patterns in one long.
            path.translate(
                (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            )
            val rotation = spec.rotation - scope.toPx(2.5f)
            val pivot = scope.center()
            val context = scope.drawContext()
            val previousSize = context.size()
            // The canvas is saved before the rotation, and DrawRestore.restore runs in finally
            // with the size read before it, so the restore step runs even when drawPath throws.
            context.canvas().save()
            try {
                (context.transform as RotationTransform).rotate(rotation, pivot)
                DrawingScope.drawPath(scope, path, color, alpha, StrokeStyle(scope.toPx(2.5f), 0.0f, 0, 0, null, 30), 48)
            } finally {
                DrawRestore.restore(context, previousSize)
            }
        }

        /**
         * Closes the section opened by asyncTraceBegin. The name is truncated the same way, so a
         * name longer than 127 characters still matches. Below API 29 this method uses its own
         * cached asyncTraceEndMethod, looked up on first use, and passes the shared traceTagApp.
         */
        @JvmStatic
        public fun asyncTraceEnd(s: String, i: Int) {
            if (Build.VERSION.SDK_INT >= 29) {
                val truncatedKey = truncateKey(s)
                TraceApi29Impl.endAsyncSection(truncatedKey, i)
            } else {
                val truncated = truncateKey(s)
                try {
                    if (asyncTraceEndMethod == null) {
                        val paramTypes = arrayOf<Class<*>>(
                            java.lang.Long.TYPE,
                            String::class.java,
                            Integer.TYPE
                        )
                        asyncTraceEndMethod =
                            Trace::class.java.getMethod("asyncTraceEnd", *paramTypes)
                    }
                    val access =
                        asyncTraceEndMethod ?: throw IllegalArgumentException("Required value was null.")
                    access.invoke(null, traceTagApp, truncated, i)
                } catch (e: Exception) {
                    logReflectionFailure("asyncTraceEnd", e)
                }
            }
        }

        /**
         * True for the same reference, including two nulls, and otherwise only when o is non-null
         * and equals o1; equalsNullable(null, "a") is false without calling equals.
         */
        @JvmStatic
        public fun equalsNullable(o: Any?, o1: Any?): Boolean {
            return o === o1 || o != null && o == o1
        }

        /**
         * Finds the next character offset after i. With a loaded provider and i inside s, the
         * processor scans a window of 16 characters on either side, clamped to the string, with a
         * GlyphEndCallback for i; for i 40 in a 100-character string the window is 24 to 56. Any
         * result other than -1 is returned. Otherwise BreakIterator.following(i) gives the next
         * boundary, or BreakIterator.DONE at the end, and throws IllegalArgumentException for an i
         * outside 0 to s.length.
         */
        @JvmStatic
        public fun nextCharacterOffset(i: Int, s: String): Int {
            val provider = getTracerInstance()
            var offset: Int? = null
            if (provider != null) {
                ListSupport.checkState(provider.loadState() == 1, "Not initialized yet")
                ListSupport.checkNotNull(s, "charSequence cannot be null")
                val processor = provider.helper.processor
                // The run block yields one of three values: the span end of an
                // EmojiReplacementSpan covering i, the callback's end from the processor, or -1
                // when i is outside the string.
                val spanEnd: Int = run {
                    if (i >= 0 && i < s.length) {
                        if ((s as Any) is Spanned) {
                            val spanned = (s as Any) as Spanned
                            val spans = spanned.getSpans(i, i + 1, EmojiReplacementSpan::class.java)
                            if (spans.size > 0) {
                                return@run spanned.getSpanEnd(spans[0])
                            }
                        }
                        (processor.process(
                            s,
                            Math.max(0, i - 16),
                            Math.min(s.length, i + 16),
                            Int.MAX_VALUE,
                            true,
                            GlyphEndCallback(i)
                        ) as GlyphEndCallback).end
                    } else {
                        -1
                    }
                }
                if (spanEnd != -1) {
                    offset = spanEnd
                }
            }

            if (offset != null) {
                return offset
            }

            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            return characterInstance.following(i)
        }

        /**
         * Binary-searches for the paragraph whose [startIndex, endIndex) contains i. The list must
         * be sorted and non-empty, since list.last() throws on an empty list. For paragraphs
         * [0,5), [5,12), [12,20) and i of 7, the first probe, index 1, matches. A miss ends with
         * -(left + 1), for example -4 past the last paragraph; that fails the range check and is
         * reported through PreconditionChecker with the joined paragraphs before being returned.
         */
        @JvmStatic
        public fun findParagraphIndex(i: Int, list: List<ParagraphInfo>): Int {
            val lastEnd = list.last().endIndex
            if (i > list.last().endIndex) {
                PreconditionChecker.report("Index $i should be less or equal than last line's end $lastEnd")
            }

            var left = 0
            var right = list.size - 1
            var index = 0

            while (true) {
                if (left > right) {
                    index = -(left + 1)
                    break
                }
                index = (left + right) ushr 1
                val paragraph = list[index]
                val compareResult = if (paragraph.startIndex > i) 1 else if (paragraph.endIndex <= i) -1 else 0

                if (compareResult < 0) {
                    left = index + 1
                    continue
                }
                if (compareResult <= 0) {
                    break
                }
                right = index - 1
            }

            if (index >= 0 && index < list.size) {
                return index
            }
            val size = list.size
            val paragraphs = ListJoins.join(list, null, ParagraphDebugLambda(28), 31)
            PreconditionChecker.report(
                ComposeErrors.describeIndex(index, size, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=")
                    .append(i).append(", paragraphs=[").append(paragraphs).append("]").toString()
            )
            return index
        }

        /**
         * Runs the same search over line indices, using [startLineIndex, endLineIndex) as each
         * paragraph's range. A miss returns -(insertion point + 1) without any report; for
         * example, a line before the first paragraph gives -1. An empty list skips the loop and
         * also returns -1.
         */
        @JvmStatic
        public fun findParagraphByLine(i: Int, list: List<ParagraphInfo>): Int {
            var left = 0
            var right = list.size - 1

            while (left <= right) {
                val middle = (left + right) ushr 1
                val paragraph = list[middle]
                val compareResult = if (paragraph.startLineIndex > i) 1 else if (paragraph.endLineIndex <= i) -1 else 0

                if (compareResult < 0) {
                    left = middle + 1
                } else if (compareResult > 0) {
                    right = middle - 1
                } else {
                    return middle
                }
            }

            return -(left + 1)
        }

        /**
         * Finds the paragraph whose [top, bottom) contains the vertical offset f1. An f1 of at
         * most 0 returns 0 before the list is read, and an f1 at or past the last bottom returns
         * the last index, so only a gap between paragraphs can lead to a negative result. With
         * paragraphs at [0,20) and [20,50), f1 of 30 gives 1, and f1 of 60 gives 1 through the
         * clamp. For f1 above 0 the list must be non-empty.
         */
        @JvmStatic
        public fun findParagraphByOffset(list: java.util.ArrayList<ParagraphInfo>, f1: Float): Int {
            if (f1 <= 0.0f) return 0
            val lastItem = list.last().bottom
            if (f1 >= lastItem) return list.size - 1

            var left = 0
            var right = list.size - 1

            while (left <= right) {
                val middle = (left + right) ushr 1
                val paragraph = list[middle]
                val compareResult = if (paragraph.top > f1) 1 else if (paragraph.bottom <= f1) -1 else 0

                if (compareResult < 0) {
                    left = middle + 1
                } else if (compareResult > 0) {
                    right = middle - 1
                } else {
                    return middle
                }
            }

            return -(left + 1)
        }

        /**
         * Calls function for each non-empty paragraph that overlaps the packed text range l. The
         * paragraph holding rangeMin(l) is found with findParagraphIndex, and the walk continues
         * until a paragraph starts at or after rangeMax(l). For the range 3 to 14 over [0,5),
         * [5,12), [12,20), it visits all three and stops at the end of the list. Paragraphs whose
         * startIndex equals endIndex are skipped.
         */
        @JvmStatic
        public fun forEachParagraphInRange(
            list: java.util.ArrayList<ParagraphInfo>,
            l: Long,
            function: Function1<ParagraphInfo, Unit>
        ) {
            val start = TextRangeUtils.rangeMin(l)
            val startIndex = findParagraphIndex(start, list)
            val size = list.size
            var index = startIndex

            while (index < size) {
                val paragraph = list[index]
                if (paragraph.startIndex >= TextRangeUtils.rangeMax(l)) {
                    break
                }
                if (paragraph.startIndex != paragraph.endIndex) {
                    function.invoke(paragraph)
                }
                ++index
            }
        }

        /**
         * Finds the character offset before i. A loaded provider's findEmojiStart is queried at
         * max(0, i - 1), so i of 0 still queries 0. A result of -1, or no provider at all, falls
         * back to BreakIterator.preceding(i), which gives DONE at the first boundary and throws
         * IllegalArgumentException for an i outside 0 to s.length.
         */
        @JvmStatic
        public fun previousCharacterOffset(i: Int, s: String): Int {
            val provider = getTracerInstance()
            val offset: Int? = if (provider != null) {
                val emojiStart = provider.findEmojiStart(s, Math.max(0, i - 1))
                if (emojiStart == -1) {
                    null
                } else {
                    emojiStart
                }
            } else {
                null
            }

            if (offset != null) {
                return offset
            }

            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            return characterInstance.preceding(i)
        }

        /**
         * Cached reflective handle for Trace.isTagEnabled. It stays null until a lookup in
         * isTraceEnabled succeeds, so a failed lookup is retried on the next call.
         */
        @JvmField
        public var isTagEnabledMethod: Method? = null

        /**
         * Cached handle for Trace.asyncTraceBegin, written only by asyncTraceBegin below API 29; a
         * failed lookup leaves it null, so the next call retries.
         */
        @JvmField
        public var asyncTraceBeginMethod: Method? = null

        /**
         * Cached handle for Trace.asyncTraceEnd, written only by asyncTraceEnd below API 29, with
         * the same retry behaviour after a failed lookup.
         */
        @JvmField
        public var asyncTraceEndMethod: Method? = null

        /**
         * The app trace tag, read by isTraceEnabled below API 29 and passed by both async helpers;
         * it stays 0 until that read succeeds.
         */
        @JvmField
        public var traceTagApp: Long = 0

        public const val ZERO_INDEX: Int = 0

        public const val ZERO_SECOND: Int = 0

        public const val ZERO_THIRD: Int = 0

        public const val ZERO_FOURTH: Int = 0
    }

    /**
     * Abstract callback that each subclass must implement; nothing in this class calls it.
     */
    public abstract fun onMessage(p0: String)

    /**
     * Accepts every container; the default never reads container, so only a subclass can reject
     * one.
     */
    public open fun isSupported(container: TextContainer): Boolean {
        return true
    }
}
