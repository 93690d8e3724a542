/*
 * Holds a long in a snapshot state record (OffsetSample) and exposes it both as a boxed Object
 * through getValue and setValue and directly as a long.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
public abstract class MutableLongState extends AtomicFlagsBase implements ValueStateHolder, ValueProvider2, MutableState {

	public OffsetSample state;

	@Override
	public final Keyframe getFirstStateRecord() {
		return this.state;
	}

	@Override
	public final SnapshotPolicy getMutationPolicy() {
		return Navigator.k;
	}

	@Override
	public final Keyframe mergeRecords(Keyframe previous, Keyframe current, Keyframe applied) {
		// Conflicting writes merge only when current and applied hold the same long; null signals
		// that the records cannot be merged.
		if (((OffsetSample) current).c == ((OffsetSample) applied).c) {
			return current;
		} else {
			return null;
		}
	}

	@Override
	public final void prependStateRecord(Keyframe keyframe) {
		this.state = (OffsetSample) keyframe;
	}

	@Override
	public final Object getValue() {
		return getLongValue();
	}

	@Override
	public final void setValue(Object newValue) {
		// A non-Number value throws ClassCastException; any Number is narrowed to long.
		setLongValue(((Number) newValue).longValue());
	}

	@Override
	public final String toString() {
		return "MutableLongState(value=" + ((OffsetSample) SnapshotKt.h(this.state)).c
				+ ")@" + this.hashCode();
	}

	public final long getLongValue() {
		OffsetSample offsetSample = (OffsetSample) SnapshotKt.t(this.state, this);
		return offsetSample.c;
	}

	public final void setLongValue(long value) {
		OffsetSample offsetSample = (OffsetSample) SnapshotKt.h(this.state);
		// An unchanged value is skipped, so no new record is created. Otherwise a writable record
		// is taken and updated under the SnapshotKt.c lock, and SnapshotKt.n is called after the
		// lock is released.
		if (offsetSample.c != value) {
			OffsetSample current = this.state;
			ContinuationOwner snapshot;
			synchronized (SnapshotKt.c) {
				snapshot = SnapshotKt.j();
				OffsetSample offsetSample2 = (OffsetSample) SnapshotKt.o(current, this, snapshot, offsetSample);
				offsetSample2.c = value;
			}
			SnapshotKt.n(snapshot, this);
		}

	}
}
