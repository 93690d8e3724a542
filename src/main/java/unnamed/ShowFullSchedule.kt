/*
 * Reservation2 value naming a channel: two instances are equal exactly when their channel codes
 * are equal, and hashing uses the code alone.
 */
package unnamed

class ShowFullSchedule(val channelCode: String) : Reservation2 {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is ShowFullSchedule && channelCode == other.channelCode
        }
        return true
    }

    override fun hashCode(): Int {
        return channelCode.hashCode()
    }

    override fun toString(): String {
        return "ShowFullSchedule(channelCode=" + channelCode + ")"
    }
}
