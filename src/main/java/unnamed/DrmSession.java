/*
 * Declares the operations of a DRM session in terms of Android MediaDrm types: opening sessions,
 * provisioning, building key requests and applying their responses, restoring and removing keys,
 * registering listeners, and reading or writing properties.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmSession {

    void setListener(CheckWhiteListUseCase listener);

    DrmCryptoConfig getCryptoSession();

    void acquire();

    void release();

    SchemeData getProvisionRequest(byte[] response);

    /**
     * Can fail with MediaDrmException.
     */
    byte[] openSession() throws MediaDrmException;

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    Map queryKeyStatus(byte[] sessionId);

    /**
     * Throws NotProvisionedException when the request cannot be built without provisioning.
     */
    DrmKeyRequest createKeyRequest(byte[] sessionId, List schemes, int type, HashMap parameters) throws NotProvisionedException;
    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    void removeKeys(byte[] sessionId);

    void setEventListener(MultiCallbackAdapter listener);

    void setExpirationListener(PlayerEventDispatcher listener);

    boolean setPropertyBytes(String key, byte[] value);

    String getPropertyString(String key);

    /**
     * The default implementation does nothing, so implementers need not handle key-change notices.
     */
    default void notifyKeysChanged(byte[] sessionId, DrmKeyListener listener) {}

    int getSessionCount();

}
