/*
 * Interface for anything that can supply the Window it is hosted in.
 */
package unnamed;

import android.view.Window;

public interface WindowHost {
    Window getHostWindow();
}
