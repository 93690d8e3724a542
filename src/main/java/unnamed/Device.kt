/*
 * Holds one device entry: model, owner number, registration flags, dates, counts and sequence,
 * plus a mutable type that starts at 1. Equality, hash and text form each cover all twelve values,
 * type included.
 */
package unnamed

class Device(
    val model: String,
    val userNumber: String,
    val isRegistered: Boolean,
    val uuid: String,
    val deleteMonth: String,
    val count: Int,
    val isSelf: Boolean,
    val registerDate: String,
    val limitedCount: Int,
    val modelName: String,
    val seq: String
) {
    /**
     * Lives outside the constructor yet takes part in equals and hashCode, so changing it while
     * the device is in a hash set or is a map key changes its hash, and the entry can no longer be
     * found.
     */
    var type = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Device) {
            return false
        }
        return model == other.model && userNumber == other.userNumber && isRegistered == other.isRegistered &&
            uuid == other.uuid && deleteMonth == other.deleteMonth && count == other.count &&
            isSelf == other.isSelf && registerDate == other.registerDate && limitedCount == other.limitedCount &&
            modelName == other.modelName && seq == other.seq && type == other.type
    }

    /**
     * Folds in each field as result*31 + hash, in the order equals checks them, so equal devices
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = model.hashCode()
        result = result * 31 + userNumber.hashCode()
        result = result * 31 + isRegistered.hashCode()
        result = result * 31 + uuid.hashCode()
        result = result * 31 + deleteMonth.hashCode()
        result = result * 31 + count.hashCode()
        result = result * 31 + isSelf.hashCode()
        result = result * 31 + registerDate.hashCode()
        result = result * 31 + limitedCount.hashCode()
        result = result * 31 + modelName.hashCode()
        result = result * 31 + seq.hashCode()
        result = result * 31 + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Device(model=$model, userNumber=$userNumber, isRegistered=$isRegistered, uuid=$uuid, " +
            "deleteMonth=$deleteMonth, count=$count, isSelf=$isSelf, registerDate=$registerDate, " +
            "limitedCount=$limitedCount, modelName=$modelName, seq=$seq, type=$type)"
    }
}
