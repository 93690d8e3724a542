package unnamed

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that records the cancelled job.
 * A missing job is treated as [DefaultJob] in equality, hashing and the string form.
 */
public class JobCancellationException(
    message: String?,
    cause: Throwable?,
    job: OwnerJob?
) : CancellationException(message) {

    init {
        if (cause != null) initCause(cause)
    }

    /**
     * The job that was cancelled.
     */
    @Transient
    @JvmField
    public val job: Job? = job

    /**
     * Returns `true` if this and [other] instance have equal [message], [job] and [cause].
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
                (other is JobCancellationException
                        && other.message == message
                        && (other.job ?: DefaultJob) == (job ?: DefaultJob)
                        && other.cause == cause)

    override fun hashCode(): Int =
        (message.hashCode() * 31 + (job ?: DefaultJob).hashCode()) * 31 + cause.hashCode()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    public override fun toString(): String = super.toString() + "; job=" + (job ?: DefaultJob)
}
