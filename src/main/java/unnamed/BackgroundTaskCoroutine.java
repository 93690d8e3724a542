/*
 * Holds seven small coroutine bodies in one SuspendLambda class, chosen by the variant field.
 * invoke casts its first argument per variant, calls create to get a fresh instance with the same
 * variant, then runs invokeSuspend on it with Unit as the resumed value. No body suspends, so each
 * call runs to completion and returns its result directly. Variant 2 builds a Widevine MediaDrm
 * property report and sends it to the debug log and to Crashlytics. Variant 4 queues a Sendbird
 * disconnect task when the chat SDK is initialized. The other variants return a constant or an
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.media.MediaDrm;
import android.view.Choreographer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.ralromex.logger.TvingLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which coroutine body this instance runs.
    public final int variant;

    /**
     * The arity goes to SuspendLambda unchanged; create always passes 2, matching the two-argument
     * invoke.
     */
    public BackgroundTaskCoroutine(int arity, int variant, Continuation continuation2) {
        super(arity, continuation2);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The obj argument is ignored, so no body can see the receiver. The default branch maps 6
        // and any other unknown variant to 6.
        switch (this.variant) {
            case 0:
                return new BackgroundTaskCoroutine(2, 0, continuation2);
            case 1:
                return new BackgroundTaskCoroutine(2, 1, continuation2);
            case 2:
                return new BackgroundTaskCoroutine(2, 2, continuation2);
            case 3:
                return new BackgroundTaskCoroutine(2, 3, continuation2);
            case 4:
                return new BackgroundTaskCoroutine(2, 4, continuation2);
            case 5:
                return new BackgroundTaskCoroutine(2, 5, continuation2);
            default:
                return new BackgroundTaskCoroutine(2, 6, continuation2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException when a non-null argument has the wrong type, before
        // any body runs. Variant 3 and variant 5 accept any object.
        switch (this.variant) {
            case 0:
                return ((BackgroundTaskCoroutine) create((CoroutineContextProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundTaskCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundTaskCoroutine) create((CoroutineContextProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BackgroundTaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTaskCoroutine) create((CoroutineContextProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((BackgroundTaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // The body's own result is discarded here, but variant 5's body also returns
                // Boolean.TRUE, so both paths agree.
                return Boolean.TRUE;
            default:
                return ((BackgroundTaskCoroutine) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Returns the Choreographer of the calling thread; Choreographer.getInstance
                // throws if that thread has no Looper.
                return Choreographer.getInstance();
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                String string;
                MediaDrm mediaDrm2 = null;
                try {
                    // Fails with an exception if the device lacks the Widevine scheme; the outer
                    // catch then turns the whole report into a single error line.
                    mediaDrm2 = new MediaDrm(androidx.media3.common.C.WIDEVINE_UUID);
                    // Each entry becomes a "label: value | " segment, so the report stays on one
                    // line for Crashlytics.
                    StringBuilder sbAppend = new StringBuilder("=== MediaDrm Info === | ")
                            .append("Security Level: " + ColorUtils.readProperty(mediaDrm2, "securityLevel") + " | ")
                            .append("Vendor: " + ColorUtils.readProperty(mediaDrm2, "vendor") + " | ")
                            .append("Version: " + ColorUtils.readProperty(mediaDrm2, "version") + " | ")
                            .append("Description: " + ColorUtils.readProperty(mediaDrm2, "description") + " | ")
                            .append("Algorithms: " + ColorUtils.readProperty(mediaDrm2, "algorithms") + " | ")
                            .append("System ID: " + ColorUtils.readProperty(mediaDrm2, "systemId") + " | ")
                            .append("Crypto Session: " + ColorUtils.readProperty(mediaDrm2, "cryptoSession") + " | ")
                            .append("" + ColorUtils.readProperty(mediaDrm2, "") + " | ")
                            .append("Max HDCP Level: " + ColorUtils.readProperty(mediaDrm2, "maxHdcpLevel") + " | ")
                            .append("Max Number Of Sessions: " + ColorUtils.readProperty(mediaDrm2, "maxNumberOfSessions") + " | ")
                            .append("Number Of Open Sessions: " + ColorUtils.readProperty(mediaDrm2, "numberOfOpenSessions") + " | ")
                            .append("Session Sharing: " + ColorUtils.readProperty(mediaDrm2, "sessionSharing") + " | ")
                            .append("Usage Reporting Support: " + ColorUtils.readProperty(mediaDrm2, "usageReportingSupport") + " | ")
                            .append("OEM Crypto API Version: " + ColorUtils.readProperty(mediaDrm2, "oemCryptoApiVersion") + " | ");
                    // Only the length of each unique-ID byte array is logged, never its contents.
                    // Each read sits in its own try, so a missing property reports 0 bytes and
                    // does not abort the report.
                    byte[] bArr = null;
                    try {
                        bArr = mediaDrm2.getPropertyByteArray("deviceUniqueId");
                    } catch (Exception unused) {
                    }
                    StringBuilder sbAppend2 = sbAppend.append("Device Unique ID Size: " + (bArr != null ? bArr.length : 0) + " bytes | ");
                    byte[] propertyByteArray = null;
                    try {
                        propertyByteArray = mediaDrm2.getPropertyByteArray("provisioningUniqueId");
                    } catch (Exception unused2) {
                    }
                    // The final segment has no trailing separator, which ends the report cleanly.
                    string = sbAppend2.append("Provisioning Unique ID Size: " + (propertyByteArray != null ? propertyByteArray.length : 0) + " bytes").toString();
                } catch (Exception e2) {
                    // If getMessage returns null, the line reads "Error: null".
                    string = "=== MediaDrm Info === | Error: " + e2.getMessage();
                } finally {
                    // The finally block closes the DRM object on both the success path and the
                    // error path, so no MediaDrm instance is left open.
                    if (mediaDrm2 != null) {
                        mediaDrm2.close();
                    }
                }
                String propertyString;
                // A second, short-lived MediaDrm is opened only to read securityLevel for the
                // custom key. If that fails, the key is set to an empty string.
                MediaDrm mediaDrm3 = null;
                try {
                    mediaDrm3 = new MediaDrm(androidx.media3.common.C.WIDEVINE_UUID);
                    propertyString = mediaDrm3.getPropertyString("securityLevel");
                } catch (Exception unused3) {
                    propertyString = "";
                } finally {
                    if (mediaDrm3 != null) {
                        mediaDrm3.close();
                    }
                }
                TvingLog.d("deviceMediaDrmInfo=" + string);
                // The report is written to the local log and to the Crashlytics log, and the level
                // becomes a key attached to later reports; the Crashlytics instance is the
                // coroutine result.
                FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
                crashlytics.setCustomKey("device_drm_widevine_level", propertyString);
                crashlytics.log(string);
                return crashlytics;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The disconnect message is logged even when the SDK is not initialized and
                // nothing is queued.
                TvingLog.d("sendbird", "disconnect");
                if (SendbirdChatInitializer.isInitialized()) {
                    ConnectionHandler connectionHandler = new ConnectionHandler();
                    SendbirdChatInitializer sendbirdChatInitializer = SendbirdChatInitializer.INSTANCE;
                    ChatMain chatMain = SendbirdChatInitializer.getChatMain(true);
                    ConnectionCallback connectionCallback = new ConnectionCallback(connectionHandler);
                    ConnectionExecutor connectionExecutor = (ConnectionExecutor) chatMain.connection.getExecutor();
                    // The callback is wrapped and submitted at NORMAL priority to the connection's
                    // managed executor. The coroutine returns Unit without waiting for the task to
                    // run.
                    IndexedThunk indexedLambda = new IndexedThunk(connectionCallback, 19);
                    TaskPriority taskPriority = TaskPriority.NORMAL;
                    connectionExecutor.managedExecutor().submit(taskPriority, indexedLambda);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return Boolean.TRUE;
            }
            default: {
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
