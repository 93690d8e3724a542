package unnamed;

/** Hears the playback position as it moves. */
public interface PositionListener {
    void onPosition(long positionMs);
}
