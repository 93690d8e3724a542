/*
 * Wraps an android.graphics.Path and translates the caller's packed rectangle, corner-radius and
 * offset values into platform calls. The RectF, radius array and Matrix are allocated lazily on
 * first use and reused by later calls on the same wrapper, so they hold only the values from the
 * most recent call. Methods that combine two wrappers accept only AndroidPath arguments; anything
 * else, including null, goes to BlobAssetStore.throwUnsupported.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class AndroidPath {
    /**
     * Scratch rectangle shared by addRect, addRoundRect and getBounds; each call overwrites it
     * before use.
     */
    public RectF bounds;
    /**
     * Eight floats in the order the platform expects: x and y radius for top-left, top-right,
     * bottom-right, then bottom-left.
     */
    public float[] radii;
    public Matrix matrix;
    public final Path path;

    public AndroidPath(Path path) {
        this.path = path;
    }

    /**
     * Appends the second path's contours to the first with no offset, because both
     * intBitsToFloat(0) arguments are 0.0f.
     */
    public static void addPath(AndroidPath a, AndroidPath a2) {
        Path path = a.path;
        if (a2 instanceof AndroidPath) {
            path.addPath(a2.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
            return;
        }
        BlobAssetStore.throwUnsupported("Unable to obtain android.graphics.Path");
    }

    /**
     * Rejects a rectangle in which any edge is NaN before it reaches the platform, then adds it as
     * a counter-clockwise contour.
     */
    public static void addRect(AndroidPath a, ReadByteValue readByteValue) {
        PathDirection[] directions = PathDirection.$VALUES;
        float f = readByteValue.left;
        float f4 = readByteValue.bottom;
        float f3 = readByteValue.right;
        float f2 = readByteValue.top;
        if (Float.isNaN(f) || Float.isNaN(f2) || Float.isNaN(f3) || Float.isNaN(f4)) {
            PathUtils.fail("Invalid rectangle, make sure no value is NaN");
        }
        if (a.bounds == null) {
            a.bounds = new RectF();
        }
        RectF rectF = a.bounds;
        // RectF.set takes left, top, right, bottom, so the values read out of order above are put
        // back into that order here.
        rectF.set(f, f2, f3, f4);
        Path path = a.path;
        RectF rectF2 = a.bounds;
        path.addRect(rectF2, Path.Direction.CCW);
    }

    /**
     * Copies the rectangle and four packed corner radii into the reused arrays, then adds a
     * counter-clockwise rounded-rectangle contour.
     */
    public static void addRoundRect(AndroidPath a, ReadWriteValue readWriteValue) {
        PathDirection[] directions = PathDirection.$VALUES;
        if (a.bounds == null) {
            a.bounds = new RectF();
        }
        RectF rectF = a.bounds;
        float f = readWriteValue.left;
        long l = readWriteValue.bottomLeftRadius;
        long l2 = readWriteValue.bottomRightRadius;
        long l3 = readWriteValue.topRightRadius;
        long l4 = readWriteValue.topLeftRadius;
        rectF.set(f, readWriteValue.top, readWriteValue.right, readWriteValue.bottom);
        if (a.radii == null) {
            a.radii = new float[8];
        }
        float[] fArray = a.radii;
        // each corner radius packs x in the high 32 bits and y in the low 32 bits
        fArray[0] = Float.intBitsToFloat((int)(l4 >> 32));
        fArray[1] = Float.intBitsToFloat((int)(l4 & 0xFFFFFFFFL));
        fArray[2] = Float.intBitsToFloat((int)(l3 >> 32));
        fArray[3] = Float.intBitsToFloat((int)(l3 & 0xFFFFFFFFL));
        fArray[4] = Float.intBitsToFloat((int)(l2 >> 32));
        fArray[5] = Float.intBitsToFloat((int)(l2 & 0xFFFFFFFFL));
        fArray[6] = Float.intBitsToFloat((int)(l >> 32));
        fArray[7] = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        Path path = a.path;
        RectF rectF2 = a.bounds;
        float[] fArray2 = a.radii;
        path.addRoundRect(rectF2, fArray2, Path.Direction.CCW);
    }

    /**
     * computeBounds with exact=true measures the real curve extents rather than the control
     * points; the result is copied into a new ReadByteValue, so callers never hold the shared
     * RectF.
     */
    public final ReadByteValue getBounds() {
        if (this.bounds == null) {
            this.bounds = new RectF();
        }
        RectF rectF = this.bounds;
        this.path.computeBounds(rectF, true);
        return new ReadByteValue(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
    }

    /**
     * Writes the result of combining path1 and path2 into this path. Codes 0, 1, 2 and 4 select
     * difference, intersect, union and reverse difference; any other value, for example 3, selects
     * XOR. Returns the platform's success flag.
     */
    public final boolean op(AndroidPath path1, AndroidPath path2, int operation) {
        Path.Op op = operation == 0 ? Path.Op.DIFFERENCE
                : operation == 1 ? Path.Op.INTERSECT
                : operation == 4 ? Path.Op.REVERSE_DIFFERENCE : operation == 2 ? Path.Op.UNION : Path.Op.XOR;
        if (path1 instanceof AndroidPath) {
            Path first = path1.path;
            if (path2 instanceof AndroidPath) {
                Path second = path2.path;
                return this.path.op(first, second, op);
            }
            BlobAssetStore.throwUnsupported("Unable to obtain android.graphics.Path");
            return false;
        }
        BlobAssetStore.throwUnsupported("Unable to obtain android.graphics.Path");
        return false;
    }

    public final void reset() {
        this.path.reset();
    }

    public final void setFillType(int fillType) {
        // Code 1 selects even-odd filling; every other value falls back to winding.
        Path.FillType type = fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
        this.path.setFillType(type);
    }

    /**
     * The long packs x in the high 32 bits and y in the low 32 bits, so packing 10f and 20f shifts
     * the path right by 10 and down by 20. The matrix is reset before reuse so earlier
     * translations do not accumulate.
     */
    public final void translate(long l) {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            this.matrix = new Matrix();
        } else {
            matrix.reset();
        }
        this.matrix.setTranslate(Float.intBitsToFloat((int)(l >> 32)), Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)));
        this.path.transform(this.matrix);
    }
}
