/*
 * Builds one track selection per track definition. A definition with a single track gets a fixed
 * selection. A definition with more tracks gets an adaptive selection, which also receives a
 * checkpoint list built here. All definitions grow their checkpoint lists in step: each
 * definition's format bitrates are sorted and every definition starts at its lowest one.
 * Definitions then step up one bitrate at a time, in an order set by where each gap between
 * neighbouring bitrates falls on a log scale, and the combined per-definition values go to
 * AdaptiveTrackSelection.addCheckpoints after every step.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.TreeMap;

public final class AdaptiveTrackSelector implements OperatorFactory {
    public final int minDurationMs;
    public final int maxDurationMs;
    public final int minDurationForIncreaseMs;
    public final float bandwidthFraction;

    /**
     * Stores the four tuning values as given, with no range checks; createOperators passes them
     * unchanged to each adaptive selection.
     */
    public AdaptiveTrackSelector(float bandwidthFraction, int minDurationMs, int maxDurationMs, int minDurationForIncreaseMs) {
        this.minDurationMs = minDurationMs;

        this.maxDurationMs = maxDurationMs;

        this.minDurationForIncreaseMs = minDurationForIncreaseMs;

        this.bandwidthFraction = bandwidthFraction;
    }

    @Override
    public final TrackSelection[] createOperators(TrackDefinition[] definitions, BandwidthProvider bandwidthProvider, PeriodEventDispatcher eventDispatcher, Timeline timeline) {
        // Holds one slot per definition at the same index: null where the definition is absent or
        // has at most one track, otherwise a builder seeded with a (0, 0) checkpoint.
        ArrayList adaptationCheckpoints = new ArrayList<>();

        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition definition = definitions[i];

            if (definition == null || definition.tracks.length <= 1) {
                adaptationCheckpoints.add(null);
            } else {
                ImmutableListBuilder builder = ImmutableList.k();
                builder.add(new AdaptationCheckpoint(0L, 0L));
                adaptationCheckpoints.add(builder);
            }
        }

        // For each definition, holds the bitrate of each listed format with -1 mapped to 0, sorted
        // ascending; an absent definition gets an empty array so later loops can treat it as
        // zero-length.
        long[][] durations = new long[definitions.length][];
        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition definition = definitions[i];
            if (definition == null) {
                durations[i] = new long[0];
            } else {
                durations[i] = new long[definition.tracks.length];
                for (int j = 0; j < definition.tracks.length; j++) {
                    TrackGroup trackGroup = definition.group;
                    int trackIndex = definition.tracks[j];
                    long duration = trackGroup.formats[trackIndex].bitrate;
                    durations[i][j] = duration == -1 ? 0 : duration;
                }
                Arrays.sort(durations[i]);
            }
        }

        // currentOdhIndexes[i] is the position in durations[i] whose value odhValues[i] holds;
        // both start at the lowest entry, and an empty array gives a value of 0.
        int[] currentOdhIndexes = new int[definitions.length];
        long[] odhValues = new long[definitions.length];
        for (int i = 0; i < odhValues.length; i++) {
            odhValues[i] = durations[i].length == 0 ? 0 : durations[i][0];
        }
        AdaptiveTrackSelection.addCheckpoints(adaptationCheckpoints, odhValues);
        FlowLifecycleUtils.checkNonNegative(2, "expectedValuesPerKey");
        // Keys are fractions locating each gap between neighbouring bitrates on a log scale, kept
        // in ascending order by the TreeMap; values are definition indexes, and a definition with
        // n bitrates adds n - 1 of them.
        TreeListMultimap nextOdhIndexMultiMap = new TreeListMultimap(new TreeMap<>(NaturalOrdering.INSTANCE));
        nextOdhIndexMultiMap.factory = new ArrayListSupplier();
        for (int i = 0; i < durations.length; i++) {
            if (durations[i].length > 1) {
                double[] log = new double[durations[i].length];
                for (int j = 0; j < durations[i].length; j++) {
                    log[j] = durations[i][j] != -1 ? Math.log(durations[i][j]) : 0;
                }
                double totalLogDiff = log[log.length - 1] - log[0];
                for (int j = 0; j < log.length - 1; j++) {
                    // Gives the position of the log midpoint of bitrates j and j+1 within the
                    // whole log span; for 100, 400 and 1600 this is ln2/ln16 = 0.25 and ln8/ln16 =
                    // 0.75. When all bitrates are equal the span is 0 and each gap gets 1.0, which
                    // avoids dividing by zero.
                    double logDiffFraction = totalLogDiff == 0.0 ? 1.0 : ((log[j] + log[j + 1]) * 0.5 - log[0]) / totalLogDiff;
                    Double logFraction = logDiffFraction;
                    Integer index = i;
                    // Equal fractions, from the same or different definitions, share one bucket;
                    // totalSize is updated by hand because entries go straight into the backing
                    // map.
                    Collection<Integer> bucket = (Collection<Integer>) nextOdhIndexMultiMap.map.get(logFraction);
                    if (bucket == null) {
                        bucket = nextOdhIndexMultiMap.createCollection();
                        if (bucket.add(index)) {
                            nextOdhIndexMultiMap.totalSize++;
                            nextOdhIndexMultiMap.map.put(logFraction, bucket);
                        } else {
                            EnumValidator.throwAssertion("New Collection violated the Collection spec");
                            break;
                        }
                    } else if (bucket.add(index)) {
                        nextOdhIndexMultiMap.totalSize++;
                    }
                }
            }
        }

        // The values view is created once and cached on the multimap, then copied into the list
        // that fixes the step order.
        Collection<Integer> values = nextOdhIndexMultiMap.valuesView;
        if (values == null) {
            values = new MultimapValues(nextOdhIndexMultiMap, 1);
            nextOdhIndexMultiMap.valuesView = values;
        }

        ImmutableList<Integer> representationUpdatePriorities = ImmutableList.l(values);
        // Each entry moves its definition up one place in its sorted bitrate array. A definition
        // appears once per gap, so its index ends at its last entry and never passes it. After
        // every step the full set of current values is recorded again.
        for (int i = 0; i < representationUpdatePriorities.size(); i++) {
            int priority = representationUpdatePriorities.get(i);
            currentOdhIndexes[priority]++;
            odhValues[priority] = durations[priority][currentOdhIndexes[priority]];
            AdaptiveTrackSelection.addCheckpoints(adaptationCheckpoints, odhValues);
        }

        // Definitions that have a checkpoint builder get their final value doubled before one last
        // set of values is recorded.
        for (int i = 0; i < definitions.length; i++) {
            if (adaptationCheckpoints.get(i) != null) {
                odhValues[i] *= 2;
            }
        }
        AdaptiveTrackSelection.addCheckpoints(adaptationCheckpoints, odhValues);

        // The built lists line up by index with the definitions, so elements.get(i) below is the
        // list for definitions[i].
        CollectionBuilder updatedAdaptationCheckpoints = ImmutableList.k();
        for (int i = 0; i < adaptationCheckpoints.size(); i++) {
            CollectionBuilder value = (CollectionBuilder) adaptationCheckpoints.get(i);
            updatedAdaptationCheckpoints.add(value == null ? com.google.common.collect.c.e : value.build());
        }
        com.google.common.collect.c elements = updatedAdaptationCheckpoints.build();

        TrackSelection[] selections = new TrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition definition = definitions[i];
            // Absent definitions and definitions with no tracks leave a null slot in the returned
            // array.
            if (definition != null && definition.tracks.length != 0) {
                int[] tracks = definition.tracks;
                TrackGroup trackGroup = definition.group;
                selections[i] = tracks.length == 1
                    ? new FixedTrackSelection(trackGroup, new int[]{tracks[0]}, 0, 1)
                    : new AdaptiveTrackSelection(trackGroup, tracks, bandwidthProvider, this.minDurationMs, this.maxDurationMs, this.minDurationForIncreaseMs, this.bandwidthFraction, (ImmutableList) elements.get(i));
            }
        }

        return selections;
    }
}
