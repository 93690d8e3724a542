/*
 * Pairs a title resource id with a web view URL type.
 */
package unnamed

import com.ralromex.core.domain.config.type.WebViewUrlType

data class ProductListWebViewSpec(
    val titleRes: Int,
    val urlType: WebViewUrlType
)
