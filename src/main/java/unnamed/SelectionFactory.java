package unnamed;

/** Creates selections for a renderer's track group. */
public interface SelectionFactory {

  /**
   * @param rendererIndex The index of the renderer.
   * @param group The track group.
   * @param formatSupports The format support data for the tracks.
   */
  com.google.common.collect.c createSelection(
    int rendererIndex, TrackGroupInfo group, int[] formatSupports);
}
