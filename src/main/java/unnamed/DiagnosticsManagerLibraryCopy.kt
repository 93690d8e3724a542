// Library copy (served: com.facebook.android:facebook-core, com.google.crypto.tink:tink, androidx.media3:media3-exoplayer): members R8 merged into DiagnosticsManager; kept out of the build.
package unnamed

import android.media.UnsupportedSchemeException
import android.util.Log
import java.io.File
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Members of class DiagnosticsManager, moved here verbatim.
// Overrides of FlagCallback, PrimitiveFactory, DrmProvider and KeyDeriver, which DiagnosticsManager no
// longer implements.
class DiagnosticsManager {
    /**
     * Runs one of three flows, chosen by mode, only when the callback gets true; with false every
     * branch does nothing. Mode 21 sets up crash handling and crash-shield reports, mode 22 sends
     * stored error reports, and any other mode starts ANR reporting.
     */
    override fun onResult(x: Boolean) {
        when (mode) {
            21 -> {
                if (x) {
                    // The lock keeps two callers from both finding no handler and installing two.
                    synchronized(CrashHandler.LOCK) {
                        val context = AppContextProvider
                        if (BuildChecks.isEnabled()) {
                            ComposerSlotFactory.execute()
                        }
                        // If a handler is already set, setup ran before and only a warning is
                        // logged. Otherwise the current default handler is passed to a new
                        // CrashHandler, which then replaces it as the process default.
                        val handler = CrashHandler.instance
                        if (handler != null) {
                            Log.w("dp2", "Already enabled!")
                        } else {
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(defaultUncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }

                    // Crash-shield files are read only when this feature flag is on. The shield
                    // state and CrashReporter.enabled are still set when no file is sent.
                    if (FeatureFlags.isEnabled(Feature.CrashShield)) {
                        CrashShieldState.crashShieldEnabled = true
                        if (BuildChecks.isEnabled() && !LocaleResolver.isBlocked()) {
                            val directory = AlignmentModifier.reportsDirectory()
                            // A missing reports directory yields an empty array, so the loop below
                            // does nothing.
                            val listFiles: Array<File> = directory?.listFiles(CrashFileFilter(6)) ?: arrayOf()
                            val requests = ArrayList<Any?>()

                            for (file in listFiles) {
                                val log = ComposeTabHost.parseLogFile(file)
                                // Invalid logs are skipped. Each valid one becomes one POST
                                // request with the log text under crash_shield; for example, app
                                // id 123 gives the path "123/instruments".
                                if (log.isValid()) {
                                    val params = JSONObject()

                                    try {
                                        params.put("crash_shield", log.toString())
                                        val graphRequest = AppLogger.createPostRequest(null, String.format("%s/instruments", AppContextProvider.applicationId()), params, ReportCallback(log, 2))
                                        requests.add(graphRequest)
                                    } catch (jSONException: JSONException) {
                                        // a report that cannot be serialized is skipped
                                    }
                                }
                            }

                            // An empty list sends nothing. Otherwise all requests go out together
                            // as one batch on the shared executor.
                            if (!requests.isEmpty()) {
                                val batch = HandlerBackedList(requests)
                                val j = RequestConfig.defaultValue
                                SharedHelpers.validate(batch)
                                GraphTask(batch).executeOnExecutor(AppContextProvider.executor())
                            }
                        }
                        CrashReporter.enabled = true
                    }
                    FeatureFlags.isEnabled(Feature.ThreadCheck)
                }
            }
            22 -> {
                if (x) {
                    val context3 = AppContextProvider
                    if (BuildChecks.isEnabled() && !LocaleResolver.isBlocked()) {
                        val directory = AlignmentModifier.reportsDirectory()
                        // Uses the same empty-array fallback as mode 21, here with filter kind 3.
                        val listFiles: Array<File> = if (directory == null) arrayOf() else directory.listFiles(CrashFileFilter(3))
                        val hashMap = ArrayList<Any?>()

                        for (file in listFiles) {
                            val da = ErrorLog()
                            da.fileName = file.name
                            // The error log starts with only its file name. Timestamp and message
                            // come from the stored report, and a report that cannot be read leaves
                            // them unset.
                            val params = AlignmentModifier.readReport(da.fileName)
                            if (params != null) {
                                da.timestamp = params.optLong("timestamp", 0L)
                                da.errorMessage = params.optString("error_message", null)
                            }
                            // Only logs with both a message and a timestamp are kept. A report
                            // without error_message gets a null message from optString and is
                            // dropped.
                            if (da.errorMessage != null && da.timestamp != null) {
                                hashMap.add(da)
                            }
                        }

                        // Sorting happens before the cap, so the comparator decides which reports
                        // are sent.
                        SortUtils.sort(ReportComparator(19), hashMap)
                        val jSONArray = JSONArray()
                        // at most 1000 reports are sent
                        for (i in 0 until minOf(hashMap.size, 1000)) {
                            // For example, with 1500 kept logs, indexes 0 to 999 go into the array
                            // and the last 500 after sorting are not sent.
                            jSONArray.put(hashMap[i])
                        }
                        // The callback receives the whole list, including logs past the cap.
                        AlignmentModifier.submitReports("error_reports", jSONArray, ReportCallback(hashMap, 1))
                    }
                    return
                }
                return
            }
            else -> {
                if (x) {
                    val map = CrashReporter.reportedObjects
                    // Locking on AnrReporter's class serializes starts. A class already in
                    // reportedObjects is not started again.
                    synchronized(AnrReporter::class.java) {
                        if (!map.contains(AnrReporter::class.java)) {
                            try {
                                // getAndSet allows the start at most once per process, however
                                // often the callback fires.
                                if (!AnrReporter.reportingStarted.getAndSet(true)) {
                                    val context5 = AppContextProvider
                                    if (BuildChecks.isEnabled()) {
                                        AnrReporter.sendAnrReports()
                                    }
                                    if (!map.contains(ReportScheduler::class.java)) {
                                        try {
                                            // The task runs at once and then with a 500 ms delay
                                            // between the end of one run and the start of the
                                            // next.
                                            ReportScheduler.scheduler.scheduleWithFixedDelay(ReportScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (throwable: Throwable) {
                                            // A scheduling failure is reported against
                                            // ReportScheduler instead of thrown.
                                            CrashReporter.reportError(ReportScheduler::class.java, throwable)
                                        }
                                    }
                                }
                            } catch (throwable: Throwable) {
                                // Any failure while starting is reported for AnrReporter, not
                                // thrown. reportingStarted stays true, so later calls do not
                                // retry.
                                CrashReporter.reportError(AnrReporter::class.java, throwable)
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Returns the HMAC primitive only where FipsSupport allows it for argument 2. Otherwise the
     * FIPS failure goes through CryptoFailures, and null is returned if that call comes back.
     */
    override fun constructPrimitive(key: CryptoKey): Any? {
        val hmacKey = key as HmacKeyValue?
        val primitive = HmacPrimitive()
        if (FipsSupport.isAllowed(2)) {
            return primitive
        }
        CryptoFailures.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        return null
    }

    /**
     * Creates the platform DRM for the given uuid. An unsupported scheme and any other exception
     * take the same path: the uuid is logged and a dummy DRM is returned, so callers get an object
     * rather than an exception.
     */
    override fun createDrm(uuid: UUID): DrmSession? {
        try {
            return PlatformMediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            try {
                throw DrmUnsupportedError(e)
            } catch (error: DrmUnsupportedError) {
                Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
                return DummyMediaDrm()
            }
        } catch (e: Exception) {
            try {
                throw DrmUnsupportedError(e)
            } catch (error2: DrmUnsupportedError) {
                Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
                return DummyMediaDrm()
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun deriveKey(key: SerializedKey): CryptoKey? {
        // Only the HMAC key type URL is parsed. Any other type URL fails through ParseFailures and
        // gives null.
        return if ((key.typeUrl as String) == "type.googleapis.com/google.crypto.tink.HmacKey") {
            try {
                val syncStub = HmacKeyProto.parseFrom(key.value as ByteStringValue, ProtoRegistry.empty())
                // Only version 0 keys are accepted. Other versions throw GeneralSecurityException,
                // which this method declares and does not catch.
                if (syncStub.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }

                // Fields are first set to null or the default variant, then each is overwritten
                // from the parsed key below.
                val parametersBuilder = HmacParamsBuilder(24, false)
                parametersBuilder.keySize = null
                parametersBuilder.tagSize = null
                parametersBuilder.hashType = null
                parametersBuilder.variant = VariantDefaults.defaultVariant
                // The key size is the length of the key bytes; for example, a 32-byte key value
                // gives keySize 32.
                parametersBuilder.keySize = syncStub.getKeyValue().size()
                parametersBuilder.tagSize = syncStub.getParams().getTagSize()
                parametersBuilder.hashType = HmacProtoConverter.toHashType(syncStub.getParams().getHash())
                // The variant comes from the serialized key's output prefix, not from the proto.
                parametersBuilder.variant = HmacProtoConverter.toVariant(key.outputPrefix as OutputPrefix?)
                val parameters = parametersBuilder.build()

                val keyBuilder = HmacKeyBuilder(18, false)
                keyBuilder.keyBytes = null
                keyBuilder.keyId = null
                keyBuilder.parameters = parameters
                val bs = syncStub.getKeyValue().toByteArray()
                // The raw key bytes are wrapped as secret material alongside the parameters built
                // above. The serialized key id is carried over and may be null.
                keyBuilder.keyBytes = SecretKeyBytes(ByteWrapper.of(bs), 24)
                keyBuilder.keyId = key.keyId as Int?
                keyBuilder.build()
            } catch (e: ProtoParseException) {
                // A malformed proto and an argument the builders reject both end in the same parse
                // failure and a null result.
                CryptoFailures.fail("Parsing HmacKey failed")
                null
            } catch (e: IllegalArgumentException) {
                CryptoFailures.fail("Parsing HmacKey failed")
                null
            }
        } else {
            ParseFailures.fail("Wrong type URL in call to HmacProtoSerialization.parseKey")
            null
        }
    }

}

// DiagnosticsManager.apply's other modes, moved here verbatim: a library function
// (media3) that maps a holder's state entries into an immutable list.
class DiagnosticsManagerApply {
    /**
     * Every mode takes the single else branch. The holder's access is checked first, then each
     * state entry is mapped through SignatureErrorLogger(21) and the results are copied into an
     * immutable list.
     */
    override fun apply(x: Any?): Any? {
        return when (mode) {
            else -> {
                val holder = x as TrackHolder
                holder.verifyAccess()
                val obj = holder.state.entries
                val function1 = SignatureErrorLogger(21)
                ImmutableList.copyOf(PointerChecks.mapList(obj, function1))
            }
        }
    }
}
