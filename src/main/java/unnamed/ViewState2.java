/*
 * Mutable view state holder whose no-argument constructor sets mode to 1 and caches whether the
 * running SDK is Android R (API 30) or newer. The other fields keep their defaults.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public final class ViewState2 {

    public int mode;

    public boolean isVisible;

    public boolean isEnabled;

    public boolean isPending;

    public boolean isAtLeastApi30;

    public Bundle extras;

    public ViewState2() {
        mode = 1;
        boolean isAtLeastApi30;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isAtLeastApi30 = true;
        } else {
            isAtLeastApi30 = false;
        }
        this.isAtLeastApi30 = isAtLeastApi30;
    }

    // Leaves every field at its default value
    public ViewState2(int ignored) {}
}
