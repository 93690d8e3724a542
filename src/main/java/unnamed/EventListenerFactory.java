package unnamed;

/** NetworkModule's client event listener factory: no listener for any call. */
public final class EventListenerFactory implements okhttp3.EventListener.Factory {
    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return okhttp3.EventListener.NONE;
    }
}
