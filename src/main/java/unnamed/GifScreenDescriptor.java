package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

/**
 * GraphicControlExtension
 */
public final class GifScreenDescriptor extends GifBlock {
    public byte blockSize;
    public int delayTime;
    public int disposalMethod;

    @Override
    public final void read(GifReader reader) throws IOException {
        // The first byte read is the block size.
        this.blockSize = reader.peek();
        int packedFields = reader.peek() & 0xFF;
        this.delayTime = reader.readUInt16();
        // The transparent color index is skipped.
        reader.peek();
        // The disposal method is bits 2 to 4 of the packed fields, 0 to 7.
        this.disposalMethod = (packedFields >> 2) & 0x07;
        // The block must end with a zero terminator byte; anything else is a format error.
        if (reader.peek() == 0) return;
        throw new GifFormatException();
    }
}
