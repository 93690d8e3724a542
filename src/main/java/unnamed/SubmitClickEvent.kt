/*
 * Describes a submit click for analytics, with the screen, service type, selected teams, vote
 * state and a result code, and passes the screen and 8 to ScheduleAnalyticsRequest.
 */
package unnamed

class SubmitClickEvent(
    override val screen: LayoutOwner,
    val serviceType: String,
    val selectedTeams: ArrayList<*>,
    val isVoted: Boolean,
    val failReason: ResultCode
) : ScheduleAnalyticsRequest(screen, 8) {
    /**
     * Equality uses only these five fields and never calls the superclass equals, so two events
     * with the same values compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SubmitClickEvent) return false

        return this.screen == obj.screen &&
                this.serviceType == obj.serviceType &&
                this.selectedTeams == obj.selectedTeams &&
                this.isVoted == obj.isVoted &&
                this.failReason == obj.failReason
    }

    override fun hashCode(): Int {
        var result = this.screen.hashCode()
        result = result * 31 + this.serviceType.hashCode()
        result = result * 31 + this.selectedTeams.hashCode()
        result = result * 31 + this.isVoted.hashCode()
        return result * 31 + this.failReason.hashCode()
    }

    override fun toString(): String {
        // The text form is labelled SubmitClick rather than the class name.
        return "SubmitClick(screen=" + this.screen + ", serviceType=" + this.serviceType + ", selectedTeams=" + this.selectedTeams + ", isVoted=" + this.isVoted + ", failReason=" + this.failReason + ")"
    }
}
