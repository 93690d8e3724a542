/*
 * Forwards the platform VolumeProvider callbacks to a controller, which must be a
 * VolumeControllerImpl or the cast throws ClassCastException. Each request is posted as a
 * VolumeChangeTask to the host view's handler, so it runs there rather than on the calling thread;
 * adjust requests pass 1 as the last argument and set requests pass 0.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider
{
    public final VolumeController controller;
    
    public VolumeProviderAdapter(final VolumeController controller, final int n, final int n2, final int n3, final String s) {
        super(n, n2, n3, s);
        this.controller = controller;
    }
    
    @Override
    public final void onAdjustVolume(final int n) {
        final VolumeControllerImpl volumeControllerImpl = (VolumeControllerImpl)this.controller;
        volumeControllerImpl.host.view.handler.post(new VolumeChangeTask(volumeControllerImpl, n, 1));
    }
    
    @Override
    public final void onSetVolumeTo(final int n) {
        final VolumeControllerImpl volumeControllerImpl = (VolumeControllerImpl)this.controller;
        volumeControllerImpl.host.view.handler.post(new VolumeChangeTask(volumeControllerImpl, n, 0));
    }
}
