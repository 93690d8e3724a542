/*
 * Keeps option-to-value pairs in a SearchMap for use as a digest key. getValue falls back to the
 * option's kind when no value is stored, and equality and hashing depend only on the map.
 * updateDigest passes each stored pair to its option's updater.
 */
package unnamed;

import java.security.MessageDigest;

public final class CacheOptions implements DigestKey {
   public final SearchMap values = new SearchMap(0);

   public final Object getValue(CacheOption option) {
      return this.values.containsKey(option) ? this.values.get(option) : option.kind;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof CacheOptions) {
         CacheOptions options = (CacheOptions)other;
         result = this.values.equals(options.values);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public String toString() {
      return "Options{values=" + this.values + '}';
   }

   @Override
   public void updateDigest(MessageDigest messageDigest) {
      for(int i = 0; i < this.values.size; ++i) {
         CacheOption option = (CacheOption)this.values.keyAt(i);
         Object value = this.values.valueAt(i);
         OptionUpdater updater = option.updater;
         // keyBytes is cached on the option object itself, so later digests that use the same
         // option skip encoding keyName again.
         if (option.keyBytes == null) {
            option.keyBytes = option.keyName.getBytes(DigestKey.CHARSET);
         }

         updater.update(option.keyBytes, value, messageDigest);
      }

   }
}
