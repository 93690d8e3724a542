/*
 * Expands a manifest into SegmentRef entries, each pairing a start time with a segment to fetch.
 * The entries cover the window that starts at startPositionUs and lasts durationUs, or the whole
 * stream when z is true. Mode 0 loads each media playlist through execute and adds the segments
 * that overlap the window, emitting a segment's label segment before it. One HashSet is shared
 * across the call to drop repeated alternate URLs. Any other mode walks a stream manifest's track
 * items and emits one request URI per format and chunk in the window.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class SegmentUrlResolver extends ResolverBase {
    /**
     * 0 selects the playlist path; any other value selects the stream-manifest path.
     */
    public final int mode;

    public SegmentUrlResolver(MediaItem mediaItem, DataSourceFactory dataSourceFactory, KeyProvider keyProvider, Executor executor, long j, long j2, int mode) {
        super(mediaItem, dataSourceFactory, keyProvider, executor, j, j2);
        this.mode = mode;
    }

    @Override
    public final ArrayList getSegments(SourceReader sourceReader, Manifest manifest, boolean z) throws IOException, InterruptedException, ExecutionException {
        int i = this.mode;
        long j2 = this.durationUs;
        long j = this.startPositionUs;
        switch (i) {
            case 0: {
                NamedItemList namedItemList = (NamedItemList) manifest;
                ArrayList playlistSegments = new ArrayList<>();
                // A MediaPlaylist contributes each of its uris, while any other item contributes
                // only its own uri.
                if (namedItemList instanceof MediaPlaylist) {
                    List list = ((MediaPlaylist) namedItemList).uris;
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        playlistSegments.add(ResolverBase.createSegment((Uri) list.get(i4)));
                    }
                } else {
                    playlistSegments.add(ResolverBase.createSegment(Uri.parse(namedItemList.uri)));
                }
                ArrayList arrayList2 = new ArrayList<>();
                HashSet hashSet = new HashSet<>();
                for (UrlSegment urlSegment : (ArrayList<UrlSegment>) playlistSegments) {
                    // Each playlist itself is listed with start time 0, before its segments are
                    // read.
                    arrayList2.add(new SegmentRef(0L, urlSegment));
                    MediaPlaylistHolder holder;
                    try {
                        // When z is true, an IOException from one playlist skips only that
                        // playlist. Otherwise the exception propagates.
                        holder = (MediaPlaylistHolder) (Manifest) execute(() -> new SegmentResolveTask(this, sourceReader, urlSegment), z);
                    } catch (IOException e) {
                        if (!z) {
                            throw e;
                        }
                        continue;
                    }
                    List list3 = holder.segments;
                    // With z true, the window starts at 0 and has no end.
                    long j4 = z ? 0L : j;
                    // -9223372036854775807L marks an unset duration
                    long j5 = z ? -9223372036854775807L : j2;
                    PlaylistSegment playlistSegment = null;
                    for (int i5 = 0; i5 < list3.size(); i5++) {
                        PlaylistSegment playlistSegment2 = (PlaylistSegment) list3.get(i5);
                        long j6 = holder.startTimeUs + playlistSegment2.relativeStartUs;
                        // A segment is kept if it ends after the window start, and the loop stops
                        // at the first segment that starts at or after the window end. For
                        // example, with a start of 10s and a duration of 5s, a segment at 8s
                        // lasting 4s ends at 12s and is kept, while a segment at 15s stops the
                        // loop.
                        if (j6 + playlistSegment2.durationUs > j4) {
                            if (j5 != -9223372036854775807L && j6 >= j4 + j5) {
                                break;
                            }
                            PlaylistSegment playlistSegment3 = playlistSegment2.label;
                            // The label segment is added only when it differs by reference from
                            // the last one added. Consecutive segments that share it therefore
                            // emit it once.
                            if (playlistSegment3 != null && playlistSegment3 != playlistSegment) {
                                addSegmentUris(holder, playlistSegment3, hashSet, arrayList2);
                                playlistSegment = playlistSegment3;
                            }
                            addSegmentUris(holder, playlistSegment2, hashSet, arrayList2);
                        }
                    }
                }
                return arrayList2;
            }
            default: {
                StreamManifest streamManifest = (StreamManifest) manifest;
                ArrayList segments = new ArrayList<>();
                // As on the playlist path, z widens the window to the whole stream.
                if (z) {
                    j = 0L;
                }
                if (z) {
                    j2 = -9223372036854775807L;
                }
                for (TrackSelectionItem trackSelectionItem : streamManifest.items) {
                    int i2 = 0;
                    while (true) {
                        androidx.media3.common.b[] formats = trackSelectionItem.formats;
                        long[] jArr = trackSelectionItem.chunkStartTimesUs;
                        if (i2 >= formats.length) {
                            break;
                        }
                        // The break only leaves this chunk loop, so the next format restarts at
                        // chunk 0.
                        for (int i3 = 0; i3 < trackSelectionItem.chunkCount; i3++) {
                            long j3 = jArr[i3];
                            if (trackSelectionItem.getChunkDurationUs(i3) + j3 > j) {
                                if (j2 != -9223372036854775807L && j3 >= j + j2) {
                                    break;
                                }
                                // The entry's start time is the chunk's start, and its URI is
                                // built from the format and chunk indices.
                                segments.add(new SegmentRef(jArr[i3], new UrlSegment(trackSelectionItem.buildRequestUri(i2, i3))));
                            }
                        }
                        i2++;
                    }
                }
                return segments;
            }
        }
    }

    public static void addSegmentUris(MediaPlaylistHolder holder, PlaylistSegment segment, HashSet set, ArrayList list) {
        String str = holder.baseUrl;
        // A segment's start is the playlist's start time plus the segment's relative start.
        long j = holder.startTimeUs + segment.relativeStartUs;
        String str2 = segment.alternateUrl;
        // The alternate URL is added only the first time its resolved URI appears, since the set
        // is shared across the whole call.
        if (str2 != null) {
            Uri uriI = UriUtil.resolve(str, str2);
            if (set.add(uriI)) {
                list.add(new SegmentRef(j, ResolverBase.createSegment(uriI)));
            }
        }
        // The main segment is always added, carrying its length and offset, and its URL is
        // resolved against the playlist's base URL.
        UrlSegment urlSegment = new UrlSegment(UriUtil.resolve(str, segment.url), segment.length, segment.offset);
        list.add(new SegmentRef(j, urlSegment));
    }
}
