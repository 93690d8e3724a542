package unnamed;

public final class Builder {
    public String productType;

    /**
     * Needs productType set; otherwise the error is reported and null is returned.
     */
    public final Delimiter build() {
        String productType = this.productType;
        if (productType != null) {
            return new Delimiter(this);
        }
        EnumValidator.reportError("Product type must be set");
        return null;
    }
}
