/*
 * A picture metadata entry. read parses it from a byte buffer one field at a time, populate passes
 * the picture type and raw bytes to a metadata builder as artwork, and equals and hashCode use
 * every field, including the byte contents.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import androidx.media3.common.MimeTypes;

public final class PictureFrame implements Metadata {
    public final int colorCount;
    public final String description;
    public final byte[] data;
    public final int depth;
    public final int height;
    public final String mimeType;
    public final int pictureType;
    public final int width;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int depth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Expects, in this order: picture type, MIME length and ASCII text, description length and
     * UTF-8 text, width, height, depth, color count, data length and bytes. Each integer is a
     * big-endian four-byte value.
     */
    public static PictureFrame read(ParsableByteArray dataBuffer) {
        int pictureType = dataBuffer.readInt();
        // The length counts ASCII bytes; for example, 10 followed by "image/jpeg" gives that MIME
        // type after normalizing.
        String mimeType = MimeTypes.normalizeMimeType(dataBuffer.readString(dataBuffer.readInt(), StandardCharsets.US_ASCII));
        // The length counts UTF-8 bytes, not characters, so a multi-byte description is longer in
        // bytes than in characters.
        String description = dataBuffer.readString(dataBuffer.readInt(), StandardCharsets.UTF_8);
        int width = dataBuffer.readInt();
        int height = dataBuffer.readInt();
        int depth = dataBuffer.readInt();
        int colorCount = dataBuffer.readInt();
        int length = dataBuffer.readInt();
        // A negative length read from the buffer makes this allocation throw
        // NegativeArraySizeException.
        byte[] bytes = new byte[length];
        dataBuffer.readBytes(bytes, 0, length);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colorCount, bytes);
    }

    @Override
    public final void populate(MetadataBuilder builder) {
        // Only the picture type and the bytes reach the builder; the MIME type, description and
        // dimensions do not.
        builder.setArtwork(this.pictureType, this.data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // Arrays.equals compares byte contents, so two frames read from equal buffers are equal.
        return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.depth == pictureFrame.depth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.data, pictureFrame.data);
    }

    public final int hashCode() {
        // Starts from 527 (17 × 31) plus the picture type, folds in the MIME type and description
        // with HashUtils.combine, then adds width, height, depth and color count with factors of
        // 31, and adds the data's content hash last.
        return Arrays.hashCode(this.data) + ((((((((HashUtils.combine(HashUtils.combine((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.colorCount) * 31);
    }

    public final String toString() {
        // Leaves out the bytes and dimensions to keep the text short.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
