package unnamed

import android.media.UnsupportedSchemeException
import android.util.Log
import com.google.android.gms.cast.framework.CastStateListener
import com.google.common.collect.ImmutableList
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Behaviour of apply and onResult depends on mode, fixed at construction.
 */
class DiagnosticsManager(val mode: Int) : Mapper,
    DrmProvider,
    CastStateListener,
    PrimitiveFactory,
    KeyDeriver,
    PositionFilter,
    FlagCallback {

    /**
     * This constructor always selects mode 2.
     */
    constructor(marker: IdentityMarker) : this(2)

    /**
     * Mode 2 only casts x; any other mode requires a TrackHolder and maps its state entries into
     * an immutable list.
     */
    override fun apply(x: Any?): Any? {
        return when (mode) {
            2 -> x as MappedItem?
            else -> {
                val holder = x as TrackHolder
                holder.verifyAccess()
                val obj = holder.state.entries
                val function1 = SignatureErrorLogger(21)
                ImmutableList.copyOf(PointerChecks.mapList(obj, function1))
            }
        }
    }

    /**
     * Every branch acts only when x is true; false is ignored.
     */
    override fun onResult(x: Boolean) {
        when (mode) {
            21 -> {
                if (x) {
                    // Under the lock the crash handler is installed at most once; a second call
                    // only logs a warning.
                    synchronized(CrashHandler.LOCK) {
                        val context = AppContextProvider
                        if (BuildChecks.isEnabled()) {
                            ComposerSlotFactory.execute()
                        }
                        val handler = CrashHandler.instance
                        if (handler != null) {
                            Log.w("dp2", "Already enabled!")
                        } else {
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The previous default handler is handed to the new one before it
                            // replaces it.
                            CrashHandler.instance = CrashHandler(defaultUncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }

                    if (FeatureFlags.isEnabled(Feature.CrashShield)) {
                        CrashShieldState.crashShieldEnabled = true
                        if (BuildChecks.isEnabled() && !LocaleResolver.isBlocked()) {
                            val directory = AlignmentModifier.reportsDirectory()
                            val listFiles: Array<File> = directory?.listFiles(CrashFileFilter(6)) ?: arrayOf()
                            val requests = ArrayList<Any?>()

                            for (file in listFiles) {
                                // Only report files that parse to a valid log become requests.
                                val log = ComposeTabHost.parseLogFile(file)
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

                            // No batch is sent when no report produced a request.
                            if (!requests.isEmpty()) {
                                val batch = HandlerBackedList(requests)
                                val j = RequestConfig.defaultValue
                                SharedHelpers.validate(batch)
                                GraphTask(batch).executeOnExecutor(AppContextProvider.executor())
                            }
                        }
                        // Set whenever the CrashShield flag is on, even if the build check skipped
                        // the upload.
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
                        val listFiles: Array<File> = if (directory == null) arrayOf() else directory.listFiles(CrashFileFilter(3))
                        val hashMap = ArrayList<Any?>()

                        for (file in listFiles) {
                            val da = ErrorLog()
                            da.fileName = file.name
                            val params = AlignmentModifier.readReport(da.fileName)
                            if (params != null) {
                                // A missing timestamp becomes 0, while a missing error_message
                                // stays null.
                                da.timestamp = params.optLong("timestamp", 0L)
                                da.errorMessage = params.optString("error_message", null)
                            }
                            // A report that cannot be read or lacks error_message is left out.
                            if (da.errorMessage != null && da.timestamp != null) {
                                hashMap.add(da)
                            }
                        }

                        // Sorting happens before the cap, so the first 1000 in comparator order
                        // are the ones kept.
                        SortUtils.sort(ReportComparator(19), hashMap)
                        val jSONArray = JSONArray()
                        // at most 1000 reports are sent
                        for (i in 0 until minOf(hashMap.size, 1000)) {
                            jSONArray.put(hashMap[i])
                        }
                        AlignmentModifier.submitReports("error_reports", jSONArray, ReportCallback(hashMap, 1))
                    }
                    return
                }
                return
            }
            else -> {
                if (x) {
                    val map = CrashReporter.reportedObjects
                    // The class lock plus getAndSet ensure ANR reporting starts once per process.
                    synchronized(AnrReporter::class.java) {
                        // Skipped entirely when AnrReporter is already in reportedObjects.
                        if (!map.contains(AnrReporter::class.java)) {
                            try {
                                if (!AnrReporter.reportingStarted.getAndSet(true)) {
                                    val context5 = AppContextProvider
                                    if (BuildChecks.isEnabled()) {
                                        AnrReporter.sendAnrReports()
                                    }
                                    if (!map.contains(ReportScheduler::class.java)) {
                                        try {
                                            // First run is immediate, then 500 ms after each run
                                            // ends.
                                            ReportScheduler.scheduler.scheduleWithFixedDelay(ReportScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (throwable: Throwable) {
                                            CrashReporter.reportError(ReportScheduler::class.java, throwable)
                                        }
                                    }
                                }
                            } catch (throwable: Throwable) {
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
     * Always refuses, whatever the five values.
     */
    override fun allowStateChange(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return false
    }

    override fun constructPrimitive(key: CryptoKey): Any? {
        val hmacKey = key as HmacKeyValue?
        val primitive = HmacPrimitive()
        // The primitive is returned only when FipsSupport.isAllowed(2) holds; otherwise the
        // failure is reported and null returned.
        if (FipsSupport.isAllowed(2)) {
            return primitive
        }
        CryptoFailures.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        return null
    }

    /**
     * Any failure creating the platform DRM is logged and answered with a DummyMediaDrm, so this
     * never returns null.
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

    override fun onCastStateChanged(state: Int) {
        val map = GoogleCastManager.accessibilityRoleMap
        TvingLog.d("<<<<<< CastStateListener.onCastStateChanged = $state")
    }

    @Throws(GeneralSecurityException::class)
    override fun deriveKey(key: SerializedKey): CryptoKey? {
        // Any other type URL is reported as a parse failure and yields null.
        return if ((key.typeUrl as String) == "type.googleapis.com/google.crypto.tink.HmacKey") {
            try {
                val syncStub = HmacKeyProto.parseFrom(key.value as ByteStringValue, ProtoRegistry.empty())
                // Keys with a version other than 0 are rejected with GeneralSecurityException.
                if (syncStub.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }

                val parametersBuilder = HmacParamsBuilder(24, false)
                parametersBuilder.keySize = null
                parametersBuilder.tagSize = null
                parametersBuilder.hashType = null
                parametersBuilder.variant = VariantDefaults.defaultVariant
                // Key size is the byte length of the stored key value, e.g. 32 bytes gives keySize
                // 32.
                parametersBuilder.keySize = syncStub.getKeyValue().size()
                parametersBuilder.tagSize = syncStub.getParams().getTagSize()
                parametersBuilder.hashType = HmacProtoConverter.toHashType(syncStub.getParams().getHash())
                // The variant comes from the key's output prefix, not from the proto params.
                parametersBuilder.variant = HmacProtoConverter.toVariant(key.outputPrefix as OutputPrefix?)
                val parameters = parametersBuilder.build()

                val keyBuilder = HmacKeyBuilder(18, false)
                keyBuilder.keyBytes = null
                keyBuilder.keyId = null
                keyBuilder.parameters = parameters
                val bs = syncStub.getKeyValue().toByteArray()
                keyBuilder.keyBytes = SecretKeyBytes(ByteWrapper.of(bs), 24)
                keyBuilder.keyId = key.keyId as Int?
                keyBuilder.build()
            } catch (e: ProtoParseException) {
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

    /**
     * Each helper always throws; because the return type is Unit, the compiler does not treat a
     * call as ending the caller's flow.
     */
    companion object {
        /**
         * For example (5, 3) throws "position=5, limit=3".
         */
        @Throws(IndexOutOfBoundsException::class)
        fun throwPositionOutOfBounds(i: Int, i2: Int) {
            throw IndexOutOfBoundsException("position=$i, limit=$i2")
        }

        @Throws(IndexOutOfBoundsException::class)
        fun throwIndexOutOfBoundsWithBuilder(i: Int, stringBuilder: StringBuilder) {
            stringBuilder.append(i)
            throw IndexOutOfBoundsException(stringBuilder.toString())
        }

        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithChar(obj: Any?, c: Int, str: String) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(c.toChar()).toString())
        }

        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithValue(obj: Any?, str: String) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).toString())
        }

        @Throws(IOException::class)
        fun throwIOException(str: String) {
            throw IOException(str)
        }

        fun throwIllegalArgumentWithDouble(str: String, d: Double) {
            throw IllegalArgumentException(StringBuilder(str).append(d).toString())
        }

        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentFormatted(str: String, i: Int, i2: Int, obj: Any?) {
            throw IllegalArgumentException(StringBuilder(str).append(i).append(obj).append(i2).toString())
        }

        fun throwIllegalStateWithPair(str: String, obj: Any?, obj2: Any?) {
            throw IllegalStateException(StringBuilder(str).append(obj).append(obj2).toString())
        }

        fun throwIllegalStateFormatted(str: String, obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?) {
            throw IllegalStateException(StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString())
        }

        fun throwIllegalStateWithCause(str: String, th: Throwable) {
            throw IllegalStateException(str, th)
        }

        fun throwRuntimeException(e: Throwable) {
            throw RuntimeException(e)
        }

        fun throwIllegalArgumentWithCharSuffix(obj: Any?, c: Int, str: String) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(c.toChar()).toString())
        }

        fun throwIllegalStateWithValue(obj: Any?, str: String) {
            throw IllegalStateException(StringBuilder(str).append(obj).toString())
        }

        @Throws(UnsupportedOperationException::class)
        fun throwUnsupported(str: String?) {
            throw UnsupportedOperationException(str)
        }

        @Throws(IllegalArgumentException::class)
        fun throwIllegalArgumentWithValues(str: String, obj: Any?, obj2: Any?) {
            throw IllegalArgumentException(StringBuilder(str).append(obj).append(obj2).toString())
        }

        fun throwIllegalStateWithMessage(obj: Any?, str: String) {
            throw IllegalStateException(StringBuilder(str).append(obj).toString())
        }

        @Throws(IndexOutOfBoundsException::class)
        fun throwIndexOutOfBounds(str: String) {
            throw IndexOutOfBoundsException(str)
        }

        @Throws(PathDataException::class)
        fun throwAtPath(str: String, obj: Any?, obj2: Any?) {
            throw PathDataException(StringBuilder(str).append(obj).append(" at path ").append(obj2).toString())
        }
    }
}
