/*
 * Runs one of several deferred actions selected by kind, taking its inputs from four untyped slots
 * that each branch casts to the types it needs. Kinds 0 to 7 have their own branches and every
 * other value falls through to the prediction branch, so a caller must pair each kind with
 * matching argument types or the casts throw ClassCastException. The branches cover rescheduling
 * work, handing an event to a registered transport backend, reflective calls through dynamic
 * proxies, state-change forwarding and feature-based event prediction.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

class DeferredTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scheduledWork = first as ScheduledWork
                val workSpecId = second as WorkRequest
                val predicate = third as EqualsPredicate
                val event = fourth as TrackEvent2

                // Nothing happens when the lookup finds no work or the predicate rejects it;
                // otherwise the event is posted before the work is released.
                val rescheduledWork = scheduledWork.lookup(workSpecId)
                if (rescheduledWork != null && predicate.apply(rescheduledWork)) {
                    scheduledWork.queue.post(-1, KindDispatcher(event, 11))
                    scheduledWork.release()
                }
            }

            1 -> {
                val taskDispatcher: TaskDispatcher = first as TaskDispatcher
                val transportContext = second as TransportContext
                val transportName = transportContext.backendName
                val callback = third as ResultCallback3
                val eventPayload = fourth as EventPayload
                try {
                    val transport = taskDispatcher.backendRegistry.get(transportName)
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (transport == null) {
                        val message = "Transport backend '$transportName' is not registered"
                        TaskDispatcher.LOGGER.warning(message)
                        callback.onComplete(IllegalArgumentException(message))
                    } else {
                        val decoratedPayload = (transport as BackendAdapter).decorate(eventPayload)
                        // Success is reported to the callback right after guard.execute returns.
                        taskDispatcher.guard.execute(ExecutorTask(taskDispatcher, transportContext, decoratedPayload, 3))
                        callback.onComplete(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or scheduling is logged and passed to
                    // the callback.
                    TaskDispatcher.LOGGER.warning("Error scheduling event ${e.message}")
                    callback.onComplete(e)
                }

            }

            2 -> {
                val handler = first as ProxyInvoker
                val executor = second as Runnable
                val context = third as TaskExecutorService
                val metadata = fourth as java.util.ArrayList<*>
                // The branch is skipped while ProxyInvoker is in CrashReporter.reportedObjects.
                if (!CrashReporter.reportedObjects.contains(ProxyInvoker::class.java)) {
                    try {
                        val args = arrayOfNulls<Any>(2)
                        val interfaces = arrayOf<Class<*>>(handler.callbackInterface)
                        val classLoader = interfaces[0].classLoader
                        // The proxy implements handler.callbackInterface with that interface's own
                        // class loader and routes its calls to ProxyHandler in mode 1 with the
                        // executor.
                        val proxyHandler = Proxy.newProxyInstance(classLoader, interfaces, ProxyHandler(handler, executor, 1))
                        // The converted request fills the first argument slot and the proxy fills
                        // the second.
                        args[0] = handler.converter.convert(context, metadata)
                        args[1] = proxyHandler
                        val target = handler.targetClass
                        val method = handler.targetMethod
                        BillingReflection.invokeMethodSafely(target, handler.instance(), method, *args)
                    } catch (e: Throwable) {
                        // Any Throwable, including reflection failures, is reported under
                        // ProxyInvoker.
                        CrashReporter.reportError(ProxyInvoker::class.java, e)
                    }
                }
            }
            3 -> {
                val handler = first as ProxyInvokerAlt
                val executor = second as Runnable
                val context = third as TaskExecutorService
                val metadata = fourth as java.util.ArrayList<*>
                if (!CrashReporter.reportedObjects.contains(ProxyInvokerAlt::class.java)) {
                    try {
                        val interfaces = arrayOf<Class<*>>(handler.callbackInterface)
                        val classLoader = interfaces[0].classLoader
                        // Unlike kind 2, the executor is wrapped in a one-element array and
                        // ProxyHandler runs in mode 2.
                        val proxyHandler = Proxy.newProxyInstance(classLoader, interfaces, ProxyHandler(handler, arrayOf<Any?>(executor), 2))
                        val transportInstance = handler.createRequest(context, metadata)
                        // A null request skips the reflective call, though the proxy has already
                        // been created.
                        if (transportInstance != null) {
                            val target = handler.targetClass
                            val method = handler.targetMethod
                            BillingReflection.invokeMethodSafely(target, handler.instance(), method, transportInstance, proxyHandler)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportError(ProxyInvokerAlt::class.java, e)
                    }
                }
            }

            4 -> {
                // Kinds 4 and 5 both forward to onStateChanged; kind 4 requires an ArrayList, kind
                // 5 accepts any Collection.
                val service = first as SubmissionRecord
                val receiver = second as AnalyticsLogger
                val action = third as SubmissionInfo
                val group = fourth as java.util.ArrayList<*>
                receiver.onStateChanged(service, action, group)
            }

            5 -> {
                val job = first as SubmissionRecord
                val scope = second as AnalyticsLogger
                val event = third as SubmissionInfo
                val listener = fourth as Collection<*>
                scope.onStateChanged(job, event, listener)
            }

            6 -> {
                val schedulers = first as List<MessageSink>
                val loggerProvider = second as TagKey
                val eventQueue = third as ThreadPoolSettings
                val database = fourth as WorkDatabase
                // Every scheduler receives the tag's id before rescheduleEligibleWork sees the
                // list.
                for (tag in schedulers) {
                    tag.setKey(loggerProvider.id)
                }
                WorkSchedulers.rescheduleEligibleWork(eventQueue, database, schedulers)
            }

            7 -> {
                val userMetadata = first as UserMetadata
                val sessionKey = second as String
                val eventPayload = third as Map<*, *>
                val requestMetadata = fourth as List<*>
                // Passes the four values straight to UserMetadata.c.
                UserMetadata.c(userMetadata, sessionKey, eventPayload, requestMetadata)
            }

            else -> {
                val context = first as JSONObject
                val tag = second as String
                val key = third as LanguageDetector
                val jsonParkAll = fourth as String
                // Skipped while LanguageDetector is in reportedObjects.
                if (!CrashReporter.reportedObjects.contains(LanguageDetector::class.java)) {
                    try {
                        try {
                            // The page name is lowercased with the default locale before it feeds
                            // both feature builders.
                            val pageName = JsonSetParser.readName(AppContextProvider.context()).lowercase(Locale.getDefault())
                            val keyConfig = FeatureBuilder.denseFeatures(pageName, context)
                            val bag = FeatureBuilder.textFeature(tag, key.screenName, pageName)

                            // Without dense features no prediction is attempted.
                            if (keyConfig != null) {
                                val intent = EventPredictor.predict(2, arrayOf(keyConfig), arrayOf(bag))
                                if (intent != null) {
                                    // The result's first entry is recorded under jsonParkAll, and
                                    // only values other than "other" go on to
                                    // PredictedEventProcessor.
                                    val param = intent[0]
                                    PredictionHistory.record(jsonParkAll, param)
                                    if (param != "other") {
                                        LanguageDetector.registry
                                        PredictedEventProcessor.process(param, tag, keyConfig)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        // The inner catch silently swallows Exceptions, so only Errors reach this
                        // report.
                        CrashReporter.reportError(LanguageDetector::class.java, e)
                    }
                }
            }
        }
    }
}
