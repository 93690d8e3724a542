/*
 * Turns a stream of MotionEvents on one axis into fling requests on a VelocityConsumer2.
 * trackFling caches minimum and maximum fling velocities per source, device and axis, and
 * recomputes them when any of the three changes. A minimum of Integer.MAX_VALUE means flinging is
 * not supported, and the VelocityTracker is released. Otherwise each event feeds the tracker, and
 * below API 34 rotary encoder events also feed a 20-slot sample ring in VelocityCache.samples,
 * from which the axis 26 velocity is estimated. The scaled velocity then stops, starts or skips a
 * fling on the consumer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;
import java.util.Objects;

public final class MotionVelocityTracker {

    public final Context context;
    public final VelocityConsumer2 consumer;
    /**
     * Created on the first event with usable bounds; recycled and set to null when the bounds rule
     * out flinging.
     */
    public VelocityTracker velocityTracker;
    /**
     * Velocity of the last started fling, or 0 if startFling refused it; its sign is used to
     * detect a reversed direction.
     */
    public float lastVelocity;
    /**
     * These start at -1 so that the first event always computes bounds.
     */
    public int lastAxis;
    public int lastSource;
    public int lastDeviceId;

    // Minimum and maximum fling velocity for the last source, device and axis.
    public final int[] flingBounds;

    public MotionVelocityTracker(Context context, VelocityConsumer2 target) {
        this.lastAxis = -1;
        this.lastSource = -1;
        this.lastDeviceId = -1;
        this.flingBounds = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.consumer = target;
    }

    public final void trackFling(MotionEvent event, int axis) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        int[] bounds = this.flingBounds;
        boolean changed = false;
        if (lastSource == source && lastDeviceId == deviceId && lastAxis == axis) {
            // Keep previously computed fling velocity bounds.
        } else {
            Context ctx = this.context;
            ViewConfiguration vc = ViewConfiguration.get(ctx);
            int minDeviceId = event.getDeviceId();
            int minSource = event.getSource();
            int i2 = Build.VERSION.SDK_INT;
            int minVelocity;
            // API 34 and later ask ViewConfiguration directly; older levels derive the bound from
            // the device's motion range and resources.
            if (i2 >= 34) {
                minVelocity = API34Hacks.getMinFlingVelocity(vc, minDeviceId, axis, minSource);
            } else {
                InputDevice minDevice = InputDevice.getDevice(minDeviceId);
                // A missing device, or no motion range for this axis and source, yields
                // Integer.MAX_VALUE, which later disables flinging.
                if (minDevice != null && minDevice.getMotionRange(axis, minSource) != null) {
                    Resources resources = ctx.getResources();
                    int n;
                    // Rotary encoder input on axis 26 reads a platform dimen. getIdentifier
                    // returns 0 when it is missing, which, like a negative size, maps to
                    // Integer.MAX_VALUE; other input uses the scaled system minimum.
                    if (minSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == 26) {
                        n = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
                    } else {
                        n = -1;
                    }
                    Objects.requireNonNull(vc);
                    if (n == -1) {
                        minVelocity = vc.getScaledMinimumFlingVelocity();
                    } else if (n != 0) {
                        minVelocity = resources.getDimensionPixelSize(n);
                        if (minVelocity < 0) {
                            minVelocity = Integer.MAX_VALUE;
                        }
                    } else {
                        minVelocity = Integer.MAX_VALUE;
                    }
                } else {
                    minVelocity = Integer.MAX_VALUE;
                }
            }
            bounds[0] = minVelocity;
            int maxVelocity;
            if (i2 >= 34) {
                maxVelocity = API34Hacks.getMaxFlingVelocity(vc, event.getDeviceId(), axis, event.getSource());
            } else {
                // Mirrors the minimum lookup, with Integer.MIN_VALUE as the value for no usable
                // bound.
                InputDevice inputDevice = InputDevice.getDevice(event.getDeviceId());
                if (inputDevice == null) {
                    maxVelocity = Integer.MIN_VALUE;
                } else {
                    InputDevice.MotionRange motionRange = inputDevice.getMotionRange(axis, event.getSource());
                    if (motionRange == null) {
                        maxVelocity = Integer.MIN_VALUE;
                    } else {
                        Resources resources = ctx.getResources();
                        int n = -1;
                        if (event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER && axis == 26) {
                            n = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
                        }
                        Objects.requireNonNull(vc);
                        if (n != -1) {
                            if (n != 0) {
                                maxVelocity = resources.getDimensionPixelSize(n);
                                if (maxVelocity < 0) {
                                    maxVelocity = Integer.MIN_VALUE;
                                }
                            } else {
                                maxVelocity = Integer.MIN_VALUE;
                            }
                        } else {
                            maxVelocity = vc.getScaledMaximumFlingVelocity();
                        }
                    }
                }
            }
            bounds[1] = maxVelocity;

            // Recorded only after both bounds are computed, so later events with the same source,
            // device and axis reuse them; changed forces a stop of any running fling.
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.lastAxis = axis;
            changed = true;
        }

        int minFlingVelocity = bounds[0];
        VelocityTracker tracker = this.velocityTracker;
        if (minFlingVelocity == Integer.MAX_VALUE) {
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
            return;
        }

        if (tracker == null) {
            this.velocityTracker = tracker = android.view.VelocityTracker.obtain();
        }

        tracker.addMovement(event);
        if (Build.VERSION.SDK_INT < 34 && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            // Accumulate rotary encoder-specific velocity history from raw axis values.
            Map cache = VelocityCache.samples;
            if (!cache.containsKey(tracker)) {
                cache.put(tracker, new VelocitySample());
            }
            Object vel = cache.get(tracker);
            VelocitySample sample = (VelocitySample) vel;
            long[] times = sample.eventTimes;
            long eventTime = event.getEventTime();
            // A gap of more than 40 ms since the newest sample restarts the history, so a pause
            // does not blend into new motion.
            if (sample.count != 0 && eventTime - times[sample.index] > 40L) {
                sample.count = 0;
                sample.velocity = 0.0f;
            }
            // index points at the newest sample; count stops at 20, the ring size, so the oldest
            // slots are overwritten.
            sample.index = (sample.index + 1) % 20;
            if (sample.count != 20) {
                sample.count++;
            }
            sample.axisValues[sample.index] = event.getAxisValue(26);
            times[sample.index] = eventTime;
        }
        // Units are per second (1000 ms) with no upper cap; limits are applied later from
        // flingBounds.
        tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);

        // Estimate the rotary encoder velocity from the recorded ring buffer of samples.
        VelocitySample estimate = (VelocitySample) VelocityCache.samples.get(tracker);
        if (estimate != null) {
            float[] values = estimate.axisValues;
            long[] times = estimate.eventTimes;
            int count = estimate.count;
            float perMillisecond;
            if (count >= 2) {
                // start is the oldest kept sample: with index 5 and count 4, count drops to 3 and
                // start is (5 + 20 - 3) % 20 = 2, covering slots 2 to 5.
                int last = estimate.index;
                count--;
                int start = (last + 20 - count) % 20;
                long lastTime = times[last];
                long startTime;
                int remaining;
                // Drop samples older than 100 ms before the newest one.
                while (true) {
                    startTime = times[start];
                    remaining = estimate.count;
                    if (lastTime - startTime <= 100L) {
                        break;
                    }
                    // Trimming lowers estimate.count itself, so dropped samples stay dropped for
                    // later events.
                    remaining--;
                    estimate.count = remaining;
                    start++;
                    start %= 20;
                }
                if (remaining >= 2) {
                    // With two samples the rate is the newer sample's axis value over the elapsed
                    // milliseconds, so 3 over 10 ms gives 0.3 per ms, or 300 per second; equal
                    // timestamps give 0.
                    if (remaining == 2) {
                        start++;
                        int next = start % 20;
                        long nextTime = times[next];
                        if (startTime == nextTime) {
                            perMillisecond = 0.0F;
                        } else {
                            perMillisecond = values[next] / (nextTime - startTime);
                        }
                    } else {
                        // Each later pair of samples with distinct times adds |current| times
                        // (current - previous) to energy, where previous is the signed square root
                        // of twice the energy so far. The first pair used is halved, so a single
                        // pair with rate 2 gives energy 2, and the velocity comes back out as 2.
                        float energy = 0.0F;
                        int step = 0;
                        int used = 0;
                        float sign;
                        while (true) {
                            int steps = estimate.count - 1;
                            sign = 1.0F;
                            if (step >= steps) {
                                break;
                            }
                            int position = step + start;
                            long fromTime = times[position % 20];
                            int to = (position + 1) % 20;
                            if (times[to] != fromTime) {
                                used++;
                                if (energy < 0.0F) {
                                    sign = -1.0F;
                                }
                                float previous = sign * (float) Math.sqrt(Math.abs(energy) * 2.0F);
                                float current = values[to] / (times[to] - fromTime);
                                energy += Math.abs(current) * (current - previous);
                                if (used == 1) {
                                    energy *= 0.5F;
                                }
                            }
                            step++;
                        }
                        // The rate is the signed square root of twice the final energy.
                        perMillisecond = (energy < 0.0F ? -1.0F : sign) * (float) Math.sqrt(Math.abs(energy) * 2.0F);
                    }
                } else {
                    perMillisecond = 0.0F;
                }
            } else {
                perMillisecond = 0.0F;
            }
            // Converts to per second and clamps to plus or minus Float.MAX_VALUE.
            if ((estimate.velocity = perMillisecond * 1000.0F) < -Math.abs(Float.MAX_VALUE)) {
                estimate.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (estimate.velocity > Math.abs(Float.MAX_VALUE)) {
                estimate.velocity = Math.abs(Float.MAX_VALUE);
            }
        }

        float velocity;
        // Below API 34, axes 0 and 1 use the tracker's X and Y velocity, only axis 26 uses the
        // sample estimate, and any other axis gives 0.
        if (Build.VERSION.SDK_INT >= 34) {
            velocity = API34Hacks.getAxisVelocity(tracker, axis);
        } else if (axis == 0) {
            velocity = tracker.getXVelocity();
        } else if (axis == 1) {
            velocity = tracker.getYVelocity();
        } else {
            Map cache = VelocityCache.samples;
            Object vel = cache.get(tracker);
            VelocitySample sample = (VelocitySample) vel;
            velocity = sample != null && axis == 26 ? sample.velocity : 0.0f;
        }
        VelocityConsumer2 consumer = this.consumer;
        float newScrollFactor = consumer.scaleFactor();
        // The consumer's scale factor converts the raw velocity, and its sign is compared with
        // that of the last fling.
        float v = newScrollFactor * velocity;
        float signed = Math.signum(v);
        if (changed || (signed != Math.signum(this.lastVelocity) && signed != 0.0f)) {
            // New input source or reversed direction; stop the current fling.
            consumer.stopFling();
        }

        // Velocities below the minimum start nothing and leave lastVelocity unchanged.
        if (Math.abs(v) < bounds[0]) {
            return;
        }
        int max = bounds[1];
        // Clamps into [-max, max]: with max 8000, 9000 becomes 8000 and -9000 becomes -8000.
        float vt = Math.max(-max, Math.min(v, max));
        this.lastVelocity = consumer.startFling(vt) ? vt : 0.0f;
    }
}
