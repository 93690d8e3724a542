/*
 * Animates a color through a remembered converter chosen for the color's color space, and fills in
 * any defaulted spec and label arguments.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public abstract class AnimatedColorDefaults {
    public static final SizeFrame DEFAULT_SPEC = ActionLookup.springSpec(0.0f, 0.0f, null, 7);

    public static final ValueProvider2 animateColor(long color, Listener animationSpec, String label, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults substitutes the shared spring spec, and bit 4 substitutes the label
        // "ColorAnimation".
        if ((defaults & 2) != 0) {
            animationSpec = DEFAULT_SPEC;
        }
        if ((defaults & 4) != 0) {
            label = "ColorAnimation";
        }
        boolean colorSpaceChanged = composer.changed(Color2.colorSpaceOf(color));
        Object remembered = composer.rememberedValue();
        // The converter is rebuilt only when the color space changes or nothing has been
        // remembered yet.
        if (colorSpaceChanged || remembered == ComposerEmpty.DEFAULT_SPEC) {
            remembered = (FlowResult) ColorConverterProvider.converterForColorSpace.invoke(Color2.colorSpaceOf(color));
            composer.updateRememberedValue(remembered);
        }
        int shifted = changed << 6;
        // The flags are shifted so each argument's bits line up with its new position, since the
        // converter and a null argument are inserted into the call.
        return AnimationSpecs.animateAsState(new Color2(color), (FlowResult) remembered, animationSpec, null, label, composer, (changed & 14) | ((changed << 3) & 896) | (57344 & shifted) | (shifted & 458752), 8);
    }
}
