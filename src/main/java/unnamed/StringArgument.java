/*
 * A value wrapper for a string literal; it resolves to the context's string type and prints its
 * value inside double quotes.
 */
package unnamed;

public final class StringArgument extends ValueWrapper {

   @Override
   public final ContentType resolve(ResolveContext context) {
      context.getClass();
      return context.types().stringType();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("\"");
      // The value is cast to String, so a value of any other type throws ClassCastException.
      builder.append((String) this.value);
      builder.append('"');
      return builder.toString();
   }

   public StringArgument(Object value) {
      super(value);
   }
}
