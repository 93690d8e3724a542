/*
 * Serves one track group per playlist element and, on track selection, one sample stream wrapper
 * (ReportBatch) per selected slot, each fed by its own MediaChunkSource. The constructor builds
 * the track groups, giving every format DRM init data and, when enabled, rewriting text formats as
 * cue formats. selectTracks keeps or releases existing wrappers, creates new ones, then replaces
 * both the wrapper array and the composite loader that loading and buffered-position calls go
 * through. prepare must run before onContinueLoadingRequested, which forwards to the callback
 * prepare stores.
 */
package unnamed;

import androidx.media3.common.StreamKey;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class HlsMediaPeriod
        implements SelectableMediaPeriod, SequenceableLoaderCallback {
    /**
     * Its elements array decides the track groups here and, in selectTracks, each new wrapper's
     * kind and chunk source.
     */
    public TrackSelectionFilter playlist;
    public final DrmSessionFactory drmSessionFactory;
    public final AppUtils2 timestampAdjusterProvider;
    public final MultiRoleHolder sharedContext;
    public final ChunkSourceFactory chunkSourceFactory;
    public final Clock drmSessionManager;
    public final CandidateList eventListener;
    public final TrackOutputFactory trackOutputFactory;
    public final Allocator allocator;
    public final SupplierBase bandwidthMeterProvider;
    public final AppLogger playlistTracker;
    /**
     * Set by prepare; null until then.
     */
    public MessageListener2 callback;
    public final TrackGroupArray trackGroups;
    /**
     * Replaced on each selectTracks call with the retained and new wrappers in stream slot order.
     */
    public ReportBatch[] sampleStreamWrappers;
    /**
     * Rebuilt by selectTracks over the current wrappers; continueLoading, isLoading and position
     * queries go through it.
     */
    public CompositeSequenceableLoader compositeSequenceableLoader;

    public HlsMediaPeriod(
            TrackSelectionFilter playlist,
            MultiRoleHolder sharedContext,
            Clock drmSessionManager,
            AppLogger playlistTracker,
            DrmSessionFactory drmSessionFactory,
            Allocator allocator,
            AppUtils2 timestampAdjusterProvider,
            CandidateList eventListener,
            ChunkSourceFactory chunkSourceFactory,
            TrackOutputFactory trackOutputFactory,
            SupplierBase bandwidthMeterProvider) {
        this.playlist = playlist;
        this.sharedContext = sharedContext;
        this.drmSessionManager = drmSessionManager;
        this.chunkSourceFactory = chunkSourceFactory;
        this.drmSessionFactory = drmSessionFactory;
        this.allocator = allocator;
        this.timestampAdjusterProvider = timestampAdjusterProvider;
        this.eventListener = eventListener;
        this.trackOutputFactory = trackOutputFactory;
        this.playlistTracker = playlistTracker;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
        // One group per playlist element, built in element order with ids '0', '1' and so on, so a
        // group's index in trackGroups equals its element index.
        PrimitiveArray[] trackGroupArray = new PrimitiveArray[playlist.elements.length];
        for (int i = 0; i < trackGroupArray.length; i++) {
            androidx.media3.common.b[] originalFormats = playlist.elements[i].formats;
            androidx.media3.common.b[] manifestFormats = new androidx.media3.common.b[originalFormats.length];
            for (int j = 0; j < manifestFormats.length; j++) {
                androidx.media3.common.b manifestFormat = originalFormats[j];
                FormatBuilder formatBuilder = manifestFormat.a();
                // Every format, text or not, gets DRM init data from drmSessionFactory.
                formatBuilder.drmInitData =
                        drmSessionFactory.createDrmInitData(manifestFormat);
                manifestFormat = new androidx.media3.common.b(formatBuilder);
                // Only when sharedContext.enabled is set and its store classifies the format as
                // text is the format rewritten as a cue format.
                if (sharedContext.enabled
                        && ((FileFactory) sharedContext.store).isTextTrack(manifestFormat)) {
                    FormatBuilder textMuxedFormatBuilder = manifestFormat.a();
                    textMuxedFormatBuilder.sampleMimeType =
                            MimeTypeUtil.getMimeType("application/x-media3-cues");
                    textMuxedFormatBuilder.cryptoType =
                            ((FileFactory) sharedContext.store).getCueCodecName(manifestFormat);
                    // The label becomes the format's n field, followed by a space and its k field
                    // when k is non-null.
                    textMuxedFormatBuilder.label =
                            manifestFormat.n + (manifestFormat.k != null ? " " + manifestFormat.k : "");
                    textMuxedFormatBuilder.subsampleOffsetUs = Long.MAX_VALUE;
                    manifestFormat = new androidx.media3.common.b(textMuxedFormatBuilder);
                }
                manifestFormats[j] = manifestFormat;
            }
            trackGroupArray[i] = new PrimitiveArray(Integer.toString(i), manifestFormats);
        }
        this.trackGroups = new TrackGroupArray(trackGroupArray);
        // Nothing is selected yet; selectTracks fills the wrappers and replaces the loader built
        // below.
        this.sampleStreamWrappers = new ReportBatch[0];
        playlistTracker.getClass();
        EmptyListIterator emptyIterator = ImmutableList.b;
        this.compositeSequenceableLoader =
                new CompositeSequenceableLoader(com.google.common.collect.c.e, com.google.common.collect.c.e);
    }

    @Override
    public long seekWithParameters(long positionUs, SeekTolerance seekTolerance) {
        for (ReportBatch sampleStreamWrapper : this.sampleStreamWrappers) {
            // Only the first wrapper whose kind is 2 handles the seek; with none, the requested
            // position is returned unchanged.
            if (sampleStreamWrapper.kind == 2) {
                return sampleStreamWrapper.source.seekWithParameters(positionUs, seekTolerance);
            }
        }
        return positionUs;
    }

    @Override
    public long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < selections.length; i++) {
            SampleStream sampleStream = streams[i];
            if (sampleStream != null) {
                ReportBatch sampleStreamWrapper = (ReportBatch) sampleStream;
                TrackSelection trackSelection = selections[i];
                // A slot's stream is released and cleared when its selection is gone or may not be
                // retained; otherwise it keeps its wrapper and that wrapper's chunk source takes
                // the new selection.
                if (trackSelection == null || !mayRetainStreamFlags[i]) {
                    sampleStreamWrapper.release(null);
                    streams[i] = null;
                } else {
                    ((MediaChunkSource) sampleStreamWrapper.source).trackSelection = trackSelection;
                    arrayList.add(sampleStreamWrapper);
                }
            }
            // Checked again after the release above, so a slot cleared in this pass but still
            // selected gets a new wrapper straight away.
            if (streams[i] == null) {
                TrackSelection selection = selections[i];
                if (selection != null) {
                    // The group index doubles as the playlist element index because groups were
                    // built in element order.
                    int group = this.trackGroups.indexOf(selection.getTrackGroup());
                    TrackSelectionFilter trackSelectionFilter = this.playlist;
                    MultiRoleHolder multiRoleHolder = this.sharedContext;
                    SourceBuilder eventDispatcher =
                            ((Holder) multiRoleHolder.holder).getBuilder();
                    Clock clock = this.drmSessionManager;
                    // The clock is set on the builder only when one was supplied.
                    if (clock != null) {
                        eventDispatcher.setClock(clock);
                    }
                    FileFactory segmentSession = (FileFactory) multiRoleHolder.store;
                    boolean exposeCaptions = multiRoleHolder.enabled;
                    MediaChunkSource streamElement =
                            new MediaChunkSource(
                                    this.chunkSourceFactory,
                                    trackSelectionFilter,
                                    group,
                                    selection,
                                    eventDispatcher,
                                    segmentSession,
                                    exposeCaptions);
                    // The element's kind becomes the wrapper's kind, which seekWithParameters
                    // tests for 2.
                    int originalPeriodIndex = this.playlist.elements[group].kind;
                    // Each new wrapper draws its own value from bandwidthMeterProvider, or gets
                    // null when no provider was given.
                    DrmSession drmSession =
                            this.bandwidthMeterProvider != null ? (DrmSession) this.bandwidthMeterProvider.get() : null;
                    ReportBatch hlsSampleStreamWrapper =
                            new ReportBatch(
                                    originalPeriodIndex,
                                    null,
                                    null,
                                    streamElement,
                                    this,
                                    this.trackOutputFactory,
                                    positionUs,
                                    this.drmSessionFactory,
                                    this.allocator,
                                    this.timestampAdjusterProvider,
                                    this.eventListener,
                                    false,
                                    drmSession);
                    arrayList.add(hlsSampleStreamWrapper);
                    streams[i] = hlsSampleStreamWrapper;
                    // Marks the slot as holding a newly created stream.
                    streamResetFlags[i] = true;
                }
            }
        }
        // Wrappers are stored in slot order, retained and new alike.
        this.sampleStreamWrappers = new ReportBatch[arrayList.size()];
        arrayList.toArray(this.sampleStreamWrappers);
        AbstractList list =
                PointerChecks.mapList(arrayList, new SignatureErrorLogger(14));
        this.playlistTracker.getClass();
        this.compositeSequenceableLoader = new CompositeSequenceableLoader(arrayList, list);
        // The requested position is returned without adjustment.
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs2() {
        return this.compositeSequenceableLoader.getBufferedPositionUs2();
    }

    @Override
    public void maybeThrowPrepareError() {
        this.chunkSourceFactory.maybeThrowError();
    }

    @Override
    public long seekToUs(long positionUs) {
        for (ReportBatch sampleStreamWrapper : this.sampleStreamWrappers) {
            // Every wrapper seeks to the same position, which is returned unchanged.
            sampleStreamWrapper.seekToUs(positionUs);
        }
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        for (ReportBatch sampleStreamWrapper : this.sampleStreamWrappers) {
            sampleStreamWrapper.discardBuffer(positionUs);
        }
    }

    @Override
    public boolean isLoading() {
        return this.compositeSequenceableLoader.isLoading();
    }

    @Override
    public List getStreamKeys(ArrayList trackSelections) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < trackSelections.size(); i++) {
            TrackSelection trackSelection = (TrackSelection) trackSelections.get(i);
            int indexOf = this.trackGroups.indexOf(trackSelection.getTrackGroup());
            for (int j = 0; j < trackSelection.length(); j++) {
                arrayList.add(new StreamKey(0, indexOf, trackSelection.getIndexInTrackGroup(j)));
            }
        }
        return arrayList;
    }

    @Override
    public long getBufferedPositionUs() {
        // Returns -9223372036854775807, equal to Media3's C.TIME_UNSET, without asking the loader;
        // getBufferedPositionUs2 gives the loader's value.
        return -9223372036854775807L;
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        SequenceableLoaderCallback sequenceableLoaderCallback = this.callback;
        // Throws NullPointerException if prepare has not stored a callback yet.
        sequenceableLoaderCallback.getClass();
        sequenceableLoaderCallback.onContinueLoadingRequested(this);
    }

    @Override
    public void prepare(MessageListener2 callback, long positionUs) {
        this.callback = callback;
        // The callback receives this period at once; prepare starts no loading of its own.
        callback.dispatch(this);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.trackGroups;
    }

    @Override
    public boolean continueLoading(PackedRange loadingInfo) {
        return this.compositeSequenceableLoader.continueLoading(loadingInfo);
    }

    @Override
    public long getNextLoadPositionUs() {
        return this.compositeSequenceableLoader.getNextLoadPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.compositeSequenceableLoader.reevaluateBuffer(positionUs);
    }
}
