/*
 * Bundles a Configuration and Parameters object for an audio processing library, filled with fixed
 * defaults, plus an atomic initialized flag that starts false. The defaults are two input and two
 * output channels, 48000 sample rate, format kS16leI, processing off, and loudness and limiter as
 * preferred features.
 */
package unnamed;

import com.gaudiolab.sol.android.Configuration;
import com.gaudiolab.sol.android.Parameters;
import com.gaudiolab.sol.android.SolMusicOne;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessorContext {

    public final Configuration config;
    public final Parameters params;
    public final AtomicBoolean initialized;

    public ProcessorContext() {
        this.config = new Configuration();
        this.params = new Parameters();
        this.initialized = new AtomicBoolean(false);

        this.config.numInputChannels = 2;
        this.config.numOutputChannels = 2;
        this.config.sampleRate = 48000;
        // Stores the ordinal of kAuto rather than the enum itself, so reordering that enum changes
        // the stored number.
        this.config.samplesPerBlock = SolMusicOne.SamplesPerBlock.kAuto.ordinal();
        this.config.format = SolMusicOne.Format.kS16leI;
        this.params.isEnable = false;
        HashSet<SolMusicOne.Feature> temp = new HashSet<>();
        this.params.preferenceFeatures = temp;
        this.params.preferenceFeatures.add(SolMusicOne.Feature.kLoudness);
        this.params.preferenceFeatures.add(SolMusicOne.Feature.kLimiter);
        // loudnessType kOff comes with target -24 and zero environment offset.
        this.params.loudnessType = SolMusicOne.LoudnessType.kOff;
        this.params.targetLoudness = -24;
        this.params.environmentOffset = 0;
        // Metadata is null with length 0, which keeps the pair consistent.
        this.params.metadata = null;
        this.params.metadataLength = 0;
    }
}
