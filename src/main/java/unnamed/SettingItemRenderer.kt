/*
 * Draws one of eight pieces of settings, menu, widget or search UI as a single three-argument
 * composable lambda, where the integer kind chooses the body. invoke casts the three stored
 * values, plus the scope, composer and change mask passed on each call, to the types that branch
 * expects. It then either emits content or calls skipToGroupEnd on the composer. The stored values
 * are never reassigned, so every recomposition of the same instance takes the same branch with the
 * same inputs. Per-composition state lives only in the composer's remembered slots.
 */
package unnamed

import androidx.compose.ui.Modifier

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.ralromex.core.domain.intro.model.provision.MenuType
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity

/**
 * The runtime type that callback, state and data must have depends on kind. A mismatch surfaces as
 * a ClassCastException at the matching cast inside invoke, not at construction.
 */
class SettingItemRenderer(
    @JvmField val callback: Any?,
    @JvmField val state: Any?,
    @JvmField val data: Any?,
    @JvmField val kind: Int
) : ContentFunction3 {

    /**
     * Fixes kind at 6 and reorders the arguments. The reset holder becomes state, onClick becomes
     * data and the no-argument callback becomes callback, which is the layout the kind 6 branch
     * reads back.
     */
    public constructor(state: StateResetter, onClick: Function1<*, *>, callback: Function0<*>) : this(callback, state, onClick, 6)

    /**
     * Always returns Unit. Only kinds 0 and 1 and the fallback branch read scope, as padding
     * insets or a search item; kinds 2 to 6 ignore it.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // These three lookups happen before the branch, so each case shares the same layout node
        // factory, top arrangement and empty-slot marker.
        val nodeFactory = NodeFactories.layoutNode
        val topArrangement = Arrangements.top
        val emptyMarker = ComposerEmpty.marker
        // kind selects which piece of content this instance draws
        when (kind) {
            0 -> {
                val function = callback as Function0<*>
                val modifier = state as Modifier
                val valueState = data as BooleanState
                val paddingValues = scope as InsetValues
                val composer = rawComposer as Composer
                var changed = rawChanged as Int
                // Bits 1 and 2 carry the padding argument's change state. A 0 there means unknown,
                // so the composer is asked, and 2 is recorded for unchanged or 4 for changed.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(paddingValues)) 2 else 4)
                }
                // The body is skipped only when the masked bits equal 18. For example, unchanged
                // padding adds 2, so with bit 16 also set the value becomes 18; with bit 0 clear,
                // shouldExecute can then skip.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val paddedModifier = AppComposeUtils.padding(SizeModifiers.fillMaxSize, paddingValues)
                    val themeColors = ComposeThemeKey.colors
                    val backgroundColor = (composer.consume(themeColors) as ThemeColors).background
                    val shape = CommonComposables.rectangle
                    val backgroundModifier = CommonComposables.background(paddedModifier, backgroundColor, shape)
                    val measurePolicy = ColumnPolicies.measurePolicy(topArrangement, Alignments.start, composer, 48)
                    // Folds the 64-bit compound key into an Int by XOR-ing its high and low
                    // halves, which is what the key hash setter expects.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = ComposeModifierFactory.materialize(composer, backgroundModifier)
                    // Opens a reusable layout node. A new node is created only while the composer
                    // is inserting; otherwise the existing node at this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // All setters run after the node exists. The measure policy, locals and key
                    // hash come first, pending changes are applied, and the modifier is set last.
                    ComposeLayoutKt.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeLayoutKt.set(composer, localMap, NodeSetters.setResolvedLocals)
                    ComposeLayoutKt.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeLayoutKt.applyPendingChanges(composer)
                    ComposeLayoutKt.set(composer, materializedModifier, NodeSetters.setModifier)
                    // The license row passes function directly as its click handler; the trailing
                    // 252 leaves its optional arguments at their defaults.
                    CommonComposables.settingItem(R.string.my_setting_item_open_source_license, function, null, null, null, null, null, null, composer, 0, 252)
                    val value = valueState.value as ContentValue
                    val fullWidthModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val transparent = Color2.transparent
                    val foreground = (composer.consume(themeColors) as ThemeColors).foreground
                    // 0xfc is the default-argument mask, so these branches keep the given colors
                    var containerColor: Long
                    // 0xfc and 1 is 0, and 0xfc and 2 is 0. So containerColor ends up transparent
                    // and contentColor ends up as the theme foreground.
                    if ((0xfc and 1) != 0) {
                        containerColor = (composer.consume(ColorSchemeLocals.scheme) as SchemeColors).container
                    } else {
                        containerColor = transparent
                    }
                    var contentColor: Long
                    if ((0xfc and 2) != 0) {
                        contentColor = ColorSchemeLocals.contentColorFor(containerColor, composer)
                    } else {
                        contentColor = foreground
                    }
                    // Builds three color sets for the field: one around the container color, one
                    // with both colors left as 0L, and one from the scheme highlight and its
                    // matching content color.
                    val containerColors = FilterComposables.colorsFor(containerColor, 0L, composer, 0x36 and 0x7e, 2)
                    val defaultColors = FilterComposables.colorsFor(0L, 0L, composer, 0x36 and 0xe, 3)
                    val schemeLocal = ColorSchemeLocals.scheme
                    val highlightColors = FilterComposables.colorsFor(
                        (composer.consume(schemeLocal) as SchemeColors).highlight,
                        ColorSchemeLocals.contentColorFor((composer.consume(schemeLocal) as SchemeColors).highlight, composer),
                        composer,
                        0x36 and 0xe,
                        0
                    )
                    val containerContentColor = ColorSchemeLocals.contentColorFor(containerColor, composer)
                    val accent = (composer.consume(schemeLocal) as SchemeColors).accent
                    // containerColor is passed in two positions; the second pairs it with the
                    // content color the scheme derives for it.
                    val shapes = ContentShapes(containerColor, contentColor, containerColors, defaultColors, highlightColors, containerColor, containerContentColor, accent)
                    // Shows the current ContentValue full width over a transparent background,
                    // with body typography taken from the theme.
                    FilterComposables.valueField(value, fullWidthModifier, CommonComposables.background(Modifier, transparent, shape), null, null, false, false, false, null, shapes, null, null, TextStyleCopies.withDefaults((composer.consume(TypographyLocals.typography) as TypographySet).body, 4093), null, null, null, null, null, null, null, FieldOptions.standard, null, null, composer, 113443200)
                    // Passing true closes the column node opened by startReusableNode, after both
                    // children have been emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val function = callback as Function1<*, *>
                // Kind 1 uses the same column setup as kind 0 but without a themed background.
                val sheetModel = state as SheetModel
                val modifierState: BooleanState = data as MutableBooleanState
                val paddingValues = scope as InsetValues
                val composer = rawComposer as Composer
                var changed = rawChanged as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(paddingValues)) 2 else 4)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val paddedModifier = AppComposeUtils.padding(SizeModifiers.fillMaxSize, paddingValues)
                    val measurePolicy = ColumnPolicies.measurePolicy(topArrangement, Alignments.start, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap()
                    val materializedModifier = ComposeModifierFactory.materialize(composer, paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeLayoutKt.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeLayoutKt.set(composer, localMap, NodeSetters.setResolvedLocals)
                    ComposeLayoutKt.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeLayoutKt.applyPendingChanges(composer)
                    ComposeLayoutKt.set(composer, materializedModifier, NodeSetters.setModifier)
                    // The WidgetEntryPointAction wrapper is rebuilt only when function changes or
                    // the slot is still empty. Otherwise the same instance is reused, so the
                    // setting row gets a stable click lambda across recompositions.
                    val functionChanged = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    if (functionChanged || remembered === emptyMarker) {
                        remembered = WidgetEntryPointAction(function, 28)
                        composer.updateRememberedValue(remembered)
                    }
                    CommonComposables.settingItem(R.string.my_bottom_sheet_item_setting, (remembered as Function0<*>), null, null, null, null, null, null, composer, 0, 252)
                    // The state holds a Modifier, which is passed to the menu sheet along with the
                    // theme's item tint.
                    val value = modifierState.value as Modifier
                    MenuComposables.menuSheet(sheetModel, (composer.consume(ComposeThemeKey.colors) as ThemeColors).itemTint, function, value, composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val title = callback as String
                val linkText = state as String?
                val context = data as Context
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // Kinds 2 to 6 check only bits 0 and 4 against 16, because no scope argument is
                // compared.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val themeColors = ComposeThemeKey.colors
                    val titleColor = (composer.consume(themeColors) as ThemeColors).textSecondary
                    val titleColorHolder = ComposeColorHolder(titleColor)
                    val titleSizeValue = MiscComposables.sp(13)
                    val titleSize = TextSize(titleSizeValue)
                    val titleExtras = TextExtras()
                    // The title is drawn in the secondary text color at 13 sp.
                    ComposableSection.text(title, null, SettingItemAction(titleColorHolder, titleSize, titleExtras, 108), 0, composer, 0, 10)
                    // Adds a fixed 13-unit vertical gap between the title and the optional link.
                    ComposeLayoutKt.spacer(GlanceSizes.height(ViewTranslationProvider.instance, 13.0f), composer, 0)
                    // The two branches open replace groups with different keys, so switching
                    // between having a link and not having one replaces the group's content
                    // instead of mismatching slots.
                    if (linkText == null) {
                        composer.startReplaceGroup(1971117514)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1971117515)
                        val startPadding = DimensionValues.dp(12.0f)
                        val topPadding = DimensionValues.dp(8.0f)
                        val endPadding = DimensionValues.dp(12.0f)
                        val bottomPadding = DimensionValues.dp(8.0f)
                        // The link gets 12 horizontal and 8 vertical padding on a
                        // foreground-colored background, then a 4-unit corner clip.
                        val linkBackground = ComposeUtils2.background(PaddingModifier(startPadding, topPadding, endPadding, bottomPadding), (composer.consume(themeColors) as ThemeColors).foreground)
                        val cornerRadius = CornerRadiusModifier(4.0f)
                        val roundedModifier = linkBackground.then(CornerClip(cornerRadius))
                        // Tapping the link starts the trampoline activity with the
                        // extra_widget_action key set to openAppAction.
                        val intent = Intent(context, LastsWidgetTrampolineActivity::class.java)
                        intent.putExtra("extra_widget_action", "openAppAction")
                        val openAppAction = TalkUiHelper.startActivityAction(intent)
                        val clickableModifier = roundedModifier.then(ClickActionModifier(openAppAction))
                        // The link text uses the theme background color, so it reads against the
                        // foreground-colored box behind it.
                        val linkColor = (composer.consume(themeColors) as ThemeColors).background
                        val linkColorHolder = ComposeColorHolder(linkColor)
                        val linkSizeValue = MiscComposables.sp(13)
                        val linkSize = TextSize(linkSizeValue)
                        val linkExtras = TextExtras()
                        ComposableSection.text(linkText, clickableModifier, SettingItemAction(linkColorHolder, linkSize, linkExtras, 108), 0, composer, 0, 8)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val uiState = callback as LivePlayerUiState
                val screenState = state as ScreenState
                val function = data as Function1<*, *>
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Renders the header and entries from the player UI state; function is passed
                    // straight through to the section.
                    MenuComposables.contentSection(uiState.header, uiState.entries, screenState, function, null, composer, 64)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val chipScope = callback as ComposeMap
                val indexSource = state as ComposerSetter
                val itemState = data as BooleanState
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val value = itemState.value as MenuItemState?
                    val visibleItem = if (value is VisibleMenuItem) value else null
                    val chips = if (visibleItem == null) {
                        emptyList()
                    } else {
                        val menuType = visibleItem.menuType
                        // A negative index means the menu type was not found. It becomes null, and
                        // no chip is built.
                        val index = (indexSource as MenuIndexLookup).indexOf(menuType)
                        var integer: Int? = index
                        if (index < 0) integer = null
                        if (integer != null) {
                            val position: Int = integer
                            var parsedColor: Color2?
                            try {
                                val colorText = visibleItem.text
                                // A null text falls back to white before parsing, so only text
                                // that parseColor rejects leads to the catch branch.
                                val argb = ChannelCards.fromArgb(Color.parseColor(if (colorText != null) colorText else "#FFFFFF"))
                                parsedColor = Color2(argb)
                            } catch (error: Throwable) {
                                // An unparsable color does not abort composition. The chip is
                                // still shown, tinted with Color2.unspecified.
                                parsedColor = null
                            }
                            val tint = if (parsedColor != null) parsedColor.value else Color2.unspecified
                            val tooltip = visibleItem.tooltipId
                            // MY items sit at offset 0; every other menu type is shifted by -7.
                            val offset = if (menuType == MenuType.MY) 0f else -7.0f
                            listOf(Element(position, tooltip, tint, offset))
                        } else {
                            emptyList()
                        }
                    }
                    // The row is always emitted, even with an empty chip list, so chipScope
                    // receives a call on every pass.
                    ChipRowComposables.chipRow(chipScope, chips, null, 0.0f, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val pageFlow = callback as ValueFlow
                val function = state as Function1<*, *>
                val receiverAction = data as ReceiverActionFunction
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Subscribes to the flow, so a new WebPageState triggers recomposition of this
                    // lambda.
                    val pageState = StateFlowFactory.collectAsState(pageFlow, composer, 0)
                    if (!StringUtils2.isBlank((pageState.value as WebPageState).url)) {
                        composer.startReplaceGroup(-711178195)
                        // The movable group is keyed by the URL. A different URL starts a fresh
                        // web view screen instead of reusing the previous one's state.
                        composer.startMovableGroup(1223985181, (pageState.value as WebPageState).url)
                        WebViewRoute.screen((pageState.value as WebPageState).url, function, receiverAction, null, composer, 0)
                        composer.end(false)
                        composer.end(false)
                    } else {
                        // For a blank URL, an empty replace group keeps the slot structure the
                        // same as in the other branch.
                        composer.startReplaceGroup(-710966775)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val resetter = state as StateResetter
                val function = data as Function1<*, *>
                val function1 = callback as Function0<*>
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The resetter's state holds an optional PromptState; null means no banner.
                    val value = (resetter.state as MutableStateValue).value as PromptState?
                    if (value != null) {
                        composer.startReplaceGroup(-617198582)
                        val model = value.model
                        // The non-short-circuit or makes sure both changed checks always run, so
                        // the composer compares both callbacks on every pass.
                        val callbacksChanged = composer.changed(function) or composer.changed(function1)
                        var remembered = composer.rememberedValue()
                        if (callbacksChanged || remembered === emptyMarker) {
                            // HolderAction combines both callbacks into the single Function1 that
                            // the banner card expects, and is rebuilt only when either one
                            // changes.
                            remembered = HolderAction(function1, function)
                            composer.updateRememberedValue(remembered)
                        }
                        MiscComposables.bannerCard(model, null, (remembered as Function1<*, *>), composer, 0)
                        composer.end(false)
                    } else {
                        if (value != null) {
                            throw ComposeRuntimeSupport.invalidState(-617202103, composer, false)
                        }
                        // With no prompt, an empty group with its own key stands in for the
                        // banner.
                        composer.startReplaceGroup(-617189438)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val selectionFlow = callback as ValueFlow
                val function = state as Function1<*, *>
                val listState = data as SearchListState
                val metaSearch = scope as MetaSearch
                val composer = rawComposer as Composer
                var changed = rawChanged as Int
                if ((changed and 6) == 0) {
                    // When bit 8 is set, the item is compared by identity with changedInstance;
                    // otherwise it is compared by equality with changed. Either result is then
                    // recorded as 2 or 4.
                    changed = changed or (if (!(if ((changed and 8) == 0) composer.changed(metaSearch) else composer.changedInstance(metaSearch))) 2 else 4)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val selectedState = StateFlowFactory.collectAsState(selectionFlow, composer, 0)
                    // The Android Context comes from the composition local rather than from the
                    // constructor.
                    val context = (composer.consume(ContextHolder.localContext) as Context)
                    val keyword = metaSearch.keyword
                    // The button is marked as selected when the collected entry equals this item,
                    // using equals; a null selection is never equal to the item.
                    val areEqual = ((selectedState.value as SearchEntry?) == metaSearch)
                    val contextChanged = composer.changedInstance(context)
                    var remembered = composer.rememberedValue()
                    // SwitchCallback captures the context, so it is rebuilt only when a different
                    // Context instance arrives.
                    if (contextChanged || remembered === emptyMarker) {
                        remembered = SwitchCallback(context, 18)
                        composer.updateRememberedValue(remembered)
                    }
                    // Passes the keyword, the selection flag, the stored handler, the remembered
                    // context callback and the list state to the keyword button.
                    ButtonComposables.keywordButton(keyword, areEqual, function, (remembered as Function1<*, *>), listState, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch emits or skips within its own group, and the lambda has no value to return
        // beyond Unit.
        return Unit
    }
}
