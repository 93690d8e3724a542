// Library copy (served: com.facebook.android:facebook-core, androidx.sqlite:sqlite-framework, androidx.window:window, org.jetbrains.kotlinx:kotlinx-coroutines-core, com.google.crypto.tink:tink, com.squareup.retrofit2:retrofit, androidx.compose.runtime:runtime, androidx.compose.material:material; not served: org.jetbrains.kotlin:kotlin-reflect): members R8 merged into AppLogging; kept out of the build.
        @JvmStatic
        fun processAppEvent(event: CacheEntryValue, owner: EventOwner) {
            // The event goes to ClientStateHolder's executor as a DispatchRunnable of kind 4. A
            // submit failure is reported, and the steps below still run.
            if (!CrashReporter.reportedObjects.contains(ClientStateHolder::class.java)) {
                try {
                    ClientStateHolder.executor.execute(DispatchRunnable(4, owner, event))
                } catch (e: Throwable) {
                    CrashReporter.reportError(ClientStateHolder::class.java, e)
                }
            }
            // Post-install forwarding needs both this flag and a true result from
            // SdkAutoInitGuard.isAutoLoggingDisabled.
            val postInstallProcessing = LogConfig.enabled(LogConfigFlag.OnDevicePostInstallEventProcessing)
            var activateAppRequested = false
            // The labelled run lets return@postInstall leave only this block. The trigger, PACA
            // and activate-app steps below still run for the event.
            run postInstall@{
                if (postInstallProcessing && SdkAutoInitGuard.isAutoLoggingDisabled()) {
                    val ownerId = owner.id
                    val crashingObjects = CrashReporter.reportedObjects
                    if (!crashingObjects.contains(SdkAutoInitGuard::class.java)) {
                        try {
                            val guard = SdkAutoInitGuard.INSTANCE
                            if (!crashingObjects.contains(guard)) {
                                try {
                                    // Explicit events are always forwarded. Implicit ones are
                                    // forwarded only when their name is in implicitEventNames, so
                                    // an implicit event with any other name is skipped.
                                    val isKnownImplicit = event.isImplicit && SdkAutoInitGuard.implicitEventNames.contains(event.name)
                                    // Implicit events outside the known set are not forwarded.
                                    if (event.isImplicit && !isKnownImplicit) {
                                        return@postInstall
                                    }
                                } catch (e: Throwable) {
                                    // A throwable in the check is reported against the guard
                                    // instance, and this event is not forwarded.
                                    CrashReporter.reportError(guard, e)
                                    return@postInstall
                                }
                                // Forwarding runs a DispatchRunnable5 with the owner id, the event
                                // and 1 on MobileLogger's executor.
                                MobileLogger.getExecutor().execute(DispatchRunnable5(ownerId, event, 1))
                            }
                        } catch (e: Throwable) {
                            CrashReporter.reportError(SdkAutoInitGuard::class.java, e)
                        }
                    }
                }
            }
            if (LogConfig.enabled(LogConfigFlag.GPSARATriggers)) {
                // When this flag is on, every event reaches the trigger processor with no
                // CrashReporter gate.
                AraTriggerProcessor.INSTANCE.handleEvent(owner.id, event)
            }
            if (LogConfig.enabled(LogConfigFlag.GPSPACAProcessing)) {
                val processor = PacaProcessor.INSTANCE
                val ownerId = owner.id
                if (!CrashReporter.reportedObjects.contains(processor)) {
                    try {
                        // The processor is initialized lazily on the first event. It handles
                        // events only while isEnabled is true.
                        if (!PacaProcessor.isInitialized) {
                            PacaProcessor.initialize()
                        }
                        if (PacaProcessor.isEnabled) {
                            var eventName: String? = null
                            try {
                                val json = event.jsonObject
                                if (json != null) {
                                    // The name comes from the _eventName key of the event's JSON.
                                    // A missing JSON object or a JSONException (the latter also
                                    // logged) leaves the name null, and processEvent still runs
                                    // with null.
                                    eventName = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(PacaProcessor.TAG, "Failed to get event name from event.")
                            }
                            processor.processEvent(ownerId, eventName)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportError(processor, e)
                    }
                }
            }
            // Only explicit events touch the activate-app state. Once it is requested, nothing
            // further happens. Before that, an event named fb_mobile_activate_app sets the request
            // flag.
            if (!event.isImplicit) {
                if (!CrashReporter.reportedObjects.contains(EventLoggerState::class.java)) {
                    try {
                        activateAppRequested = EventLoggerState.isActivateAppEventRequested
                    } catch (e: Throwable) {
                        CrashReporter.reportError(EventLoggerState::class.java, e)
                    }
                }
                if (!activateAppRequested) {
                    if (event.name == "fb_mobile_activate_app") {
                        if (!CrashReporter.reportedObjects.contains(EventLoggerState::class.java)) {
                            try {
                                EventLoggerState.isActivateAppEventRequested = true
                            } catch (e: Throwable) {
                                CrashReporter.reportError(EventLoggerState::class.java, e)
                            }
                        }
                    } else {
                        // Any other event only enters and leaves MobileLogger.lock, so it waits
                        // for a thread that holds the lock.
                        synchronized(MobileLogger.lock) {}
                    }
                }
            }
        }

        @JvmStatic
        fun addAutologFlags(bundle: Bundle?, parameters: EventParameters?, skipContentId: Boolean): Pair<Bundle?, EventParameters?> {
            // Each flag is written as the string 1 or 0.
            val isImplicitPurchaseLoggingEnabled = if (PurchaseLoggingConfig.isImplicitPurchaseLoggingEnabled()) "1" else "0"
            // addParameter returns the updated bundle and parameters as a pair, and each later
            // call takes that pair forward. Each step therefore keeps the earlier additions.
            var pair: Pair<*, *> = ParameterUtil.addParameter("is_implicit_purchase_logging_enabled", isImplicitPurchaseLoggingEnabled, bundle, parameters)

            val productParameter = ParameterUtil.getIapParameter("fb_iap_product_id", bundle, parameters)
            val productId: String? = if (productParameter is String) productParameter else null
            // The content id is copied from the product id only when skipContentId is false, the
            // bundle (null counts too) has no fb_content_id, and the product parameter is a
            // String. The manual content-id marker is then added as well. For example,
            // fb_iap_product_id sku gives fb_content_id sku.
            if (!skipContentId && bundle?.getString("fb_content_id") == null && productId != null) {
                val contentPair = ParameterUtil.addParameter("fb_content_id", productId, bundle, parameters)
                pair = ParameterUtil.addParameter(
                    "android_dynamic_ads_content_id",
                    "client_manual",
                    contentPair.first as Bundle?,
                    contentPair.second as EventParameters?
                )
            }
            val updatedBundle = pair.first as Bundle?
            val updatedParameters = pair.second as EventParameters?

            val isAutoLoggingEnabled = if (AutoLogSettings.isAutoLogAppEventsEnabled()) "1" else "0"
            // The autolog flag goes in last, on top of the pair built so far.
            val autologPair = ParameterUtil.addParameter("is_autolog_app_events_enabled", isAutoLoggingEnabled, updatedBundle, updatedParameters)
            return Pair(autologPair.first as Bundle?, autologPair.second as EventParameters?)
        }

        @JvmStatic
        fun parseTypeDescriptor(s: String): TypeDescriptor {
            // An empty string throws on s[0]. Primitive kinds are matched first, by the first
            // character of each kind's descriptor.
            val first = s[0]
            var kind: PrimitiveKind? = null
            for (entry in PrimitiveKind.values()) {
                if (entry.descriptor[0] == first) {
                    kind = entry
                    break
                }
            }
            if (kind != null) {
                return PrimitiveDescriptor(kind)
            }
            // V gives a PrimitiveDescriptor with a null kind, which toDescriptorString turns back
            // into V.
            if (first == 'V') {
                return PrimitiveDescriptor(null)
            }
            // Each leading [ strips one character and recurses, so [[X nests two ArrayDescriptor
            // levels around the parse of X.
            if (first == '[') {
                return ArrayDescriptor(parseTypeDescriptor(s.substring(1)))
            }
            // An L start checks for the trailing semicolon, and the name between the first and
            // last characters is kept. For example, Ljava/lang/String; gives java/lang/String. Any
            // other first character reaches the same slice without the check.
            if (first == 'L') {
                StringChecks.checkEndsWith(s, ';')
            }
            return ObjectDescriptor(s.substring(1, s.length - 1))
        }

        @JvmStatic
        fun checkSdkEnabled(): Int {
            // Under EventLoggerState's static lock, this gives 1 while the class has not been
            // reported to CrashReporter and 0 once it has.
            return synchronized(EventLoggerState.staticLock()) {
                if (!CrashReporter.reportedObjects.contains(EventLoggerState::class.java)) 1 else 0
            }
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            // The receiver is null when EventLoggerState has been reported or the read fails. The
            // !! below then throws a NullPointerException.
            val receiver: ReferrerReceiver? = if (!CrashReporter.reportedObjects.contains(EventLoggerState::class.java)) {
                try {
                    EventLoggerState.referrerReceiver
                } catch (e: Throwable) {
                    CrashReporter.reportError(EventLoggerState::class.java, e)
                    null
                }
            } else {
                null
            }
            receiver!!
            // The referrer client is started only until is_referrer_updated is set in the
            // app-event preferences. The result is read from the preferences right away, so a call
            // made before the listener stores a referrer returns null.
            if (!MobileLogger.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)) {
                val client = InstallReferrerClient.newBuilder(MobileLogger.getApplicationContext()).build()
                val listener = ReferrerStateListener(22, client, receiver)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // The referrer lookup is best effort.
                }
            }
            return MobileLogger.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        @JvmStatic
        fun scheduleDailyTask() {
            // The check and the creation share one lock, so at most one executor is stored. Later
            // calls find it and return early, and only the call that stored it schedules the task.
            synchronized(EventLoggerState.staticLock()) {
                if (EventLoggerState.getBackgroundExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashReporter.reportedObjects.contains(EventLoggerState::class.java)) {
                    try {
                        EventLoggerState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        CrashReporter.reportError(EventLoggerState::class.java, e)
                    }
                }
            }
            val runnable = PeriodicTask(9)
            val executor = EventLoggerState.getBackgroundExecutor()
            if (executor != null) {
                // PeriodicTask kind 9 runs at once and then every 86400 seconds, one day.
                executor.scheduleAtFixedRate(runnable, 0L, 86400L, TimeUnit.SECONDS)
                return
            }
            // This is reached when storing the executor failed and was reported, leaving it null.
            Failures.illegalState("Required value was null.")
        }

        @JvmStatic
        fun parseCodeSubcodes(obj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // A missing or empty items array gives null rather than an empty map.
            val array = obj.optJSONArray("items") ?: return null
            if (array.length() == 0) {
                return null
            }

            val map = HashMap<Int, HashSet<Int>?>()

            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i)
                if (item != null) {
                    // An item with code 0 or no code is skipped. A repeated code replaces the
                    // earlier entry.
                    val code = item.optInt("code")
                    if (code != 0) {
                        val subcodeArray = item.optJSONArray("subcodes")
                        // Subcodes of 0 are dropped, and a code with no subcodes array maps to
                        // null. For example, items [{code 190, subcodes [460, 0]}, {code 2}] give
                        // {190={460}, 2=null}. An array of only zeros gives an empty set, not
                        // null.
                        val subcodes = if (subcodeArray != null && subcodeArray.length() > 0) {
                            HashSet<Int>().also {
                                for (j in 0 until subcodeArray.length()) {
                                    val subcode = subcodeArray.optInt(j)
                                    if (subcode != 0) {
                                        it.add(subcode)
                                    }
                                }
                            }
                        } else {
                            null
                        }
                        map[code] = subcodes
                    }
                }
            }

            return map
        }

        @JvmStatic
        fun toDescriptorString(type: TypeDescriptor): String? {
            // This reverses parseTypeDescriptor. Arrays add one [ per level, a primitive gives its
            // kind's descriptor (V for a null kind), and an object is wrapped as L name ;. For
            // example, java/lang/String gives Ljava/lang/String;.
            return when (type) {
                is ArrayDescriptor -> "[" + toDescriptorString(type.elementType)
                is PrimitiveDescriptor -> {
                    val kind = type.kind
                    kind?.descriptor ?: "V"
                }
                is ObjectDescriptor -> StringBuilders.appendWithSuffix(StringBuilder("L"), type.internalName, ';')
                else -> {
                    // Any other descriptor type goes to Unreachable.fail; null comes back only if
                    // that call returns.
                    Unreachable.fail()
                    null
                }
            }
        }

