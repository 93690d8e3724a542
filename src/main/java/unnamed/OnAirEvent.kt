package unnamed

/**
 * On-air state carrying its [data].
 */
data class OnAirEvent(override val data: LiveData) : TitledDataHolder2 {
    /**
     * Prints as OnAir rather than the data class name.
     */
    override fun toString(): String = "OnAir(data=$data)"
}
