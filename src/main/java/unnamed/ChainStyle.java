/*
 * Lists three chain styles and maps lowercase style names to integer codes in nameToStyle;
 * parseStyle looks a name up and returns its code, or -1 when the name is absent.
 */
package unnamed;

import java.util.HashMap;

public enum ChainStyle {
    SPREAD,
    SPREAD_INSIDE,
    PACKED;

    public static final HashMap nameToStyle;

    static {
        HashMap styleToName = new HashMap<>();
        nameToStyle = new HashMap<>();
        styleToName.put("packed", PACKED);
        styleToName.put("spread_inside", SPREAD_INSIDE);
        styleToName.put("spread", SPREAD);
        FormatUtils.putEntries(2, nameToStyle, "packed", 1, "spread_inside");
        nameToStyle.put("spread", 0);
    }

    public static int parseStyle(String str) {
        // For example, "spread" gives 0, and an unknown name or null gives -1, because containsKey
        // is false for it.
        return nameToStyle.containsKey(str) ? ((Integer) nameToStyle.get(str)).intValue() : -1;
    }
}
