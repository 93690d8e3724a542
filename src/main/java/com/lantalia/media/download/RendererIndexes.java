package com.lantalia.media.download;

import i.n.i.t.v.i.n.g.eg_2;

/** Finds the renderer of a MediaPlayer track type in the engine's mapped track info. */
final class RendererIndexes {
  private RendererIndexes() { }

  /** Returns the first renderer of the type that has tracks, or -1. */
  static int find(int trackType, eg_2.a_2 mappedTrackInfo) {
    // MediaPlayer types 1 video, 2 audio, 3 text; the engine's renderer types 2, 1, 3.
    int rendererType = trackType == 1 ? 2 : trackType == 2 ? 1 : trackType;
    for (int i = 0; i < mappedTrackInfo.a(); i++) {
      if (mappedTrackInfo.d(i) == rendererType && mappedTrackInfo.c(i).b > 0) {
        return i;
      }
    }
    return -1;
  }
}
