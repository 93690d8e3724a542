// Stand-in for Gaudio Lab's SOL SDK (com.gaudiolab.sol.android, not served): the engine's loudness parameters.
package com.gaudiolab.sol.android;

import java.util.Set;

public class Parameters {
    public boolean isEnable;
    public Set<SolMusicOne.Feature> preferenceFeatures;
    public SolMusicOne.LoudnessType loudnessType;
    public int targetLoudness;
    public int environmentOffset;
    public byte[] metadata;
    public int metadataLength;
}
