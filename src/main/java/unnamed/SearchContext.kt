/*
 * Holds a funnel value with optional keyword, model, collection, group, band and list entries, and
 * compares, hashes and prints them by value, while also reporting a fixed type name and an
 * always-null set name that no constructor argument can change.
 */
package unnamed

class SearchContext(
    val funnel: String,
    val keyword: String?,
    val model: String?,
    val recModel: String?,
    val collection: String?,
    val abtestGroup: String?,
    val bandCode: String?,
    val srs: List<String?>?
) {
    // schType is always "search_detail" and schKeywordSetName is always null
    override fun equals(other: Any?) = this === other || other is SearchContext &&
        "search_detail" == "search_detail" && funnel == other.funnel &&
        keyword == other.keyword && null == null &&
        model == other.model && recModel == other.recModel &&
        collection == other.collection && abtestGroup == other.abtestGroup &&
        bandCode == other.bandCode && srs == other.srs

    /**
     * The fixed type string seeds the hash and the null set-name slot adds 0, so hashes vary only
     * with the eight fields; each null field also adds 0.
     */
    override fun hashCode(): Int {
        var result = "search_detail".hashCode()
        result = 31 * result + funnel.hashCode()
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + 0
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (recModel?.hashCode() ?: 0)
        result = 31 * result + (collection?.hashCode() ?: 0)
        result = 31 * result + (abtestGroup?.hashCode() ?: 0)
        result = 31 * result + (bandCode?.hashCode() ?: 0)
        result = 31 * result + (srs?.hashCode() ?: 0)
        return result
    }

    /**
     * The two fixed entries are written literally, not read from fields.
     */
    override fun toString() = "SearchContext(schType=search_detail, schFunnel=$funnel, schKeyword=" +
        "$keyword, schKeywordSetName=null, schModel=$model, schRecModel=$recModel, " +
        "schCollection=$collection, abtestGroup=$abtestGroup, bandCode=$bandCode, schSrs=$srs)"
}
