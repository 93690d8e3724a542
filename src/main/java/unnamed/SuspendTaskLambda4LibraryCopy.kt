// Library copy (served: androidx.datastore:datastore-preferences's SharedPreferencesMigration clean-up; androidx.compose.foundation:foundation's text classification restore): members R8 merged into SuspendTaskLambda4; kept out of the build.
            3 -> {
                val migration = target as SharedPrefsMigration
                // All removals go into one editor and are committed together.
                val editor = migration.sharedPrefs.value.edit()
                val keys = migration.keySet
                // A null key set clears every entry. Otherwise only the recorded keys are removed.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // A commit that fails stops the step before any file is deleted or the key set is
                // cleared.
                if (!editor.commit()) {
                    Failures.fail("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // The preferences file is deleted only when nothing is left in it and both the
                // context and the name are set.
                if (migration.sharedPrefs.value.all.isEmpty()) {
                    val context = migration.context
                    if (context != null) {
                        val name = migration.name
                        if (name != null) {
                            SharedPrefsFiles.delete(context, name)
                        }
                    }
                }
                // The key set is emptied only after the commit has succeeded.
                keys?.clear()
                return Unit
            }
            5 -> {
                val textState = target as PendingTextState
                // The step waits for readiness before taking the pending pair, so it never reads a
                // pending value that is still being set.
                textState.awaitReady()
                val pending = textState.takePending()
                if (pending != null) {
                    val text = pending.first as String
                    val span = pending.second as TextSpan
                    val applier = textState.applier
                    if (applier != null) {
                        // Classification runs only for non-empty text with a non-collapsed span
                        // and only when an applier exists. In every other case the step just marks
                        // the state restored.
                        if (text.length != 0 && !span.isCollapsed) {
                            val task = MultiActionCoroutine2(2, span, null, applier, text)
                            CoroutineLauncher.runInContext(
                                applier.context,
                                TextClassifierWaitCoroutine(applier, task, null)
                            )
                        }
                    }
                }
                textState.isRestored = true
                return Unit
            }
