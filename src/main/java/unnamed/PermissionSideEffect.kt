package unnamed

sealed interface PermissionSideEffect

/** The notice was skipped: the screen moves on without asking. */
object PermissionSkippedEffect : PermissionSideEffect

/** The notice is done (answered): the screen moves on. */
object PermissionDoneEffect : PermissionSideEffect
