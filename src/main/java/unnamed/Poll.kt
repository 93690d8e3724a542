/*
 * Snapshot of a poll: id, selection rules, status, optional start and end times, options, the
 * user's vote, a message and a result-visibility policy. equals compares all ten constructor
 * values, while hashCode and toString also include the constant targetAudience. Both equals and
 * hashCode read the options list's current contents, so changing that list changes their results.
 */
package unnamed

class Poll(
    val pollId: PollId,
    val selectionType: SelectionMode,
    val maxSelections: Int,
    val status: Status2,
    val startsAt: kotlin.time.d?,
    val endsAt: kotlin.time.d?,
    val options: ArrayList<PollOption>,
    val userVote: BonusSet,
    val landingUrlHiddenMessage: String,
    val resultsCallPolicy: ResultVisibility
) {
    // not a constructor argument: every poll targets members only
    val targetAudience: Audience
        get() = Audience.MEMBER_ONLY

    /**
     * options is compared as an ArrayList, element by element in order. A null startsAt or endsAt
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Poll) {
            return false
        }
        return pollId == other.pollId && selectionType == other.selectionType &&
            maxSelections == other.maxSelections && status == other.status &&
            startsAt == other.startsAt && endsAt == other.endsAt && options == other.options &&
            userVote == other.userVote && landingUrlHiddenMessage == other.landingUrlHiddenMessage &&
            resultsCallPolicy == other.resultsCallPolicy
    }

    /**
     * Each step multiplies by 31 and adds the next field, null times count as 0, and Int overflow
     * wraps around.
     */
    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = result * 31 + selectionType.hashCode()
        result = result * 31 + maxSelections
        // targetAudience is the same for every Poll, so adding it keeps equal polls' hashes equal
        // even though equals skips it.
        result = result * 31 + targetAudience.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + (startsAt?.hashCode() ?: 0)
        result = result * 31 + (endsAt?.hashCode() ?: 0)
        result = result * 31 + options.hashCode()
        result = result * 31 + userVote.hashCode()
        result = result * 31 + landingUrlHiddenMessage.hashCode()
        result = result * 31 + resultsCallPolicy.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poll(id=" + pollId + ", selectionType=" + selectionType + ", maxSelections=" + maxSelections +
            ", targetAudience=" + targetAudience + ", status=" + status + ", startsAt=" + startsAt +
            ", endsAt=" + endsAt + ", options=" + options + ", userVote=" + userVote +
            ", landingUrlHiddenMessage=" + landingUrlHiddenMessage + ", resultsCallPolicy=" + resultsCallPolicy + ")"
    }
}
