/*
 * Names four edges, with ordinals 0 to 3 in the order BOTTOM, TOP, START, END.
 */
package unnamed;

public enum Edge {
   BOTTOM,
   TOP,
   START,
   END
}
