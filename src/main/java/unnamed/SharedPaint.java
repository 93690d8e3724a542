package unnamed;

import android.graphics.Paint;

public abstract class SharedPaint {
    /**
     * Flag value 3 is passed to the Paint constructor as is; one instance is shared by all
     * callers.
     */
    public static final Paint sharedPaint = new Paint(3);
}
