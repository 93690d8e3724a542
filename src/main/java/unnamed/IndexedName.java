/*
 * Value type pairing a name with an index, compared and hashed on both fields; toString gives
 * "name[index]", or the bare name when the index is -1.
 */
package unnamed;

import java.util.Objects;

public final class IndexedName {
    public final int index;
    public final String name;

    public IndexedName(String str, int i) {
        // getClass throws NullPointerException for a null name, so name is never null and equals
        // can call it without a check.
        str.getClass();
        this.name = str;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IndexedName)) {
            return false;
        }
        IndexedName other = (IndexedName) obj;
        return this.index == other.index && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.name, Integer.valueOf(this.index)});
    }

    @Override
    public final String toString() {
        if (this.index != -1) {
            // For example, ("items", 2) prints as "items[2]".
            return this.name + "[" + this.index + "]";
        }
        return this.name;
    }
}
