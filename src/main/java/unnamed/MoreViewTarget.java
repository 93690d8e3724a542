/*
 * Fixed target whose equals treats every MoreViewTarget as equal, whatever string reached the
 * superclass. A constant hashCode keeps to that rule, and toString returns a fixed label.
 */
package unnamed;

public final class MoreViewTarget extends ProgramType {
   public static final MoreViewTarget MORE_VIEW = new MoreViewTarget("more_view");

   public MoreViewTarget(String str) {
      super(str);
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof MoreViewTarget)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return -1334907202;
   }

   public final String toString() {
      return "More";
   }
}
