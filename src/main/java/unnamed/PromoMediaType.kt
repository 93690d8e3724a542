/*
 * Declares the promo media type as a single object subtype.
 */
package unnamed

data object PromoMediaType : MediaType()
