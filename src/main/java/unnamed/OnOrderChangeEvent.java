/*
 * Board action that carries a non-null OrderType. Equality compares orderType by reference, and
 * the hash and text come from that same value.
 */
package unnamed;

public final class OnOrderChangeEvent implements HandleBoardAction {
    public final OrderType orderType;

    public OnOrderChangeEvent(OrderType orderType) {
        // Fails with NullPointerException right away if orderType is null.
        orderType.getClass();
        this.orderType = orderType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnOrderChangeEvent) && this.orderType == ((OnOrderChangeEvent) obj).orderType;
    }

    @Override
    public final int hashCode() {
        return this.orderType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnOrderChange(orderType=" + this.orderType + ")";
    }
}
