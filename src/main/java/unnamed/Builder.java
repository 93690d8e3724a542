/*
 * Builds billing QueryPurchasesParams from productType, which must be set first; when it is null,
 * the problem is reported and build returns null.
 */
package unnamed;

public final class Builder {
    public String productType;

    public final com.android.billingclient.api.QueryPurchasesParams build() {
        String productType = this.productType;
        if (productType != null) {
            return com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType(productType).build();
        }
        BillingParamsCheck.INSTANCE.report("Product type must be set");
        return null;
    }
}
