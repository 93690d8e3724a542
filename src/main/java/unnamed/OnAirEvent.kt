package unnamed

/**
 * On-air state carrying its [data].
 */
data class OnAirEvent(override val data: LiveData) : TitledLiveDataHolder {
    /**
     * Prints as OnAir rather than the data class name.
     */
    override fun toString(): String = "OnAir(data=$data)"
}
