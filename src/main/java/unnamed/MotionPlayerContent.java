/*
 * Compose content that shows a centered play-motion animation inside a full-size clickable box.
 * invoke receives a text, the Composer and a changed mask. When the composer lets the group run,
 * it emits a box layout node and plays the raw animation inside it at the stored size. Otherwise
 * it skips to the end of the group.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public final class MotionPlayerContent implements ActionContent {
    public final long size;

    public MotionPlayerContent(long size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object animateTo, Object animatable, Object targetValue) {
        String text = (String) animateTo;
        Composer composer = (Composer) animatable;
        int changed = (Integer) targetValue;
        text.getClass();
        // Skipping is offered only when changed & 0x11 equals 16. For example, changed 16 passes
        // false and changed 17 passes true.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            FillModifier fillModifier = SizeModifiers.fillMaxSize;
            // The click callback is created on first composition and kept in the slot table, so
            // recompositions reuse the same instance.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = new CallbackLambda(27);
                composer.updateRememberedValue(remembered);
            }
            Modifier contentmodifier = ComposeClickableModifier.wrapWithCallback(fillModifier, (Function1) remembered);
            LayoutMeasurePolicy measurepolicy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.center, false);
            int compositekeyhash = Long.hashCode(composer.compositionKey);
            CompositionLocalScope compositionlocalmap = composer.getCurrentCompositionLocalMap();
            Modifier i = ComposableSection.composed(composer, contentmodifier);
            LayoutNodeCompanion.CONSTRUCTOR.getClass();
            composer.startReplaceableGroup();
            // A new node is created on first insertion. On recomposition the existing node is
            // reused and the following set calls update it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, measurepolicy, TypeSystemBridge.SetMeasurePolicy);
            ComposeLayoutKt.set(composer, compositionlocalmap, TypeSystemBridge.SetLocalScope);
            ComposeLayoutKt.set(composer, compositekeyhash, TypeSystemBridge.SetKey);
            ComposeLayoutKt.endNode(composer);
            ComposeLayoutKt.set(composer, i, TypeSystemBridge.SetModifier);
            long j2 = this.size;
            // The packed size is unpacked to a float before it sizes the animation.
            float i2 = PackedUnits.getValue(j2);
            MotionAnimations.playRawAnimation(R.raw.play_motion, SizeModifiers.size(Modifier.Companion, i2), AlignmentCompanion.center, 0, false, composer, 384, 24);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
