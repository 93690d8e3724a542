/*
 * Serializable FaqBase value holding one type string, which is empty when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProductList(
    val type: String = ""
) : FaqBase {
    companion object {}
}
