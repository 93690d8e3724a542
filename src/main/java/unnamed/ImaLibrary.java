/*
 * Registers the media3 IMA module name with MediaLibraryInfo once, when the class is first
 * initialized.
 */
package unnamed;

import androidx.media3.common.MediaLibraryInfo;

public abstract class ImaLibrary {

  static {
    MediaLibraryInfo.registerModule("media3.exoplayer.ima");
  }

  public static final int VERSION = 0;

}
