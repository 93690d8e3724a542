/*
 * Stores a double as snapshot state records starting at state. Reads, writes and record lookups
 * all go through d3e helpers, and toString reports the currently visible value.
 */
package unnamed;

public abstract class MutableDoubleStateBase extends AtomicFlagsBase implements ValueStateHolder, ValueProvider2, r59 {
   public DoubleStateRecord state;

   public final sfe firstStateRecord() {
      return this.state;
   }

   /**
    * Merges only when both sides hold the same double, and then keeps current. Otherwise it
    * returns null. Example: 1.5 against 1.5 keeps current, while 1.5 against 2.0 gives null.
    */
   public final sfe mergeRecords(sfe previous, sfe current, sfe applied) {
      double currentValue = ((DoubleStateRecord)current).value;
      double appliedValue = ((DoubleStateRecord)applied).value;
      if (currentValue == appliedValue) {
         previous = current;
      } else {
         previous = null;
      }

      return previous;
   }

   public final SnapshotPolicy getPolicy() {
      return g7d.DEFAULT_POLICY;
   }

   public final void prependStateRecord(sfe record) {
      record.getClass();
      this.state = (DoubleStateRecord)record;
   }

   public final Object getValue() {
      return ((DoubleStateRecord)d3e.readable(this.state, this)).value;
   }

   public final void setValue(Object newValue) {
      // A non-Number argument throws ClassCastException. An equal value skips both the write and
      // the notification. Because NaN never equals itself, setting NaN always writes.
      double value = ((Number)newValue).doubleValue();
      DoubleStateRecord current = (DoubleStateRecord)d3e.current(this.state);
      if (current.value != value) {
         DoubleStateRecord first = this.state;
         ContinuationOwner snapshot;
         // The writable record is fetched and updated under d3e.lock. notifyWrite then runs
         // outside the lock, using the snapshot captured inside it.
         synchronized(d3e.lock) {
            snapshot = d3e.currentSnapshot();
            ((DoubleStateRecord)d3e.overwritableRecord(first, this, snapshot, current)).value = value;
         }

         d3e.notifyWrite(snapshot, this);
      }

   }

   public final String toString() {
      return "MutableDoubleState(value=" + ((DoubleStateRecord)d3e.current(this.state)).value + ")@" + this.hashCode();
   }
}
