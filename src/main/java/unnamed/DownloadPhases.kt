package unnamed

/** A download screen's phase: whether a queued download may start now (Fetch kind 21). */
sealed interface DownloadPhase

/** Ready: the pending download block runs. */
object ReadyPhase : DownloadPhase

/** Idle: nothing to run. */
object IdlePhase : DownloadPhase

/** A download completed; [id] is the product id that the download service reports, null when none (Fetch kind 22). */
data class CompletedEvent(val id: Long?) : DownloadEvent
