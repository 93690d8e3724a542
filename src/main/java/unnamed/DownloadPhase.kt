package unnamed

/** A download screen's phase: whether a queued download may start now (Fetch kind 21). */
sealed interface DownloadPhase

/** Ready: the pending download block runs. */
object ReadyPhase : DownloadPhase

/** Idle: nothing to run. */
object IdlePhase : DownloadPhase
