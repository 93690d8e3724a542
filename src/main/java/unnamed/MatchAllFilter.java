/*
 * A Filter whose matches returns false for every candidate, and whose toString returns the stored
 * value.
 */
package unnamed;

public final class MatchAllFilter implements Filter {
   public final String value;

   public MatchAllFilter(String value) {
      this.value = value;
   }

   @Override
   public final boolean matches(Candidate candidate) {
      return false;
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
