/*
 * Wraps one AdData item and exposes it through getData.
 */
package unnamed

data class LineWrapper(private val data: AdData) : TitledDataItem {
    override fun getData(): AdData = data

    override fun toString(): String = "VaLine(data=$data)"
}
