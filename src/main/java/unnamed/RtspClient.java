/*
 * Plays an RTSP session as a media period. prepare opens the control connection and sends the
 * first request. As channels learn their formats, maybeFinishPreparation builds one track group
 * per channel and notifies the callback. selectTracks then maps selections back to channels by
 * group index and releases the rest, and maybeStartPlayback hands the selected tracks to the
 * connection once each has a client. A seek is served from buffered samples when every channel can
 * seek in place, and is sent over the connection otherwise. retryWithTcp rebuilds the connection
 * and the unreleased channels with the fallback factory. Positions use -9223372036854775807 to
 * mean unset.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import android.net.Uri;
import android.os.Handler;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;

/** Loads a RTSP stream. */
public final class RtspClient implements MediaPeriod {

  public final Allocator allocator;
  public final DataChannelFactory dataChannelFactory;
  public final BillingWebBridge sessionConfig;
  public final Handler handler;
  public final LoadCallback loadCallback;
  public final RtspConnection connection;

  /**
   * Holds one loader wrapper per track, in the same order as the groups built by
   * maybeFinishPreparation, so group index i is channel i; retryWithTcp replaces its contents.
   */
  public final ArrayList channels;
  /**
   * Holds the RtspTrack of each selected channel; every selectTracks call rebuilds it.
   */
  public final ArrayList selectedStreams;

  /**
   * Once set by retryWithTcp, seekToUs no longer takes its early return, and reopening ended
   * channels seeks the connection in milliseconds.
   */
  public boolean tcpRetry;
  public boolean started;
  public PeriodCallback callback;
  public IOException loadException;
  public PlaybackException playbackException;
  public com.google.common.collect.c trackGroups;
  public boolean discontinuityPending;
  /**
   * True only when every channel is released, as recomputed by updateEndedState; it makes
   * isLoading false and the next load position Long.MIN_VALUE.
   */
  public boolean allChannelsEnded;
  public long pendingSeekUs;
  public long seekPositionUs;
  public int retryCount;
  public long pendingPositionUs;
  public boolean tracksReady;
  public boolean cancelled;

  public RtspClient(
      Allocator allocator,
      DataChannelFactory dataChannelFactory,
      Uri uri,
      BillingWebBridge sessionConfig,
      String userAgent,
      SocketFactory socketFactory) {
    this.allocator = allocator;
    this.dataChannelFactory = dataChannelFactory;
    this.sessionConfig = sessionConfig;

    handler = AudioFormats.createHandler(/* callback= */ null);
    loadCallback = new LoadCallback(this, 1);
    connection =
        new RtspConnection(loadCallback, loadCallback, userAgent, uri, socketFactory);
    channels = new ArrayList();
    selectedStreams = new ArrayList();

    pendingSeekUs = -9223372036854775807L;
    seekPositionUs = -9223372036854775807L;
    pendingPositionUs = -9223372036854775807L;
  }

