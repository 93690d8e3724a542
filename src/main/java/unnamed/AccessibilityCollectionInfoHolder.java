/*
 * Wraps an Android accessibility CollectionInfo in a field typed as Object. obtain builds that
 * CollectionInfo from row count, column count and selection mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollectionInfoHolder {

  public static AccessibilityCollectionInfoHolder instance;
  public final Object info;

  public AccessibilityCollectionInfoHolder() {
    info = new Object();
    new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
  }

  public static AccessibilityCollectionInfoHolder obtain(int rowCount, int columnCount, int selectionMode) {
     // The third argument fixes hierarchical to false, so every holder made through obtain
     // describes a flat collection.
     AccessibilityNodeInfo.CollectionInfo info = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode);
     return new AccessibilityCollectionInfoHolder(info);
  }

  public AccessibilityCollectionInfoHolder(AccessibilityNodeInfo.CollectionInfo info) {
    this.info = info;
  }
}
