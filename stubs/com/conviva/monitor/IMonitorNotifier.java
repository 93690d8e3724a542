// Stand-in for Conviva's old monitor notifier interface (Conviva SDK, not served).
package com.conviva.monitor;

import com.conviva.StreamerError;

import java.util.Map;

/** What a player proxy pushes state, stream, metadata and errors to. */
public interface IMonitorNotifier {
    void SetStream(int bitrateKbps, String cdnName, String resource);

    void SetPlayingState(int state);

    void OnError(StreamerError error);

    void OnMetadata(Map<String, String> metadata);
}
