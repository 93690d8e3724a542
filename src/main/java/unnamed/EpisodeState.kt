/*
 * Holds one VodData as a TitledDataHolder, printed under the Episode label.
 */
package unnamed

data class EpisodeState(
    override val data: VodData,
) : TitledDataHolder {
    override fun toString(): String = "Episode(data=$data)"
}
