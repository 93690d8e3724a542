package unnamed

import kotlin.jvm.internal.Ref

// Waits on events until every sample is released, the status is 2, or a sample is done or out of bounds.
suspend fun awaitLoadResult(
  source: TrackingScope,
  includeHistory: PhaseType,
  loadResult: Ref.ObjectRef<LoadedResult>
): Unit {
  var tracking: SourceLoadCoroutine = source.onTrackingEvent(includeHistory)

  var samples: List<Pointer>
  while (true) {
    // The samples are re-read on every pass, because tracking is replaced by a new event at the
    // end of each loop.
    samples = tracking.samples
    var anyLoading: Boolean = false

    for (item: Pointer in samples) {
      if ((!item.isRecovering)) {
        anyLoading = true
        break
      }
    }

    // If the sample list is empty, this branch also runs, and get(0) then throws.
    if (!anyLoading) {
      loadResult.element = FoundResult(samples.get(0))
      return Unit
    }

    // This check runs after the recovery check, so a fully recovering set still yields FoundResult
    // when the status is 2.
    if (tracking.status == 2) {
      loadResult.element = EmptyResult
      return Unit
    }

    var anyDone: Boolean = false

    for (item: Pointer in samples) {
      // Bounds are tested with the loader's x against the source duration.
      if (item.isDone || item.isOutOfBounds(source.pointerLoader.x, source.getDuration())) {
        anyDone = true
        break
      }
    }

    if (anyDone) {
      loadResult.element = PendingResult
      return Unit
    }

    // Checks a Final-pass event before waiting again
    tracking = source.onTrackingEvent(PhaseType.Final)

    // The Final-pass event is checked only for isDone, not for bounds.
    for (item: Pointer in tracking.samples) {
      if (item.isDone) {
        anyDone = true
        break
      }
    }

    if (anyDone) {
      loadResult.element = PendingResult
      return Unit
    }

    tracking = source.onTrackingEvent(includeHistory)
  }
}
