/*
 * Draws a season picker sheet in Compose: a lazy list of SeasonItem rows over a themed background,
 * with a header image on top and a footer box holding an image and a close button.
 * EpisodePickerSheet remembers the index of the first selected item and launches a remembered
 * effect built from that index, the scroll state and a 27-unit spacing in pixels. scrollToEpisode
 * jumps a ScrollController to an index, waits until that item is laid out, then animates it toward
 * the viewport centre. ShowIcon draws a full-width image from a resource id, and ClickableText
 * draws a label whose colour, size and weight follow enabled. Each composable opens a restart
 * group and builds a dirty bit mask from which arguments changed. It passes shouldExecute a flag
 * that is false only when every compared argument is reported unchanged, and it registers a
 * restarter holding its arguments.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

object EpisodeListScreens {
    /**
     * Runs once, on the first use of any member of EpisodeListScreens.
     */
    init {
        // The list built here is not stored anywhere
        ArrayLists.fromArray(
            arrayOf(
                SeasonItem("P001", "명탐정 코난 (자막)", null, null, 28),
                SeasonItem("P002", "명탐정 코난 Part1 (더빙)", null, null, 28),
                SeasonItem("P003", "명탐정 코난 2기 (자막)", null, null, 28),
                SeasonItem("P004", "명탐정 코난 2기 Part1 (더빙)", null, null, 12),
                SeasonItem("P005", "명탐정 코난 3기 (자막)", null, null, 28),
                SeasonItem("P006", "명탐정 코난 4기 (자막)", null, null, 28),
                SeasonItem("P007", "명탐정 코난 4기 (더빙)", null, null, 28),
                SeasonItem("P008", "명탐정 코난 5기 (자막)", null, null, 28),
            )
        )
    }

    /**
     * Draws the drawable resId stretched to the full width of modifier with ScaleModes.widthFill
     * and no content description; bit 2 of defaults means the caller left modifier out, and
     * BaseModifier.instance is used instead.
     */
    @JvmStatic
    fun ShowIcon(resId: Int, changed: Int, defaults: Int, composer: GroupComposer, modifier: UiModifier?) {
        var iconModifier = modifier
        composer.startRestartGroup(-1189419242)
        // resId contributes 4 when the composer reports it changed and 2 when not, and the
        // caller's changed bits are OR-ed in on top.
        val dirtyBase = (if (composer.changedInt(resId)) 4 else 2) or changed
        val modifierDefaulted = defaults and 2
        // A defaulted modifier sets both 16 and 32; otherwise 32 marks a changed modifier and 16
        // an unchanged one.
        val dirty = if (modifierDefaulted != 0) {
            dirtyBase or 0x30
        } else {
            dirtyBase or (if (composer.changed(iconModifier)) 32 else 16)
        }
        // The second argument is false only when the bits under 0x13 equal 18, meaning resId and
        // modifier are both unchanged and bit 1 is clear. Example: defaults = 2, resId unchanged
        // and changed = 0 give dirty 0x32, masked 0x12 = 18, so the body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (modifierDefaulted != 0) {
                iconModifier = BaseModifier.instance
            }
            // Only resId's bits (dirty and 0xe) are forwarded to PainterLoader.load.
            ImageComposables.image(
                PainterLoader.load(resId, composer, dirty and 0xe), null,
                SizeModifiers.fillWidth(iconModifier, 1.0f), null, ScaleModes.widthFill, 0.0f, null,
                composer, 24632, 104
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restarter gets iconModifier as resolved here, so a rerun after defaulting holds
        // BaseModifier.instance, plus the original changed and defaults.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ShowIconRestarter(resId, iconModifier, changed, defaults)
        }
    }

    /**
     * Draws text as a full-width label: 22 sp, FontWeights.strong and the theme's selectedText
     * colour when enabled, otherwise 17 sp, FontWeights.plain and defaultText. onClick is passed
     * into the modifier chain around the label.
     */
    @JvmStatic
    fun ClickableText(
        text: String, enabled: Boolean, onClick: () -> Unit, modifier: UiModifier?,
        composer: GroupComposer, changed: Int
    ) {
        composer.startRestartGroup(405228107)
        // Changed/unchanged bits are text 4/2, enabled 32/16 and onClick 256/128, and 0xc00 is
        // always set. Under mask 0x493 the skip pattern 1170 = 1024+128+16+2 therefore means all
        // three arguments are unchanged and bit 1 is clear.
        val dirty = changed or (if (composer.changed(text)) 4 else 2) or
            (if (composer.changedBoolean(enabled)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128) or 0xc00
        val restartModifier: UiModifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val color: Long
            // Each branch opens its own replace group with a distinct key, so flipping enabled
            // swaps slot groups instead of reusing the other branch's; the single endGroup below
            // closes whichever one was opened.
            if (enabled) {
                composer.startReplaceGroup(-1417806670)
                color = (composer.consume(ThemeLocals.colors) as ThemeColors).selectedText
            } else {
                composer.startReplaceGroup(-1417805742)
                color = (composer.consume(ThemeLocals.colors) as ThemeColors).defaultText
            }
            composer.endGroup(false)
            val fontSize = TextUnits.sp(if (enabled) 22 else 17)
            val weight = if (enabled) FontWeights.strong else FontWeights.plain
            val base = BaseModifier.instance
            TextComposables.text(
                text,
                PaddingModifiers.padding(
                    androidx.compose.foundation.b.d(SizeModifiers.fillWidth(base, 1.0f), false, null, null, onClick, 15),
                    0.0f, 0.0f, 0.0f, 27.0f, 7
                ),
                color, fontSize, weight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                composer, dirty and 0xe, 0, 261032
            )
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LabelRestarter(text, enabled, onClick, restartModifier, changed, 1)
        }
    }

    /**
     * Emits nothing when items is empty; otherwise lays out the scrolling list, the header image
     * and the footer inside one background box. The scroll state comes from listState only on the
     * defaults-skipping path, and otherwise is remembered fresh at position 0.
     */
    @JvmStatic
    fun EpisodePickerSheet(
        items: ImmutableItems<SeasonItem>, selectedOnly: Boolean,
        onSelect: (SeasonItem) -> Unit, onClose: () -> Unit,
        modifier: UiModifier?, listState: ScrollController?,
        composer: GroupComposer, changed: Int
    ) {
        composer.startRestartGroup(-1544961904)
        // Changed/unchanged bits are items 4/2, selectedOnly 32/16, onSelect 256/128 and onClose
        // 2048/1024, and 0x10000 is always set. Under mask 0x12493 the skip pattern 74898 also
        // needs 0x2000, which only the caller's changed can supply.
        val dirty = changed or (if (composer.changedInstance(items)) 4 else 2) or
            (if (composer.changedBoolean(selectedOnly)) 32 else 16) or
            (if (composer.changedInstance(onSelect)) 256 else 128) or
            (if (composer.changedInstance(onClose)) 2048 else 1024) or 0x10000
        val state: ScrollController?
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            val dirtyNoState: Int
            // Bit 1 of changed plus valid defaults means the earlier defaults still hold, so
            // listState is kept; in every other case a new scroll state is remembered and
            // listState is not used.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                dirtyNoState = dirty and 0x70000.inv()
                state = listState
            } else {
                state = ListScrollStates.rememberState(0, composer, 3)
                dirtyNoState = dirty and 0x70000.inv()
            }
            composer.endDefaults()
            // With no items, the restart group is closed here and the function returns before any
            // layout node is emitted; the restarter still receives the resolved state.
            if (items.isEmpty()) {
                val emptyScope = composer.endRestartGroup()
                if (emptyScope != null) {
                    emptyScope.block = EpisodePickerRestarter(items, selectedOnly, onSelect, onClose, modifier, state, changed, 0)
                    return
                }
                return
            }
            // The selected index is recomputed only when items changes or the slot is still empty,
            // and indexOfFirst yields -1 when no item is selected. Example: selected flags false,
            // false, true give 2.
            val itemsChanged = composer.changed(items)
            var rememberedIdx = composer.rememberedValue()
            val empty = Composer.Empty
            if (itemsChanged || rememberedIdx === empty) {
                rememberedIdx = items.indexOfFirst { it.selected }
                composer.updateRememberedValue(rememberedIdx)
            }
            val selectedIdx = (rememberedIdx as Number).toInt()
            // A spacing of 27 is converted to pixels through the current PixelDensity, so a
            // density change alters this value and, with it, the effect below.
            val itemSpacingPx = (composer.consume(UiLocals.density) as PixelDensity).toPixels(27.0f)
            // The effect object is rebuilt whenever the selected index, the scroll state or the
            // pixel spacing is reported changed.
            val effectChanged = composer.changedInt(selectedIdx) or composer.changed(state) or
                composer.changedInt(itemSpacingPx)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = ScrollToSelectedEffect(state, selectedIdx, itemSpacingPx, null)
                composer.updateRememberedValue(effect)
            }
            // Effects.launched receives selectedIdx and itemSpacingPx together with the remembered
            // effect.
            Effects.launched(selectedIdx, itemSpacingPx, effect as Function2<*, *, *>, composer)

            // Outer box with the themed background
            val sheetModifier = BackgroundModifiers.background(
                modifier, (composer.consume(ThemeLocals.colors) as ThemeColors).background,
                BackgroundModifiers.defaultShape
            )
            val outerPolicy = BoxLayouts.measurePolicy(CommonStatics.outerBoxAlignment, false)
            val outerHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentLocals()
            val outerModifier = ModifierMaterializer.materialize(composer, sheetModifier)
            // The box node is created on the first composition (inserting) and reused afterwards;
            // its measure policy, locals, key hash and modifier are then written through
            // NodeUpdater.set.
            composer.startReusableNode()
            val inserting = composer.inserting
            val nodeFactory = NodeFactories.layoutNode
            if (inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, outerPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            NodeUpdater.set(composer, outerLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdater.set(composer, outerHash, setKeyHash)
            NodeUpdater.commitHash(composer)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, outerModifier, setModifier)

            val listAlignment = CommonStatics.listAlignment
            val boxScope = BoxScopeImpl.instance
            val base = BaseModifier.instance
            val listModifier = boxScope.align(base, listAlignment)
            // The top padding of 91 equals the height given to the header image drawn over the
            // list.
            val contentPadding = ContentPadding(10.0f, 91.0f, 10.0f, 139.0f)
            // The list content lambda is rebuilt when onClose (masked 2048), items, onSelect
            // (masked 256) or selectedOnly (masked 32) is reported changed.
            val contentChanged = ((dirtyNoState and 0x1c00) == 2048) or
                (composer.changedInstance(items) or ((dirtyNoState and 0x380) == 256) or ((dirtyNoState and 0x70) == 32))
            var content = composer.rememberedValue()
            if (contentChanged || content === empty) {
                content = SeasonListContent(items, onSelect, selectedOnly, onClose)
                composer.updateRememberedValue(content)
            }
            LazyLists.column(
                listModifier, state, contentPadding, false, null, null, null, false, null,
                content as Function1<*, *>, composer, 0, 504
            )
            // The header image is 91 high and aligned with CommonStatics.headerAlignment; it is
            // emitted after the list, so it is drawn above it in the box.
            ShowIcon(2131231141, 0, 0, composer, SizeModifiers.height(boxScope.align(base, CommonStatics.headerAlignment), 91.0f))

            // Bottom box holding the footer image and the close button
            val footerModifier = SizeModifiers.height(
                SizeModifiers.fillWidth(boxScope.align(base, CommonStatics.footerAlignment), 1.0f), 191.0f
            )
            // The footer box reuses the node factory and setters taken for the outer box, and
            // aligns its own children with listAlignment.
            val footerPolicy = BoxLayouts.measurePolicy(listAlignment, false)
            val footerHash = composer.compoundKeyHash.hashCode()
            val footerLocals = composer.currentLocals()
            val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, footerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, footerLocals, setLocals)
            KeyHashUpdater.update(footerHash, composer, setKeyHash, composer)
            NodeUpdater.set(composer, footerMaterialized, setModifier)
            // Passing defaults = 2 makes ShowIcon ignore the null modifier and fall back to
            // BaseModifier.instance.
            ShowIcon(2131231140, 0, 2, composer, null)
            // The close button is 50 square, labelled with R.string.common_close and wired to
            // onClose.
            ImageComposables.image(
                PainterLoader.load(2131231727, composer, 0), StringResources.get(R.string.common_close, composer),
                androidx.compose.foundation.b.d(SizeModifiers.size(base, 50.0f), false, null, null, onClose, 15),
                null, null, 0.0f, null, composer, 8, 120
            )
            // The first endGroup closes the footer node and the second closes the outer box node;
            // they must mirror the two startReusableNode calls.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
            state = listState
        }
        // state is listState when the body was skipped, otherwise the one resolved above.
        val scope = composer.endRestartGroup() ?: return
        scope.block = EpisodePickerRestarter(items, selectedOnly, onSelect, onClose, modifier, state, changed, 1)
    }

    /**
     * Jumps to the item whose index is targetOffset and suspends until a layout from the
     * controller's flow passes VisibleIndexPredicate for that index. It then animates by the
     * distance between that item's centre and the viewport centre; first throws
     * NoSuchElementException if the item is absent from visibleItems.
     */
    @JvmStatic
    suspend fun scrollToEpisode(scrollController: ScrollController, targetOffset: Int, currentOffset: Int) {
        scrollController.scrollToItem(targetOffset, 0)
        val layoutInfo = FlowOperators.firstMatching(
            androidx.compose.runtime.d.m(ScrollControllerLambda(scrollController, 16)),
            VisibleIndexPredicate(targetOffset, null)
        ) as ListLayoutInfo
        val item = layoutInfo.visibleItems.first { (it as MeasuredListItem).index == targetOffset } as MeasuredListItem
        // Centers the item in the viewport
        val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        // Example: a viewport from 0 to 1000 gives center 500, and an item of size 200 at offset 0
        // with currentOffset 0 gives delta 100 + 0 - 500 = -400, a backward scroll that moves the
        // item down to the middle. The halving is integer division.
        val delta = ((item.size - currentOffset) / 2 + item.offset - center).toFloat()
        ScrollAnimations.animateBy(scrollController, delta)
    }
}
