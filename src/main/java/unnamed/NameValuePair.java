/*
 * Immutable name/value pair. The name passes through AudioFormats.normalize at construction, so
 * equality and hashing compare normalized names together with exact values.
 */
package unnamed;

import java.util.Objects;

public final class NameValuePair {
    public final String name;
    public final String value;

    static {
        String defaultValue = AudioFormats.DEFAULT_VALUE;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public NameValuePair(String str, String str2) {
        this.name = AudioFormats.normalize(str);
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NameValuePair.class == obj.getClass()) {
            NameValuePair name_value_pair = (NameValuePair) obj;
            if (Objects.equals(this.name, name_value_pair.name) && Objects.equals(this.value, name_value_pair.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a value "a" (hash 97) with a null name gives 97 * 31 + 0 = 3007; a non-null
        // name adds its own hash instead of 0.
        return this.value.hashCode() * 31 + (this.name != null ? this.name.hashCode() : 0);
    }
}
