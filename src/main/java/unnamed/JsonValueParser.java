/*
 * Static helpers that read colours, points and numbers from a JsonReader2 stream, skipping extra
 * array elements so that the reader is left after the value they read. Numbers and points accept
 * either a bare number or an array, and points also accept an object with x and y keys.
 * parsePoints reads an array of arrays by opening each inner array and handing it to parsePoint's
 * number branch.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {
    /**
     * Name table for selectName: index 0 is x and index 1 is y.
     */
    public static final LayoutListenerHolder POINT_KEYS;

    /**
     * Reads [r, g, b, ...] with components from 0 to 1, scales each by 255 and truncates; extra
     * elements such as a fourth are skipped, and alpha is always 255, so [1.0, 0.5, 0.0] gives
     * 255, 127, 0.
     */
    public static int parseColor(final JsonReader2 reader) {
        reader.beginArray();
        final double n = reader.nextDouble() * 255.0;
        final double n2 = reader.nextDouble() * 255.0;
        final double n3 = reader.nextDouble() * 255.0;
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, (int)n, (int)n2, (int)n3);
    }

    public static PointF parsePoint(final JsonReader2 reader, final float n) {
        final int v = reader.peek();
        final int c = HashUtils.ordinalOf(v);
        // Token ordinal 0 opens an array, 2 opens an object and 6 is a number; any other token
        // throws.
        if (c != 0) {
            if (c == 2) {
                // A missing x or y key leaves that coordinate at 0, and unknown keys are skipped
                // together with their values.
                reader.beginObject();
                float n2 = 0.0f;
                float parseFloat = 0.0f;
                while (reader.hasNext()) {
                    final int b = reader.selectName(JsonValueParser.POINT_KEYS);
                    if (b != 0) {
                        if (b != 1) {
                            reader.skipName();
                            reader.skipValue();
                        }
                        else {
                            parseFloat = parseFloat(reader);
                        }
                    }
                    else {
                        n2 = parseFloat(reader);
                    }
                }
                reader.endObject();
                return new PointF(n2 * n, parseFloat * n);
            }
            // A bare number means the caller has already opened the enclosing array, as
            // parsePoints does: two numbers are read, the rest are skipped, and the array stays
            // open for the caller to close.
            if (c == 6) {
                final float n3 = (float)reader.nextDouble();
                final float n4 = (float)reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(n3 * n, n4 * n);
            }
            EnumValidator.throwIllegalArgument("Unknown point starts with ".concat(JsonLogger.tokenName(reader.peek())));
            return null;
        }
        else {
            reader.beginArray();
            final float n5 = (float)reader.nextDouble();
            final float n6 = (float)reader.nextDouble();
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(n5 * n, n6 * n);
        }
    }

    /**
     * With scale 2, [[1,2],[3,4]] gives (2,4) and (6,8); the loop stops at the first token whose
     * peek value is not 1.
     */
    public static ArrayList parsePoints(final JsonReader2 reader, final float n) {
        final ArrayList<PointF> list = (ArrayList<PointF>)new ArrayList();
        reader.beginArray();
        while (reader.peek() == 1) {
            reader.beginArray();
            list.add(parsePoint(reader, n));
            reader.endArray();
        }
        reader.endArray();
        return list;
    }

    /**
     * Accepts a number, or an array whose first element is used and the rest skipped, so [0.5, 9]
     * gives 0.5.
     */
    public static float parseFloat(final JsonReader2 reader) {
        final int v = reader.peek();
        final int c = HashUtils.ordinalOf(v);
        if (c != 0) {
            if (c == 6) {
                return (float)reader.nextDouble();
            }
            EnumValidator.throwIllegalArgument("Unknown value for token of type ".concat(JsonLogger.tokenName(v)));
            return 0.0f;
        }
        else {
            reader.beginArray();
            final float n = (float)reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return n;
        }
    }

    static {
        POINT_KEYS = LayoutListenerHolder.ofStrings("x", "y");
    }
}
