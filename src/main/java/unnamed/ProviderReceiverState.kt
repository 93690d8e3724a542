/*
 * Holds a pair of maps, one from receiver to provider name and one from provider name to
 * receivers. It gives value equality, hashing and a State(...) text form, all computed over both
 * maps.
 */
package unnamed

class ProviderReceiverState(
    val receiverToProviderName: Map<*, *>,
    val providerNameToReceivers: Map<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ProviderReceiverState) {
            return false
        } else if (receiverToProviderName != other.receiverToProviderName) {
            return false
        } else if (providerNameToReceivers != other.providerNameToReceivers) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = receiverToProviderName.hashCode()
        // Combines the two map hashes with the multiplier 31, so states whose maps are equal get
        // equal hashes, which matches equals.
        result = 31 * result + providerNameToReceivers.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(receiverToProviderName=" + receiverToProviderName + ", providerNameToReceivers=" + providerNameToReceivers + ")"
    }
}
