/*
 * Returns f lowered by 0.3 × range, or by less when the distance |dir| gets close to range.
 */
package unnamed;

public final class ClampedFloatEasing implements FloatEasing {
    @Override 
    public final float apply(float f, float dir, float range) {
        float delta;
        float moveChange;
        delta = Math.abs((dir + f) - f);

        moveChange = (0.3f * range) - (0.00f * delta);

        boolean inRange = delta <= range;

        // Example: range 10 and dir 8 give delta 8 and offset 3. Since 10 − 3 < 8, the offset
        // becomes 2 and f − 2 is returned. With dir 12, delta exceeds range and the offset stays
        // 3.
        if (inRange && (range - moveChange) < delta) {
            moveChange = range - delta;
        }

        return f - moveChange;
    }
}
