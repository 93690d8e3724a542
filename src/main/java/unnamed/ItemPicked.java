/*
 * An immutable value event: two instances are equal when their values are equal (null included),
 * and hashCode agrees because both use Objects on the same value.
 */
package unnamed;

/** The event that an item with this value was picked. */
public final class ItemPicked {
    public final Object value;

    public ItemPicked(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemPicked && java.util.Objects.equals(value, ((ItemPicked) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ItemPicked(value=" + value + ")";
    }
}
