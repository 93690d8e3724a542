package unnamed;

import java.io.File;

/**
 * A loader whose kind picks the model type: 0 for byte arrays, 1 for strings starting with
 * data:image, and any other value for files. buildLoadData pairs a cache key for the model with a
 * fetcher built from factory, which must be of the matching type.
 */
public final class ImageDecoderFactory implements SourceLoader {
   public final int kind;
   public final Object factory;

   public ImageDecoderFactory(Object factory, int kind) {
      this.kind = kind;
      this.factory = factory;
   }

   @Override
   public final boolean handles(Object model) {
      boolean handled = true;
      switch (this.kind) {
         case 0:
            byte[] bytes = (byte[])model;
            break;
         case 1:
            handled = model.toString().startsWith("data:image");
            break;
         default:
            File file = (File)model;
      }

      return handled;
   }

   @Override
   public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
      switch (this.kind) {
         case 0:
            byte[] bytes = (byte[])model;
            // factory must be a BytesCodec for kind 0, a TypeSystemBridge for kind 1 and a
            // FileOpener otherwise.
            return new LoadRequest(new CacheKey(bytes), new InlineDataFetcher(1, bytes, (BytesCodec)this.factory));
         case 1:
            return new LoadRequest(new CacheKey(model), new InlineDataFetcher(model.toString(), (TypeSystemBridge)this.factory));
         default:
            File file = (File)model;
            return new LoadRequest(new CacheKey(file), new FileDataFetcher(0, file, (FileOpener)this.factory));
      }
   }
}
