/*
 * Compose UI pieces for the shorts player's bottom controls: a position and duration text, the
 * main track row with its overlays, info, slider and label strip, a speed and subtitle row, and a
 * vertical list of option buttons. Each public method drives the Composer directly. It merges
 * per-parameter change flags into a dirty mask, skips its body when every tracked input reports
 * unchanged, and otherwise emits layout nodes and remembered callbacks. On exit each method gives
 * its restart scope a block that reruns it with the same arguments. drawTrackRow keeps two
 * remembered size states that its slider and label strip write and its overlays read.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class ShortsPlayerOverlay {
   /**
    * Shared formatter that keeps at most two fractional digits and drops trailing zeros, so a
    * speed of 1.0 shows as "1", 1.5 as "1.5" and 1.25 as "1.25".
    */
   public static final DecimalFormat speedFormat = new DecimalFormat("#.##");

   /**
    * Emits one annotated text: the position in bold primary colour, then " / " and the total
    * duration in regular secondary colour, both at 14 sp and in the same font family.
    */
   public static final void drawProgressText(long position, long duration, Modifier modifier, Composer composer, int changed) {
      composer.startReplaceGroup(149998764);
      // Each parameter gets its own flag bits: position adds 4 when changed or 2 when not, and
      // duration adds 32 or 16. The constant 384 fills the modifier slot, so the modifier never
      // triggers a rerun on its own.
      int dirty = changed | (composer.changed(position) ? 4 : 2) | (composer.changed(duration) ? 32 : 16) | 384;
      Modifier usedModifier;
      // Mask 147 keeps bits 1, 2, 16 and 128, and the result equals 146 only when position and
      // duration both report unchanged and bit 1 of changed is clear. For example, a new position
      // sets 4 instead of 2, the masked value drops to 144 and the body runs.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         composer.startReplaceableGroup(-1880071406);
         AnnotatedBuilder builder = new AnnotatedBuilder();
         FontFamily font = PretendardFonts.pretendardFamily;
         ProvidableCompositionLocal colorsLocal = ColorLocals.colors;
         long positionColor = ((ThemeColors) composer.consume(colorsLocal)).textPrimary;
         ItemState positionWeight = ItemState.bold;
         long positionSize = ComposeDimens.sp(14);
         builder.addStyle(new TextSpanStyle(positionColor, positionSize, positionWeight, null, null, font, null, 0L, null, null, null, 0L, null, null, 65496));
         // The shown position is passed through f with 0 and duration as its other arguments
         // before formatting; the duration part below is formatted without that step.
         builder.append(TimeUtils.formatDuration(kotlin.ranges.f.d(position, 0L, duration)));
         long durationColor = ((ThemeColors) composer.consume(colorsLocal)).textSecondary;
         ItemState durationWeight = ItemState.regular;
         long durationSize = ComposeDimens.sp(14);
         builder.addStyle(new TextSpanStyle(durationColor, durationSize, durationWeight, null, null, font, null, 0L, null, null, null, 0L, null, null, 65496));
         builder.append(" / ".concat(TimeUtils.formatDuration(duration)));
         AnnotatedText text = builder.build();
         composer.endReplaceGroup();
         Modifier.Companion base = Modifier.Companion;
         // The text is laid out with the plain Modifier.Companion base, and that same base is what
         // the restart block receives in this branch.
         TextComposables.annotatedText(text, base, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 524284);
         usedModifier = base;
      } else {
         // Skipping leaves the previously emitted text in place; in this branch the restart block
         // keeps the caller's modifier.
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      // When the composer returns no scope, nothing is installed. Otherwise the block reruns this
      // method with the same position, duration and changed flags.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ProgressTextUpdate(position, duration, usedModifier, changed, 0);
      }
   }

   /**
    * Builds the main control area: a full-width gradient box holding two overlay slots and a
    * column with track info, slider, a 12 dp spacer and a label strip. The measured heights of the
    * slider and the label strip are kept in remembered state and feed the overlays' padding and
    * visibility.
    */
   public static final void drawTrackRow(
      TrackData track,
      long position,
      long duration,
      float speed,
      boolean subtitleVisible,
      TrackInfo trackInfo,
      String description,
      ContentState contentState,
      Function1 onAction,
      Modifier modifier,
      Function1 onSeekEvent,
      Composer composer,
      int changed
   ) {
      composer.startReplaceGroup(979856222);
      // Each parameter takes a flag pair, filling bits 1 to 29 of dirty. That leaves no room for
      // onSeekEvent, so its flags go into dirty1 instead.
      int dirty = changed | (composer.changed(track) ? 4 : 2) | (composer.changed(position) ? 32 : 16) | (composer.changed(duration) ? 256 : 128)
            | (composer.changed(speed) ? 2048 : 1024) | (composer.changed(subtitleVisible) ? 16384 : 8192)
            | (composer.changedInstance(trackInfo) ? 131072 : 65536) | (composer.changed(description) ? 1048576 : 524288)
            | (composer.changed(contentState) ? 8388608 : 4194304) | (composer.changedInstance(onAction) ? 67108864 : 33554432)
            | (composer.changed(modifier) ? 536870912 : 268435456);
      int dirty1;
      if (composer.changedInstance(onSeekEvent)) {
         dirty1 = 4;
      } else {
         dirty1 = 2;
      }

      // The body is skipped only when every slot in dirty holds its unchanged pattern with bit 0
      // clear, and dirty1 also reports onSeekEvent unchanged.
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
         // Remembered slots are matched by call order, so these reads must stay in the same order
         // on every pass. Moving one, or skipping it conditionally, shifts every later slot onto
         // the wrong value.
         Object labelValue = composer.rememberedValue();
         ComposerEmptyKey empty = ComposerEmpty.EMPTY;
         if (labelValue == empty) {
            labelValue = androidx.compose.runtime.d.f(0.0F);
            composer.updateRememberedValue(labelValue);
         }

         // Label strip height. The recorder on the label box writes it, and it is read below as
         // pixels. The overlays are shown only while it is above 0.
         ProgressState labelHeight = (ProgressState) labelValue;
         Object sliderValue = composer.rememberedValue();
         if (sliderValue == empty) {
            sliderValue = androidx.compose.runtime.d.f(0.0F);
            composer.updateRememberedValue(sliderValue);
         }

         // Slider height, written by the recorder attached to the slider's onSizeChanged. It is
         // only used to lift the two overlays.
         ProgressState sliderHeight = (ProgressState) sliderValue;
         Density density = (Density) composer.consume(CompositionLocals.localDensity);
         Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         Color2[] colors = new Color2[2];
         ProvidableCompositionLocal colorsLocal = ColorLocals.colors;
         long gradientStart = ((ThemeColors) composer.consume(colorsLocal)).gradientStart;
         colors[0] = new Color2(gradientStart);
         long gradientEnd = ((ThemeColors) composer.consume(colorsLocal)).gradientEnd;
         colors[1] = new Color2(gradientEnd);
         // Vertical gradient from the theme's gradientStart to gradientEnd, drawn behind the
         // full-width box.
         Modifier background = LayoutHelpers.background(
            fullWidth, ReportWithTypeRepository.verticalGradient(CollectionIndexUtils.listOf(colors), 0.0F, 0.0F, 14), null, 6
         );
         MeasurePolicy boxPolicy = BoxKt.measurePolicy(BoxAlignment.rootAlignment, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalScope localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeModifierFactory.materialize(composer, background);
         LayoutNodeCompanion.companion.getClass();
         // Node emission follows a fixed pattern: create the layout node on first insertion or
         // reuse the existing one, then push the measure policy, locals, key hash and modifier
         // into it. The node stays open until endNodes closes it at the end of the body.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = NodeFactories.layoutNode;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
         ComposeLayoutKt.updateNode(composer, boxPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = NodeSetters.setLocalMap;
         ComposeLayoutKt.updateNode(composer, localMap, setLocalMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
         ComposeLayoutKt.updateNode(composer, keyHashValue, setKeyHash);
         ComposeLayoutKt.applyPendingUpdates(composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         ComposeLayoutKt.updateNode(composer, materialized, setModifier);
         Alignment.Vertical overlayAlignment = BoxAlignment.overlayAlignment;
         ScopeImpl boxScope = ScopeImpl.INSTANCE;
         Modifier.Companion base = Modifier.Companion;
         Modifier overlayAligned = boxScope.align(base, overlayAlignment);
         // The overlay padding is the sum of both measured heights, each converted with the
         // current density, plus 12. If they convert to 32 and 16, the value is 60.
         float overlayLabelHeight = density.toDp(labelHeight.getValue());
         Modifier overlayModifier = ComposeWidgets.padding(
            overlayAligned, 0.0F, 0.0F, 0.0F, density.toDp(sliderHeight.getValue()) + overlayLabelHeight + 12.0F, 7
         );
         boolean loaded = contentState instanceof ContentLoaded;
         // Shown only when content is ContentLoaded and the label strip has a nonzero measured
         // height, so it does not appear at an unmeasured zero offset.
         boolean overlayVisible = loaded && labelHeight.getValue() > 0.0F;
         LayoutHelpers.visibleContent(
            384,
            0,
            ComposableLambdaFactory.composableLambda(-960004520, new TrackSlotLambda(22, track, onAction), composer),
            composer,
            overlayModifier,
            overlayVisible
         );
         Modifier captionAligned = boxScope.align(base, BoxAlignment.captionAlignment);
         float captionLabelHeight = density.toDp(labelHeight.getValue());
         // The caption gets the same combined height without the extra 12. The outer padding call
         // then adds 72 and 12.
         Modifier captionModifier = ComposeWidgets.padding(
            ComposeWidgets.padding(captionAligned, 0.0F, 0.0F, 0.0F, density.toDp(sliderHeight.getValue()) + captionLabelHeight, 7),
            0.0F,
            0.0F,
            72.0F,
            12.0F,
            3
         );
         boolean captionVisible = loaded && labelHeight.getValue() > 0.0F;
         LayoutHelpers.visibleContent(
            384,
            0,
            ComposableLambdaFactory.composableLambda(-1341655679, new ComposeStringLambda(description, 19), composer),
            composer,
            captionModifier,
            captionVisible
         );
         // Column that stacks track info, slider, spacer and label strip from the top, inside the
         // box beneath both overlays.
         ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, BoxAlignment.columnAlignment, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalScope columnLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposeModifierFactory.materialize(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeLayoutKt.updateNode(composer, columnPolicy, setMeasurePolicy);
         ComposeLayoutKt.updateNode(composer, columnLocalMap, setLocalMap);
         NodeUpdates.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
         ComposeLayoutKt.updateNode(composer, columnModifier, setModifier);
         // Track info is offset by trackInfo.offset and padded by 16 on both horizontal sides.
         Modifier infoModifier = ComposeWidgets.symmetricPadding(16.0F, 0.0F, 2, ScrollModifiers.offsetBy(trackInfo.offset, 0.0F, 2, base));
         // Fades in only while the state is ContentPaused and a title exists; any other state or a
         // null title fades it out.
         VisibilityAnimations.animatedVisibility(
            contentState instanceof ContentPaused && trackInfo.title != null,
            infoModifier,
            Transitions.fadeIn(null, 7),
            Transitions.fadeOut(null, 3),
            null,
            ComposableLambdaFactory.composableLambda(2082607114, new TrackInfoContent(trackInfo, 2), composer),
            composer,
            1600518,
            16
         );
         Modifier sliderPadding = ComposeWidgets.symmetricPadding(16.0F, 0.0F, 2, base);
         Object sliderSizeRecorder = composer.rememberedValue();
         if (sliderSizeRecorder == empty) {
            // Built once, because it only wraps the remembered sliderHeight object, which keeps
            // its identity across passes.
            sliderSizeRecorder = new StateFactory(sliderHeight, 7);
            composer.updateRememberedValue(sliderSizeRecorder);
         }

         Modifier sliderModifier = SizeChangeModifiers.onSizeChanged(sliderPadding, (Function1) sliderSizeRecorder);
         EmptyMarks marks = EmptyMarks.INSTANCE;
         int seekEventChanged = dirty1 & 14;
         // dirty1 & 14 equals 4 only when onSeekEvent changed. Only then are the value-change and
         // drag callbacks rebuilt; otherwise the remembered ones are reused.
         int valueChangeInvalid = seekEventChanged == 4 ? 1 : 0;
         Object valueChangeValue = composer.rememberedValue();
         if (valueChangeInvalid != 0 || valueChangeValue == empty) {
            valueChangeValue = new ProgressChangeLambda(onSeekEvent, 7, (byte) 0);
            composer.updateRememberedValue(valueChangeValue);
         }

         Function2 onValueChange = (Function2) valueChangeValue;
         int dragInvalid = seekEventChanged == 4 ? 1 : 0;
         Object dragValue = composer.rememberedValue();
         if (dragInvalid != 0 || dragValue == empty) {
            dragValue = new MappingFunction(onSeekEvent, 3);
            composer.updateRememberedValue(dragValue);
         }

         Function1 onDrag = (Function1) dragValue;
         // The finish callback also captures position, so it is rebuilt when position changed
         // ((dirty & 112) == 32) as well as when onSeekEvent did. Without this it would keep the
         // position from an earlier pass.
         int finishInvalid = ((dirty & 112) == 32 ? 1 : 0) | (seekEventChanged == 4 ? 1 : 0);
         Object finishValue = composer.rememberedValue();
         if (finishInvalid != 0 || finishValue == empty) {
            finishValue = new SeekFinishAction(onSeekEvent, position, 2);
            composer.updateRememberedValue(finishValue);
         }

         Function0 onFinish = (Function0) finishValue;
         // Shifted copies of dirty move this method's change bits into the slider's own flag
         // layout, combined with fixed bits for its constant arguments.
         int shifted = dirty << 6;
         ComposableLambdaFactory.slider(
            ComposeUiNodeFactory.defaultStyle,
            marks,
            true,
            position,
            0L,
            duration,
            null,
            null,
            false,
            contentState,
            onValueChange,
            onDrag,
            sliderModifier,
            onFinish,
            null,
            false,
            null,
            null,
            null,
            null,
            composer,
            shifted & 0x70000000 | (shifted & 0x1c00 | 0x6d861b6 | dirty << 9 & 0x70000),
            384,
            1032192
         );
         SpacerKt.spacer(composer, SizeModifiers.height(base, 12.0F));
         Modifier labelPadding = ComposeWidgets.symmetricPadding(16.0F, 0.0F, 2, SizeModifiers.fillMaxWidth(base, 1.0F));
         // The label box's own last measured height is passed as the first bound of heightIn on
         // that same box.
         Modifier labelModifier = SizeModifiers.heightIn(density.toDp(labelHeight.getValue()), 0.0F, 2, labelPadding);
         MeasurePolicy labelPolicy = BoxKt.measurePolicy(BoxAlignment.labelAlignment, false);
         int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalScope labelLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier labelMaterialized = ComposeModifierFactory.materialize(composer, labelModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeLayoutKt.updateNode(composer, labelPolicy, setMeasurePolicy);
         ComposeLayoutKt.updateNode(composer, labelLocalMap, setLocalMap);
         NodeUpdates.updateKeyHash(labelKeyHash, composer, setKeyHash, composer);
         ComposeLayoutKt.updateNode(composer, labelMaterialized, setModifier);
         Object labelSizeRecorder = composer.rememberedValue();
         if (labelSizeRecorder == empty) {
            labelSizeRecorder = new StateFactory(labelHeight, 8);
            composer.updateRememberedValue(labelSizeRecorder);
         }

         // The recorder wrapping labelHeight is the size-change callback of this inner box, so
         // whatever the loaded content measures becomes the height the overlays use.
         Modifier labelBox = SizeChangeModifiers.onSizeChanged(base, (Function1) labelSizeRecorder);
         // Content built from position, duration, speed, subtitleVisible and onAction, shown only
         // while the state is ContentLoaded.
         LayoutHelpers.visibleContent(
            432,
            0,
            ComposableLambdaFactory.composableLambda(
               403157596, new LoadingIndicatorDrawer(position, duration, speed, subtitleVisible, onAction), composer
            ),
            composer,
            labelBox,
            loaded
         );
         // Closes the nodes still open here: the label box, the column and the outer box.
         BuilderFinisher.endNodes(composer, true, true, true);
      } else {
         composer.skipToGroupEnd();
      }

      // Unlike the other methods, this restart block receives the caller's modifier along with
      // every other parameter as given.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new AdLoadAction(
            track,
            position,
            duration,
            speed,
            subtitleVisible,
            trackInfo,
            description,
            contentState,
            onAction,
            modifier,
            onSeekEvent,
            changed
         );
      }
   }

   /**
    * Horizontal row with 24 spacing: a clickable speed label and, when subtitleVisible is set, a
    * clickable subtitle icon. Both report clicks through onAction.
    */
   public static final void drawSpeedOption(float speed, boolean subtitleVisible, Function1 onAction, Modifier modifier, Composer composer, int changed) {
      composer.startReplaceGroup(945440755);
      // The constant 3072 fills the modifier slot, and mask 1171 covers speed, subtitleVisible and
      // onAction. For example, if only onAction changed, 256 replaces 128 and the body runs.
      int dirty = changed | (composer.changed(speed) ? 4 : 2) | (composer.changed(subtitleVisible) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128) | 3072;
      Modifier usedModifier;
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         RowAlignment rowAlignment = BoxAlignment.rowAlignment;
         RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(
            new HorizontalArrangementSpec(24.0F, true, new ArrangementLambda(21)), rowAlignment, composer, 54
         );
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalScope localMap = composer.getCurrentCompositionLocalMap();
         Modifier.Companion base = Modifier.Companion;
         Modifier materialized = ComposeModifierFactory.materialize(composer, base);
         LayoutNodeCompanion.companion.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         ComposeLayoutKt.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy);
         ComposeLayoutKt.updateNode(composer, localMap, NodeSetters.setLocalMap);
         ComposeLayoutKt.updateNode(composer, keyHash, NodeSetters.setCompositeKeyHash);
         ComposeLayoutKt.applyPendingUpdates(composer);
         ComposeLayoutKt.updateNode(composer, materialized, NodeSetters.setModifier);
         // (dirty & 896) == 256 means onAction changed, which rebuilds both click callbacks;
         // otherwise the remembered ones are reused.
         int actionChanged = dirty & 896;
         int speedClickInvalid = actionChanged == 256 ? 1 : 0;
         Object speedClick = composer.rememberedValue();
         ComposerEmptyKey empty = ComposerEmpty.EMPTY;
         if (speedClickInvalid != 0 || speedClick == empty) {
            // The two click callbacks differ only in the second argument: 4 for the speed label
            // and 5 for the subtitle icon.
            speedClick = new CallbackAction(onAction, 4);
            composer.updateRememberedValue(speedClick);
         }

         Modifier speedModifier = androidx.compose.foundation.b.d(base, false, null, null, (Function0) speedClick, 15);
         Object[] formatArgs = new Object[1];
         // The formatted speed is the only argument to the shorts_drama_speed_format string
         // resource.
         formatArgs[0] = speedFormat.format(Float.valueOf(speed));
         String speedText = StringResources.formattedString(R.string.shorts_drama_speed_format, formatArgs, composer);
         TextStyleSpec style = ((AppTypography) composer.consume(TypographyLocal.local)).labelStyle;
         TextComposables.text(
            speedText,
            speedModifier,
            ((ThemeColors) composer.consume(ColorLocals.colors)).textPrimary,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            0,
            0,
            131064
         );
         // Each branch opens and closes a group with its own key. Toggling subtitleVisible then
         // swaps one group for the other instead of misaligning the remembered click slot.
         if (subtitleVisible) {
            composer.startReplaceableGroup(253269765);
            int subtitleClickInvalid = actionChanged == 256 ? 1 : 0;
            Object subtitleClick = composer.rememberedValue();
            if (subtitleClickInvalid != 0 || subtitleClick == empty) {
               subtitleClick = new CallbackAction(onAction, 5);
               composer.updateRememberedValue(subtitleClick);
            }

            Modifier subtitleModifier = androidx.compose.foundation.b.d(base, false, null, null, (Function0) subtitleClick, 15);
            Images.image(
               ButtonHelper.painterResource(R.drawable.player_ic_cc, composer, 0),
               "ShortsSubtitleOn",
               subtitleModifier,
               null,
               null,
               0.0F,
               null,
               composer,
               56,
               120
            );
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(253539155);
            composer.endReplaceGroup();
         }

         // Closes the row node opened above.
         composer.endNode();
         usedModifier = base;
      } else {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SpeedOptionUpdate(speed, subtitleVisible, onAction, usedModifier, changed);
      }
   }

   /**
    * Vertical list with 4 spacing, holding one option button per entry of options in order. Each
    * button's click passes its own option to onSelect.
    */
   public static final void drawOptionList(ItemList3 options, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
      composer.startReplaceGroup(-197284006);
      int dirty = changed | (composer.changed(options) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16) | 384;
      Modifier usedModifier;
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Context context = (Context) composer.consume(AndroidLocals.localContext);
         ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(
            new HorizontalArrangementSpec(4.0F, true, new ArrangementLambda(21)), BoxAlignment.listAlignment, composer, 54
         );
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalScope localMap = composer.getCurrentCompositionLocalMap();
         Modifier.Companion base = Modifier.Companion;
         Modifier materialized = ComposeModifierFactory.materialize(composer, base);
         LayoutNodeCompanion.companion.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }

         ComposeLayoutKt.updateNode(composer, columnPolicy, NodeSetters.setMeasurePolicy);
         ComposeLayoutKt.updateNode(composer, localMap, NodeSetters.setLocalMap);
         ComposeLayoutKt.updateNode(composer, keyHash, NodeSetters.setCompositeKeyHash);
         ComposeLayoutKt.applyPendingUpdates(composer);
         ComposeLayoutKt.updateNode(composer, materialized, NodeSetters.setModifier);
         composer.startReplaceableGroup(781971681);
         // Items are read by index, so the remembered slots in the loop follow item position.
         // After a reorder, changedInstance compares each position against its new item and
         // rebuilds the click callback.
         int size = options.size();

         for (int index = 0; index < size; index++) {
            OptionItem option = (OptionItem) options.get(index);
            boolean counted = option instanceof CountedOptionItem;
            ComposerEmptyKey empty = ComposerEmpty.EMPTY;
            // Counted items choose their label by count. With labelRes set, a count of 0 shows the
            // resource string and any other count shows the formatted number. Without labelRes the
            // label is null, whatever the count.
            if (counted) {
               Integer labelRes = option.labelRes;
               composer.startReplaceableGroup(1649003312);
               Integer iconRes = option.iconRes;
               CountedOptionItem countedOption = (CountedOptionItem) option;
               Integer count = countedOption.count;
               String label;
               if (labelRes != null) {
                  composer.startReplaceableGroup(1649159800);
                  if (count.intValue() == 0) {
                     composer.startReplaceableGroup(1649198736);
                     label = StringResources.string(labelRes, composer);
                     composer.endReplaceGroup();
                  } else {
                     // Empty groups keep the string and number branches structurally distinct, so
                     // switching between them does not shift remembered slots.
                     composer.startReplaceableGroup(1649292697);
                     composer.endReplaceGroup();
                     label = NumberFormats.formatCount(context, count);
                  }

                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceableGroup(1649428756);
                  composer.endReplaceGroup();
                  label = null;
               }

               boolean selectChanged = (dirty & 112) == 32;
               // The click callback is rebuilt when this option instance or onSelect changed, and
               // it hands the counted item itself to onSelect.
               boolean invalid = composer.changedInstance(option) | selectChanged;
               Object onClick = composer.rememberedValue();
               if (invalid || onClick == empty) {
                  onClick = new DispatchAction(17, onSelect, countedOption);
                  composer.updateRememberedValue(onClick);
               }

               ComposeLayoutKt.optionButton(iconRes, label, (Function0) onClick, null, 0.0F, composer, 0, 24);
               composer.endReplaceGroup();
            } else {
               // Plain items use the label resource directly, or a null label when there is none.
               composer.startReplaceableGroup(1649626660);
               Integer iconRes = option.iconRes;
               Integer labelRes = option.labelRes;
               String label;
               if (labelRes != null) {
                  composer.startReplaceableGroup(-1193707750);
                  label = StringResources.string(labelRes, composer);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceableGroup(1649802243);
                  composer.endReplaceGroup();
                  label = null;
               }

               // Same rebuild rule as the counted branch, with the option passed to onSelect as
               // is.
               boolean invalid = (dirty & 112) == 32 | composer.changedInstance(option);
               Object onClick = composer.rememberedValue();
               if (invalid || onClick == empty) {
                  onClick = new DispatchAction(18, onSelect, option);
                  composer.updateRememberedValue(onClick);
               }

               ComposeLayoutKt.optionButton(iconRes, label, (Function0) onClick, null, 0.0F, composer, 0, 24);
               composer.endReplaceGroup();
            }
         }

         composer.endReplaceGroup();
         composer.endNode();
         usedModifier = base;
      } else {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block reruns the list with the same options and onSelect.
         scope.block = new ListUpdateScope(options, onSelect, usedModifier, changed, 2);
      }
   }
}