import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

    /**
     * Because the method is synchronized, the first call builds the default and stores it in
     * defaultInstance, and every later call returns that same object.
     */
    @Synchronized
    fun getDefaultConfig(): ErrorClassification {
        if (ErrorClassification.defaultInstance == null) {
            ErrorClassification.defaultInstance = createDefaultConfig()
        }
        return ErrorClassification.defaultInstance!!
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // The helper is built from the config's context, name, callback and its two options.
        return FrameworkOpenHelper(config.context, config.name, config.callback, config.primaryOption, config.secondaryOption)
    }

    override fun computeForActivity(activity: Activity, densityProvider: DensityProvider): WindowMetricsInfo {
        // The activity's current bounds from BoundsCalculator are paired with the density the
        // provider reports for the activity.
        val rect = BoundsCalculator.getInstance().currentBounds(activity)
        val bounds = Bounds(rect)
        val density = densityProvider.density(activity)
        return WindowMetricsInfo(bounds, density)
    }

    override fun computeMaximum(context: Context, densityProvider: DensityProvider): WindowMetricsInfo {
        val rect = BoundsCalculator.getInstance().maximumBounds(context)
        val bounds = Bounds(rect)
        val density = densityProvider.density(context)
        return WindowMetricsInfo(bounds, density)
    }

    override fun command(subscriptionCount: SubscriptionCounts): CommandFlow {
        // Whatever the subscription counts, the flow holds a single START command (kind 3), so
        // sharing starts and never gets a stop.
        return SingleValueFlow(SharingCommandKind.START, 3)
    }

    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With no provider given, KeyAgreement uses the platform's default provider lookup.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm)
        }
        return KeyAgreement.getInstance(algorithm, provider)
    }

    override fun computeForContext(context: Context, densityProvider: DensityProvider): WindowMetricsInfo? {
        // Unwrap the context until an Activity or InputMethodService is found.
        var current: Context = context
        // A context that is not a ContextWrapper resets current to the original context. For
        // example, an Application unwraps to its base, which is not a wrapper, so current returns
        // to the Application and passes the check below.
        while (true) {
            if (current !is ContextWrapper) {
                current = context
                break
            }
            if (current is Activity || current is InputMethodService) {
                break
            }
            val wrapper = current
            // A null base context stops the unwrapping at the current wrapper.
            if (wrapper.baseContext == null) {
                break
            }
            current = wrapper.baseContext
        }
        if (current is Activity) {
            return computeForActivity(current, densityProvider)
        }
        // Any other context goes to invalidArgument; null is returned only if that call returns.
        if (current !is InputMethodService && current !is Application) {
            ArgumentChecks.invalidArgument("Must provide a UiContext or Application Context")
            return null
        }
        // An Application or InputMethodService gets the default display's full real size, read
        // through the original context's window manager.
        val windowManager = context.getSystemService("window") as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        return WindowMetricsInfo(rect, densityProvider.density(context))
    }

    override fun areEqualConstructors(first: TypeConstructorRef?, second: TypeConstructorRef?): Boolean {
        // A null argument goes to throwNullArgument, which names it a (index 0) or b (index 1).
        // Otherwise equals decides.
        if (first == null) {
            throwNullArgument(0)
        }
        if (second == null) {
            throwNullArgument(1)
        }
        return first.equals(second)
    }

        @JvmStatic
        fun createDefaultConfig(): ErrorClassification {
            // Each listed code maps to null, the same shape parseCodeSubcodes gives a code without
            // subcodes. The other four slots are left null.
            val map = MapBuilders.hashMapOf(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null)
            val map1 = MapBuilders.hashMapOf(
                102 to null,
                190 to null,
                412 to null)
            return ErrorClassification(null, map, map1, null, null, null)
        }

        @JvmStatic
        fun throwNullArgument(index: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            // Index 1 names parameter b and every other index names a. For example, index 0 gives
            // a message saying parameter a of OverridingUtil$1.equals must not be null.
            if (index != 1) {
                args[0] = "a"
            } else {
                args[0] = "b"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1"
            args[2] = "equals"
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

import java.security.Provider
import javax.crypto.KeyAgreement
// (AppLogging also listed TypeEqualityRule, WindowMetricsSource, EngineFactory, OpenHelperFactory and SharingStartedRule
// among its supertypes for the members above.)

    override fun convert(value: Any?): Any? {
        (value as CloseableHandle).close()
        // The value must be a CloseableHandle. Any other value, null included, fails the cast. A
        // handle is closed and null is returned.
        return null
    }

    override fun equivalent(first: Any?, second: Any?): Boolean {
        // Always false, so no two values, even the same object, count as equal.
        return false
    }

    override fun toString(): String {
        // Kinds 5, 13 and 28 have fixed names; every other kind uses the default text.
        return when (this.kind) {
            5 -> "NeverEqualPolicy"
            13 -> "CompositionErrorContext"
            28 -> "SharingStarted.Eagerly"
            else -> {
                super.toString()
            }
        }
    }

    // Compose material's Divider (a full-width box of the thickness in the content colour, and its default of 1dp at 12% alpha), as R8 merged them into AppLogging.
    // Full-width line of the given thickness, drawn in the current content color.
    fun line(modifier: UiModifier, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) {
        var currentThickness = thickness
        var currentColor = color
        composer.startRestartGroup(1499002201)
        // The modifier slot reads 4 when it changed and 2 when not. The thickness slot is checked
        // only when the caller left bits 0x30 clear.
        val dirtyBase = (if (composer.changed(modifier)) 4 else 2) or changed
        val dirty = (if ((changed and 0x30) == 0) {
            dirtyBase or (if ((defaults and 2) == 0 && composer.changedFloat(thickness)) 32 else 16)
        } else {
            dirtyBase
        }) or 0x80
        // The body is skipped only when every slot under the 0x493 mask reads unchanged (the
        // pattern 1170) and the composer allows skipping.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                if ((defaults and 2) != 0) {
                    // Bit 2 of defaults selects a thickness of 2.0. In this branch currentColor is
                    // always taken from ContentColorLocal.
                    currentThickness = 2.0f
                }
                currentColor = (composer.consume(ContentColorLocal.LOCAL) as ColorValue).value
            }
            composer.endDefaults()
            // The line is an empty box that fills the width, is thickness tall, and has a
            // rectangular background in the resolved color.
            BoxLayout.emptyBox(
                BackgroundModifiers.background(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), currentThickness),
                    currentColor,
                    BackgroundModifiers.RECTANGLE
                ),
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart scope reruns line with the values resolved this time, with bit 1 set in
            // changed. A recomposition therefore reuses the same thickness and color.
            scope.updateBlock = { c: UiComposer, _: Int -> line(modifier, currentThickness, currentColor, c, ComposeDimens.updateChangedFlags(changed or 1), defaults) }
        }
    }

    // Divider with default thickness and a faded content color.
    fun defaultDivider(thickness: Float, changed: Int, color: Long, composer: UiComposer, modifier: UiModifier) {
        var currentThickness = thickness
        var currentColor = color
        var currentModifier = modifier
        composer.startRestartGroup(910934799)
        val dirty = changed or 0x96
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // The defaults are the content color at 12% alpha, an empty modifier and a
                // thickness of 1.0. They are handed to Dividers.divider with flags 6.
                currentColor = ColorValue.withAlpha(0.12f, (composer.consume(ContentColorLocal.LOCAL) as ColorValue).value)
                currentModifier = EmptyModifier.instance
                currentThickness = 1.0f
            }
            composer.endDefaults()
            Dividers.divider(currentThickness, 6, currentColor, composer, currentModifier)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // A recomposition calls defaultDivider again with the resolved thickness, color and
            // modifier, and with bit 1 set in changed.
            scope.updateBlock = { c: UiComposer, _: Int -> defaultDivider(currentThickness, ComposeDimens.updateChangedFlags(changed or 1), currentColor, c, currentModifier) }
        }
    }
