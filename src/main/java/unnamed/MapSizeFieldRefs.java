/*
 * At class load, looks up the declared fields "map" and "size" of MapSizeHolder and wraps each in
 * a BillingWebBridge held in a static field. A missing field is reported through EnumValidator and
 * leaves that reference null, so callers must check both fields for null.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class MapSizeFieldRefs {
    public static final BillingWebBridge mapField;
    public static final BillingWebBridge sizeField;

    static {
        BillingWebBridge mapRef = null;
        BillingWebBridge sizeRef = null;
        // Stops at the first field that cannot be found
        lookup:
        {
            {
                BillingWebBridge fieldRef;
                try {
                    Field field = MapSizeHolder.class.getDeclaredField("map");
                    fieldRef = new BillingWebBridge(field);
                } catch (NoSuchFieldException e) {
                    EnumValidator.reportError(e);
                    // Breaking out here also skips the size lookup, so sizeField stays null even
                    // if that field exists.
                    break lookup;
                }

                mapRef = fieldRef;
            }

            {
                BillingWebBridge fieldRef;
                try {
                    Field field = MapSizeHolder.class.getDeclaredField("size");
                    fieldRef = new BillingWebBridge(field);
                } catch (NoSuchFieldException e) {
                    EnumValidator.reportError(e);
                    break lookup;
                }

                sizeRef = fieldRef;
            }
        }

        // Both fields are assigned once, after the labelled block, so each final field is set
        // exactly once on every path.
        mapField = mapRef;
        sizeField = sizeRef;
    }
}
