package net.cj.cjhv.gs.tving.view.scaleup.music;

import java.util.ArrayList;
import java.util.List;

/**
 * The music screens' shared state: the playlists shown tell it their listener, and a change of
 * the user's music (a fan mark added or taken off) reaches every listener through refresh, so each
 * list loads again.
 */
public class MusicPlayerManager {
    public interface PlayerListener {
        void onChanged();
    }

    private static final MusicPlayerManager instance = new MusicPlayerManager();

    private final List<PlayerListener> listeners = new ArrayList<>();

    public static MusicPlayerManager getInstance() {
        return instance;
    }

    public void addListener(PlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void refresh() {
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onChanged();
        }
    }

    /**
     * Ends the music player's playback when its playlists change under it. The music player screen
     * (MusicPlayerFragment) builds only with BasePlayerFragment, which stays out, so no playback
     * runs through this manager yet.
     */
    public void stop() {
    }

    /** Lets go of the listeners, when the music home that the lists belong to closes. */
    public void release() {
        listeners.clear();
    }
}
