// Library copy (served: com.amplitude:analytics-android, androidx.glance:glance-appwidget, org.jetbrains.kotlinx:kotlinx-coroutines-core, androidx.lifecycle:lifecycle-common-jvm (LifecycleCoroutineScopeImpl.register)): members R8 merged into SuspendTaskLambda5; kept out of the build.

            0 -> return SuspendTaskLambda5(subject as AnalyticsClientHolder?, captured as Timer2?, completion, 0)

            /**
             * Cases 13, 19, 17 and 20 all follow this pattern. Each one creates a new instance
             * with the captured value and its kind, then stores the value passed to create in
             * subject, so each run has its own subject.
             */
            13 -> {
                val lambda = SuspendTaskLambda5(captured as ArrayList<*>?, completion, 13)
                lambda.subject = value
                return lambda
            }

            19 -> {
                val lambda = SuspendTaskLambda5(captured as LayoutIdRegistry?, completion, 19)
                lambda.subject = value
                return lambda
            }

            /**
             * invoke always builds a new instance through create and starts its body with
             * Result.success(Unit).
             */
            0 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))

            13 -> return (create(p1 as WidgetPreferences?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))

            19 -> return (create(p1 as WidgetLayoutConfig?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))

            0 -> {
                outcome.getOrThrow()
                val client = (subject as AnalyticsClientHolder).client
                val timer2 = captured as Timer2
                val logger = timer2.logger as ConnectivityLogger
                val context = timer2.context as Context
                // The network is treated as online whenever it cannot be checked: when the
                // permission check does not return 0, when the service is not a
                // ConnectivityManager, or when the check throws. The network counts as offline
                // only when the check completes and finds no active network, or no matching
                // transport.
                var online = false
                if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        val systemService = context.getSystemService("connectivity")
                        if (systemService is ConnectivityManager) {
                            val activeNetwork: Network? = systemService.activeNetwork
                            if (activeNetwork != null) {
                                val networkCapabilities: NetworkCapabilities? = systemService.getNetworkCapabilities(activeNetwork)
                                // Online requires the active network's capabilities to report
                                // transport 1 or 0. For example, an active network with neither
                                // transport leaves online false, so client.offline becomes true.
                                if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))) {
                                    online = true
                                }
                            }
                        } else {
                            logger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                            online = true
                        }
                    } catch (th: Throwable) {
                        // The error is logged twice, first its message and then its full stack
                        // trace, before the step falls back to online.
                        logger.error("Error checking network connectivity: " + th.message)
                        logger.error(ThrowableUtil.stackTraceToString(th))
                        online = true
                    }
                } else {
                    online = true
                }
                client.offline = !online
                return Unit
            }

            13 -> {
                outcome.getOrThrow()
                val preferences = (subject as WidgetPreferences).toMutable()
                val receivers = captured as ArrayList<GlanceAppWidgetReceiver>
                val receiversKey = ReceiverKeys.receiversKey
                // Class names are collected first and stored as one set under receiversKey.
                // Duplicate names collapse into one entry.
                val size = CollectionSizes.sizeOrDefault(receivers, 10)
                val receiverNames = ArrayList<String>(size)
                for (receiver in receivers) {
                    receiverNames.add(receiver.javaClass.name)
                }
                preferences.put(receiversKey, receiverNames.toSet())
                for (receiver in receivers) {
                    val providerKeys = ReceiverKeys.providerKeys
                    val canonicalName = receiver.javaClass.canonicalName
                    // A receiver class with no canonical name, such as an anonymous or local
                    // class, fails the whole update, and nothing is returned.
                    if (canonicalName == null) {
                        StateErrors.fail("no receiver name")
                        return null
                    }
                    val providerKey = ProviderKeyFactory.keyFor(providerKeys, canonicalName)
                    receiver.glanceAppWidget
                    val providerName = WidgetProvider::class.java.canonicalName
                    if (providerName == null) {
                        StateErrors.fail("no provider name")
                        return null
                    }
                    // Each receiver's provider key, built from its canonical name, maps to
                    // WidgetProvider's canonical name.
                    preferences.putString(providerKey, providerName)
                }
                return preferences.toImmutable()
            }

            19 -> {
                outcome.getOrThrow()
                val config = subject as WidgetLayoutConfig
                val builder = config.dynamicMethod(5) as ProtoBuilder
                // The builder's instance is copied from config only when config differs from the
                // builder's default instance.
                if (builder.defaultInstance != config) {
                    builder.copyOnWrite()
                    ProtoBuilder.mergeFrom(builder.instance, config)
                }
                val registry = captured as LayoutIdRegistry
                val configBuilder: ProtoBuilder = builder as WidgetLayoutConfigBuilder
                // nextIndex is read from the builder before the layouts are cleared, and is then
                // written back, so the counter survives the rebuild.
                val nextIndex = (configBuilder.instance as WidgetLayoutConfig).nextIndex()
                configBuilder.copyOnWrite()
                WidgetLayoutConfig.setNextIndex(configBuilder.instance as WidgetLayoutConfig, nextIndex)
                configBuilder.copyOnWrite()
                WidgetLayoutConfig.clearLayouts(configBuilder.instance as WidgetLayoutConfig)
                // Only registry entries whose id is in activeIds are added again. For example,
                // with layoutIds {A→1, B→2} and activeIds {2}, only B→2 is kept.
                for (entry in (registry.layoutIds as Map<*, *>).entries) {
                    val key = entry.key as LayoutKey
                    val intValue = (entry.value as Number).toInt()
                    if (registry.activeIds.contains(intValue)) {
                        val entryBuilder = LayoutEntry.newBuilder()
                        // copyOnWrite runs before every setter call, on both the entry builder and
                        // the config builder.
                        entryBuilder.copyOnWrite()
                        LayoutEntry.setKey(entryBuilder.instance as LayoutEntry, key)
                        entryBuilder.copyOnWrite()
                        LayoutEntry.setId(entryBuilder.instance as LayoutEntry, intValue)
                        configBuilder.copyOnWrite()
                        WidgetLayoutConfig.addLayout(configBuilder.instance as WidgetLayoutConfig, entryBuilder.build() as LayoutEntry)
                    }
                }
                return configBuilder.build()
            }

            17 -> {
                val lambda = SuspendTaskLambda5(captured as Function0<*>?, completion, 17)
                lambda.subject = value
                return lambda
            }

            17 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))

            17 -> {
                outcome.getOrThrow()
                val context: CoroutineContext = (subject as TaskScope).coroutineContext
                val function = captured as () -> Any?
                try {
                    val threadState = InterruptibleThreadState()
                    // threadState is registered as the cancel handler of the context's job before
                    // the function runs.
                    threadState.cancelHandle = Jobs.invokeOnCancel(Jobs.jobOf(context), threadState)
                    val updater: AtomicIntegerFieldUpdater<InterruptibleThreadState> = InterruptibleThreadState.STATE
                    // State 0 passes through a compare-and-set, and states 2 and 3 also reach the
                    // call. Any other state raises an error. A failed compare-and-set reads the
                    // state again.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleThreadState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return function.invoke()
                        } finally {
                            // The interrupt is cleared after the function either returns or
                            // throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An InterruptedException from the call is turned into a
                    // CancellationException, with the original exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }

// Moved here (cases of the when in SuspendTaskLambda5.kt).
            20 -> {
                val lambda = SuspendTaskLambda5(captured as LifecycleBoundScope?, completion, 20)
                lambda.subject = value
                return lambda
            }
            20 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation) as SuspendTaskLambda5).invokeSuspend(Result.success(Unit))
            20 -> {
                outcome.getOrThrow()
                val scope = subject as TaskScope
                val boundScope = captured as LifecycleBoundScope
                val lifecycle = boundScope.lifecycle
                // The scope observes the lifecycle only when its current state ranks at or above
                // INITIALIZED. Otherwise the scope's job is cancelled instead.
                if (lifecycle.currentState().compareTo(LifecycleStateRef.INITIALIZED) >= 0) {
                    lifecycle.addObserver(boundScope)
                } else {
                    Jobs.cancel(scope.coroutineContext, null)
                }
                return Unit
            }
