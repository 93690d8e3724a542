/*
 * Immutable item state that pairs a payload with an optional target and with compact and dismissed
 * flags.
 */
package unnamed;

public final class ItemValue {
    public final ItemPayload value;
    public final ItemTarget target;
    public final boolean isCompact;
    public final boolean isDismissed;
    /**
     * EMPTY has a null payload and target, and both flags false.
     */
    public static final ItemValue EMPTY = new ItemValue(null, false);

    public ItemValue(ItemPayload value, ItemTarget target, boolean compact, boolean dismissed) {
        this.value = value;
        this.target = target;
        this.isCompact = compact;
        this.isDismissed = dismissed;
    }

    /**
     * The short form always leaves target null and dismissed false.
     */
    public ItemValue(ItemPayload value, boolean compact) {
        this(value, null, compact, false);
    }
}
