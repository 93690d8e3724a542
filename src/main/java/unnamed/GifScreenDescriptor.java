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
        // The first byte read is discarded.
        reader.peek();
        this.blockSize = reader.peek();
        this.delayTime = reader.readUInt16();
        // The masked value keeps the whole byte, 0 to 255.
        this.disposalMethod = reader.peek() & 0xFF;
        // The block must end with a zero terminator byte; anything else is a format error.
        if (reader.peek() == 0) return;
        throw new GifFormatException();
    }
}
