// Library copy (served: androidx.glance:glance-appwidget): members R8 merged into LastsWidgetContent; kept out of the build.
// GlanceAppWidget's session manager and state definition fields, and its deleted/update implementations, as written.

    val dispatcher: WidgetSessionManager = DefaultSessionManager
    val errorReporter: CacheKind? = CacheKind.DEFAULT

    suspend fun onDeleted(context: Context, appWidgetId: Int) {
        val widgetId = AppWidgetId(appWidgetId)
        dispatcher.runWithLock { closeSession(widgetId) }
        // The finally block deletes the widget's state store even when the callback throws or is
        // cancelled; the session is already closed under the dispatcher lock.
        try {
            // there is no deletion callback to run
        } catch (e: CancellationException) {
            // cancellation needs no handling
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in user-provided deletion callback", e)
        } finally {
            val definition = errorReporter
            // A null errorReporter means no state store is kept, so there is nothing to delete.
            if (definition != null) {
                WidgetStateStore.deleteStore(context, definition, WidgetNames.uniqueName(appWidgetId))
            }
        }
    }

    suspend fun updateById(context: Context, id: AppWidgetId?) {
        if (id != null) {
            val appWidgetId = id.appWidgetId
            // Ids from Int.MIN_VALUE to -2 are rejected; -1 and every non-negative id go on to
            // update, while a null or rejected id reaches Preconditions.fail.
            if (appWidgetId !in Int.MIN_VALUE..-2) {
                update(this, context, appWidgetId)
                return
            }
        }
        Preconditions.fail("Invalid Glance ID")
    }

    companion object {
        @JvmStatic
        suspend fun update(receiver: LastsWidgetContent, context: Context, appWidgetId: Int) {
            // Async tracing is only started on API 29 or later and only while tracing is enabled.
            if (Build.VERSION.SDK_INT >= 29 && TracingState.enabled.get()) {
                AsyncTracer.beginAsyncSection("GlanceAppWidget::update", 0)
            }
            val widgetId = AppWidgetId(appWidgetId)
            // Updates share the dispatcher lock with session closing in onDeleted.
            receiver.dispatcher.runWithLock {
                updateSession(context, widgetId, receiver)
            }
        }
    }
