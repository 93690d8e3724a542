package unnamed

/** The service brand the analytics report under; the boot sets it once. */
class BrandTracker {
    var brand: String = ""
        @JvmName("assignBrand") private set

    fun setBrand(brand: String) {
        this.brand = brand
    }

    /** Selects the brand the boot answer names (the start screen's serviceSelector). */
    fun select(brand: String) = setBrand(brand)
}
