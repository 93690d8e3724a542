package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A media source made of child sources that are added with {@link #addChild}. */
public abstract class MultiSourceManager extends MediaSourceBase {
    /**
     * Keyed by child id; addChild rejects a duplicate id.
     */
    public final HashMap<Integer, ChildSource> childSources = new HashMap<>();
    public Handler handler;
    public TransferObserver listener;

    /**
     * Disables every child with its own caller so each keeps its own enable count.
     */
    @Override
    public final void disableInternal() {
        for (ChildSource source : childSources.values()) {
            source.mediaSource.disable(source.caller);
        }
    }

    @Override
    public final void enableInternal() {
        for (ChildSource source : childSources.values()) {
            source.mediaSource.enable(source.caller);
        }
    }

    @Override
    public void throwSourceErrorIfAny() {
        for (ChildSource source : childSources.values()) {
            source.mediaSource.throwSourceErrorIfAny();
        }
    }

    @Override
    public void releaseInternal() {
        HashMap<Integer, ChildSource> childSources = this.childSources;
        for (ChildSource source : childSources.values()) {
            MediaSourceBase mediaSource = source.mediaSource;
            ChildEventListener eventListener = source.eventListener;
            mediaSource.release(source.caller);
            mediaSource.removeEventListener(eventListener);
            mediaSource.removeDrmListener(eventListener);
        }
        childSources.clear();
    }

    /** Returns the time in the combined source corresponding to the given child time. */
    public long adjustTime(long childTime, Object childId) {
        return childTime;
    }

    /** Returns the index in the combined source corresponding to the given child index. */
    public int adjustIndex(int childIndex, Object childId) {
        return childIndex;
    }

    /**
     * Adds a child source and prepares it. The child is released when this instance is released.
     *
     * @param id Unique id of child.
     * @param mediaSource The child source to add.
     */
    public final void addChild(Integer id, MediaSourceBase mediaSource) {
        HashMap<Integer, ChildSource> childSources = this.childSources;
        // A duplicate id fails here, before any listener is attached.
        AssertUtil.check(!childSources.containsKey(id));
        ChildCaller caller = new ChildCaller(this, id);
        ChildEventListener eventListener = new ChildEventListener(this, id);
        childSources.put(id, new ChildSource(mediaSource, caller, eventListener));
        // handler and playerId must be set before adding a child; getClass() throws on null.
        Handler handler = this.handler;
        handler.getClass();
        mediaSource.getClass();
        EventDispatcherList eventDispatcher = mediaSource.eventDispatcher;
        eventDispatcher.getClass();
        // The dispatcher's listener list must be a CopyOnWriteArrayList for this cast.
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) eventDispatcher.listeners;
        ListenerEntry entry = new ListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        listeners.add(entry);
        Handler drmHandler = this.handler;
        drmHandler.getClass();
        mediaSource.drmDispatcher.addListener(drmHandler, eventListener);
        TransferObserver listener = this.listener;
        PlayerIdentity playerId = this.playerId;
        playerId.getClass();
        // Listeners are attached before prepare so events during preparation reach this source.
        mediaSource.prepare(caller, listener, playerId);
        // A child stays disabled while no caller has enabled this source.
        if (enabledCallers.isEmpty()) {
            mediaSource.disable(caller);
        }
    }

    /** Maps the period from the child source to the combined source. */
    public abstract PeriodId mapPeriod(Object childSourceId, PeriodId period);

    public abstract void onChildSourceInfoChanged(Object childSourceId, MediaSourceBase mediaSource, PlaybackTimeline timeline);
}
