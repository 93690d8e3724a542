/*
 * Forwards list change events to a delegate, holding back one pending changed, removed or payload
 * event and folding each later event of the same kind into it when the ranges touch. An event that
 * cannot be folded first flushes the pending one, so delivery order is kept; moves always flush
 * and pass straight through. The owner must call dispatchLastEvent at the end of a batch, or the
 * last held event is never delivered.
 */
package unnamed;

public final class BatchingUpdateCallback implements ListChangeCallback {
  public final ListChangeCallback delegate;
  // Pending event kind: 0 none, 1 changed, 2 removed, 3 changed with payload
  public int type = 0;
  /**
   * Position and count are only read while type is nonzero, so these -1 start values are never
   * sent.
   */
  public int lastPosition = -1;
  public int lastCount = -1;
  public Object lastPayload = null;

  public BatchingUpdateCallback(ListChangeCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onMoved(int fromPosition, int toPosition) {
    dispatchLastEvent();
    this.delegate.onMoved(fromPosition, toPosition);
  }

  @Override
  public final void onChanged(int position, int count) {
    // Merges when the new range starts inside or right after the pending one, and the ranges are
    // joined. Example: pending (5, 3) then (8, 2) gives (5, 5).
    if (this.type == 1 && position >= this.lastPosition) {
      int previousEnd = this.lastPosition + this.lastCount;
      if (position <= previousEnd) {
        this.lastCount = Math.max(previousEnd, position + count) - this.lastPosition;
        this.lastPosition = Math.min(position, this.lastPosition);
        return;
      }
    }

    this.dispatchLastEvent();
    this.lastPosition = position;
    this.lastCount = count;
    this.type = 1;
  }

  public final void dispatchLastEvent() {
    int pendingType = this.type;
    if (pendingType != 0) {
      switch (pendingType) {
        case 1:
          this.delegate.onChanged(this.lastPosition, this.lastCount);
          break;
        case 2:
          this.delegate.onRemoved(this.lastPosition, this.lastCount);
          break;
        case 3:
          this.delegate.onChangedWithPayload(this.lastPosition, this.lastCount, this.lastPayload);
      }

      // Dropping the payload releases its reference, and type 0 makes a second call do nothing.
      this.lastPayload = null;
      this.type = 0;
    }
  }

  @Override
  public final void onRemoved(int position, int count) {
    if (this.type == 2) {
      int previousStart = this.lastPosition;
      // Folds when the new removal covers or ends exactly at the pending start. Example: pending
      // (5, 2), then remove (3, 2): 5 lies in [3, 5], giving (3, 4).
      if (previousStart >= position && previousStart <= position + count) {
        this.lastCount = this.lastCount + count;
        this.lastPosition = position;
        return;
      }
    }

    this.dispatchLastEvent();
    this.lastPosition = position;
    this.lastCount = count;
    this.type = 2;
  }

  @Override
  public final void onChangedWithPayload(int position, int count, Object payload) {
    if (this.type == 3) {
      int previousStart = this.lastPosition;
      int previousEnd = previousStart + this.lastCount;
      if (position <= previousEnd) {
        int newEnd = position + count;
        // Payloads must be the same object, not just equal. Example: pending (10, 4), then (6, 4):
        // new end 10 reaches start 10, giving (6, 8).
        if (newEnd >= previousStart && this.lastPayload == payload) {
          this.lastPosition = Math.min(position, previousStart);
          this.lastCount = Math.max(previousEnd, newEnd) - this.lastPosition;
          return;
        }
      }
    }

    this.dispatchLastEvent();
    this.lastPosition = position;
    this.lastCount = count;
    this.lastPayload = payload;
    this.type = 3;
  }
}
