/*
 * Vote body that Gson writes with the chosen option IDs under the option_ids key.
 */
package unnamed

data class SubmitVoteRequest(
    @field:g6d("option_ids")
    val optionIds: List<Long>,
)
