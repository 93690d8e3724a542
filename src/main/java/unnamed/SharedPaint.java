package unnamed;

import android.graphics.Paint;

public abstract class SharedPaint {
    /**
     * Anti-aliased and bitmap-filtered; one instance is shared by all callers.
     */
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
