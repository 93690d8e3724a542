package unnamed;

/**
 * One runnable with two behaviours picked by mode. Mode 0 passes the flag to a skip-silence
 * listener; any other mode reports it to the holder's store.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final String webSocketId;
    public final DnsStatus dnsStatus;

    public DispatchRunnable(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.enabled = z;
        this.webSocketId = null;
        this.dnsStatus = null;
    }

    /** Mode 5: the chat client's socket [webSocketId] opened; its listener hears it with the DNS outcome. */
    public DispatchRunnable(Object obj, String webSocketId, DnsStatus dnsStatus, int i) {
        this.mode = i;
        this.target = obj;
        this.enabled = false;
        this.webSocketId = webSocketId;
        this.dnsStatus = dnsStatus;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean enabled = this.enabled;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // In mode 0 the target must be a Timer2 whose listener is an AudioRendererEventListener,
                // or the cast fails.
                androidx.media3.exoplayer.audio.AudioRendererEventListener listener = (androidx.media3.exoplayer.audio.AudioRendererEventListener) ((Timer2) obj2).listener;
                listener.onSkipSilenceEnabledChanged(enabled);
                return;
            case 5:
                ((WebSocketClient) obj2).listener.trackError(this.webSocketId, this.dnsStatus);
                return;
            default:
                ConfigHolder holder = (ConfigHolder) obj2;
                ConfigStore store = holder.store;
                store.getClass();
                store.onChanged(holder, enabled);
                return;
        }
    }
}
