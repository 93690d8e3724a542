/*
 * Adds window insets to a view's saved padding according to three flags, applies the sum as
 * relative padding, then passes the view, insets and adjusted padding to a delegate and returns
 * the insets unchanged. The delegate field holds an InsetsDelegate when built with four arguments
 * and a KeyedStore when built with none. onApplyWindowInsets casts it to InsetsDelegate and
 * releaseEntries casts it to KeyedStore.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PaddingInsetsListener implements InsetsCallback, Releasable {

  public final Object delegate;
  public boolean applyBottom;
  public boolean applyHorizontal;
  /**
   * The field initializer gives true for the no-argument constructor; the four-argument
   * constructor overwrites it.
   */
  public boolean applyTop = true;

  public PaddingInsetsListener() {
    this.delegate = new KeyedStore();
  }

  public PaddingInsetsListener(
      boolean applyTop,
      boolean applyHorizontal,
      boolean applyBottom,
      InsetsDelegate listener) {
    this.applyTop = applyTop;
    this.applyHorizontal = applyHorizontal;
    this.applyBottom = applyBottom;
    this.delegate = listener;
  }

  @Override
  public InsetsSnapshot onApplyWindowInsets(
      View view,
      InsetsSnapshot windowInsets,
      ViewPaddingState initialPadding) {
    if (this.applyTop) {
      initialPadding.bottom += windowInsets.bottomInset();
    }
    final boolean isRtl = ComposeViewUtils.isLayoutRtl(view);
    if (this.applyHorizontal) {
      // In right-to-left layout the start edge is on the right, so the left inset goes to end
      // padding instead of start.
      if (isRtl) {
        initialPadding.end += windowInsets.leftInset();
      } else {
        initialPadding.start += windowInsets.leftInset();
      }
    }
    if (this.applyBottom) {
      // Mirrors the horizontal case: the right inset goes to end padding in left-to-right layout
      // and to start padding in right-to-left.
      if (isRtl) {
        initialPadding.start += windowInsets.rightInset();
      } else {
        initialPadding.end += windowInsets.rightInset();
      }
    }
    final int start = initialPadding.start;
    final int top = initialPadding.top;
    final int end = initialPadding.end;
    final int bottom = initialPadding.bottom;
    WeakHashMap weakViews = ViewRegistry.weakViews;
    // Padding is set before the delegate runs, so the delegate sees the view already padded and
    // also receives the adjusted padding object.
    view.setPaddingRelative(start, top, end, bottom);
    ((InsetsDelegate) this.delegate).onApplyWindowInsets(view, windowInsets, initialPadding);
    return windowInsets;
  }

  // Walks every occupied slot of the store (eight slots per metadata group) and then clears it.
  public void releaseEntries() {
    KeyedStore store = (KeyedStore) this.delegate;
    Object[] values = store.values;
    long[] metadata = store.metadata;
    // Groups run from 0 to lastGroup. A metadata array shorter than two longs skips the scan
    // entirely, and clear still runs.
    int lastGroup = metadata.length - 2;
    if (lastGroup >= 0) {
      int group = 0;

      while (true) {
        long slots = metadata[group];
        // Each byte of slots is one slot's control byte. Equality with the mask means every byte
        // has its high bit set and low bit clear, so no byte is below 128 and the whole group is
        // skipped.
        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
          // Gives 8 for every group before the last and 7 for the last. For example, with
          // lastGroup 1, group 0 scans 8 slots, and group 1 gives ~0 >>> 31 = 1, so it scans 7.
          int slotCount = 8 - (~(group - lastGroup) >>> 31);

          for (int slot = 0; slot < slotCount; slot++) {
            // Only a control byte below 128 marks a slot whose value is read. The shift at the end
            // of each pass moves the next slot's byte into the low position.
            if ((0xffL & slots) < 128L) {
              // group << 3 is group * 8, so slot 2 of group 3 reads values[26].
              Object value = values[(group << 3) + slot];
              if (value instanceof ScatterBucket) {
                ScatterBucketBase bucket = (ScatterBucket) value;
                Object[] items = bucket.items;
                int size = bucket.size;

                for (int index = 0; index < size; ++index) {
                  Object item = items[index];
                }
              }
            }
            slots >>= 8;
          }

          // Only the last group has fewer than 8 slots, so this ends the scan after it.
          if (slotCount != 8) {
            break;
          }
        }

        if (group == lastGroup) {
          break;
        }

        ++group;
      }
    }

    // Runs whether or not any group was scanned.
    store.clear();
  }
}
