/*
 * Describes a callable through Kotlin modifier flags: external, infix, inline, operator and
 * suspend.
 */
package unnamed;

public interface CallableFlags extends ReflectedFunction, kotlin.Function {
   public boolean isExternal();

   public boolean isInfix();

   public boolean isInline();

   public boolean isOperator();

   @Override
   public boolean isSuspend();
}
