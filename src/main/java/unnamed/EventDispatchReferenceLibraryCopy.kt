// Library copy (served: androidx.room:room-runtime-android): members R8 merged into EventDispatchReference; kept out of the build.
// Case 20 of invoke()'s when (kind): Room's InvalidationTracker.notifyInvalidatedObservers (its one construction is in the kept-out InvalidationSyncer).
package unnamed

        20 -> {
            p1 as Set<*>
            val viewModel = receiver as ListenerRegistry
            val lock = viewModel.lock
            // The listeners are copied under the lock and used after it is released, so they are
            // not iterated while holding it.
            lock.lock()
            val listeners = try {
                viewModel.listeners.values.toList()
            } finally {
                lock.unlock()
            }
            val iterator = listeners.iterator()
            if (iterator.hasNext()) {
                // Any registered listener leads to a NullPointerException; only an empty registry
                // returns normally.
                iterator.next() as ChangeListener
                throw NullPointerException()
            }
            Unit
        }

