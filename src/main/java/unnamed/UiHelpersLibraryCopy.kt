// Library copy (served: com.facebook.android:facebook-core): members R8 merged into UiHelpers; kept out of the build.
// Facebook's suggested-events ViewObserver.startTrackingActivity and stopTrackingActivity.

        @JvmStatic
        fun registerLayoutObserver(activity: Activity) {
            val hashCode = activity.hashCode()
            val observersRef = ActivityLayoutObserver.observers
            // The observers map is read only when the ActivityLayoutObserver class is not in
            // CrashReporter.reportedObjects. A failed read is passed to CrashReporter.reportError.
            val contains = CrashReporter.reportedObjects.contains(ActivityLayoutObserver::class.java)
            var map: HashMap<Int, Any?>? = null
            if (!contains) {
                try {
                    map = ActivityLayoutObserver.observers
                } catch (e: Throwable) {
                    CrashReporter.reportError(ActivityLayoutObserver::class.java, e)
                }
            }
            // The key is the activity's hashCode, so each activity has one observer. A second call
            // for the same activity finds the observer that the first call created.
            val key = hashCode
            var observer = map!![key]
            if (observer == null) {
                observer = ActivityLayoutObserver(activity)
                map[key] = observer
            }
            val layoutObserver = observer as ActivityLayoutObserver
            val disabled = CrashReporter.reportedObjects
            if (!disabled.contains(ActivityLayoutObserver::class.java)) {
                try {
                    if (!disabled.contains(layoutObserver)) {
                        try {
                            // getAndSet(true) lets only the first call add the listener. For
                            // example, if an activity is registered twice, the first call sees
                            // false and adds the listener, and the second sees true and skips. The
                            // flag is set before the root view is read, so a call that finds no
                            // view still leaves the observer marked registered.
                            if (!layoutObserver.registered.getAndSet(true)) {
                                val view = ViewUtils.rootView(layoutObserver.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // A ViewTreeObserver that is no longer alive throws when a
                                    // listener is added, so it is checked first.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(layoutObserver)
                                        // notifyLayout runs once at registration as well as on
                                        // later global layout callbacks.
                                        layoutObserver.notifyLayout()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Errors from this observer's own steps are reported against the
                            // instance, and errors from the outer steps against the class.
                            CrashReporter.reportError(layoutObserver, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.reportError(ActivityLayoutObserver::class.java, e)
                }
            }
        }

        /**
         * This reverses registerLayoutObserver. The entry leaves the map even when no listener is
         * removed.
         */
        @JvmStatic
        fun unregisterLayoutObserver(activity: Activity) {
            val hashCode = activity.hashCode()
            val observersRef = ActivityLayoutObserver.observers
            val contains = CrashReporter.reportedObjects.contains(ActivityLayoutObserver::class.java)
            var map: HashMap<Int, Any?>? = null
            if (!contains) {
                try {
                    map = ActivityLayoutObserver.observers
                } catch (e: Throwable) {
                    CrashReporter.reportError(ActivityLayoutObserver::class.java, e)
                }
            }
            // remove both reads and drops the entry, so a later register call for the same
            // activity creates a new observer.
            val layoutObserver = map!!.remove(hashCode) as ActivityLayoutObserver?
            if (layoutObserver != null) {
                val disabled = CrashReporter.reportedObjects
                if (!disabled.contains(ActivityLayoutObserver::class.java)) {
                    try {
                        if (!disabled.contains(layoutObserver)) {
                            try {
                                // getAndSet(false) removes the listener only if register had set
                                // the flag. Unregistering twice, or without registering first,
                                // removes nothing.
                                if (layoutObserver.registered.getAndSet(false)) {
                                    val view = ViewUtils.rootView(layoutObserver.activityRef.get() as Activity?)
                                    if (view != null) {
                                        val viewTreeObserver = view.viewTreeObserver
                                        // Removing a listener from a ViewTreeObserver that is no
                                        // longer alive would throw, so the call is skipped in that
                                        // case.
                                        if (viewTreeObserver.isAlive) {
                                            viewTreeObserver.removeOnGlobalLayoutListener(layoutObserver)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.reportError(layoutObserver, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportError(ActivityLayoutObserver::class.java, e)
                    }
                }
            }
        }

