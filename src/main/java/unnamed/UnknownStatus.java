/*
 * Defines a Status subclass whose shared UNKNOWN constant carries the name "unknown" and the flag
 * false.
 */
package unnamed;

public final class UnknownStatus extends Status
{
  public static final UnknownStatus UNKNOWN = new UnknownStatus("unknown", false);

  public UnknownStatus(String str, boolean z) {
    super(str, z);
  }
}
