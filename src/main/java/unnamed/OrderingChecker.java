/*
 * Decides the ordering of two ResponseItems by comparing their builders through TypeOrdering,
 * using the fixed default context and store. lessThan asks for a strict ordering and lessOrEqual
 * for a non-strict one.
 */
package unnamed;

public final class OrderingChecker implements ModifierSource {

    public final CheckerContext context = CheckerContext.DEFAULT;
    public final OrderingStore store = new OrderingStore(OrderingStore.DEFAULT);

    public final boolean lessThan(ResponseItem a, ResponseItem b) {
        a.getClass();
        b.getClass();
        // Built on each call with false, where lessOrEqual passes true.
        ComparisonState create = PurchaseHistoryScreens.createPaddingState$default(false, this.context, 6);
        CopyableBuilder componentBuilder = a.builder();
        CopyableBuilder componentBuilder2 = b.builder();
        // Throws NullPointerException if either item returns no builder.
        componentBuilder.getClass();
        componentBuilder2.getClass();
        return TypeOrdering.isBefore(create, componentBuilder, componentBuilder2);
    }

    public final boolean lessOrEqual(ResponseItem a, ResponseItem b) {
        a.getClass();
        b.getClass();
        // Same steps as lessThan, but with true and the non-strict TypeOrdering check.
        ComparisonState create = PurchaseHistoryScreens.createPaddingState$default(true, this.context, 6);
        CopyableBuilder componentBuilder = a.builder();
        CopyableBuilder componentBuilder2 = b.builder();
        componentBuilder.getClass();
        componentBuilder2.getClass();
        return TypeOrdering.isBeforeOrEqual(TypeOrdering.DEFAULT, create, componentBuilder, componentBuilder2);
    }
}
