/*
 * Carries a key and the two values found for it, so that a duplicate-key error can be built later.
 */
package unnamed;

public final class DuplicateEntry {
   public final Object key;
   public final Object firstValue;
   public final Object secondValue;

   public DuplicateEntry(Object key, Object firstValue, Object secondValue) {
      this.key = key;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   /**
    * Builds the exception but does not throw it. Example: key a with values 1 and 2 gives the
    * message "Multiple entries with same key: a=1 and a=2".
    */
   public final IllegalArgumentException duplicateKeyError() {
      Object key = this.key;
      return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + this.firstValue + " and " + key + "=" + this.secondValue);
   }
}
