package unnamed;

import android.content.res.Resources;

/** The stroke width of the round-capped stroke paint that ProviderLambda3 case 2 builds: 2dp in pixels. */
public final class StrokeDefaults {
    public static final float strokeWidth = 2f * Resources.getSystem().getDisplayMetrics().density;

    private StrokeDefaults() {
    }
}
