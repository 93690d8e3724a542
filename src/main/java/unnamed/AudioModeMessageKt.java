/*
 * Draws the audio-mode message: a column over a gradient made from two theme colors, holding an
 * asset display and the localized message text. It remembers a spacing state that starts at 2 dp
 * and a text-size state that starts at 16 sp. Both states, together with uiState, go to an effect
 * that is launched with isInPip and isFullscreen as keys. The column's measure policy reads the
 * spacing state and the Text reads the size state, so new values written to either recompose this
 * content. At the end it registers a restart block that re-invokes the function with the same
 * arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class AudioModeMessageKt {

    public static final int NO_FLAGS = 0;

    public static final void AudioModeMessage(final boolean visible, final ScreenState uiState, Modifier modifier, Composer composer,
            int updateChanges) {
        composer.startRestartGroup(-640264678);
        // Adds this call's change bits to the ones passed in: 4 when visible differs from the last
        // composition, else 2; 32 when uiState is a different instance, else 16.
        int composeResult = updateChanges
                | (composer.changed(visible) ? 4 : 2)
                | (composer.changedInstance(uiState) ? 32 : 16);

        // Example: visible and uiState both unchanged with updateChanges 128 give 128|2|16 = 146,
        // which survives the 0x93 mask as 146, so the composer may skip the body. A changed
        // visible gives 148 & 0x93 = 144, and a changed uiState gives 162 & 0x93 = 130, so either
        // change forces execution.
        if (composer.shouldExecute((composeResult & 0x93) != 146, composeResult & 1)) {
            // Remembered slots are read in a fixed order. The EMPTY marker means this slot was
            // never filled, so the 2 dp state is created only on the first composition and reused
            // after that.
            Object obj = composer.rememberedValue();
            EmptyMarker3 emptyMarker3 = ComposerEmpty.EMPTY;

            if (obj == emptyMarker3) {
                obj = androidx.compose.runtime.d.j(new DpValue(2.0F));
                composer.updateRememberedValue(obj);
            }

            MutableState mutableState = (MutableState) obj;

            Object obj3 = composer.rememberedValue();
            if (obj3 == emptyMarker3) {
                long fontSize = ComposeUtils2.spOf(16);
                obj3 = androidx.compose.runtime.d.j(new TextUnit(fontSize));
                composer.updateRememberedValue(obj3);
            }

            MutableState mutableState2 = (MutableState) obj3;

            Boolean isInPip = uiState.isInPip;
            Boolean isFullscreen = uiState.isFullscreen;

            // When uiState is a new instance the effect lambda is rebuilt so that it holds the
            // current uiState; otherwise the remembered lambda is reused.
            boolean changed = composer.changedInstance(uiState);

            Object effect = composer.rememberedValue();
            Object builder;
            MutableState paddingState;
            ValueState textSizeState;
            if (!changed && effect != emptyMarker3) {
                builder = effect;
                paddingState = mutableState;
                textSizeState = mutableState2;
            } else {
                builder = new AudioModeEffect(uiState, paddingState = mutableState, mutableState2, null, 0);
                textSizeState = mutableState2;
                composer.updateRememberedValue(builder);
            }

            // isInPip and isFullscreen go in as the effect's keys, next to the lambda built above.
            ComposeEffects.launchedEffect(isInPip, isFullscreen, (Function2) builder, composer);

            Color2[] colors = new Color2[2];
            LocalKey colorsLocal = SharedConfig.config;
            long startColor = ((ThemeColors) composer.consume(colorsLocal)).startColor;
            colors[0] = new Color2(startColor);
            long endColor = ((ThemeColors) composer.consume(colorsLocal)).endColor;
            colors[1] = new Color2(endColor);

            Modifier background = BackgroundKt.background(
                    modifier,
                    ReportWithTypeRepository.gradient(
                            CollectionIndexUtils.listOf(colors),
                            0.0F,
                            0.0F, 14),
                    null, 6);

            AlignmentCompanion_Horizontal_1 ac_h = AlignmentCompanion.horizontalAlignment;

            // Reading the spacing state during composition subscribes this call to it, so a new
            // value recomposes the call and rebuilds the measure policy.
            float paddingDp = ((DpValue) paddingState.getValue()).value;

            Alignment.Vertical verticalAlignment = AlignmentCompanion.verticalAlignment;

            LayoutPolicy measurePolicy = RememberKt.columnMeasurePolicy(
                    new BoxMeasurePolicy(
                            paddingDp, false,
                            new KindDispatcher(verticalAlignment, 4)),
                    ac_h, composer, 0x30);

            int code = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalScope str = composer.getCurrentCompositionLocalMap();

            Modifier materialized = ComposableSection.materializeModifier(composer, background);

            LayoutNodeCompanion.companion.getClass();

            // Node setup must stay between startReusableNode and the endNode call below. A new
            // layout node is created while inserting and the existing one is reused otherwise;
            // then its measure policy, locals, key hash and modifier are written.
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeFactory);
            } else {
                composer.useNode();
            }

            ComposeLayoutKt.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);

            ComposeLayoutKt.set(composer, str, NodeSetters.setLocals);

            ComposeLayoutKt.set(composer, code, NodeSetters.setKeyHash);

            ComposeLayoutKt.syncKeyHash(composer);

            ComposeLayoutKt.set(composer, materialized, NodeSetters.setModifier);

            LayoutSlotState layoutSlot = PlayerComposables2.rememberComposition(
                    new PlayerAudioModeAsset(), composer, 6);

            // The two branches use different replace-group keys, so toggling visible swaps one
            // subtree for the other.
            if (visible) {
                composer.startReplaceGroup(1446320991);

                ImageLoader imageLoader = FlowLifecycleUtils.rememberLoader((LayoutSlot) layoutSlot.getValue(), true, composer, 0x3BC);

                LayoutSlot value = (LayoutSlot) layoutSlot.getValue();

                boolean changedImageLoader = composer.changed(imageLoader);

                Object builder2 = composer.rememberedValue();
                // The click action is rebuilt whenever the loader instance changes, so it refers
                // to the current loader.
                if (changedImageLoader || builder2 == emptyMarker3) {
                    builder2 = new LoaderAction(imageLoader, 0);
                    composer.updateRememberedValue(builder2);
                }

                SpacerComposables.display(value, (Function0) builder2, null, null, null, false, composer, 0, 0, 0x1FFFC);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1446668346);
                LayoutSlot value = (LayoutSlot) layoutSlot.getValue();
                Object defaultSetter = composer.rememberedValue();
                if (defaultSetter == emptyMarker3) {
                    defaultSetter = new ComposeAction(17);
                    composer.updateRememberedValue(defaultSetter);
                }

                SpacerComposables.display(value, (Function0) defaultSetter, null, null, null, false, composer, 0x30, 0, 0x1FFFC);
                composer.endReplaceGroup();
            }

            String defaultValue = AssertUtil.stringResource(R.string.player_controller_audio_mode_message, composer);

            // The color comes from the theme's contentColor and the size from the remembered
            // text-size state.
            TextKt.Text(
                    defaultValue,
                    null,
                    ((ThemeColors) composer.consume(colorsLocal)).contentColor,
                    ((TextUnit) textSizeState.getValue()).packedValue,
                    null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 0x3FFEA);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate defaultValueUpdate = composer.endRestartGroup();

        // A null scope means there is nothing to restart; otherwise the block re-runs this
        // function with the original arguments and updateChanges.
        if (defaultValueUpdate != null) {
            defaultValueUpdate.updateBlock = new AudioModeMessageRestart(visible, uiState, modifier, updateChanges, 0);
        }
    }
}
