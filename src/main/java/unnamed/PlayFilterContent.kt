/*
 * A PlayFilter carrying a single code, equal by value.
 */
package unnamed

data class PlayFilterContent(
    val code: String
) : PlayFilter
