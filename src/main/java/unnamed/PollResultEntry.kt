/*
 * Pairs a poll option id with its percentage, kept as a string.
 */
package unnamed

data class PollResultEntry(
    val optionId: OptionId,
    val percentage: String
)
