/*
 * Builds a scrollable developer panel for simulated bandwidth. It has a header with an apply
 * button, a switch for the override, a readout of the current value, a slider from 100000 to
 * 20000000, and end labels. SpeedState supplies speed and enabled. The slider edits a remembered
 * float state seeded from speed, and the three callbacks go to the switch, the slider's remembered
 * DispatchAction and the apply button. Each layout node is opened with the same start,
 * create-or-reuse and set sequence and closed by endNode in reverse order. Those pairs must stay
 * balanced when blocks change.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class NetworkSpeedSection {
    /**
     * Background of the whole panel, applied beneath the scrolling and padding.
     */
    public static final long TitleColor = ChannelCards.colorOf(3858759680L);

    /**
     * i carries the caller's change bits; the bits computed here are ORed into it before the skip
     * test.
     */
    public static final void NetworkSpeedContent(SpeedState speedState, Function1 onToggleDebugPanel, Function1 onSpeedPreferenceChange, Function0 onApplySpeedSetting, Modifier combinableContext, Composer composer, int i) {
        // Speed is read first, so a null speedState fails here, ahead of the callback checks
        // below.
        int i2 = speedState.speed;
        // Each getClass call throws NullPointerException on a null callback; combinableContext
        // gets no such check.
        onToggleDebugPanel.getClass();
        onSpeedPreferenceChange.getClass();
        onApplySpeedSetting.getClass();
        composer.startRestartGroup(-1450725548);
        // Each checked parameter gets a 3-bit slot: speedState bits 1–3 (4 changed, 2 unchanged),
        // onToggleDebugPanel bits 4–6 (32 or 16), onSpeedPreferenceChange bits 7–9 (256 or 128)
        // and combinableContext bits 13–15 (16384 or 8192). The slot for onApplySpeedSetting, bits
        // 10–12, holds only what i brings.
        int changed = composer.changed(speedState) ? 4 : 2;
        int changedInstance = i | changed | (composer.changedInstance(onToggleDebugPanel) ? 32 : 16) | (composer.changedInstance(onSpeedPreferenceChange) ? 256 : 128) | (composer.changed(combinableContext) ? 16384 : 8192);
        // 9363 keeps bit 0 plus the low bit of each slot. Example: all four checked parameters
        // unchanged give 2+16+128+8192 = 8338; with 1024 from i and bit 0 clear, the masked value
        // is 9362, the first argument is false and the else branch may run. A changed speedState
        // sets 4 instead of 2, clearing bit 1, so the body runs.
        if (composer.shouldExecute((changedInstance & 9363) != 9362, changedInstance & 1)) {
            // The float state is rebuilt only when speed differs from the last composition or
            // nothing is stored yet, so slider edits survive other recompositions. Example: speed
            // 500000 arriving twice keeps a state the slider moved to 3000000, while a new speed
            // of 1000000 resets it to 1000000.
            boolean changed2 = composer.changed(i2);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(i2);
                composer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.runtime.MutableFloatState progressState = (androidx.compose.runtime.MutableFloatState) rememberedValue;
            // Applied in order: full width, TitleColor background, vertical scroll with a
            // remembered scroll state starting at 0, then padding of 16 and 12 through
            // withPaddingXY.
            Modifier withPaddingXY = ComposeWidgets.withPaddingXY(androidx.compose.foundation.ScrollKt.verticalScroll(BackgroundKt.background(SizeKt.fillWidth(combinableContext, 1.0f), TitleColor, BackgroundKt.DEFAULT_SHAPE), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0f, 12.0f);
            MeasurePolicy rememberBoxMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // Key hash and current locals are captured before the node is emitted, then written
            // into it by the setters below.
            int hashCode = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposableSection.composed(composer, withPaddingXY);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // createNode runs only while the composer is inserting new content; otherwise useNode
            // reuses the existing node and the setters apply the current values to it.
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rememberBoxMeasurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope, NodeSetters.SET_LOCALS);
            ComposeLayoutKt.set(composer, Integer.valueOf(hashCode), NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.finish(composer);
            ComposeLayoutKt.set(composer, composed, NodeSetters.SET_MODIFIER);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fillFraction = SizeKt.fillFraction(emptyModifier, 1.0f);
            // Header row, start-arranged and vertically centered: weight 1 lets the title take the
            // spare width, so the 28-high apply button follows at the end.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy$default = RememberKt.rememberRowPolicy(Arrangements.start, BoxAlignment.centerVertically, composer, 48);
            int hashCode2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
            Modifier composed2 = ComposableSection.composed(composer, fillFraction);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowMeasurePolicy$default, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope2, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, hashCode2, NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.set(composer, composed2, NodeSetters.SET_MODIFIER);
            // Colors are read from the SharedConfig.colors local at each use, so a differently
            // provided palette recolors the panel.
            long titleTextColor = composer.consume(SharedConfig.colors).primary;
            // Bold 16 sp title reading "Dev panel".
            TextKt.Text("Dev 패널", emptyModifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)), titleTextColor, ComposeUtils2.sp(16), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262056);
            // onApplySpeedSetting goes straight to the button; its change state comes only from i,
            // not from a check in this function.
            SharedComposables.applyButton(onApplySpeedSetting, SizeKt.height(emptyModifier, 28.0f), composer, 1572918);
            // endNode closes the header row; the 20-high spacer separates it from the 12 sp label
            // "bandwidth simulation".
            composer.endNode(); androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 20.0f), composer, 6);
            TextKt.Text("대역폭 시뮬레이션", null, composer.consume(SharedConfig.colors).secondary, ComposeUtils2.sp(12), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
            androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.height(emptyModifier, 8.0f), composer, 0);
            // Switch row: a weighted column holding "force apply" and "for ABR verification",
            // followed by the switch.
            Modifier fillFraction2 = SizeKt.fillFraction(emptyModifier, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy$default2 = RememberKt.rememberRowPolicy(Arrangements.start, BoxAlignment.centerVertically, composer, 48);
            int hashCode3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
            Modifier composed3 = ComposableSection.composed(composer, fillFraction2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowMeasurePolicy$default2, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope3, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, hashCode3, NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.set(composer, composed3, NodeSetters.SET_MODIFIER);
            Modifier labelWeight = emptyModifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true));
            MeasurePolicy rememberBoxMeasurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hashCode4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope4 = composer.getCurrentCompositionLocalMap();
            Modifier composed4 = ComposableSection.composed(composer, labelWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rememberBoxMeasurePolicy2, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope4, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, hashCode4, NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.set(composer, composed4, NodeSetters.SET_MODIFIER);
            TextKt.Text("강제 적용", null, composer.consume(SharedConfig.colors).primary, ComposeUtils2.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            TextKt.Text("ABR 검증용", null, composer.consume(SharedConfig.colors).tertiary, ComposeUtils2.sp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            // Closes the label column opened at the layout block above.
            composer.endNode();
            // The same enabled flag sets the switch, is passed to the slider and picks the readout
            // color.
            boolean z = speedState.enabled;
            long checkedThumb = composer.consume(SharedConfig.colors).primary;
            long checkedTrack = composer.consume(SharedConfig.colors).accent;
            long checkedBorder = composer.consume(SharedConfig.colors).accent;
            long uncheckedThumb = composer.consume(SharedConfig.colors).secondary;
            long uncheckedTrack = composer.consume(SharedConfig.colors).outline;
            long uncheckedBorder = composer.consume(SharedConfig.colors).outline;
            // Checked and unchecked thumb, track and border colors come from SharedConfig.colors;
            // icon colors and disabled colors come from Material 3 switch tokens resolved against
            // the current color scheme.
            long checkedIcon = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getSelectedIconColor(), composer, 6);
            long uncheckedIcon = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getUnselectedIconColor(), composer, 6);
            long disabledSelectedHandle = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledSelectedHandleColor(), composer, 6);
            long disabledSelectedHandleFaded = Color2.copyAlpha(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledSelectedHandleOpacity(), disabledSelectedHandle);
            androidx.compose.runtime.ProvidableCompositionLocal colorLocal = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
            // Each disabled color is built the same way: a token color gets that token's opacity
            // through copyAlpha and is then combined with the scheme's Surface color by
            // ChannelCards.blendColors. The disabled checked border is simply transparent.
            long disabledCheckedThumb = ChannelCards.blendColors(disabledSelectedHandleFaded, androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledSelectedTrack = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledSelectedTrackColor(), composer, 6);
            // One track opacity is shared by the disabled checked track, the unchecked track and
            // the unchecked border.
            float disabledTrackOpacity = androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledTrackOpacity();
            long disabledCheckedTrack = ChannelCards.blendColors(Color2.copyAlpha(disabledTrackOpacity, disabledSelectedTrack), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledCheckedBorder = Color2.transparent;
            long disabledSelectedIcon = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledSelectedIconColor(), composer, 6);
            long disabledCheckedIcon = ChannelCards.blendColors(Color2.copyAlpha(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledSelectedIconOpacity(), disabledSelectedIcon), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledUnselectedHandle = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedHandleColor(), composer, 6);
            long disabledUncheckedThumb = ChannelCards.blendColors(Color2.copyAlpha(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedHandleOpacity(), disabledUnselectedHandle), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledUncheckedTrack = ChannelCards.blendColors(Color2.copyAlpha(disabledTrackOpacity, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedTrackColor(), composer, 6)), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledUncheckedBorder = ChannelCards.blendColors(Color2.copyAlpha(disabledTrackOpacity, androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedTrackOutlineColor(), composer, 6)), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            long disabledUnselectedIcon = androidx.compose.material3.ColorSchemeKt.getValue(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedIconColor(), composer, 6);
            long disabledUncheckedIcon = ChannelCards.blendColors(Color2.copyAlpha(androidx.compose.material3.tokens.SwitchTokens.INSTANCE.getDisabledUnselectedIconOpacity(), disabledUnselectedIcon), androidx.compose.material3.ColorSchemeKt.fromToken((androidx.compose.material3.ColorScheme) composer.consume(colorLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Surface));
            // changedInstance & 112 keeps only bits 4–6, the onToggleDebugPanel slot, because that
            // callback is the switch's second argument.
            androidx.compose.material3.SwitchKt.Switch(z, onToggleDebugPanel, null, null, false, SharedComposables.switchColors(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon), null, composer, changedInstance & 112, 92);
            // Closes the switch row, then adds a 16-high spacer before the readout row.
            composer.endNode(); androidx.compose.foundation.layout.SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0f), composer, 6);
            Modifier fillFraction3 = SizeKt.fillFraction(emptyModifier, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy$default3 = RememberKt.rememberRowPolicy(Arrangements.start, BoxAlignment.centerVertically, composer, 48);
            int hashCode5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope5 = composer.getCurrentCompositionLocalMap();
            Modifier composed5 = ComposableSection.composed(composer, fillFraction3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowMeasurePolicy$default3, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope5, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, hashCode5, NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.set(composer, composed5, NodeSetters.SET_MODIFIER);
            long currentLabelColor = composer.consume(SharedConfig.colors).secondary;
            TextKt.Text("현재 값", emptyModifier.then(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)), currentLabelColor, ComposeUtils2.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262120);
            // The readout follows the slider's float state rather than speedState.speed and
            // truncates it to int first. In a locale using a decimal point, 2500000 shows as "2.5
            // Mbps" and 250000 as "250 Kbps".
            String formatSpeed = formatSpeed((int) progressState.getFloatValue());
            long valueColor;
            // Distinct group keys put the enabled and disabled color reads in separate groups;
            // endReplaceGroup closes whichever one was opened.
            if (speedState.enabled) {
                composer.startReplaceGroup(869226251);
                valueColor = composer.consume(SharedConfig.colors).primary;
            } else {
                composer.startReplaceGroup(869227117);
                valueColor = composer.consume(SharedConfig.colors).tertiary;
            }
            composer.endReplaceGroup();
            TextKt.Text(formatSpeed, null, valueColor, ComposeUtils2.sp(14), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
            // Closes the readout row.
            composer.endNode();
            float f2 = progressState.getFloatValue();
            // Slider range is 100000 to 2.0E7, the same two values the end labels format below.
            kotlin.ranges.ClosedFloatingPointRange floatRange = kotlin.ranges.RangesKt.rangeTo(100000.0f, 2.0E7f);
            boolean z3 = speedState.enabled;
            androidx.compose.material3.SliderDefaults textStyleResolver = androidx.compose.material3.SliderDefaults.INSTANCE;
            long thumbColor = composer.consume(SharedConfig.colors).accent;
            long activeTrackColor = composer.consume(SharedConfig.colors).accent;
            long inactiveTrackColor = composer.consume(SharedConfig.colors).outline;
            long disabledThumbColor = composer.consume(SharedConfig.colors).muted;
            long disabledActiveTrackColor = composer.consume(SharedConfig.colors).muted;
            long disabledInactiveTrackColor = composer.consume(SharedConfig.colors).outline;
            long unspecified = Color2.UNSPECIFIED;
            // Material 3 default slider colors for the current color scheme back the palette
            // choices below.
            SliderColors defaults = SliderColors.of(textStyleResolver.getDefaultSliderColors$material3_release((androidx.compose.material3.ColorScheme) composer.consume(colorLocal)));
            // 16L is the unspecified color; such entries fall back to the defaults
            if (thumbColor == 16L) {
                thumbColor = defaults.thumbColor;
            }
            long resolvedActiveTrack = activeTrackColor == 16L ? defaults.activeTrackColor : activeTrackColor;
            // Tick colors take Color2.UNSPECIFIED only when it differs from 16L; otherwise all
            // four come from the defaults, since the palette provides no tick colors.
            long resolvedActiveTick = unspecified != 16L ? unspecified : defaults.activeTickColor;
            long resolvedInactiveTrack = inactiveTrackColor == 16L ? defaults.inactiveTrackColor : inactiveTrackColor;
            long resolvedInactiveTick = unspecified != 16L ? unspecified : defaults.inactiveTickColor;
            long resolvedDisabledThumb = disabledThumbColor != 16L ? disabledThumbColor : defaults.disabledThumbColor;
            long resolvedDisabledActiveTrack = disabledActiveTrackColor != 16L ? disabledActiveTrackColor : defaults.disabledActiveTrackColor;
            long resolvedDisabledActiveTick = unspecified != 16L ? unspecified : defaults.disabledActiveTickColor;
            long resolvedDisabledInactiveTrack = disabledInactiveTrackColor != 16L ? disabledInactiveTrackColor : defaults.disabledInactiveTrackColor;
            long resolvedDisabledInactiveTick = unspecified != 16L ? unspecified : defaults.disabledInactiveTickColor;
            // Argument order is thumb, active track, active tick, inactive track, inactive tick,
            // then the same five for the disabled state.
            SliderColors sliderColors = new SliderColors(thumbColor, resolvedActiveTrack, resolvedActiveTick, resolvedInactiveTrack, resolvedInactiveTick, resolvedDisabledThumb, resolvedDisabledActiveTrack, resolvedDisabledActiveTick, resolvedDisabledInactiveTrack, resolvedDisabledInactiveTick);
            // The value-change callback is kept per progressState and rebuilt only when that state
            // object changes, for example after a new speed replaces it.
            boolean changed3 = composer.changed(progressState);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new ProgressLambda(progressState, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 onValueChange = (Function1) rememberedValue2;
            // (changedInstance & 896) == 256 is true when the onSpeedPreferenceChange slot reports
            // a change. Either that or a new progressState rebuilds the DispatchAction holding
            // both.
            boolean changed4 = ((changedInstance & 896) == 256) | composer.changed(progressState);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new DispatchAction(1, onSpeedPreferenceChange, progressState);
                composer.updateRememberedValue(rememberedValue3);
            }
            SliderComponents.Slider(f2, onValueChange, null, z3, floatRange, (Function0) rememberedValue3, sliderColors, null, composer, 0);
            Modifier fillFraction4 = SizeKt.fillFraction(emptyModifier, 1.0f);
            // End-label row: SpaceEvenly spreads the two small tertiary labels across the width,
            // top-aligned.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy$default4 = RememberKt.rememberRowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly(), BoxAlignment.top, composer, 6);
            int hashCode6 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope6 = composer.getCurrentCompositionLocalMap();
            Modifier composed6 = ComposableSection.composed(composer, fillFraction4);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, rowMeasurePolicy$default4, NodeSetters.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, currentCompositionLocalScope6, NodeSetters.SET_LOCALS);
            NodeUpdater.set(composer, hashCode6, NodeSetters.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.set(composer, composed6, NodeSetters.SET_MODIFIER);
            // formatSpeed(100000) gives "100 Kbps" through 100000 / 1000, and
            // formatSpeed(20000000) gives "20.0 Mbps" with the locale's decimal separator.
            TextKt.Text(formatSpeed(100000), null, composer.consume(SharedConfig.colors).tertiary, ComposeUtils2.sp(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            TextKt.Text(formatSpeed(20000000), null, composer.consume(SharedConfig.colors).tertiary, ComposeUtils2.sp(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            composer.endNode();
            // Closes the outer row and then the column opened at the top, in reverse order of
            // opening.
            composer.endNode();
        } else {
            // When the skip test passes, the composer moves to the end of this group and keeps
            // what it emitted before.
            composer.skipToGroupEnd();
        }
        // Runs on both branches; a non-null scope is given a block holding the same arguments and
        // i, so this function can be recomposed on its own.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchingFunction2(speedState, onToggleDebugPanel, onSpeedPreferenceChange, onApplySpeedSetting, combinableContext, i, 15));
        }
    }

    /**
     * Below 1000000 the value is divided by 1000 with integer division, so 999999 gives "999
     * Kbps". From 1000000 up it is shown in Mbps to one decimal place, so 2500000 gives "2.5
     * Mbps".
     */
    public static final String formatSpeed(int i) {
        if (i >= 1000000) {
            // Locale.getDefault() picks the decimal separator, so some locales show a comma in the
            // Mbps text.
            return String.format(Locale.getDefault(), "%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(i / 1000000.0d)}, 1));
        }
        return (i / 1000) + " Kbps";
    }
}
