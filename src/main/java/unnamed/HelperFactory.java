package unnamed;

import android.content.Context;

/** Creates the resource helper of a context. */
public interface HelperFactory {
    Object createHelper(Context context);
}
