/*
 * Identifies a plus product by package ID and product type; toString prints it in the short
 * Plus(...) form.
 */
package unnamed

data class PlusProductInfo(val packageId: Long, val prodType: String) {
	override fun toString(): String = "Plus(packageId=$packageId, prodType=$prodType)"
}
