/*
 * Keeps named float values for a gradient shader in separate maps and reads them back by name,
 * returning 0 for any name a map lacks. The fill and stroke maps start null and are skipped until
 * they are set. The translation, scale and color-stop maps are created empty in the constructor. A
 * new instance also starts with a midpoint of 0.5 and SPREAD tiling.
 */
package unnamed;

import java.util.HashMap;

public abstract class GradientBase extends GradientShader {

    public HashMap strokeValues;
    public HashMap fillValues;
    public float midpoint;
    public final HashMap colorStops;
    public final HashMap translations;
    public final HashMap scales;
    public TileMode tileMode;


    public GradientBase(GradientSpec interpolator, int duration) {
        super(interpolator, duration);
        this.midpoint = 0.5F;
        this.colorStops = new HashMap();
        this.translations = new HashMap();
        this.scales = new HashMap();
        this.tileMode = TileMode.SPREAD;

    }

    public final float getFillValue(String name) {
        if (this.fillValues != null) {
            if (this.fillValues.containsKey(name)) {
                Object value = this.fillValues.get(name);
                // containsKey is checked first, so an absent name returns 0 and never unboxes
                // null. A key that is present but mapped to null or to a non-Float still throws at
                // this cast.
                return (float) value;
            }
        }
        return 0.0F;
    }

    public final float getStrokeValue(String name) {
        if (this.strokeValues != null) {
            if (this.strokeValues.containsKey(name)) {
                Object value = this.strokeValues.get(name);
                return (float) value;
            }
        }
        return 0.0F;
    }

    public final float getTranslation(String name) {
        if (!this.translations.containsKey(name)) {
            return 0.0F;
        } else {
            Object value = this.translations.get(name);
            return (float) value;
        }
    }

    public final float getScale(String name) {
        if (!this.scales.containsKey(name)) {
            return 0.0F;
        } else {
            Object value = this.scales.get(name);
            return (float) value;
        }
    }
}
