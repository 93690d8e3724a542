/*
 * Immutable snapshot of a unit of work: its id, state, output data, timing values (initial delay,
 * interval, flex, backoff delay, last enqueue time, schedule override), constraints, backoff
 * policy, attempt and period counts, generation, stop reason, tags and progress. equals compares
 * every field, with state and backoffPolicy checked by reference and the rest by value. hashCode
 * combines the same fields, so equal instances hash equally, and toString lists them all,
 * labelling workId as id.
 */
package unnamed

class WorkInfoPojo(
    val workId: String,
    val state: WorkState?,
    val output: StringDataMap,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    val constraints: WorkConstraints?,
    val runAttemptCount: Int,
    val backoffPolicy: EasingType?,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val periodCount: Int,
    val generation: Int,
    val nextScheduleTimeOverride: Long,
    val stopReason: Int,
    val tags: List<String?>,
    val progress: List<StringDataMap?>
) {
    /**
     * Builds the result in isEqual over four stages instead of returning early. Once a stage finds
     * a mismatch, each later stage keeps isEqual false and can never set it back to true.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = true
        if (this === other) return true
        if (other !is WorkInfoPojo) return false
        val that = other
        if (this.workId != that.workId || this.state !== that.state || this.output != that.output || this.initialDelay != that.initialDelay || this.intervalDuration != that.intervalDuration || this.flexDuration != that.flexDuration) isEqual =
            false
        if (isEqual && this.constraints == that.constraints) isEqual =
            true else isEqual = false
        if (!isEqual || this.runAttemptCount != that.runAttemptCount || this.backoffPolicy !== that.backoffPolicy || this.backoffDelayDuration != that.backoffDelayDuration || this.lastEnqueueTime != that.lastEnqueueTime || this.periodCount != that.periodCount || this.generation != that.generation || this.nextScheduleTimeOverride != that.nextScheduleTimeOverride || this.stopReason != that.stopReason || this.tags != that.tags) isEqual =
            false
        if (isEqual && this.progress == that.progress) isEqual =
            true else isEqual = false
        return isEqual
    }

    /**
     * Uses the usual chain with multiplier 31: Int fields are added as they are, Long fields
     * through their hashCode, and a null state, constraints or backoffPolicy adds 0. For example,
     * a workId hash of 5 and a null state give 5*31+0 = 155 before the next step multiplies by 31.
     * Int overflow simply wraps around.
     */
    override fun hashCode(): Int =
        (((((((((((((((this.workId.hashCode() * 31 + this.state.hashCode()) * 31 + this.output.hashCode()) * 31 + this.initialDelay.hashCode()) * 31 + this.intervalDuration.hashCode()) * 31 + this.flexDuration.hashCode()) * 31 + this.constraints.hashCode()) * 31 + this.runAttemptCount) * 31 + this.backoffPolicy.hashCode()) * 31 + this.backoffDelayDuration.hashCode()) * 31 + this.lastEnqueueTime.hashCode()) * 31 + this.periodCount) * 31 + this.generation) * 31 + this.nextScheduleTimeOverride.hashCode()) * 31 + this.stopReason) * 31 + this.tags.hashCode()) * 31 + this.progress.hashCode()

    /**
     * Every field appears under its own name except workId, which is printed as id.
     */
    override fun toString(): String =
        "WorkInfoPojo(id=" + this.workId + ", state=" + this.state + ", output=" + this.output + ", initialDelay=" + this.initialDelay + ", intervalDuration=" + this.intervalDuration + ", flexDuration=" + this.flexDuration + ", constraints=" + this.constraints + ", runAttemptCount=" + this.runAttemptCount + ", backoffPolicy=" + this.backoffPolicy + ", backoffDelayDuration=" + this.backoffDelayDuration + ", lastEnqueueTime=" + this.lastEnqueueTime + ", periodCount=" + this.periodCount + ", generation=" + this.generation + ", nextScheduleTimeOverride=" + this.nextScheduleTimeOverride + ", stopReason=" + this.stopReason + ", tags=" + this.tags + ", progress=" + this.progress + ")"
}
