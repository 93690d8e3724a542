/*
 * A RewinderFactory whose kind picks both the data class and the rewinder it builds. Kind 0 wraps
 * a ByteBuffer in a BufferRewinder. Kind 1 wraps any object in a PassThroughRewinder. Any other
 * kind wraps a ParcelFileDescriptor in Glide's ParcelFileDescriptorRewinder.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferModelLoaderFactory implements RewinderFactory {
    public final int kind;

    public BufferModelLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.RewinderFactory
    public final Class getDataClass() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 has no fixed data class, so asking for one throws, even though
                // buildLoader accepts any object for this kind.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // unnamed.RewinderFactory
    public final Rewinder buildLoader(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the model does not match the class that
                // getDataClass reports for this kind.
                ByteBuffer model = (ByteBuffer) obj;
                BufferRewinder modelLoader = new BufferRewinder();
                modelLoader.buffer = model;
                return modelLoader;
            case 1:
                return new PassThroughRewinder(obj);
            default:
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
        }
    }
}
