package unnamed;

/**
 * Library code that R8 merged into DispatchRunnable (media3's AudioRendererEventListener.EventDispatcher skip-silence report, media3's DownloadHelper prepared callback), moved here verbatim; kept out of the build.
 */
final class DispatchRunnableLibraryCopy {
    public int kind;
    public Object target;
    public boolean enabled;

    public final void run(int i, Object obj2, boolean enabled) {
        switch (this.kind) {
            case 0:
                // In mode 0 the target must be a Timer2 whose listener is an AudioRendererEventListener,
                // or the cast fails.
                androidx.media3.exoplayer.audio.AudioRendererEventListener listener = (androidx.media3.exoplayer.audio.AudioRendererEventListener) ((Timer2) obj2).listener;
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
