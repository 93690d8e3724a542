/*
 * Acts as a Runnable whose behaviour is picked by mode when run. Mode 5 casts target to
 * WebSocketClient and calls trackError on its listener with the stored socket ID and DNS status.
 * Mode 0 and every other mode throw IllegalStateException. The first constructor sets enabled and
 * leaves both socket fields null; the second sets the socket fields and leaves enabled false.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final String webSocketId;
    public final DnsStatus dnsStatus;

    /**
     * Built this way, webSocketId and dnsStatus stay null, so running mode 5 from this constructor
     * would pass nulls to trackError.
     */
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
                throw new IllegalStateException("DispatchRunnable case 0 (media3 AudioRendererEventListener.EventDispatcher: skip silence enabled changed) is a library lambda: see DispatchRunnableLibraryCopy.java");
            case 5:
                ((WebSocketClient) obj2).listener.trackError(this.webSocketId, this.dnsStatus);
                return;
            default:
                throw new IllegalStateException("DispatchRunnable default case (media3 DownloadHelper: prepared callback) is a library lambda: see DispatchRunnableLibraryCopy.java");
        }
    }
}
