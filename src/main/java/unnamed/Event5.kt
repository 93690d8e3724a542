/*
 * Holds nullable user and device ids; describe shows both with the runtime class name.
 */
package unnamed

open class Event5 {
    var userId: String? = null
    var deviceId: String? = null

    fun describe(): String = "${javaClass.simpleName}(userId=$userId, deviceId=$deviceId)"
}
