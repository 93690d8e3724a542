/*
 * Single-method callback that computes a float from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextFloatProvider {
    float measure(Context context);
}
