/*
 * Chooses a system-bar controller implementation by the device API level at construction time. The
 * controller is then held in a single field.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerWrapper {
    public final ComposeUtils4 controller;

    public InsetsControllerWrapper(Window window, View view) {
        MultiTypeHolder impl = new MultiTypeHolder(view);
        int i = Build.VERSION.SDK_INT;
        // API 35 and up gets InsetsControllerApi30, API 30 to 34 gets WindowBarController, and
        // older levels get SystemBarsController. For example, SDK 33 gets WindowBarController.
        if (i >= 35) {
            this.controller = new InsetsControllerApi30(window, impl);
        } else if (i >= 30) {
            this.controller = new WindowBarController(window, impl);
        } else {
            this.controller = new SystemBarsController(window, impl);
        }
    }

    /**
     * WindowInsetsController exists only from API 30, so this constructor has no pre-30 branch.
     */
    public InsetsControllerWrapper(WindowInsetsController insetsController) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.controller = new InsetsControllerApi30(insetsController, new MultiTypeHolder(insetsController));
        } else {
            this.controller = new WindowBarController(insetsController, new MultiTypeHolder(insetsController));
        }
    }
}
