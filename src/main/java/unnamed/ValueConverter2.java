/*
 * An AnimationSpec that also converts a FlowResult into a ConvertedValue.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
public interface ValueConverter2 extends AnimationSpec {
    ConvertedValue convert(FlowResult flowResult);
}
