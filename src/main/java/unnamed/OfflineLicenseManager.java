/*
 * Runs offline DRM license work for media3 formats on a dedicated HandlerThread while the calling
 * thread blocks for each result. Every step is posted to licenseHandler with a
 * CancellableValueFuture. requestLicense creates a session, waits on licenseLock, then posts an
 * acquire step. downloadLicense and queryLicenseStatus build on requestLicense, and each is
 * followed by waitUntilIdle. Interrupts and execution failures surface as IllegalStateException,
 * while an error handed back through the acquire future is thrown as ErrorCodeException.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;

import java.util.concurrent.ExecutionException;

public final class OfflineLicenseManager {
    public static final Format DEFAULT_DRM_FORMAT;
    public final LicenseSessionManager sessionManager;
    public final LicenseEventListener licenseEventListener;
    public final Handler licenseHandler;
    public final ConditionVariable licenseLock;
    public final HandlerThread licenseThread;

    static {
        // A format carrying empty DrmInitData lets status queries pass requestLicense's
        // drmInitData check without a real media format.
        FormatBuilder builder = new FormatBuilder();
        builder.drmInitData = new DrmInitData();
        DEFAULT_DRM_FORMAT = new Format(builder);
    }

    public OfflineLicenseManager(LicenseSessionManager sessionManager, LicenseEventListener licenseEventListener) {
        this.sessionManager = sessionManager;
        this.licenseEventListener = licenseEventListener;
        this.licenseThread = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
        this.licenseThread.start();
        this.licenseHandler = new Handler(this.licenseThread.getLooper());
        this.licenseLock = new ConditionVariable();
        ConsumeCallback callback = new ConsumeCallback(this, 10);
        // Listener callbacks are delivered on the license thread through their own Handler on the
        // same looper.
        licenseEventListener.register(new Handler(this.licenseThread.getLooper()), callback);
    }

    public final synchronized byte[] downloadKeys(Format format) throws ErrorCodeException {
        StateChecks.checkState(format.drmInitData != null);
        return downloadLicense(format);
    }

    /**
     * Opens a session with action 1 for the given keySetId, then posts a LicenseTask whose future
     * yields the Pair. A failure whose cause is LicenseStateException yields a (0, 0) pair instead
     * of an exception.
     */
    public final synchronized Pair queryLicenseStatus(byte[] keySetId) throws ErrorCodeException {
        keySetId.getClass();
        try {
            LicenseSession openSession = requestLicense(1, DEFAULT_DRM_FORMAT, keySetId);
            CancellableValueFuture future = new CancellableValueFuture();
            this.licenseHandler.post(new LicenseTask(this, future, openSession, 1));
            try {
                return (Pair) future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            } finally {
                waitUntilIdle();
            }
        } catch (ErrorCodeException e2) {
            if (e2.getCause() instanceof LicenseStateException) {
                return Pair.create(0L, 0L);
            }
            throw e2;
        }
    }

    public final byte[] downloadLicense(Format format) throws ErrorCodeException {
        LicenseSession openSession = requestLicense(2, format, null);
        CancellableValueFuture future = new CancellableValueFuture();
        this.licenseHandler.post(new LicenseTask(this, future, openSession, 2));
        try {
            byte[] keySetId = (byte[]) future.get();
            // getClass() rejects a null key set id with a NullPointerException.
            keySetId.getClass();
            return keySetId;
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        } finally {
            waitUntilIdle();
        }
    }

    public final LicenseSession requestLicense(int licenseAction, Format format, byte[] offlineLicenseKeySetId) throws ErrorCodeException {
        format.drmInitData.getClass();
        CancellableValueFuture future = new CancellableValueFuture();
        // The lock is closed before posting, so the block below waits for it to be opened after
        // this request. The acquire task's null result means success; any other result is the
        // ErrorCodeException to throw.
        this.licenseLock.close();
        LicenseRequestTask task = new LicenseRequestTask(this, licenseAction, offlineLicenseKeySetId, future, format);
        this.licenseHandler.post(task);
        try {
            LicenseSession createSession = (LicenseSession) future.get();
            this.licenseLock.block();
            CancellableValueFuture future2 = new CancellableValueFuture();
            LicenseTask acquire = new LicenseTask(this, createSession, future2);
            this.licenseHandler.post(acquire);
            try {
                if (future2.get() == null) {
                    return createSession;
                }
                throw ((ErrorCodeException) future2.get());
            } catch (InterruptedException | ExecutionException e) {
                SignatureErrorLogger.log(e);
                throw new IllegalStateException(e);
            }
        } catch (ExecutionException | InterruptedException e2) {
            SignatureErrorLogger.log(e2);
            throw new IllegalStateException(e2);
        }
    }

    public final void waitUntilIdle() {
        // Handler posts run in order, so once this task completes, every task posted earlier has
        // run. Failures while waiting are only logged.
        ThreadRegistry threadRegistry = new CancellableValueFuture();
        MultiTaskRunnable runnable = new MultiTaskRunnable(26, this, threadRegistry);
        this.licenseHandler.post(runnable);
        try {
            threadRegistry.get();
        } catch (InterruptedException | ExecutionException e) {
            SignatureErrorLogger.log(e);
        }
    }
}
