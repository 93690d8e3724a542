package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import java.util.Objects;

/**
 * A listener for {@link android.media.LoudnessCodecController}.
 */
public final class LoudnessCodecListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {

    public final LoudnessCallbackOwner owner;

    public LoudnessCodecListener(LoudnessCallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec audioCodec, Bundle mediaCodedMetadata) {
        LoudnessCallbackOwner owner = this.owner;
        // the owner's parameters must be set; the metadata is passed through unchanged
        Objects.requireNonNull(owner.codecParameters);
        // The codec metadata is returned as received, so the controller gets back the same bundle.
        return mediaCodedMetadata;
    }
}
