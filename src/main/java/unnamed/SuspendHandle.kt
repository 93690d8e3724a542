package unnamed

import kotlinx.coroutines.Job

/** A handle on suspended work that yields a [T]; its owner holds the job doing the work. */
class SuspendHandle<T>(val owner: Owner) {
    class Owner(val job: Job)
}
