/*
 * Listens to a sensor and calls initTracking on its dispatcher when the first three event values,
 * each divided by 9.80665, form a vector longer than 2.3. Both callbacks do nothing once
 * CrashReporter.reportedObjects contains this listener. Any Throwable raised inside them,
 * including the one from an event with fewer than three values, goes to CrashReporter.reportError
 * instead of escaping to the sensor framework.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeListener implements SensorEventListener {
    public MultiDispatchCallback listener;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (!CrashReporter.reportedObjects.contains(this)) {
            try {
                // Accuracy changes are not used.
            } catch (Throwable throwable) {
                CrashReporter.reportError(this, throwable);
            }
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (!CrashReporter.reportedObjects.contains(this)) {
            try {
                MultiDispatchCallback dispatcher = this.listener;
                // While no dispatcher is set, every event is ignored.
                if (dispatcher != null) {
                    float[] values = event.values;
                    float valueX = values[0];
                    float valueY = values[1];
                    float valueZ = values[2];
                    // Acceleration in units of g; more than 2.3 g counts as a shake.
                    double magnitude = valueX / 9.80665f;
                    double magnitudeY = valueY / 9.80665f;
                    double magnitudeZ = valueZ / 9.80665f;
                    // Example: values (0, 0, 25) give about 2.55 and trigger tracking, while (0,
                    // 0, 9.81) give about 1.0 and do not.
                    if (Math.sqrt((magnitudeZ * magnitudeZ) + ((magnitudeY * magnitudeY) + (magnitude * magnitude))) > 2.3) {
                        dispatcher.initTracking();
                    }
                }
            } catch (Throwable throwable) {
                CrashReporter.reportError(this, throwable);
            }
        }
    }
}
