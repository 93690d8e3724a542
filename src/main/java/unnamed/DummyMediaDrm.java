/*
 * A DrmSession that supports no DRM work. openSession always throws MediaDrmException, and the
 * session, key, provisioning, crypto and property-writing calls throw IllegalStateException.
 * closeSession, removeKeys, release and the listener setters do nothing, getPropertyString returns
 * an empty string, and getSessionCount returns 1.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements DrmSession {

    @Override
    public final Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final void closeSession() {
    }

    @Override
    public final String getPropertyString(String propertyName) {
        return "";
    }

    @Override
    public final void setListener(CheckWhiteListUseCase listener) {
    }

    @Override
    public final CryptoSession getCryptoSession() {
        throw new IllegalStateException();
    }

    @Override
    public final SchemeData getProvisionRequest(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] openSession() throws MediaDrmException {
        // Since opening always fails, callers never get a session id from this object; the
        // id-taking methods throw no matter what id they receive.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    /**
     * Unlike restoreKeys, removing keys is a silent no-op, so cleanup paths can call it without
     * catching.
     */
    @Override
    public final void removeKeys(byte[] sessionId) {
    }

    @Override
    public final byte[] provideKeyResponse(byte[] sessionId, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final KeyRequest createKeyRequest(byte[] sessionId, List initData, int type, HashMap parameters) {
        throw new IllegalStateException();
    }

    @Override
    public final int getSessionCount() {
        return 1;
    }

    @Override
    public final void setEventListener(DrmEventListener listener) {
    }

    @Override
    public final void setExpirationListener(DrmExpirationListener listener) {
    }

    @Override
    public final boolean setPropertyBytes(String propertyName, byte[] value) {
        throw new IllegalStateException();
    }

    @Override
    public final void release() {
    }
}
