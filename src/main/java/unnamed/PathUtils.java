/*
 * Static helpers: wrap a new android Path in AndroidPath, or throw IllegalStateException with a
 * message.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathUtils {
    public static final AndroidPath createPath() {
        return new AndroidPath(new Path());
    }

    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
