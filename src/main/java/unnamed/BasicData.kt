/*
 * Wraps one VodData as a titled data holder, printed as Basic(data=...).
 */
package unnamed

data class BasicData(override val data: VodData) : TitledDataHolder {
    override fun toString(): String = "Basic(data=$data)"
}
