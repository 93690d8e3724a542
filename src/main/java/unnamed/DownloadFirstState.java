/*
 * Singleton policy value that equals any DownloadFirstState, with a fixed hash code and the name
 * DownloadFirst.
 */
package unnamed;

public final class DownloadFirstState extends PreparationPolicy {
  public static final DownloadFirstState INSTANCE = new DownloadFirstState();

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof DownloadFirstState;
  }

  @Override
  public int hashCode() {
    return -955788541;
  }

  @Override
  public String toString() {
    return "DownloadFirst";
  }

}
