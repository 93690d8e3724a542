/*
 * Class initialisation sets DEFAULT_VALUE to 0, reads InterpolationUtils.LINEAR and constructs a
 * Handler on the main looper with a MainHandlerCallback of type 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      LinearInterpolator linearInterpolator = InterpolationUtils.LINEAR;
      new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
   }
}
