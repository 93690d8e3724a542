/*
 * Appends a three-point path to the builder: a peak at center with one point on either side below
 * it, all derived from radius.
 */
package unnamed;

public final class TrianglePathShape extends ComposerSlotFactory {
    public final float radius;

    public TrianglePathShape(float f) {
        super(0);
        // Stored 0.001 smaller than the value given.
        this.radius = f - 0.001f;
    }

    @Override
    public final void appendPath(float width, float center, float fraction, PathBuilder pathBuilder) {
        double radius = this.radius;
        // sqrt is r·√2/2, and sqrt2 = √(r² − sqrt²) works out to the same amount; r 2 gives about
        // 1.414 for both.
        float sqrt = (float) ((Math.sqrt(2.0d) * radius) / 2.0d);
        float sqrt2 = (float) Math.sqrt(Math.pow(radius, 2.0d) - Math.pow(sqrt, 2.0d));
        pathBuilder.startAt(center - sqrt, ((float) -((Math.sqrt(2.0d) * radius) - radius)) + sqrt2, 270.0f, 0.0f);
        pathBuilder.lineTo(center, (float) -((Math.sqrt(2.0d) * radius) - radius));
        pathBuilder.lineTo(center + sqrt, ((float) -((Math.sqrt(2.0d) * radius) - radius)) + sqrt2);
    }
}
