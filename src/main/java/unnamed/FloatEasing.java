package unnamed;

/** Maps a value, with a direction and a range, to an eased value. */
public interface FloatEasing {
    float apply(float value, float direction, float range);
}
