/*
 * Composable content that lays out a tappable, toggleable node for a TextFieldState. The incoming
 * modifier gets the onTap click handler and a toggle tied to state.selected. A layout node is then
 * built with a fixed layout spec, and an item is drawn from the state's title, fraction, style,
 * colours and flags, plus the stored label, density and metadata value. When the composer allows
 * skipping, it only skips to the end of the group.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
  public final Modifier $modifier;
    public final Function0 $onTap;
    public final String $label;
    public final long $metadataVisibility;
    public final float $density;
    /**
     * The remembered toggle callback is keyed on this instance, so supplying a different state
     * object rebuilds it.
     */
    public final TextFieldState $state;

    public TextFieldContent(Modifier combinableModifier, Function0 function0, TextFieldState textFieldState, String str, float f, long j) {
        this.$modifier = combinableModifier;
        this.$onTap = function0;
        this.$state = textFieldState;
        this.$label = str;
        this.$density = f;
        this.$metadataVisibility = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Example: flags 2 give (2 & 3) == 2, which is false, and 2 & 1 is 0, so the composer may
        // skip. Flags 3 give true and 1, so the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Attaches onTap as the click handler to the incoming modifier before the toggle is
            // added.
            Modifier combinableModifierD = androidx.compose.foundation.b.d(this.$modifier, false, null, null, this.$onTap, 15);
            TextFieldState textFieldState = this.$state;
            boolean z = textFieldState.selected;
            TextFieldState textFieldState2 = this.$state;
            // The callback is rebuilt only when the state changed or nothing has been remembered
            // yet, so recomposition otherwise reuses it.
            boolean zH = composer.changed(textFieldState2);
            Object objQ = composer.rememberedValue();
            if (zH || objQ == ComposerEmpty.empty) {
                objQ = new ParamLambda(textFieldState2, 1);
                composer.updateRememberedValue(objQ);
            }
            // The toggle value is selected as read in this composition, and the remembered
            // callback handles changes.
            Modifier combinableModifierI = UiHelpers.toggleable(combinableModifierD, z, (Function1) objQ, null);
            AlignmentCompanion alignmentCompanion = AlignmentCompanion.verticalAlignment;
            LayoutSpec layoutSpec = new LayoutSpec(6.0F, true, new TagFactory(21));
            MeasurePolicy measurePolicy = RememberKt.measurePolicy(layoutSpec, alignmentCompanion, composer, 6);
            // The node setup keeps a fixed order: start a reusable node, create or reuse it, set
            // the measure policy, the locals and the key hash, apply pending updates, then set the
            // modifier.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope compositionLocalScopeL = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposableSection.materializeModifier(composer, combinableModifierI);
            LayoutNodeCompanion.Companion.getClass();
            LayoutNodeCompanion2 factory = MultiParameterHelperKt.nodeFactory;
            composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, TypeSystemBridge.floatHolderC);
            Updater.set(composer, compositionLocalScopeL, TypeSystemBridge.floatHolderB);
            Updater.set(composer, hashCode, TypeSystemBridge.floatHolderD);
            Updater.applyPendingUpdates(composer);
            Updater.set(composer, materializedModifier, TypeSystemBridge.floatHolderA);
            String str = this.$state.title;
            float f = this.$state.fraction;
            boolean z4 = this.$state.selected;
            String str2 = this.$label;
            TextStyleInfo textStyleInfo = this.$state.textStyle;
            ColorScheme colorScheme = this.$state.colors;
            // The label, density and metadata value come from the constructor; the other values
            // come from the state, with fixed false and null in the remaining slots.
            BorderKt.itemContent(str, false, f, z4, str2, textStyleInfo, null, colorScheme, this.$density, this.$metadataVisibility, this.$state.trailing, null, this.$state.highlighted, this.$state.subtitle, null, composer, 48, 18496);
            composer.startReplaceGroup(-2122175227);
            composer.endReplaceGroup();
            // Closes the node opened by startReusableNode; this executing path must keep the two
            // calls paired.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
