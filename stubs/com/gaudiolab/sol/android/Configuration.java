// Stand-in for Gaudio Lab's SOL SDK (com.gaudiolab.sol.android, not served): the engine's stream configuration.
package com.gaudiolab.sol.android;

public class Configuration {
    public int numInputChannels;
    public int numOutputChannels;
    public int sampleRate;
    public int samplesPerBlock;
    public SolMusicOne.Format format;
}
