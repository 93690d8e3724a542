/*
 * Converts app-side metric data into an Android Notification.MetricStyle. buildMetricStyle passes
 * the data to buildStyle, which turns each MetricData into a Notification.Metric through toMetric.
 * toMetricValue picks the platform value class by the runtime type of the data. Unknown value
 * types, and time differences with no reference point, are reported through ErrorUtils and produce
 * a null value.
 */
package unnamed;

import android.app.Notification;
import android.app.Notification.Metric.FixedDate;
import android.app.Notification.Metric.FixedFloat;
import android.app.Notification.Metric.FixedInt;
import android.app.Notification.Metric.FixedText;
import android.app.Notification.Metric.FixedTime;
import android.app.Notification.Metric.TimeDifference;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MetricStyleFactory {

    /**
     * Builds a notification metric style from the given data.
     *
     * @param metricData  The {@link MetricStyleData} with the data to display.
     */
    public static Notification.Style buildMetricStyle(MetricStyleData metricData) {
        return buildStyle(metricData);
    }

    /**
     * Label and color pass through unchanged; only the value needs conversion.
     */
    private static Notification.Metric toMetric(MetricData metric) {
        return new Notification.Metric(toMetricValue(metric.value), metric.label, metric.color);
    }

    private static Notification.Metric.MetricValue toMetricValue(MetricValueData value) {
        if (value instanceof TimeDifferenceData) {
            TimeDifferenceData timeDifference = (TimeDifferenceData) value;
            boolean isTimer = timeDifference.isTimer;
            // The direction is passed unchanged to whichever of the four platform factories is
            // chosen.
            int countDirection = timeDifference.countDirection;
            // Reference points are tried in a fixed order: wall-clock zero time, then
            // elapsed-realtime zero, then paused duration. Only the first non-null one is used,
            // and isTimer picks the timer or stopwatch factory. Example: with zeroTime null,
            // zeroElapsedRealtime 5000 and isTimer false, the result is forStopwatch(5000,
            // countDirection).
            if (timeDifference.zeroTime != null) {
                return isTimer
                        ? TimeDifference.forTimer(
                                timeDifference.zeroTime, countDirection)
                        : TimeDifference.forStopwatch(
                                timeDifference.zeroTime, countDirection);
            } else if (timeDifference.zeroElapsedRealtime != null) {
                // zeroElapsedRealtime is a boxed value that can be null; it is unboxed only after
                // the null check above.
                return isTimer
                        ? TimeDifference.forTimer(
                                timeDifference.zeroElapsedRealtime.longValue(), countDirection)
                        : TimeDifference.forStopwatch(
                                timeDifference.zeroElapsedRealtime.longValue(), countDirection);
            } else if (timeDifference.pausedDuration != null) {
                return isTimer
                        ? TimeDifference.forPausedTimer(
                                timeDifference.pausedDuration, countDirection)
                        : TimeDifference.forPausedStopwatch(
                                timeDifference.pausedDuration, countDirection);
            } else {
                // All three reference points are null here; the case is reported and null is
                // returned as the metric value.
                ErrorUtils.reportUnexpected(timeDifference, "Unexpected TimeDifference: ");
                return null;
            }
        } else if (value instanceof FixedDateData) {
            FixedDateData fixedDate = (FixedDateData) value;
            return new FixedDate(fixedDate.date, fixedDate.format);
        } else if (value instanceof FixedFloatData) {
            FixedFloatData fixedFloat = (FixedFloatData) value;
            // The fraction-digit bounds pass unchanged to the platform value, which controls how
            // the float is formatted.
            return new FixedFloat(
                    fixedFloat.value, fixedFloat.unit, fixedFloat.minFractionDigits, fixedFloat.maxFractionDigits);
        } else if (value instanceof FixedIntData) {
            FixedIntData fixedInt = (FixedIntData) value;
            return new FixedInt(fixedInt.value, fixedInt.unit);
        } else if (value instanceof FixedTextData) {
            FixedTextData fixedText = (FixedTextData) value;
            return new FixedText(fixedText.text, fixedText.unit);
        } else if (value instanceof FixedTimeData) {
            FixedTimeData fixedTime = (FixedTimeData) value;
            return new FixedTime(fixedTime.time);
        } else {
            // Reached for any value type not matched above, including a null value, because
            // instanceof is false for null.
            ErrorUtils.reportUnexpected(value, "Unexpected MetricValue: ");
            return null;
        }
    }

    private static Notification.Style buildStyle(MetricStyleData metricData) {
        Notification.MetricStyle style = new Notification.MetricStyle();

        ArrayList<MetricData> metrics = metricData.metrics;

        // Metrics are added in list order, so positions in the style match positions in metrics.
        // The critical position is found with indexOf, which returns the first equal element, so
        // with duplicates an earlier equal metric may be marked. Example: criticalIndex 2 on a
        // two-item list gives indexOf(null), which is -1 unless the list holds a null.
        Iterator<MetricData> iter = metrics.iterator();
        while (iter.hasNext()) {
            MetricData m = iter.next();
            style.addMetric(MetricStyleFactory.toMetric(m));
        }

        // Position of the critical metric, or -1 when the stored index is out of range.
        style.setCriticalMetric(metrics.indexOf(metricData.criticalIndex >= 0
                && metricData.criticalIndex < metrics.size() ? metrics.get(metricData.criticalIndex) : null));

        return style;
    }
}
