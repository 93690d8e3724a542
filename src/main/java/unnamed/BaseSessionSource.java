/*
 * Abstract Source whose subclasses supply the current session as TextLayoutInfo.
 */
package unnamed;

public abstract class BaseSessionSource implements Source {
   public abstract TextLayoutInfo getSession();
}
