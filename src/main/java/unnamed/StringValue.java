/*
 * Holder of a single String, stored as given and possibly null.
 */
package unnamed;

public final class StringValue {
    public final String value;

    public StringValue(String str) {
        this.value = str;
    }
}
