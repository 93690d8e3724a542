/*
 * A lookup array is built once at class load and turns each ordinal of the enum returned by
 * IntEnums.values(9) into a case number from 1 to 9 for switch statements. For example, ordinal 6
 * maps to 3 and ordinal 2 maps to 4. Any slot past index 8 keeps the default 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    // Maps each enum ordinal to its case number in switch statements.
    public static final int[] ordinalMap;

    static {
        // The array is sized to the enum's value count, so every ordinal has a slot even before it
        // is assigned.
        int[] map = new int[IntEnums.values(9).length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = map;
    }
}
