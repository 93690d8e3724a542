package unnamed;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * Builds a media DRM object for a scheme UUID. It falls back to NoOpMediaDrm with a logged warning
 * when the platform object cannot be created, applies the stored options, and wraps the result in
 * RefCountedMediaDrm.
 */
public final class FrameworkDrmSessionFactory implements MediaDrmProvider {
   public final boolean persistentLicense;
   public final DrmKeyListener keyListener;
   public final Dispatcher2 callbackFactory;
   public final boolean multiSession;

   public FrameworkDrmSessionFactory(final boolean persistentLicense, final DrmKeyListener keyListener, final Dispatcher2 callbackFactory, final boolean multiSession) {
      this.persistentLicense = persistentLicense;
      this.keyListener = keyListener;
      this.callbackFactory = callbackFactory;
      this.multiSession = multiSession;
   }

   @Override
   public final MediaDrmWrapper acquire(final UUID uuid) {
      // A null uuid throws NullPointerException before any DRM object is built.
      uuid.getClass();
      MediaDrmWrapper drm;
      // On success the labelled break skips the fallback. Any exception,
      // UnsupportedSchemeException included, is wrapped in DrmUnsupportedException and caught at
      // once, so it never leaves this method.
      created: {
         DrmUnsupportedException failure;
         try {
            drm = new PlatformMediaDrm(uuid);
            break created;
         } catch (UnsupportedSchemeException e) {
            try {
               throw new DrmUnsupportedException(e);
            } catch (DrmUnsupportedException wrapped) {
               failure = wrapped;
            }
         } catch (Exception e) {
            try {
               throw new DrmUnsupportedException(e);
            } catch (DrmUnsupportedException wrapped) {
               failure = wrapped;
            }
         }
         ItemLayoutRenderer.logWarning("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
         drm = new NoOpMediaDrm();
      }

      boolean persistent = this.persistentLicense;
      DrmKeyListener listener = this.keyListener;
      Dispatcher2 callbacks = this.callbackFactory;
      // The event listener is installed when either option is set. listener may be null when only
      // persistentLicense is true.
      if (persistent || listener != null) {
         drm.setEventListener(new DrmSessionEventListener(persistent, callbacks, listener));
      }
      if (persistent) {
         // persistentLicense requires a non-null callbackFactory whose sessionCallback is a
         // DrmSessionCallback, or this line throws.
         drm.attachSessionCallback((DrmSessionCallback) callbacks.sessionCallback);
      }
      if (this.multiSession) {
         drm.enableMultiSession();
      }
      // Both the platform object and the no-op fallback get the same options and wrapper.
      return new RefCountedMediaDrm(drm);
   }
}