  @Override
  public long selectTracks(
      TrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // Drops streams whose selection was cleared or that may not be retained, so the next loop can
    // create fresh ones for those slots.
    for (int i = 0; i < selections.length; i++) {
      if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
        streams[i] = null;
      }
    }
    selectedStreams.clear();
    for (int i = 0; i < selections.length; i++) {
      TrackSelection selection = selections[i];
      if (selection != null) {
        TrackGroup trackGroup = selection.getTrackGroup();
        // The group index doubles as the channel index because maybeFinishPreparation builds group
        // i from channel i.
        int trackGroupIndex = trackGroups.indexOf(trackGroup);
        RtspTrack track = ((RtspLoaderWrapper) channels.get(trackGroupIndex)).peerSender;
        selectedStreams.add(track);
        if (trackGroups.contains(trackGroup) && streams[i] == null) {
          streams[i] = new SampleStreamImpl(this, trackGroupIndex, 13);
          streamResetFlags[i] = true;
        }
      }
    }
    for (int i = 0; i < channels.size(); i++) {
      RtspLoaderWrapper rtspLoaderWrapper = (RtspLoaderWrapper) channels.get(i);
      if (!selectedStreams.contains(rtspLoaderWrapper.peerSender)) {
        rtspLoaderWrapper.release();
      }
    }
    started = true;
    // A start position of 0 leaves the seek fields unset; any other value is recorded in all
    // three, so hasPendingSeek reports true from here.
    if (positionUs != 0) {
      seekPositionUs = positionUs;
      pendingSeekUs = positionUs;
      pendingPositionUs = positionUs;
    }
    maybeStartPlayback();
    return positionUs;
  }

  public final boolean hasPendingSeek() {
    return pendingSeekUs != -9223372036854775807L;
  }

  public final void maybeStartPlayback() {
    // With no selected streams the flag stays true, so the connection starts as soon as
    // selectTracks has run.
    boolean finished = true;
    for (int i = 0; i < selectedStreams.size(); i++) {
      finished &= ((RtspTrack) selectedStreams.get(i)).client != null;
    }
    if (finished && started) {
      RtspConnection connection = this.connection;
      connection.pendingTracks.addAll(selectedStreams);
      connection.start();
    }
  }

  @Override
  public void discardBuffer(long positionUs) {
    if (hasPendingSeek()) {
      return;
    }
    for (int i = 0; i < channels.size(); i++) {
      RtspLoaderWrapper wrapper = (RtspLoaderWrapper) channels.get(i);
      if (!wrapper.released) {
        wrapper.trackOutput.seekTo(positionUs, true);
      }
    }
  }

  @Override
  public void reevaluateBuffer(long positionUs) {}

  @Override
  public boolean continueLoading(PackedRange loadingInfo) {
    return isLoading();
  }

  @Override
  public boolean isLoading() {
    if (allChannelsEnded) {
      return false;
    }
    int state = connection.state;
    return state == 2 || state == 1;
  }

  @Override
  public long getNextLoadPositionUs() {
    // Long.MIN_VALUE is returned when nothing can load, either because every channel is released
    // or because there are no channels at all.
    if (allChannelsEnded || channels.isEmpty()) {
      return Long.MIN_VALUE;
    }
    if (seekPositionUs != -9223372036854775807L) {
      return seekPositionUs;
    }
    // The flag stays true only if every channel is released, and then 0 is returned; otherwise the
    // smallest buffered position wins, e.g. channels at 5,000,000 and 3,000,000 us give 3,000,000.
    boolean isNextLoadPositionEstimateAccurate = true;
    long minimumNextLoadPositionUs = Long.MAX_VALUE;
    for (int i = 0; i < channels.size(); i++) {
      RtspLoaderWrapper wrapper = (RtspLoaderWrapper) channels.get(i);
      if (!wrapper.released) {
        minimumNextLoadPositionUs =
            Math.min(minimumNextLoadPositionUs, wrapper.trackOutput.getBufferedPositionUs());
        isNextLoadPositionEstimateAccurate = false;
      }
    }
    return isNextLoadPositionEstimateAccurate || minimumNextLoadPositionUs == Long.MIN_VALUE
        ? 0
        : minimumNextLoadPositionUs;
  }

  @Override
  public long getBufferedPositionUs() {
    return getNextLoadPositionUs();
  }

  @Override
  public long seekToUs(long positionUs) {
    // When the next load position is 0 and no TCP retry has happened, the seek is only remembered
    // in pendingPositionUs and nothing is discarded or sent.
    if (getNextLoadPositionUs() == 0 && !tcpRetry) {
      pendingPositionUs = positionUs;
      return positionUs;
    }
    discardBuffer(positionUs);
    seekPositionUs = positionUs;
    // A seek already in flight is replaced: in state 1 the position is returned without a request,
    // in state 2 it is sent to the connection, and any other state fails.
    if (hasPendingSeek()) {
      RtspConnection connection = this.connection;
      int state = connection.state;
      if (state == 1) {
        return positionUs;
      } else if (state != 2) {
        StateErrors.fail();
        return 0;
      }
      pendingSeekUs = positionUs;
      connection.seekTo(positionUs);
      return positionUs;
    }
    // The first channel that cannot seek within its buffer turns this into a network seek for all
    // channels; if every channel seeks in place, no request is sent.
    for (int i = 0; i < channels.size(); i++) {
      RtspLoaderWrapper wrapper = (RtspLoaderWrapper) channels.get(i);
      if (!wrapper.trackOutput.trySeek(positionUs, false)) {
        pendingSeekUs = positionUs;
        if (allChannelsEnded) {
          // Every channel has ended, so each one is reopened and loads again.
          for (int j = 0; j < channels.size(); j++) {
            RtspLoaderWrapper channel = (RtspLoaderWrapper) channels.get(j);
            Checks.checkState(channel.released);
            channel.released = false;
            updateEndedState(channel.rtspClient);
            channel.loader.start(
                channel.peerSender.trackInfo, channel.rtspClient.loadCallback, 0);
          }
          // After a TCP retry the connection gets the position converted to milliseconds;
          // otherwise it gets microseconds.
          if (tcpRetry) {
            connection.seekToMs(AudioFormats.usToMs(positionUs));
          } else {
            connection.seekTo(positionUs);
          }
        } else {
          connection.seekTo(positionUs);
        }
        // Each still-active channel closes its shared track state under that state's own lock, and
        // its output restarts not ready from the seek position.
        for (int j = 0; j < channels.size(); j++) {
          RtspLoaderWrapper channel = (RtspLoaderWrapper) channels.get(j);
          if (!channel.released) {
            ChannelState state = channel.peerSender.trackInfo.lock;
            synchronized (state.lock) {
              state.closed = true;
            }
            channel.trackOutput.setReady(false);
            channel.trackOutput.startTimeUs = positionUs;
          }
        }
        break;
      }
    }
    return positionUs;
  }

  @Override
  public long adjustSeekPositionUs(long positionUs, SeekTolerance seekParameters) {
    return positionUs;
  }

  @Override
  public long readDiscontinuity() {
    // Reports position 0 once per set flag, then the unset value until the flag is set again.
    if (discontinuityPending) {
      discontinuityPending = false;
      return 0;
    }
    return -9223372036854775807L;
  }

  @Override
  public void prepare(PeriodCallback callback, long positionUs) {
    RtspConnection connection = this.connection;
    this.callback = callback;
    // An IOException from opening the socket or from sending the request is stored in
    // loadException and the connection is closed; maybeThrowPrepareError rethrows it later.
    try {
      try {
        connection.messageChannel.open(connection.openSocket(connection.uri));
      } catch (IOException e) {
        // A failed open closes the message channel first, then lets the outer catch record the
        // error.
        AudioFormats.closeQuietly(connection.messageChannel);
        throw e;
      }
      // Sends the first request over the newly opened channel.
      MessageSender sender = connection.messageSender;
      Uri uri = connection.uri;
      sender.send(sender.buildRequest(4, connection.sessionId, RequestHeaders.EMPTY, uri));
    } catch (IOException exception) {
      loadException = exception;
      AudioFormats.closeQuietly(connection);
    }
  }

  @Override
  public void maybeThrowPrepareError() {
    try {
      IOException loadException = this.loadException;
      if (loadException != null) {
        throw loadException;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    Checks.checkState(tracksReady);
    Object trackGroupArray = TrackGroupArray.EMPTY;
    com.google.common.collect.a groups = trackGroups;
    TrackGroup[] array = (TrackGroup[]) groups.toArray(new TrackGroup[0]);
    return new TrackGroupArray(array);
  }

  @Override
  public List getStreamKeys(ArrayList trackSelections) {
    ListIteratorBase emptyIterator = ImmutableList.b;
    return com.google.common.collect.c.e;
  }

  /** Updates whether every channel has been released. */
  public static void updateEndedState(RtspClient rtspClient) {
    // The flag starts true and each channel ANDs in its released state, so an empty list also
    // counts as all ended.
    ArrayList list = rtspClient.channels;
    rtspClient.allChannelsEnded = true;
    for (int i = 0; i < list.size(); i++) {
      rtspClient.allChannelsEnded &= ((RtspLoaderWrapper) list.get(i)).released;
    }
  }

  /** Check that all tracks are prepared and notify the callback. */
  public static void maybeFinishPreparation(RtspClient rtspClient) {
    ArrayList list = rtspClient.channels;
    // This is called repeatedly and returns early until every channel has a format; setting
    // tracksReady makes the rest run at most once.
    if (rtspClient.cancelled || rtspClient.tracksReady) {
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      if (((RtspLoaderWrapper) list.get(i)).trackOutput.getFormat() == null) {
        return;
      }
    }
    rtspClient.tracksReady = true;
    ImmutableList wrappers = ImmutableList.copyOf(list);
    CollectionChecks.checkNonnegative(4, "initialCapacity");
    Object[] elements = new Object[4];
    int size = 0;
    // Builds one track group per channel, growing the backing array as needed.
    for (int i = 0; i < wrappers.size(); i++) {
      MediaLoadDataListener trackOutput = ((RtspLoaderWrapper) wrappers.get(i)).trackOutput;
      androidx.media3.common.b[] formats = new androidx.media3.common.b[1];
      // Group ids are the channel index as text, e.g. "0" and "1", which keeps groups and channels
      // aligned.
      String id = Integer.toString(i);
      (formats[0] = trackOutput.getFormat()).getClass();
      TrackGroup trackGroup = new TrackGroup(id, formats);
      int newSize = size + 1;
      // The array starts at capacity 4 and is copied into a larger one whenever expandedCapacity
      // asks for more room than it has.
      int capacity = CapacityMath.expandedCapacity(elements.length, newSize);
      if (capacity > elements.length) {
        elements = Arrays.copyOf(elements, capacity);
      }
      elements[size] = trackGroup;
      size = newSize;
    }
    rtspClient.trackGroups = ImmutableList.j(size, elements);
    PeriodCallback callback = rtspClient.callback;
    callback.onPeriodsPrepared(rtspClient);
  }

  /** Reconnects and restarts every active channel with the fallback data channel factory. */
  public static void retryWithTcp(RtspClient rtspClient) {
    ArrayList channels = rtspClient.selectedStreams;
    ArrayList list = rtspClient.channels;
    rtspClient.tcpRetry = true;
    RtspConnection connection = rtspClient.connection;
    try {
      connection.close();
      connection.messageChannel = new MessageChannel(new MessageListener(connection));
      connection.messageChannel.open(connection.openSocket(connection.uri));
      connection.sessionId = null;
      connection.authorizationRequested = false;
      connection.authInfo = null;
    } catch (IOException e) {
      // A reconnect failure is only reported to the event listener, and the method still goes on
      // to rebuild the channels.
      connection.eventListener.onError(new PlaybackException(e));
    }
    DataChannelFactory fallback =
        rtspClient.dataChannelFactory.getFallback();
    // Without a fallback factory the error is stored and both channel lists stay unchanged.
    if (fallback == null) {
      rtspClient.playbackException = new PlaybackException("No fallback data channel factory for TCP retry");
      return;
    }
    ArrayList list2 = new ArrayList(list.size());
    ArrayList list3 = new ArrayList(channels.size());
    for (int i = 0; i < list.size(); i++) {
      RtspLoaderWrapper channel = (RtspLoaderWrapper) list.get(i);
      RtspTrack track = channel.peerSender;
      // Each unreleased channel gets a replacement at the same index that uses the fallback
      // factory and starts loading at once; released channels are kept, so indexes still match the
      // track groups.
      if (!channel.released) {
        RtspLoaderWrapper newChannel = new RtspLoaderWrapper(rtspClient, track.uri, i, fallback);
        list2.add(newChannel);
        RtspTrack newTrack = newChannel.peerSender;
        RtspTrackInfo trackInfo = newTrack.trackInfo;
        newChannel.loader.start(trackInfo, rtspClient.loadCallback, 0);
        if (channels.contains(track)) {
          list3.add(newTrack);
        }
      } else {
        list2.add(channel);
      }
    }
    // The old list is copied before clearing so every previous channel can be released after the
    // swap.
    ImmutableList toStop = ImmutableList.copyOf(list);
    list.clear();
    list.addAll(list2);
    channels.clear();
    channels.addAll(list3);
    for (int i = 0; i < toStop.size(); i++) {
      ((RtspLoaderWrapper) toStop.get(i)).release();
    }
  }

  /**
   * The cast to T is erased, so the throwable is rethrown without a checked-exception declaration;
   * the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
