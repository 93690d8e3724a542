package unnamed

/*
 * The types MultiCaseSuspendLambda2's ids cast their captured values to. Each declares only the
 * members those ids read; the ids that only hand a value on to a collector or a
 * collectLatest action read none.
 */

/** A screen hosted in a container screen (id 6, SuspendTaskLambda3 kind 12): its host's view model. */
interface HostScreen {
    fun viewModel(): HostViewModel
}
