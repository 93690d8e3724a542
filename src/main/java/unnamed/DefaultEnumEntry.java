/*
 * Concrete EnumEntryBase that hands its string and int to the base unchanged.
 */
package unnamed;

public final class DefaultEnumEntry extends EnumEntryBase {
    public DefaultEnumEntry(String str, int i) {
        super(str, i);
    }
}
