// Second copy: the compiled form of LastsWidgetReceiver.onAppWidgetOptionsChanged's updateAppWidgetState lambda
// (kind 18 of SuspendTaskLambda5), whose .kt source holds it inline; moved out of SuspendTaskLambda5, kept out of the build.

// Moved here (its branches of createTyped, invoke and invokeSuspend in SuspendTaskLambda5.kt).
            18 -> {
                val lambda = SuspendTaskLambda5(captured as Bundle?, completion, 18)
                lambda.subject = value
                return lambda
            }
            18 -> return (create(p1 as WidgetPreferences?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            18 -> {
                val widgetPreferences = subject as WidgetPreferences
                outcome.getOrThrow()
                val preferences = widgetPreferences.toMutable()
                // getInt returns 0 if the key is absent, so a missing width is stored as "0".
                val minWidth = (captured as Bundle).getInt("appWidgetMinWidth")
                preferences.put(LastsWidgetReceiver.minWidthKey, minWidth.toString())
                return preferences
            }
