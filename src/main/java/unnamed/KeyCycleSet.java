/*
 * Keyframe cycle for one attribute. addPoint collects points of a frame position, three values and
 * a wave shape; setup sorts them by position, drops repeated positions and fits a curve; evaluate
 * samples that curve to drive an oscillation. setup must run before evaluate, since spline is only
 * assigned there.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Arrays;
import java.util.HashMap;

public abstract class KeyCycleSet {
    /**
     * Three-slot buffer filled by spline.interpolate on each evaluate: slot 0 scales the wave,
     * slot 1 is cycles per second, slot 2 is an added offset.
     */
    public float[] tempValues;
    public int pointCount = 0;
    public String attributeName;
    public FlowLifecycleUtils spline;
    public boolean isActive = false;
    /**
     * Nanosecond timestamp of the previous evaluate; starts at 0.
     */
    public long lastTime;
    /**
     * Largest curveType passed to addPoint; selects the formula in applyWave.
     */
    public int waveShape = 0;
    /**
     * The point arrays hold ten points; an eleventh addPoint throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] times = new int[10];
    public float[][] values = new float[10][3];
    /**
     * NaN until the first evaluate seeds it; afterwards kept in the range reached by taking the
     * remainder modulo 1.
     */
    public float phase = Float.NaN;

    public KeyCycleSet() {
        tempValues = new float[3];
    }

    public final float evaluate(float time, long currentTime, ViewTrackerRegistry viewSpline, View view) {
        double period;
        spline.interpolate(time, tempValues);
        float period1 = tempValues[1];
        // With zero frequency there is no oscillation: the set is marked inactive and only the
        // offset is returned, leaving phase and lastTime unchanged.
        if (period1 == 0) {
            isActive = false;
            return tempValues[2];
        }
        // On first use the phase is seeded from the view's current attribute value, or from 0 when
        // that is NaN too.
        if (Float.isNaN(phase)) {
            phase = viewSpline.getFloatValue(attributeName, view);
            if (Float.isNaN(phase)) {
                phase = 0;
            }
        }

        // Example: 0.5 s elapsed (5e8 ns) at 2 cycles per second with phase 0.3 gives 1.3, and the
        // remainder leaves phase 0.3; a negative elapsed time gives a negative remainder.
        double tmp = (currentTime - lastTime) * 1E-9 * period1 + phase;
        period = tmp % 1;
        phase = (float) period;
        String cycleName = attributeName;
        // The new phase is recorded per view and attribute name in viewSpline.trackers, creating
        // the inner map or a one-slot array when missing.
        HashMap<View, HashMap<String, float[]>> keyCache = viewSpline.trackers;
        if (!keyCache.containsKey(view)) {
            HashMap<String, float[]> map = new HashMap<>();
            keyCache.put(view, map);
            map.put(cycleName, new float[]{(float) period});
        } else {
            HashMap<String, float[]> map = keyCache.get(view);
            if (map == null) {
                map = new HashMap<>();
            }
            if (!map.containsKey(cycleName)) {
                map.put(cycleName, new float[]{(float) period});
                keyCache.put(view, map);
            } else {
                float[] list = map.get(cycleName);
                if (list == null) {
                    list = new float[0];
                }
                if (list.length <= 0) {
                    list = Arrays.copyOf(list, 1);
                }
                list[0] = (float) period;
                map.put(cycleName, list);
            }
        }

        lastTime = currentTime;
        float cycleOldWave = tempValues[0];
        float cycleWave = applyWave(phase);
        // Example: scale 2, wave 0.5 and offset 1 give 2 * 0.5 + 1 = 2.
        float value = (cycleWave * cycleOldWave) + tempValues[2];
        isActive = cycleOldWave != 0 || period1 != 0;
        return value;
    }

    /**
     * Apply the wave and normalized time
     *
     * @param p time between 0 and 1
     * @return modified time
     */
    public final float applyWave(float p) {

        switch (waveShape) {
            // Square wave: 1 for positive p, -1 for negative, 0 at 0.
            case 1 -> p = Math.signum((float) Math.PI * 2 * p);
            // 1 at p=0, falling to 0 at p=1.
            case 2 -> p = 1 - Math.abs(p);
            // Sawtooth: p=0.25 gives (1.5 % 2) - 1 = 0.5.
            case 3 -> p = ((1 + 2 * p) % 2) - 1;
            // Reversed sawtooth: p=0.25 gives 1 - 1.5 = -0.5.
            case 4 -> p = 1 - ((1 + 2 * p) % 2);
            case 5 -> {
                p = (float) Math.cos(2 * (float) Math.PI * p);
            }
            // Bouncing shape: p=0.25 gives 1, while p=0 and p=0.5 give 0.
            case 6 -> {
                p = 1 - Math.abs((4 * p) % 4 - 2);
                p = 1 - p * p;
            }
            default -> p = (float) Math.sin(2 * (float) Math.PI * p);
        }
        return p;
    }

    public void addPoint(float val, float val1, float val2, int framePosition, int curveType) {

        // Points are stored in call order and sorted later by setup; one wave shape applies to the
        // whole set.
        times[pointCount] = framePosition;
        float[] set = values[pointCount];
        set[0] = val;
        set[1] = val1;
        set[2] = val2;

        waveShape = Math.max(waveShape, curveType);
        pointCount++;
    }

    public void setup(int curveFitType) {

        float[][] values = this.values;
        int[] times = this.times;
        int count = pointCount;
        // With no points it prints an error and leaves spline unassigned.
        if (count == 0) {
            System.err.println("Error no points added to " + attributeName);
            return;
        }

        // sort the points by time with an iterative quicksort
        int[] stack = new int[times.length + 10];
        // The stack holds (right, start) pairs, with right pushed first so start pops first.
        int pointer = 0;
        stack[pointer++] = (count - 1);
        stack[pointer++] = 0;

        while (pointer > 0) {
            int start = stack[--pointer];
            int right = stack[--pointer];
            if (start < right) {
                // Partitions around the last element; values rows swap in step with times so each
                // row stays with its position.
                int pivot = times[right];
                int storeIndex = start;
                int t;
                float[] v;
                for (int i = start; i < right; i++) {
                    if (times[i] <= pivot) {
                        t = times[storeIndex];
                        times[storeIndex] = times[i];
                        times[i] = t;

                        v = values[storeIndex];
                        values[storeIndex] = values[i];
                        values[i] = v;
                        storeIndex++;
                    }
                }
                t = times[storeIndex];
                times[storeIndex] = times[right];
                times[right] = t;

                v = values[storeIndex];
                values[storeIndex] = values[right];
                values[right] = v;
                stack[pointer++] = storeIndex - 1;
                stack[pointer++] = start;

                stack[pointer++] = right;
                stack[pointer++] = storeIndex + 1;
            }
        }

        //find number of unique points
        int uniqueCount = 1;
        // This scan covers only the added points, starting from one for the first point.
        for (int i = 1; i < count; i++) {
            if (times[i] != times[i - 1]) {
                uniqueCount++;
            }
        }
        if (uniqueCount == 0) {
            uniqueCount = 1;
        }

        double[] trimTimes = new double[uniqueCount];
        double[][] trimValues = new double[uniqueCount][3];
        int N = 0;
        for (int i = 0; i < count; i++) {
            // Duplicates are adjacent after sorting, so only the first point at each position is
            // kept; positions 10, 10, 30 keep rows 0 and 2.
            if (i > 0 && times[i] == times[i - 1]) {
                continue;
            }
            // Positions are scaled by 0.01, so position 50 becomes curve time 0.5.
            trimTimes[N] = times[i] * 0.01;
            trimValues[N][0] = values[i][0];
            trimValues[N][1] = values[i][1];
            trimValues[N][2] = values[i][2];
            N++;
        }

        spline = FlowLifecycleUtils.create(curveFitType, trimTimes, trimValues);
    }

    @Override
    public final String toString() {
        // Example: attribute x with one point at 10 and values 1, 2.5, 3.456 prints "x[10 , 1 ,
        // 2.5 , 3.46] ".
        String str = attributeName;
        Format nf = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            str += "[" + times[i] + " , " + nf.format(values[i][0]) + " , " + nf.format(values[i][1])
                    + " , " + nf.format(values[i][2]) + "] ";
        }
        return str;
    }

    public abstract boolean applyToView(float time, long currentTime, ViewTrackerRegistry viewSpline, View view);
}
