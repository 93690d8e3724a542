package unnamed;

/**
 * One runnable with two behaviours picked by mode. Mode 0 passes the flag to a skip-silence
 * listener; any other mode reports it to the holder's store.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public DispatchRunnable(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean enabled = this.enabled;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // In mode 0 the target must be a Timer2 whose listener is a SkipSilenceListener,
                // or the cast fails.
                SkipSilenceListener listener = (SkipSilenceListener) ((Timer2) obj2).listener;
                String info = MediaUtil.info;
                listener.onSkipSilenceEnabledChanged(enabled);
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
