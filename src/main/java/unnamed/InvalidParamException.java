/*
 * An IllegalArgumentException subtype that carries only a message.
 */
package unnamed;

public final class InvalidParamException extends IllegalArgumentException {
   public InvalidParamException(String message) {
      super(message);
   }
}
