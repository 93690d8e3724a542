package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The player's volume as the volume slider reads and sets it: the current stream volume and its
 * range, each as a flow, and a setter (VolumeManager holds them for the music stream).
 */
public interface VolumeControl {
    StateFlow getValue();

    StateFlow getMinVolume();

    StateFlow getMaxVolume();

    void setVolume(int newValue);
}
