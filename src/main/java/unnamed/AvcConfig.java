/*
 * Parses an AVC decoder configuration record into SPS and PPS units, each prefixed with a start
 * code. It also reads frame size, crop, chroma format, bit depths and a codec string from the
 * first SPS. parse reads the buffer in a fixed order: header bytes, the NAL length size, the SPS
 * list, then the PPS list, and the constructor only stores the results. With no SPS, the size
 * fields are -1, the codec string is null, and defaults stand in for sample size and aspect ratio.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;

public final class AvcConfig {
    public final ArrayList initData;
    public final int nalUnitLengthSize;
    public final int width;
    public final int height;
    public final int cropRight;
    public final int cropBottom;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int defaultSampleSize;
    public final float pixelWidthHeightRatio;
    public final int chromaFormat;
    public final String codecs;

    public AvcConfig(ArrayList initData, int nalUnitLengthSize, int width, int height, int cropRight, int cropBottom, int chromaFormat, int bitDepthLuma, int bitDepthChroma, int defaultSampleSize, float pixelWidthHeightRatio, String codecs) {
        this.initData = initData;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.cropRight = cropRight;
        this.cropBottom = cropBottom;
        this.chromaFormat = chromaFormat;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.defaultSampleSize = defaultSampleSize;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(ParsableByteArray dataBuffer) throws ParsingException {
        try {
            // Skips the four leading header bytes; the next byte carries the length size in its
            // low two bits.
            dataBuffer.skipBytes(4);
            // The low two bits plus one give 1, 2, 3 or 4 bytes; for example 0xFF gives 3 + 1 = 4.
            int nalUnitLengthSize = (dataBuffer.readUnsignedByte() & 3) + 1;
            // A length size of 3 is rejected with IllegalStateException, which the catch below
            // does not convert, so it reaches the caller unchanged.
            if (nalUnitLengthSize == 3) {
                throw new IllegalStateException();
            }
            ArrayList arrayList = new ArrayList();
            // Only the low five bits count SPS units, so there are at most 31.
            int spsCount = dataBuffer.readUnsignedByte() & 31;
            for (int index = 0; index < spsCount; index++) {
                // Each unit is preceded by a two-byte length; the buffer skips past the unit and
                // the bytes are copied from the backing array at the saved offset.
                int length = dataBuffer.readUnsignedShort();
                int offset = dataBuffer.position;
                dataBuffer.skipBytes(length);
                byte[] data = dataBuffer.data;
                byte[] startCode = NalUtils.START_CODE;
                // The copy is four start-code bytes followed by the unit, so a 20-byte SPS becomes
                // 24 bytes.
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(data, offset, unit, 4, length);
                arrayList.add(unit);
            }
            // The PPS count uses the whole byte, unlike the SPS count, so it can reach 255.
            int ppsCount = dataBuffer.readUnsignedByte();
            for (int index = 0; index < ppsCount; index++) {
                int length = dataBuffer.readUnsignedShort();
                int offset = dataBuffer.position;
                dataBuffer.skipBytes(length);
                byte[] data = dataBuffer.data;
                byte[] startCode = NalUtils.START_CODE;
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(data, offset, unit, 4, length);
                arrayList.add(unit);
            }
            String codecs;
            int bitDepthLuma;
            int bitDepthChroma;
            int defaultSampleSize;
            float ratio;
            int height;
            int cropRight;
            int cropBottom;
            int chromaFormat;
            int width;
            // Index 0 is always an SPS because every SPS unit is added before any PPS unit.
            if (spsCount > 0) {
                byte[] sps = (byte[]) arrayList.get(0);
                // Parsing starts at offset 4 to step over the start code that was just prefixed.
                SpsData spsData = NalParser.parseSps(4, (byte[]) arrayList.get(0), sps.length);
                width = spsData.width;
                height = spsData.height;
                // Both crop values are stored as the SPS value plus 8, so an SPS crop of 0 is
                // stored as 8.
                cropRight = spsData.cropRight + 8;
                cropBottom = spsData.cropBottom + 8;
                chromaFormat = spsData.chromaFormat;
                bitDepthLuma = spsData.bitDepthLuma;
                bitDepthChroma = spsData.bitDepthChroma;
                defaultSampleSize = spsData.defaultSampleSize;
                ratio = spsData.pixelWidthHeightRatio;
                codecs = NalUtils.buildAvcCodecString(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
            } else {
                codecs = null;
                width = -1;
                height = -1;
                cropRight = -1;
                bitDepthLuma = -1;
                bitDepthChroma = -1;
                defaultSampleSize = 16;
                ratio = 1.0f;
                cropBottom = -1;
                chromaFormat = -1;
            }
            return new AvcConfig(arrayList, nalUnitLengthSize, width, height, cropRight, cropBottom, chromaFormat, bitDepthLuma, bitDepthChroma, defaultSampleSize, ratio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParsingException.fromRuntime("Error parsing AVC config", e);
        }
    }
}
