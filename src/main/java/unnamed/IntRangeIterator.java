/*
 * Iterates ints from start by step up to and including last, and is empty when start lies beyond
 * last in the step's direction.
 */
package unnamed;

public final class IntRangeIterator extends PrimitiveIntIterator {
  public final int step;
  public boolean hasPending;
  public int nextValue;
  public final int last;

  public IntRangeIterator(int start, int last, int step) {
    super(0);
    this.step = step;
    this.last = last;
    this.hasPending = step > 0 ? start <= last : start >= last;
    this.nextValue = this.hasPending ? start : last;
  }

  @Override
  public boolean hasNext() {
    return this.hasPending;
  }

  @Override
  public int nextInt() {
    int current = this.nextValue;
    // Returning last clears hasPending so a further call fails; e.g. start 1, last 7, step 3
    // yields 1, 4, 7.
    if (current == this.last) {
      if (this.hasPending) {
        this.hasPending = false;
        return current;
      }
      CoroutineErrors.noSuchElement();
      return 0;
    }
    this.nextValue = current + this.step;
    return current;
  }
}
