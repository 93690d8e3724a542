/*
 * Wraps a VodData as a TitledDataHolder with value equality: two holders are equal when their data
 * is equal, and the hash follows the data.
 */
package unnamed

class OriginalDataHolder(
    override val data: VodData
) : TitledDataHolder {


    override fun equals(other: Any?): Boolean {

        if (this !== other) {
            if (other is OriginalDataHolder) {
                if (data == other.data) {
                    return true
                }
            }

            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Original(data=$data)"
    }
}
