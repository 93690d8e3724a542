/*
 * A color space with three components: the first is clamped to [0, 1] and the other two to [-0.5,
 * 0.5]. Converting to XYZ multiplies by the inverse of SrgbToXyzMatrix, cubes each result, and
 * multiplies by the inverse of XYZToSrgbMatrix; toColor runs the opposite way with an approximate
 * cube root. All 3x3 arrays are read column-major: output i is m[i]*x + m[i+3]*y + m[i+6]*z.
 */
package unnamed;

public final class XyzColorSpace extends SourceState {

    /**
     * Computed once at class load from a fixed matrix and the result of
     * ActivityUtils.adaptChromaticity applied to Illuminants.D50.values and the two triples.
     */
    public static final float[] XYZToSrgbMatrix = ActivityUtils.multiplyMatrix3(
            new float[]{0.818933f, 0.032984544f, 0.0482003f,
                    0.36186674f, 0.9293119f, 0.26436627f,
                    -0.12885971f, 0.03614564f, 0.6338517f},
            ActivityUtils.adaptChromaticity((float[]) Illuminants.D50.values,
                    new float[]{0.964212f, 1.0f, 0.8251883f},
                    new float[]{0.95042855f, 1.0f, 1.0889004f}));

    public static final float[] SrgbToXyzMatrix = new float[]{0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f};

    /**
     * These fields must stay below the two matrices they invert, because static initializers run
     * in textual order.
     */
    public static final float[] XyzToSrgbTransposedMatrix = ActivityUtils.invertMatrix3(
            XYZToSrgbMatrix);

    public static final float[] SrgbToXyzTransposedMatrix = ActivityUtils.invertMatrix3(
            SrgbToXyzMatrix);

    /**
     * Component 0 gets 1 and every other index gets 0.5; getTransferOffset likewise returns 0 and
     * -0.5.
     */
    @Override
    public final float getTransferStep(int index) {
        if (index == 0) {
            return 1.0F;
        }
        return 0.5F;
    }

    @Override
    public final float getTransferOffset(int index) {
        if (index == 0) {
            return 0.0F;
        }
        return -0.5F;
    }

    @Override
    public final long packXyzFromRgb(float r, float g, float b) {
        // Clamp to the component ranges; for example, (1.4, -0.7, 0.2) becomes (1.0, -0.5, 0.2).
        if (r < 0.0F) {
            r = 0.0F;
        }
        if (r > 1.0F) {
            r = 1.0F;
        }
        if (g < -0.5F) {
            g = -0.5F;
        }
        if (g > 0.5F) {
            g = 0.5F;
        }
        if (b < -0.5F) {
            b = -0.5F;
        }
        if (b > 0.5F) {
            b = 0.5F;
        }
        float r2 = r;
        float g2 = g;
        float b2 = b;

        float r0 = r2 * SrgbToXyzTransposedMatrix[0] + g2 * SrgbToXyzTransposedMatrix[3];
        r0 += b2 * SrgbToXyzTransposedMatrix[6];
        float g0 = r2 * SrgbToXyzTransposedMatrix[1] + g2 * SrgbToXyzTransposedMatrix[4];
        g0 += b2 * SrgbToXyzTransposedMatrix[7];
        // Cubing here undoes the cube root applied in toColor.
        r0 = r0 * r0 * r0;
        g0 = g0 * g0 * g0;
        float z0 = r2 * SrgbToXyzTransposedMatrix[2] + g2 * SrgbToXyzTransposedMatrix[5];
        z0 += b2 * SrgbToXyzTransposedMatrix[8];
        z0 = z0 * z0 * z0;

        float r3 = r0 * XyzToSrgbTransposedMatrix[0] + g0 * XyzToSrgbTransposedMatrix[3];
        r3 += z0 * XyzToSrgbTransposedMatrix[6];
        float g3 = r0 * XyzToSrgbTransposedMatrix[1] + g0 * XyzToSrgbTransposedMatrix[4];
        g3 += z0 * XyzToSrgbTransposedMatrix[7];

        // The first result goes in the high 32 bits and the second in the low 32. Masking stops a
        // negative second value's sign bits from overwriting the first; for example, 1.0f and 0.0f
        // pack to 0x3F80000000000000.
        return (long) Float.floatToRawIntBits(r3) << 32 | (long)(Float.floatToRawIntBits(g3) & 0xffffffffL);
    }


    /**
     * Repeats the clamping and cubing of packXyzFromRgb and returns only the third output, for
     * which the packed long has no room.
     */
    @Override
    public final float xyzZFromRgb(float r, float g, float b) {
        if (r < 0.0F) {
            r = 0.0F;
        }
        if (r > 1.0F) {
            r = 1.0F;
        }
        if (g < -0.5F) {
            g = -0.5F;
        }
        if (g > 0.5F) {
            g = 0.5F;
        }
        if (b < -0.5F) {
            b = -0.5F;
        }
        if (b > 0.5F) {
            b = 0.5F;
        }
        float r2 = r;
        float g2 = g;
        float b2 = b;

        float r0 = r2 * SrgbToXyzTransposedMatrix[0] + g2 * SrgbToXyzTransposedMatrix[3];
        r0 += b2 * SrgbToXyzTransposedMatrix[6];
        float g0 = r2 * SrgbToXyzTransposedMatrix[1] + g2 * SrgbToXyzTransposedMatrix[4];
        g0 += b2 * SrgbToXyzTransposedMatrix[7];
        float r1 = r0 * r0 * r0;
        float g1 = g0 * g0 * g0;
        float z0 = r2 * SrgbToXyzTransposedMatrix[2] + g2 * SrgbToXyzTransposedMatrix[5];
        z0 += b2 * SrgbToXyzTransposedMatrix[8];
        float z1 = z0 * z0 * z0;

        return XyzToSrgbTransposedMatrix[2] * r1 + XyzToSrgbTransposedMatrix[5] * g1 + XyzToSrgbTransposedMatrix[8] * z1;
    }

    @Override
    public final long toColor(float x, float y, float z, float a, SourceState sourceState) {
        float x2 = x * XYZToSrgbMatrix[0] + y * XYZToSrgbMatrix[3] + z * XYZToSrgbMatrix[6];
        float y2 = x * XYZToSrgbMatrix[1] + y * XYZToSrgbMatrix[4] + z * XYZToSrgbMatrix[7];
        float z2 = x * XYZToSrgbMatrix[2] + y * XYZToSrgbMatrix[5] + z * XYZToSrgbMatrix[8];

        // Each component passes through ComposeScreen.cbrtApprox before the second matrix is
        // applied.
        float r1 = ComposeScreen.cbrtApprox(x2);
        float g1 = ComposeScreen.cbrtApprox(y2);
        float b1 = ComposeScreen.cbrtApprox(z2);

        float r0 = r1 * SrgbToXyzMatrix[0] + g1 * SrgbToXyzMatrix[3] + b1 * SrgbToXyzMatrix[6];
        float g0 = r1 * SrgbToXyzMatrix[1] + g1 * SrgbToXyzMatrix[4] + b1 * SrgbToXyzMatrix[7];
        float b0 = r1 * SrgbToXyzMatrix[2] + g1 * SrgbToXyzMatrix[5] + b1 * SrgbToXyzMatrix[8];

        // Alpha and sourceState pass unchanged to ChannelCards.packColor.
        return ChannelCards.packColor(r0, g0, b0, a, sourceState);
    }


    public XyzColorSpace(int id, long flags, String name) {
        super(id, flags, name);
    }
}
