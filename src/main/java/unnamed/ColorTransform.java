/*
 * Converts packed color longs from one RGB color space to another. The constructor builds a single
 * 3x3 matrix. When the two white points match, the matrix comes straight from target fromXyz and
 * source toXyz. Otherwise, each side whose white point is not ILLUMINANT_D50 is first adapted with
 * the Bradford matrix. convert decodes each channel with the source EOTF, applies the matrix,
 * encodes with the target OETF, and packs the result with the original alpha in the target space.
 */
package unnamed;

public final class ColorTransform extends ColorConnector {
    public final RgbColorSpace source;
    public final RgbColorSpace target;
    public final float[] matrix;

    public ColorTransform(RgbColorSpace source, RgbColorSpace target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;

        float[] w = (float[]) ChromaticAdaptation.BRADFORD.matrix;
        WhitePoint sourceSpace = source.whitePoint;
        float[] sourceXyz = source.toXyz;
        WhitePoint targetSpace = target.whitePoint;
        float[] targetXyz = target.fromXyz;

        float[] result;

        if (ActivityUtils.sameWhitePoint(sourceSpace, targetSpace)) {
            // Direct transform: XYZ(source) -> XYZ(target)
            result = ActivityUtils.mul3x3(targetXyz, sourceXyz);
        } else {
            // Full chromatic adaptation path
            float[] toXyzSrc = sourceXyz;
            float[] toXyzDst = targetXyz;

            float[] whiteSrc = sourceSpace.toXyz();
            float[] whiteDst = targetSpace.toXyz();

            WhitePoint d50 = ActivityUtils.ILLUMINANT_D50;

            // Adaptation to XYZ D50
            if (!ActivityUtils.sameWhitePoint(sourceSpace, d50)) {
                float[] adaptSrc = ActivityUtils.chromaticAdaptation(w, whiteSrc,
                        new float[]{0.964212F, 1.0F, 0.825188F});
                toXyzSrc = ActivityUtils.mul3x3(adaptSrc, sourceXyz);
            }

            if (!ActivityUtils.sameWhitePoint(targetSpace, d50)) {
                float[] adaptDst = ActivityUtils.chromaticAdaptation(w, whiteDst,
                        new float[]{0.964212F, 1.0F, 0.825188F});
                // The adapted target matrix is built from target.toXyz and then inverted. The
                // fromXyz value read earlier is used only when the target needs no adaptation.
                toXyzDst = ActivityUtils.mul3x3(adaptDst, target.toXyz);
                toXyzDst = ActivityUtils.inverse3x3(toXyzDst);
            }

            // Both halves are folded into the one matrix, so convert does a single multiply per
            // color no matter which path built it.
            result = ActivityUtils.mul3x3(toXyzDst, toXyzSrc);
        }
        this.matrix = result;
    }

    @Override
    public final long convert(long color) {
        float r = ColorLongs.red(color);
        float g = ColorLongs.green(color);
        float b = ColorLongs.blue(color);
        float a = ColorLongs.alpha(color);

        // EOTF
        TransferFunction source = this.source.eotf;
        r = (float) source.apply(r);
        g = (float) source.apply(g);
        b = (float) source.apply(b);

        // Color transform
        float[] m = this.matrix;

        // The matrix is read column-major: m[0], m[3] and m[6] form the first output row. With the
        // identity array {1,0,0,0,1,0,0,0,1}, r, g and b pass through unchanged.
        float x = (m[0] * r) + (m[3] * g) + (m[6] * b);
        float y = (m[1] * r) + (m[4] * g) + (m[7] * b);
        float z = (m[2] * r) + (m[5] * g) + (m[8] * b);

        // OETF
        RgbColorSpace target = this.target;
        r = (float) target.oetf.apply(x);
        g = (float) target.oetf.apply(y);
        b = (float) target.oetf.apply(z);

        // Alpha skips both transfer functions and the matrix, and is packed exactly as it was
        // read.
        return ChannelCards.pack(r, g, b, a, target);

    }
}
