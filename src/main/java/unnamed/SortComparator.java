/*
 * A Comparator whose ordering is chosen by mode, with any value above 6 treated as the default.
 * Mode 0 and the default defer to library helpers. Modes 1 and 2 order range entries by order and
 * by score, mode 5 by the owner's position and mode 6 by timestamp, all ascending.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.mode) {
            case 0:
                return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) obj1,
                        (CrashlyticsReport.CustomAttribute) obj2);
            case 1:
                return ((RangeInfo) obj1).order - ((RangeInfo) obj2).order;
            case 2:
                // Float.compare also puts NaN after every other value and -0.0 before 0.0.
                return Float.compare(((RangeInfo) obj1).score, ((RangeInfo) obj2).score);
            case 3: {
                RankedEntry left = (RankedEntry) obj1;
                RankedEntry right = (RankedEntry) obj2;
                // A higher priority sorts first (5 before 3), and ties fall back to ascending
                // primaryKey, then secondaryKey.
                int result = Integer.compare(right.priority, left.priority);
                if (result == 0) {
                    result = left.primaryKey.compareTo(right.primaryKey);
                    if (result == 0) {
                        result = left.secondaryKey.compareTo(right.secondaryKey);
                    }
                }
                return result;
            }
            case 4: {
                RankedEntry left = (RankedEntry) obj1;
                RankedEntry right = (RankedEntry) obj2;
                // Sorts fully descending: a higher score comes first, and ties are broken by
                // primaryKey and then secondaryKey, both reversed.
                int result = Integer.compare(right.score, left.score);
                if (result == 0) {
                    result = right.primaryKey.compareTo(left.primaryKey);
                    if (result == 0) {
                        result = right.secondaryKey.compareTo(left.secondaryKey);
                    }
                }
                return result;
            }
            case 5:
                int first = ((Measurement) obj1).owner.position;
                int second = ((Measurement) obj2).owner.position;
                return Integer.compare(first, second);
            case 6:
                return Long.compare(((TimedEntry) obj1).timestamp, ((TimedEntry) obj2).timestamp);
            default:
                return com.braze.triggers.utils.b.a((com.braze.triggers.actions.a) obj1, (com.braze.triggers.actions.a) obj2);
        }
    }
}
