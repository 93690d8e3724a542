/*
 * Snapshot of a View's translation X, Y and Z, scale X and Y, rotation X and Y, and rotation,
 * taken at construction. Equality and hashing use all eight values, so two snapshots match only
 * when every transform is identical.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTransformState {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float g;
    public final float h;

    public ViewTransformState(View view) {
        this.a = view.getTranslationX();
        this.b = view.getTranslationY();
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        this.c = view.getTranslationZ();
        this.d = view.getScaleX();
        this.e = view.getScaleY();
        this.f = view.getRotationX();
        this.g = view.getRotationY();
        this.h = view.getRotation();
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut, so even comparing an instance with itself goes through
        // the field checks below.
        if (!(obj instanceof ViewTransformState)) {
            return false;
        }
        ViewTransformState viewTransformState = (ViewTransformState) obj;
        // Float == means NaN never matches, even against the same snapshot, while 0.0 and -0.0
        // count as equal.
        if (viewTransformState.a == this.a && viewTransformState.b == this.b && viewTransformState.c == this.c && viewTransformState.d == this.d && viewTransformState.e == this.e && viewTransformState.f == this.f && viewTransformState.g == this.g && viewTransformState.h == this.h) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = this.a;
        int iFloatToIntBits = 0;
        // Zero, including -0.0 since it compares equal to 0.0f, hashes as 0, so values that equals
        // treats as the same also hash the same.
        int iFloatToIntBits2 = (f != 0.0f ? Float.floatToIntBits(f) : 0) * 31;
        float f2 = this.b;
        int iFloatToIntBits3 = (iFloatToIntBits2 + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0)) * 31;
        float f3 = this.c;
        int iFloatToIntBits4 = (iFloatToIntBits3 + (f3 != 0.0f ? Float.floatToIntBits(f3) : 0)) * 31;
        float f4 = this.d;
        int iFloatToIntBits5 = (iFloatToIntBits4 + (f4 != 0.0f ? Float.floatToIntBits(f4) : 0)) * 31;
        float f5 = this.e;
        int iFloatToIntBits6 = (iFloatToIntBits5 + (f5 != 0.0f ? Float.floatToIntBits(f5) : 0)) * 31;
        float f6 = this.f;
        int iFloatToIntBits7 = (iFloatToIntBits6 + (f6 != 0.0f ? Float.floatToIntBits(f6) : 0)) * 31;
        float f7 = this.g;
        int iFloatToIntBits8 = (iFloatToIntBits7 + (f7 != 0.0f ? Float.floatToIntBits(f7) : 0)) * 31;
        float f8 = this.h;
        if (f8 != 0.0f) {
            iFloatToIntBits = Float.floatToIntBits(f8);
        }
        // The multiply-by-31 chain runs over the eight fields in declaration order; a snapshot
        // with all fields zero hashes to 0.
        return iFloatToIntBits8 + iFloatToIntBits;
    }
}
