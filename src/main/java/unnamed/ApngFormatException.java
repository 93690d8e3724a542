/*
 * Signals malformed APNG data as an IOException with one fixed message.
 */
package unnamed;

import java.io.IOException;

public final class ApngFormatException extends IOException {

  public ApngFormatException() {
    super("APNG Format error");
  }
}
