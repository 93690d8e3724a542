/*
 * Data event carrying a code and a title, with a custom toString.
 */
package unnamed

data class DetailScheduleEvent(
    val clkCode: String,
    val clkTitle: String
) : AuthGateEvent {
    override fun toString(): String = "SendDetailScheduleEvent(clkCode=$clkCode, clkTitle=$clkTitle)"
}
