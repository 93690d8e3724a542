/*
 * A curation response as received: its sections, each with its entries.
 */
package unnamed

data class CurationResponse(val sections: List<CurationSection>)
