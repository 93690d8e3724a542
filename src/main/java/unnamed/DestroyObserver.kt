package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/** A lifecycle observer whose callbacks all default to doing nothing. */
interface DestroyObserver : DefaultLifecycleObserver
