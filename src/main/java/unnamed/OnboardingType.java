/*
 * Defines the single onboarding program type, keyed "onboarding". Any two OnboardingType objects
 * are equal, which fits the fixed hash code.
 */
package unnamed;

public final class OnboardingType extends ProgramType {
   public static final OnboardingType ONBOARDING = new OnboardingType("onboarding");

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OnboardingType)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -727652285;
   }

   @Override
   public final String toString() {
      // Returns a fixed label, not the key given to the constructor.
      return "First";
   }

   public OnboardingType(String key) {
      super(key);
   }
}
