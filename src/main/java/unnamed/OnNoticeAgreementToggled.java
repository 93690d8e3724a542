/*
 * Immutable event holding one index, with equality and hashing based only on that index.
 */
package unnamed;

public final class OnNoticeAgreementToggled implements DeviceEvent {
   public final int index;

   public OnNoticeAgreementToggled(int index) {
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OnNoticeAgreementToggled)) {
            return false;
         }

         OnNoticeAgreementToggled that = (OnNoticeAgreementToggled)other;
         if (this.index != that.index) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so equal indexes give equal hashes.
      return Integer.hashCode(this.index);
   }

   @Override
   public final String toString() {
      // Formatting is left to JsonLogger.format with the class prefix and closing parenthesis.
      return JsonLogger.format(this.index, "OnNoticeAgreementToggled(index=", ")");
   }
}
