/*
 * Prepares track selections for each period of a media item and then posts a DispatchRunnable on
 * its handler. The constructor classifies the source as none, progressive or other, and wires a
 * fresh ResourceHelper selector. prepareTracks must run only after helper is populated; for a
 * type-2 source it fills trackSelections, calls selectPeriodTracks for each period and stores the
 * resulting MappedTrackInfo. selectPeriodTracks merges each renderer's new selection into
 * trackLists, which unmodifiableTrackLists exposes read-only. assertPrepared guards later use of a
 * type-2 holder, and release stops the helper once and frees the selector and allocator.
 */
package unnamed;

import android.os.Handler;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigHolder {

  /**
   * Built once in the static block from SelectorParameters.DEFAULT, with two builder settings
   * overridden.
   */
  public static final SelectorParameters DEFAULT_PARAMETERS;

  public boolean sourcePrepared;
  public boolean trackPrepared;
  public PrepareCallback callback;
  public TrackGroupArray[] trackSelections;
  public MappedTrackInfo[] trackInfos;
  /**
   * Indexed [period][renderer]; each unmodifiable entry is a read-only view over the matching
   * mutable list, so merges made by selectPeriodTracks show through the view.
   */
  public List[][] trackLists;
  public List[][] unmodifiableTrackLists;

  public final  MediaItem3 item;

  public final MediaSource mediaSource;

  /**
   * 0 when no source was given, 1 for a ProgressiveMediaSource, 2 for any other source;
   * prepareTracks branches on this value.
   */
  public final int mediaSourceType;

  public final ResourceHelper trackSelector;
  public TrackDownloadHelper helper;
  /** The associated {@link BitrateEstimator}. */
  public final BitrateEstimator allocator;

  public final Handler handler;
  /**
   * Scratch map reused by every merge in selectPeriodTracks and cleared before each use; it is not
   * a result holder.
   */
  public final SparseIntArray scratchIndexes;

  static {
    SelectorParameters defaults = SelectorParameters.DEFAULT;
    // getClass() throws NullPointerException if DEFAULT is null, before the builder copies from
    // it.
    defaults.getClass();
    SelectorParametersBuilder builder = new SelectorParametersBuilder(defaults);
    builder.forceHighestSupportedBitrate = true;
    builder.constrainAudioChannelCount = false;
    DEFAULT_PARAMETERS = new SelectorParameters(builder);
  }

  public ConfigHolder(
       MediaItem mediaItem,
       MediaSource mediaSource,
       TrackParameters trackParameters,
       BitrateEstimator bitrateMeter) {
    MediaItem3 localConfiguration = mediaItem.localConfiguration;
    // getClass() makes construction fail with NullPointerException when the item has no local
    // configuration.
    localConfiguration.getClass();
    item = localConfiguration;
    this.mediaSource = mediaSource;
    // Example: a null source gives 0, a ProgressiveMediaSource gives 1, and any other MediaSource
    // subclass gives 2.
    mediaSourceType = mediaSource == null ? 0 : mediaSource instanceof ProgressiveMediaSource ? 1 : 2;
    trackSelector = new ResourceHelper(trackParameters, new SelectionFactory(17), null);
    allocator = bitrateMeter;

    scratchIndexes = new SparseIntArray();
    ConverterDispatcher converterDispatcher = new ConverterDispatcher(26);
    DummyBandwidthMeter bandwidthMeter = new DummyBandwidthMeter();
    // The new selector must not have an invalidation listener yet; checkState fails otherwise, and
    // the listener and bandwidth meter are attached only here.
    AssertUtil.checkState(trackSelector.invalidationListener == null);
    trackSelector.invalidationListener = converterDispatcher;
    trackSelector.bandwidthMeter = bandwidthMeter;
    handler = AudioFormats.createHandler(null);
    Object emptyTracks = TrackSet.EMPTY;
  }

    public static void prepareTracks(ConfigHolder holder) {
        ResourceHelper trackSelector = holder.trackSelector;
        // These getClass() calls throw NullPointerException unless helper, its media periods and
        // its timeline are all set, so the helper must be prepared before this call.
        holder.helper.getClass();
        holder.helper.mediaPeriods.getClass();
        holder.helper.timeline.getClass();

        boolean mediaSourceReady = false;
      if (holder.mediaSourceType == 2) {
          int periodCount = holder.helper.mediaPeriods.length;
          // One track list slot is created per allocator entry, and selectPeriodTracks later
          // indexes these slots by renderer position.
          int rendererCount = holder.allocator.size();
          // Initialize 2D arrays for track groups and selections per period and renderer
          holder.trackLists = new List[periodCount][rendererCount];
          holder.unmodifiableTrackLists = new List[periodCount][rendererCount];

          // Initialize each entry with an empty list and an unmodifiable view
          for (int periodIndex = 0; periodIndex < periodCount; ++periodIndex) {
              for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
                  holder.trackLists[periodIndex][rendererIndex] = new ArrayList<>();
                  holder.unmodifiableTrackLists[periodIndex][rendererIndex] =
                          Collections.unmodifiableList(holder.trackLists[periodIndex][rendererIndex]);
              }
          }

          // Initialize arrays to hold track selections and track info for each period
          holder.trackSelections = new TrackGroupArray[periodCount];
          holder.trackInfos = new MappedTrackInfo[periodCount];

          // Process each period to extract tracks and selections
          for (int periodIndex = 0; periodIndex < periodCount; ++periodIndex) {
              // Must be stored before selectPeriodTracks runs, because that method reads
              // trackSelections at the same period index.
              holder.trackSelections[periodIndex] = holder.helper.mediaPeriods[periodIndex].getTrackGroups();
              // selectPeriodTracks also merges into trackLists for this period, so the lists built
              // above must already exist.
              Object selectedTracks = holder.selectPeriodTracks(periodIndex).info;
              trackSelector.getClass();

              MappedTrackInfo trackInfo = (MappedTrackInfo) selectedTracks;
              trackInfo.getClass();
              holder.trackInfos[periodIndex] = trackInfo;
          }

          // Mark the source and track preparation as complete for dynamic sources
          holder.sourcePrepared = true;
          holder.trackPrepared = true;
          mediaSourceReady = true;

      } else {
        // Only a progressive source reaches this branch legally; a holder with no source (type 0)
        // fails this check.
        AssertUtil.checkState(holder.mediaSourceType == 1);
        holder.helper.playbackInfo.getClass();
        holder.sourcePrepared = true;
      }

      Handler handler = holder.handler;
         handler.getClass();
         // Posted in both branches; mediaSourceReady is true only after the type-2 branch.
         handler.post(new DispatchRunnable(holder, mediaSourceReady, 1));
  }

  public void assertPrepared() {
    // Passes only after prepareTracks has finished its type-2 branch, since that branch alone sets
    // trackPrepared.
    AssertUtil.checkState(mediaSourceType == 2);
    AssertUtil.checkState(sourcePrepared);
    AssertUtil.checkState(trackPrepared);
  }

  /** Releases the associated resources. */
  public void release() {
    if (helper != null) {
      // The flag is set before the message is sent, so repeated release calls send the message at
      // most once.
      if (!helper.prepared) {
          helper.prepared = true;
          helper.downloadHandler.sendEmptyMessage(4);
      }
    }
    // The selector and allocator are released even when helper is null.
    trackSelector.release();
    allocator.release();
  }

  /** Returns new tracks information for the given period, and updates track related information. */
  public TrackSelectorResult selectPeriodTracks(int periodIndex) {
    RendererCapabilities[] rendererCapabilities = allocator.getRendererCapabilities();
    TrackGroupArray trackSelection = trackSelections[periodIndex];
    // Builds the period id from the timeline uid at the same index, so helper.timeline must match
    // mediaPeriods one to one.
    MediaPeriodId mediaPeriodId = new MediaPeriodId(helper.timeline.getUidOfPeriod(periodIndex));
    Timeline timeline = helper.timeline;
    TrackSelectorResult trackSelectorResult =
        trackSelector.selectTracks(rendererCapabilities, trackSelection, mediaPeriodId, timeline);
    // Result slot i is treated as renderer i, matching the second index of trackLists.
    for (int i = 0; i < trackSelectorResult.length; i++) {
        TrackSelection trackSelectionArray = ((TrackSelection[]) trackSelectorResult.selections)[i];
      if (trackSelectionArray != null) {
           List trackGroups = trackLists[periodIndex][i];
        boolean groupMerged = false;
        for (int j = 0; j < trackGroups.size(); j++) {
          TrackSelection trackGroup = (TrackSelection) trackGroups.get(j);
          TrackSelection mergedGroup = trackGroup;
          if (mergedGroup.getTrackGroup().equals(trackSelectionArray.getTrackGroup())) {
            // SparseIntArray drops duplicate keys and keeps them in ascending order. Example:
            // existing indices {2, 0} and new indices {1, 2} give keys {0, 1, 2}.
            SparseIntArray combinedTrackTypes = scratchIndexes;
            combinedTrackTypes.clear();
            for (int k = 0; k < mergedGroup.length(); k++) {
                combinedTrackTypes.put(mergedGroup.getIndexInTrackGroup(k), 0);
            }
            for (int k = 0; k < trackSelectionArray.length(); k++) {
              combinedTrackTypes.put(trackSelectionArray.getIndexInTrackGroup(k), 0);
            }
            int[] mergedTrackTypes = new int[combinedTrackTypes.size()];
            for (int k = 0; k < combinedTrackTypes.size(); k++) {
              mergedTrackTypes[k] = combinedTrackTypes.keyAt(k);
            }
            // Replaces the entry with one whose indices are the union of old and new; only the
            // first entry with an equal track group is merged, because of the break below.
            trackGroups.set(
                j, new DownloadTrackSelection(mergedGroup.getTrackGroup(), mergedTrackTypes, 0, 0));
            groupMerged = true;
            break;
          }
        }
        // A selection whose track group matches no existing entry is appended as-is.
        if (!groupMerged) {
          trackGroups.add(trackSelectionArray);
        }
      }
    }
    // Returns the raw selector result; the merged selections are visible only through trackLists
    // and its views.
    return trackSelectorResult;
  }
}
