/*
 * Three optional strings, each bound to the same-named JSON key and defaulting to null.
 */
package unnamed

data class LiveCommerceDto(
    @JsonField("phoneConsult") var phoneConsult: String? = null,
    @JsonField("phoneOrder") var phoneOrder: String? = null,
    @JsonField("linkUrl") var linkUrl: String? = null,
)
