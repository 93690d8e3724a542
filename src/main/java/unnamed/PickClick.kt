/*
 * Records a click on a ranked, named team pick, with its context URL, service type and selection
 * state.
 */
package unnamed

data class PickClick(
    val teamRank: Int,
    val contextUrl: String,
    val serviceType: String,
    val teamName: String,
    val isSelected: Boolean,
): ContentClickable {
    // Hash and text follow the order contextUrl, serviceType, teamName, teamRank, isSelected.
    override fun hashCode(): Int {
        // Every property feeds the hash, so equal picks under the generated equals always hash
        // alike; for example, toggling isSelected changes the hash.
        var result = contextUrl.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + teamRank.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String =
        "PickClick(contextUrl=$contextUrl, serviceType=$serviceType, teamName=$teamName, " +
                "teamRank=$teamRank, isSelected=$isSelected)"
}
