/*
 * Two restartable Compose functions, each of which stores its arguments in an updater so the
 * runtime can run it again. renderScheduleSection draws nothing unless uiState.liveDetail is a
 * LiveDetailWrapper with meta. Otherwise it builds a black column holding a header with a close
 * icon, a divider, a channel row with a full-schedule link, and a lazy list. Two remembered
 * MutableStates, one for a reservation target and one for a cancel target, are shared by the list
 * content, an effect keyed on screenState.isInPip, and two dialogs; each dialog appears only while
 * its state holds a LiveVo. renderChannelLabel draws one card with a highlight, a label, a time
 * and, for entries that are not current, a bell.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.home.model.LabelVo;
import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class LiveScheduleComposables {

    /**
     * Above the low bit, each parameter owns a 3-bit slot in changed: uiState 0xe, screenState
     * 0x70, onItemClick 0x380, modifier 0x1c00. Where the caller left a slot unknown, the composer
     * is asked. The slot then gets its lower value (2, 16, 128) for same or its higher value (4,
     * 32, 256) for changed, and flags holds the merged result.
     */
    public static final void renderScheduleSection(LivePlayerUiState uiState, ScreenState screenState, Function1 onItemClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1671202822);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 in uiState's slot switches the comparison from equality to instance identity.
            // The answer is ORed onto the caller's bits.
            dirty = (((changed & 8) == 0 ? composer.changed(uiState) : composer.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // screenState is always compared by instance.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(screenState) ? 32 : 16;
        }
        // 0xc00 marks the modifier slot as settled, because the body always uses Modifier.Companion and
        // never reads the passed modifier.
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onItemClick) ? 256 : 128) : dirty) | 0xc00;
        Modifier usedModifier;
        ScopeUpdate scope;
        ToolbarLambda updater;
        // The body is skipped only when uiState, screenState and onItemClick all report same and
        // the low bit is clear. For example, slots 2, 16 and 128 plus the fixed 0xc00 give flags &
        // 0x493 == 0x492 (1170). If uiState reports 4 instead, bit 2 drops out, the result is
        // 0x490, and the panel is rebuilt.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // The metadata effect below captures this holder rather than onItemClick itself. The
            // holder is also one of the keys that decide when that effect's lambda is rebuilt.
            MutableState latestOnItemClick = androidx.compose.runtime.d.l(onItemClick, composer);
            LayoutMode detail = uiState.liveDetail;
            LiveDetailWrapper wrapper;
            // Any other layout mode, including null, leaves wrapper null and leads to the early
            // return below.
            if (detail instanceof LiveDetailWrapper) {
                wrapper = (LiveDetailWrapper) detail;
            } else {
                wrapper = null;
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            LiveDetailMeta meta;
            // Without meta nothing is drawn. The restart group is closed and an updater carrying
            // Modifier.Companion is stored, so the runtime can run this function again.
            if (wrapper == null || (meta = (LiveDetailMeta) wrapper.meta) == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    updater = new ToolbarLambda(uiState, screenState, onItemClick, emptyModifier, changed, 1);
                    scope.updater = updater;
                    return;
                }
                return;
            }
            String channelName = meta.channelName;
            // On the first composition the slot holds the EMPTY sentinel, so a new state holding
            // null is stored. Later passes get the same holder back, so a target set from a click
            // survives recomposition. null here keeps the reservation dialog hidden.
            Object reserveValue = composer.rememberedValue();
            ComposerEmptyHolder empty = ComposerEmpty.EMPTY;
            if (reserveValue == empty) {
                reserveValue = androidx.compose.runtime.d.j(null);
                composer.updateRememberedValue(reserveValue);
            }
            MutableState reserveState = (MutableState) reserveValue;
            // Same pattern for the cancel target; null keeps the cancel dialog hidden.
            Object cancelValue = composer.rememberedValue();
            if (cancelValue == empty) {
                cancelValue = androidx.compose.runtime.d.j(null);
                composer.updateRememberedValue(cancelValue);
            }
            MutableState cancelState = (MutableState) cancelValue;
            String code = meta.code;
            // The non-short-circuit | makes both changed calls run on every pass, so the
            // composer's reads stay in the same order whatever the first answer is.
            boolean metaChanged = composer.changed(latestOnItemClick) | composer.changed(meta);
            Object metaEffect = composer.rememberedValue();
            if (metaChanged || metaEffect == empty) {
                // The lambda is rebuilt when meta or the state holder changes. It is passed to
                // launchedEffect with meta.code as the key.
                metaEffect = new SuspendTaskLambda5(meta, latestOnItemClick, null, 28);
                composer.updateRememberedValue(metaEffect);
            }
            ComposeEffects.launchedEffect(composer, code, (Function2) metaEffect);
            Boolean isInPip = screenState.isInPip;
            boolean screenChanged = composer.changedInstance(screenState);
            Object rememberedPipEffect = composer.rememberedValue();
            Object pipEffect;
            // This effect lambda is reused until screenState is a different instance. It receives
            // both dialog state holders and is keyed on isInPip.
            if (!screenChanged && rememberedPipEffect != empty) {
                pipEffect = rememberedPipEffect;
            } else {
                pipEffect = new ScreenSyncSuspend(screenState, reserveState, cancelState, null, 1);
                composer.updateRememberedValue(pipEffect);
            }
            ComposeEffects.launchedEffect(composer, isInPip, (Function2) pipEffect);
            FillModifier fillMaxSize = SizeKt.FillWholeMaxSize;
            int colorStable = Color2.stable;
            long black = Color2.BLACK;
            RectShape rectangle = BackgroundKt.RECTANGLE_SHAPE;
            // A full-size black rectangle sits behind all of the panel's content.
            Modifier background = BackgroundKt.background(fillMaxSize, black, rectangle);
            Object interactionValue = composer.rememberedValue();
            ActionDispatcher3 interactionSource = (ActionDispatcher3) (interactionValue == empty ? StringBuilderHelper.createInteractionSource(composer) : interactionValue);
            Object noOpClick = composer.rememberedValue();
            if (noOpClick == empty) {
                noOpClick = new ComposeUiNodeFactory(29);
                composer.updateRememberedValue(noOpClick);
            }
            // A click handler on the panel keeps touches from reaching what lies behind it
            Modifier clickableBackground = androidx.compose.foundation.b.b(background, interactionSource, null, false, null, null, (Function0) noOpClick, 28);
            // Each layout node below follows the same sequence. First compute the measure policy,
            // the composite key, the composition locals and the materialized modifier. Then create
            // a node on first insertion or reuse the existing one, and set those four values. In
            // this method every startReusableNode is matched by an endNode(true).
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Alignment3.TOP, AlignmentCompanion.START, composer, 0);
            int columnKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposableSection.materializeModifier(composer, clickableBackground);
            LayoutNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeUiNodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.SET_MEASURE_POLICY;
            ComposeLayoutKt.set(composer, columnPolicy, setMeasurePolicy);
            ComposeLambdaAdapter setLocals = TypeSystemBridge.SET_LOCALS;
            ComposeLayoutKt.set(composer, columnLocals, setLocals);
            Integer columnKeyBoxed = columnKey;
            ComposeLambdaAdapter setKey = TypeSystemBridge.SET_COMPOSITE_KEY;
            ComposeLayoutKt.set(composer, columnKeyBoxed, setKey);
            ComposeLayoutKt.updateNode(composer);
            ComposeLambdaAdapter setModifier = TypeSystemBridge.SET_MODIFIER;
            ComposeLayoutKt.set(composer, columnModifier, setModifier);
            // Header row with full width and 16 units of padding on both axes. SPACE_BETWEEN puts
            // the title at the start and the close icon at the end.
            Modifier headerModifier = ComposeWidgets.paddingSymmetric(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 16.0F);
            Alignment.Vertical centerVertically = AlignmentCompanion.CENTER_VERTICALLY;
            PaddingResult headerPolicy = RowPaddingHelper.rowMeasurePolicy(Alignment3.SPACE_BETWEEN, centerVertically, composer, 54);
            int headerKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerNodeModifier = ComposableSection.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, headerPolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, headerLocals, setLocals);
            ToStringAppender.updateKey(headerKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, headerNodeModifier, setModifier);
            String nextBroadcast = AssertUtil.stringResourceNonNull(R.string.live_schedule_next_broadcast, composer);
            long white = Color2.WHITE;
            TextKt.text(nextBroadcast, null, white, ComposeUtils2.sp(16), ItemState.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0,
                    262058);
            // This is onItemClick's slot, where 256 means changed. For example, a caller slot of 0
            // plus a new lambda instance gives 256, so the close handler is rebuilt; an unchanged
            // lambda gives 128 and the remembered handler is reused.
            int onItemClickBits = flags & 0x380;
            int onItemClickChanged = onItemClickBits == 256 ? 1 : 0;
            Object closeClick = composer.rememberedValue();
            if (onItemClickChanged != 0 || closeClick == empty) {
                closeClick = new ClickHandler(onItemClick, 29);
                composer.updateRememberedValue(closeClick);
            }
            CoroutineLauncher.iconButton((Function0) closeClick, SizeKt.size(emptyModifier, 24.0F), false, null, null, ComposableSection.ICON_CONTENT, composer, 1572912, 60);
            // Closes the header row node.
            composer.endNode(true);
            Modifier dividerModifier = SizeKt.height(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 1.0F);
            ProvidableCompositionLocal colorsLocal = SharedConfig.config;
            // A full-width box 1 unit tall, painted with the theme's divider colour, separates the
            // header from the channel row.
            BoxKt.box(BackgroundKt.background(dividerModifier, ((ThemeColors) composer.consume(colorsLocal)).divider, rectangle), composer, 0);
            Modifier channelRowModifier = ComposeWidgets.paddingSymmetric(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 16.0F);
            HorizontalArrangement start = Alignment3.START;
            PaddingResult channelRowPolicy = RowPaddingHelper.rowMeasurePolicy(start, centerVertically, composer, 48);
            int channelRowKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope channelRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier channelRowNodeModifier = ComposableSection.materializeModifier(composer, channelRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, channelRowPolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, channelRowLocals, setLocals);
            ToStringAppender.updateKey(channelRowKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, channelRowNodeModifier, setModifier);
            // Weight 1 with fill gives the logo and name all the width left over by the
            // full-schedule link.
            WeightModifier2 weight = new WeightModifier2(1.0F, true);
            PaddingResult channelInfoPolicy = RowPaddingHelper.rowMeasurePolicy(start, centerVertically, composer, 48);
            int channelInfoKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope channelInfoLocals = composer.getCurrentCompositionLocalMap();
            Modifier channelInfoNodeModifier = ComposableSection.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, channelInfoPolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, channelInfoLocals, setLocals);
            ToStringAppender.updateKey(channelInfoKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, channelInfoNodeModifier, setModifier);
            String logoUrl = meta.channelLogoUrl;
            // A blank logo URL is turned into null before it reaches the image loader.
            String logo = StringChecks.isBlank(logoUrl) ? null : logoUrl;
            // The logo is a 36-unit square with a 1-unit border rounded at 18, half its size, then
            // clipped to a circle. The placeholder drawable is passed twice, once of them as
            // errorPainter.
            Modifier logoModifier = ClipModifiers.clip(BorderKt.border(SizeKt.size(emptyModifier, 36.0F), 1.0F, ((ThemeColors) composer.consume(colorsLocal)).logoBorder, CornerShapes.rounded(18.0F)), CornerShapes.CIRCLE);
            ImagePainter errorPainter = ButtonHelper.painterRes(R.drawable.ic_channel_logo_placeholder, composer, 0);
            RemoteImages.asyncImage(logo, channelName, logoModifier, ButtonHelper.painterRes(R.drawable.ic_channel_logo_placeholder, composer, 0), errorPainter, null, null, ImageScales.CROP, composer, 36864, 6,
                    64480);
            SpacerKt.spacer(composer, SizeKt.width(emptyModifier, 8.0F));
            TextKt.text(channelName, null, white, ComposeUtils2.sp(16), ItemState.SEMI_BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597824,
                    24960, 241578);
            composer.endNode(true);
            SpacerKt.spacer(composer, SizeKt.width(emptyModifier, 8.0F));
            // Despite its name, this is true when the slot is 256, the same changed test used for
            // the close handler.
            boolean onItemClickSame = onItemClickBits == 256;
            // changed(meta) always runs, because | does not short-circuit. The link's handler is
            // rebuilt when meta or onItemClick changes.
            boolean fullScheduleChanged = composer.changed(meta) | onItemClickSame;
            Object fullScheduleClick = composer.rememberedValue();
            if (fullScheduleChanged || fullScheduleClick == empty) {
                fullScheduleClick = new ActionThunk(2, onItemClick, meta);
                composer.updateRememberedValue(fullScheduleClick);
            }
            // Attaches the remembered handler to the whole link row, covering both the text and
            // the arrow.
            Modifier fullScheduleModifier = androidx.compose.foundation.b.d(emptyModifier, false, null, null, (Function0) fullScheduleClick, 15);
            PaddingResult fullSchedulePolicy = RowPaddingHelper.rowMeasurePolicy(start, centerVertically, composer, 48);
            int fullScheduleKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope fullScheduleLocals = composer.getCurrentCompositionLocalMap();
            Modifier fullScheduleNodeModifier = ComposableSection.materializeModifier(composer, fullScheduleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, fullSchedulePolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, fullScheduleLocals, setLocals);
            ToStringAppender.updateKey(fullScheduleKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, fullScheduleNodeModifier, setModifier);
            TextKt.text(AssertUtil.stringResourceNonNull(R.string.live_schedule_full_schedule, composer), null, ((ThemeColors) composer.consume(colorsLocal)).secondaryText, ComposeUtils2.sp(15), null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            SpacerKt.spacer(composer, SizeKt.width(emptyModifier, 4.0F));
            TimeUtils.icon(ButtonHelper.painterRes(R.drawable.ic_arrow_right_schedule, composer, 0), AssertUtil.stringResourceNonNull(R.string.content_desc_next, composer),
                    SizeKt.size(emptyModifier, 16.0F), null, null, 0.0F, null, composer, 392, 120);
            // The first endNode closes the link row, the second closes the channel row.
            composer.endNode(true);
            composer.endNode(true);
            // Weight 1 gives the list all the column height left below the header, the divider and
            // the channel row.
            Modifier listModifier = SizeKt.fillMaxWidth(new WeightModifier2(1.0F, true), 1.0F);
            PaddingValuesSpec contentPadding = ComposeWidgets.paddingValues(2, 16.0F);
            ShapeHolder spacing = new ShapeHolder(8.0F, true, new ClipLambda(21));
            // The list content is rebuilt when onItemClick's slot is 256, when uiState's slot is
            // exactly 4, or when bit 8 is set and uiState is a new instance. changedInstance is
            // asked only when the slot is not 4 and bit 8 is set. For example, slot 2 with bit 8
            // clear and onItemClick at 128 gives 0, so the remembered content is reused.
            int listChanged = (onItemClickBits == 256 ? 1 : 0) | ((flags & 0xe) != 4 && ((flags & 8) == 0 || !composer.changedInstance(uiState)) ? 0 : 1);
            Object listContent = composer.rememberedValue();
            if (listChanged != 0 || listContent == empty) {
                // The content receives uiState, onItemClick and both dialog state holders.
                DispatchLambda5 content = new DispatchLambda5(uiState, onItemClick, reserveState, cancelState, 9);
                composer.updateRememberedValue(content);
                listContent = content;
            }
            ScopeFactory.lazyColumn(listModifier, null, contentPadding, false, spacing, null, null, false, null, (Function1) listContent, composer, 24960, 490);
            // Closes the outer column, so the dialogs below are emitted after it rather than
            // inside it.
            composer.endNode(true);
            // Reservation confirmation dialog
            LiveVo reserveTarget = (LiveVo) reserveState.getValue();
            // Each branch opens a group with its own key and closes it. Switching between shown
            // and hidden therefore swaps groups instead of misreading slots.
            if (reserveTarget == null) {
                composer.startReplaceableGroup(-450531578);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-450531577);
                // The title is the program name, a line break, then the start-to-end range built
                // by TimeFormats.range.
                TdsDialogData.Title title = new TdsDialogData.Title(StringBuilderHelper.concat(reserveTarget.programName, "\n", TimeFormats.range(reserveTarget.startTime, reserveTarget.endTime)),
                        false);
                String message = AssertUtil.stringResourceNonNull(R.string.live_schedule_reserve_message, composer);
                String cancelText = AssertUtil.stringResourceNonNull(R.string.common_cancel, composer);
                Object cancelValueHolder = composer.rememberedValue();
                if (cancelValueHolder == empty) {
                    // Created only once, because it captures nothing but reserveState, which is
                    // itself remembered and never replaced.
                    cancelValueHolder = new LambdaWrapper2(19, reserveState);
                    composer.updateRememberedValue(cancelValueHolder);
                }
                Function1 onCancel = (Function1) cancelValueHolder;
                TdsDialogData.ButtonAction cancelAction = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText), onCancel);
                String confirmText = AssertUtil.stringResourceNonNull(R.string.common_confirm, composer);
                // == binds tighter than |, so this reads (slot is 256) |
                // changedInstance(reserveTarget), and changedInstance runs every time. The confirm
                // handler is rebuilt for a new target or a changed onItemClick.
                boolean confirmChanged = onItemClickBits == 256 | composer.changedInstance(reserveTarget);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ToggleClickHandler(onItemClick, reserveTarget, reserveState, 1);
                    composer.updateRememberedValue(confirmValue);
                }
                Function1 onConfirm = (Function1) confirmValue;
                TdsDialogData.ButtonAction confirmAction = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText), onConfirm);
                TdsDialogData data = new TdsDialogData(title, message, null, confirmAction, cancelAction, 313);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Captures only reserveState, so it is created once.
                    dismissValue = new DismissLambda(19, reserveState);
                    composer.updateRememberedValue(dismissValue);
                }
                TdsDialogComponents.TdsDialog(data, (Function0) dismissValue, null, composer, 48, 4);
                composer.endNode(false);
            }
            // Reservation cancel dialog
            LiveVo cancelTarget = (LiveVo) cancelState.getValue();
            if (cancelTarget == null) {
                composer.startReplaceableGroup(-449247899);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-449247898);
                // The cancel dialog's title joins two resource strings with a line break, and it
                // passes no message, unlike the reservation dialog.
                TdsDialogData.Title title = new TdsDialogData.Title(StringBuilderHelper.concat(AssertUtil.stringResourceNonNull(R.string.live_schedule_cancel_title, composer),
                        "\n", AssertUtil.stringResourceNonNull(R.string.live_schedule_cancel_message, composer)), false);
                String cancelText = AssertUtil.stringResourceNonNull(R.string.common_cancel, composer);
                Object cancelValueHolder = composer.rememberedValue();
                if (cancelValueHolder == empty) {
                    cancelValueHolder = new LambdaWrapper2(18, cancelState);
                    composer.updateRememberedValue(cancelValueHolder);
                }
                Function1 onCancel = (Function1) cancelValueHolder;
                TdsDialogData.ButtonAction cancelAction = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText), onCancel);
                String confirmText = AssertUtil.stringResourceNonNull(R.string.common_confirm, composer);
                boolean confirmChanged = onItemClickBits == 256 | composer.changedInstance(cancelTarget);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ToggleClickHandler(onItemClick, cancelTarget, cancelState, 0);
                    composer.updateRememberedValue(confirmValue);
                }
                Function1 onConfirm = (Function1) confirmValue;
                TdsDialogData.ButtonAction confirmAction = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText), onConfirm);
                TdsDialogData data = new TdsDialogData(title, null, null, confirmAction, cancelAction, 317);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(18, cancelState);
                    composer.updateRememberedValue(dismissValue);
                }
                TdsDialogComponents.TdsDialog(data, (Function0) dismissValue, new PlayerConfig(7), composer, 432, 0);
                composer.endNode(false);
            }
            // When the body ran, the updater records Modifier.Companion; when it was skipped, the
            // updater records the modifier that was received.
            usedModifier = emptyModifier;
        } else {
            // Nothing changed, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A null scope means there is nothing for the runtime to re-run, so no updater is stored.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The updater keeps the caller's original changed, not the merged flags, so on a re-run
        // slots left unknown are asked again.
        updater = new ToolbarLambda(uiState, screenState, onItemClick, usedModifier, changed, 2);
        scope.updater = updater;
    }

    /**
     * Slots: channelName 0xe, labelVo 0x70, timeText 0x380, isCurrent 0x1c00, isReserved 0xe000,
     * labelColor 0x70000, onReservationClick 0x380000, modifier 0x1c00000. Here every parameter is
     * queried whatever bits the caller passed, and the modifier slot is fixed by 0xc00000.
     */
    public static final void renderChannelLabel(String channelName, LabelVo labelVo, String timeText, boolean isCurrent, boolean isReserved, String labelColor, Function1 onReservationClick,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2100104036);
        int dirty = changed | (composer.changed(channelName) ? 4 : 2) | (composer.changedInstance(labelVo) ? 32 : 16) | (composer.changed(timeText) ? 256 : 128) | (composer.changed(isCurrent) ? 2048 : 1024)
                | (composer.changed(isReserved) ? 16384 : 8192) | (composer.changed(labelColor) ? 131072 : 65536) | (composer.changedInstance(onReservationClick) ? 1048576 : 524288) | 0xc00000;
        Modifier usedModifier;
        // 0x492492 requires the same value in all eight slots and a clear low bit. For example,
        // isReserved reporting 16384 instead of 8192 leaves 0x2000 out of the masked value, so the
        // card is redrawn.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            RoundedShape cardShape = CornerShapes.rounded(12.0F);
            Color2 highlight;
            // A highlight colour exists only when the entry is current and labelColor is not null.
            if (isCurrent && labelColor != null) {
                long parsed = ActivityResolver.parseColor(labelColor, ActivityResolver.FALLBACK);
                highlight = new Color2(parsed);
            } else {
                highlight = null;
            }
            // The brush is remembered per highlight colour. A null brush is stored as well, so it
            // is not rebuilt while the colour stays the same.
            boolean highlightChanged = composer.changed(highlight);
            Object brushValue = composer.rememberedValue();
            ComposerEmptyHolder empty = ComposerEmpty.EMPTY;
            if (highlightChanged || brushValue == empty) {
                Brush brush;
                if (highlight != null) {
                    Color2[] colors = new Color2[2];
                    long base = highlight.value;
                    colors[0] = new Color2(base);
                    // The gradient runs vertically from the colour at full strength to the same
                    // colour at 0.2 alpha.
                    long faded = Color2.copyWithAlpha(0.2F, base);
                    colors[1] = new Color2(faded);
                    brush = ReportWithTypeRepository.verticalGradient(CollectionUtils.listOf(colors));
                } else {
                    brush = null;
                }
                composer.updateRememberedValue(brush);
                brushValue = brush;
            }
            BrushBase highlightBrush = (BrushBase) brushValue;
            // This outer group and the isCurrent group opened inside it are both closed by the two
            // endNode(false) calls after the if.
            composer.startReplaceableGroup(434680617);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier cardWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            ProvidableCompositionLocal colorsLocal = SharedConfig.config;
            // The card is layered as follows: a full-width background from the theme, the gradient
            // over it when present, and a 2-unit selectedBorder only for the current entry. All
            // three use the same 12-unit rounded shape.
            Modifier cardModifier = BackgroundKt.background(cardWidth, ((ThemeColors) composer.consume(colorsLocal)).cardBackground, cardShape);
            if (highlightBrush != null) {
                cardModifier = BackgroundKt.backgroundWithBrush(cardModifier, highlightBrush, cardShape, 4);
            }
            if (isCurrent) {
                composer.startReplaceableGroup(-957614704);
                cardModifier = BorderKt.border(cardModifier, 2.0F, ((ThemeColors) composer.consume(colorsLocal)).selectedBorder, cardShape);
            } else {
                composer.startReplaceableGroup(-957612402);
            }
            composer.endNode(false);
            composer.endNode(false);
            // Box node for the card, aligning its child at the top start.
            MeasurePolicyHolder boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.TOP_START, false);
            int boxKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxNodeModifier = ComposableSection.materializeModifier(composer, cardModifier);
            LayoutNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ComposeUiNodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.SET_MEASURE_POLICY;
            ComposeLayoutKt.set(composer, boxPolicy, setMeasurePolicy);
            ComposeLambdaAdapter setLocals = TypeSystemBridge.SET_LOCALS;
            ComposeLayoutKt.set(composer, boxLocals, setLocals);
            Integer boxKeyBoxed = boxKey;
            ComposeLambdaAdapter setKey = TypeSystemBridge.SET_COMPOSITE_KEY;
            ComposeLayoutKt.set(composer, boxKeyBoxed, setKey);
            ComposeLayoutKt.updateNode(composer);
            ComposeLambdaAdapter setModifier = TypeSystemBridge.SET_MODIFIER;
            ComposeLayoutKt.set(composer, boxNodeModifier, setModifier);
            composer.startReplaceableGroup(937574089);
            Modifier rowBase = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // Only entries that are not on air can be reserved
            if (!isCurrent) {
                composer.startReplaceableGroup(-1805458676);
                // The click handler is rebuilt when isReserved's slot is 16384 or
                // onReservationClick's slot is 1048576, the changed values set above. The new
                // handler captures the current isReserved.
                int clickChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
                Object reservationClick = composer.rememberedValue();
                if (clickChanged != 0 || reservationClick == empty) {
                    reservationClick = new ButtonRowLambda(onReservationClick, isReserved, 1);
                    composer.updateRememberedValue(reservationClick);
                }
                rowBase = androidx.compose.foundation.b.d(rowBase, false, null, null, (Function0) reservationClick, 15);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-1805302994);
                composer.endNode(false);
            }
            composer.endNode(false);
            Modifier rowModifier = ComposeWidgets.paddingEach(rowBase, 16.0F, 16.0F, 16.0F, 16.0F);
            Alignment.Vertical centerVertically = AlignmentCompanion.CENTER_VERTICALLY;
            PaddingResult rowPolicy = RowPaddingHelper.rowMeasurePolicy(Alignment3.SPACE_BETWEEN, centerVertically, composer, 54);
            int rowKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowNodeModifier = ComposableSection.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowPolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, rowLocals, setLocals);
            ToStringAppender.updateKey(rowKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, rowNodeModifier, setModifier);
            // Weight 1 lets the text column take the width the bell box does not use.
            WeightModifier2 weight = new WeightModifier2(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Alignment3.TOP, AlignmentCompanion.START, composer, 0);
            int columnKey = Long.hashCode(composer.compositionKey);
            CompositionLocalScope columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnNodeModifier = ComposableSection.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, columnPolicy, setMeasurePolicy);
            ComposeLayoutKt.set(composer, columnLocals, setLocals);
            ToStringAppender.updateKey(columnKey, composer, setKey, composer);
            ComposeLayoutKt.set(composer, columnNodeModifier, setModifier);
            Modifier labelModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // The flags are shifted into the callee's slots. dirty >> 3 & 0xe moves labelVo into
            // slot 0, and dirty << 3 & 0x70 moves channelName into slot 1. dirty << 18 &
            // 0x70000000 moves isCurrent from 0x1c00 to slot 9, matching its tenth-argument
            // position.
            LabelBadges.labelBadge(labelVo, channelName, ((AppTypography) composer.consume(TypographyLocals.current)).labelStyle, labelModifier, 0, 0, Color2.WHITE, 0L, 0L, isCurrent, ComposeUtils2.sp(12), false, 0L, null, composer,
                    dirty >> 3 & 0xe | 0x180c00 | dirty << 3 & 0x70 | dirty << 18 & 0x70000000, 6, 14768);
            SpacerKt.spacer(composer, SizeKt.height(emptyModifier, 2.0F));
            // dirty >> 6 & 0xe moves timeText's slot from 0x380 down to slot 0, matching its
            // first-argument position.
            TextKt.text(timeText, null, Color2.GRAY, ComposeUtils2.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty >> 6 & 0xe | 0x6180, 0, 262122);
            composer.endNode(true);
            // The 32-unit bell box appears only for entries that are not current. isReserved
            // selects both the on or off bell drawable and its content description.
            if (!isCurrent) {
                composer.startReplaceableGroup(97834806);
                Modifier bellBoxModifier = SizeKt.size(emptyModifier, 32.0F);
                MeasurePolicyHolder bellPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
                int bellKey = Long.hashCode(composer.compositionKey);
                CompositionLocalScope bellLocals = composer.getCurrentCompositionLocalMap();
                Modifier bellNodeModifier = ComposableSection.materializeModifier(composer, bellBoxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeLayoutKt.set(composer, bellPolicy, setMeasurePolicy);
                ComposeLayoutKt.set(composer, bellLocals, setLocals);
                ToStringAppender.updateKey(bellKey, composer, setKey, composer);
                ComposeLayoutKt.set(composer, bellNodeModifier, setModifier);
                TimeUtils.icon(ButtonHelper.painterRes(isReserved ? R.drawable.icon_noti_on : R.drawable.icon_noti_off, composer, 0),
                        AssertUtil.stringResourceNonNull(isReserved ? R.string.content_desc_reservation_cancel : R.string.content_desc_reservation_set, composer),
                        SizeKt.size(emptyModifier, 24.0F), null, null, 0.0F, null, composer, 392, 120);
                composer.endNode(true);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(98547868);
                composer.endNode(false);
            }
            // Closes the row, then the card's box node.
            composer.endNode(true);
            composer.endNode(true);
            usedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater captures every argument plus the caller's original changed, along with
            // whichever modifier was chosen above.
            scope.updater = new ComposeEffectsHolder(channelName, labelVo, timeText, isCurrent, isReserved, labelColor, onReservationClick, usedModifier, changed);
        }
    }
}
