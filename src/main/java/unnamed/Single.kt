/*
 * Band item that pairs the band's identifying fields with one paging data flow. equals, hashCode
 * and toString cover all seven properties. The flow takes part through its own equals and
 * hashCode, so two items with matching strings still differ when their flows are not equal.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class Single(
    override val id: String,
    override val bandType: BandType,
    override val bandCode: String?,
    override val bandModel: String?,
    override val abtestGroup: String?,
    override val bandName: String,
    val pagingDataFlow: Flow<*>
) : BandItem {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is Single && id == other.id && bandType == other.bandType && bandCode == other.bandCode && bandModel == other.bandModel && abtestGroup == other.abtestGroup && bandName == other.bandName && pagingDataFlow == other.pagingDataFlow
        }
        return true
    }

    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        val code = bandCode
        // A null bandCode, bandModel or abtestGroup adds 0, and each step multiplies the running
        // sum by 31. For example, an id hash of 1 and a bandType hash of 2 give (31 + 2) * 31 =
        // 1023 before the bandCode hash is added.
        val codeHash = (((idHash + bandType.hashCode()) * 31) + (if (code == null) 0 else code.hashCode())) * 31
        val model = bandModel
        val modelHash = (codeHash + (if (model == null) 0 else model.hashCode())) * 31
        val group = abtestGroup
        return ((((modelHash + (if (group != null) group.hashCode() else 0)) * 31) + bandName.hashCode()) * 31) + pagingDataFlow.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("Single(id=").append(id).append(", bandType=").append(bandType).append(", bandCode=").append(bandCode).append(", bandModel=").append(bandModel).append(", abtestGroup=").append(abtestGroup).append(", bandName=").append(bandName).append(", pagingDataFlow=").append(pagingDataFlow).append(")")
        return builder.toString()
    }
}
