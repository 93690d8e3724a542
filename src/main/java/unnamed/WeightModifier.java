/*
 * Adds a weight modifier to the end of a Compose Modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class WeightModifier {
    public static final WeightModifier INSTANCE = new WeightModifier();

    public static Modifier weight(Modifier modifier, float weight) {
        // The test is written as !(weight > 0.0), so NaN is rejected along with zero and negative
        // values; weights above Float.MAX_VALUE, such as infinity, are clamped.
        if (!(weight > 0.0)) {
            ValidationUtils2.reject("invalid weight; must be greater than zero");
        }
        return modifier.then(new WeightModifier2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
