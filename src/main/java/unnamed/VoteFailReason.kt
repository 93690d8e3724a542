/*
 * Why a vote submission failed, with NONE as the first value.
 */
package unnamed

enum class VoteFailReason { NONE, NOT_LOGGED_IN, ALREADY_VOTED, CLOSED, ERROR }
