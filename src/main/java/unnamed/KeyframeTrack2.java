package unnamed;

public final class KeyframeTrack2 {

    public int size = 300;
    public final SimpleIntMap keyframes;

    public KeyframeTrack2() {
        // Reads the shared default map; the value itself is not used.
        SimpleIntMap defaultMap = Pools.defaultInstance;
        this.keyframes = new SimpleIntMap();
    }

    /**
     * The keyframe always uses linear interpolation and is returned so the caller can adjust it.
     */
    public final Keyframe addKeyframe(Float value, int frame) {
        Keyframe keyframe = new Keyframe(value, Interpolators.LINEAR);
        this.keyframes.put(frame, keyframe);
        return keyframe;
    }
}
