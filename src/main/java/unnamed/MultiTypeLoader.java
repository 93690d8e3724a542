/*
 * Loader whose behaviour is chosen by kind: 0 accepts any data, 1 accepts a File, 2 declines
 * everything, and every other value accepts strings that start with "<svg". Each accepted case
 * pairs a cache key with a MultiSourceDataFetcher, which gets a different mode number in each
 * case. The width, height and options are never read, apart from the null check in the string
 * case.
 */
package unnamed;

import java.io.File;

public final class MultiTypeLoader implements DataLoader {
   /**
    * Shared instance of kind 0, which accepts any data.
    */
   public static final MultiTypeLoader DEFAULT = new MultiTypeLoader(0);
   public final int kind;

   @Override
   public final LoadResult buildLoadData(Object data, int w, int h, LoadOptions options) {
      switch (kind) {
         case 0: {
            return (new LoadResult(new CacheKey(data), new MultiSourceDataFetcher(data, 2)));
         }
         case 1: {
            File file = (File) data;
            return (new LoadResult(new CacheKey(file), new MultiSourceDataFetcher(file, 0)));
         }
         case 2: {
            // Kind 2 declines in handles and builds nothing here.
            return null;
         }
         default: {
            String text = (String)data;
            text.getClass();
            options.getClass();
            return new LoadResult(new StringDigestKey(text), new MultiSourceDataFetcher(text, 1));
         }
      }
   }

   public MultiTypeLoader(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean handles(Object data) {
      switch (kind) {
         case 0: {
            return true;
         }
         case 1: {
            File file = (File)data;
            return true;
         }
         case 2: {
            return false;
         }
         default: {
            String text = (String)data;
            text.getClass();
            // Only text whose first characters are "<svg" is handled. Leading whitespace or an XML
            // declaration before the tag makes it decline, and a null string throws at getClass.
            return StringUtils2.startsWith(text, "<svg", false);
         }
      }
   }
}
