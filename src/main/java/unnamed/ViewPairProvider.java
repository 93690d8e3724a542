/*
 * Factory that builds a view target from a view and a pair of floats.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

public interface ViewPairProvider {
    ViewTarget create(View view, Pair<Float, Float> pair);
}
