package d7;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

import k9.ArrayFrozenList;
import k9.FrozenList;

/**
 * Switches among several tracks of a group as the bandwidth allows. A switch up needs at least
 * minDurationForQualityIncreaseMs buffered; a switch down happens at the latest when
 * maxDurationForQualityDecreaseMs is left. Checkpoints are long[]{total bandwidth, bandwidth of
 * this group} pairs, lowest first.
 */
public final class AdaptiveTrackChoice extends BaseTrackChoice {
    public final int minDurationForQualityIncreaseMs;
    public final int maxDurationForQualityDecreaseMs;
    public final FrozenList checkpoints;

    public AdaptiveTrackChoice(TrackGroup group, int[] tracks, int type, int minDurationForQualityIncreaseMs,
            int maxDurationForQualityDecreaseMs, FrozenList checkpoints) {
        super(group, tracks, type);
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.checkpoints = checkpoints;
    }

    /**
     * One entry per definition: null unless it has more than one track, else its checkpoints. Level
     * k takes each adaptive group's k-th lowest bitrate (its highest once it has no more), so the
     * groups share the bandwidth in step.
     */
    public static ArrayFrozenList getAdaptationCheckpoints(SelectionDefinition[] definitions) {
        long[][] rates = new long[definitions.length][];
        int levels = 0;
        for (int i = 0; i < definitions.length; i++) {
            SelectionDefinition definition = definitions[i];
            if (definition == null || definition.tracks.length <= 1) {
                continue;
            }
            long[] bitrates = new long[definition.tracks.length];
            for (int j = 0; j < bitrates.length; j++) {
                int bitrate = definition.trackGroup.getFormat(definition.tracks[j]).bitrate;
                bitrates[j] = bitrate == Format.NO_VALUE ? 0 : bitrate;
            }
            Arrays.sort(bitrates);
            rates[i] = bitrates;
            levels = Math.max(levels, bitrates.length);
        }
        Object[] result = new Object[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            if (rates[i] == null) {
                continue;
            }
            Object[] points = new Object[levels + 1];
            points[0] = new long[]{0L, 0L};
            for (int k = 0; k < levels; k++) {
                long total = 0;
                for (long[] groupRates : rates) {
                    if (groupRates != null) {
                        total += groupRates[Math.min(k, groupRates.length - 1)];
                    }
                }
                points[k + 1] = new long[]{total, rates[i][Math.min(k, rates[i].length - 1)]};
            }
            result[i] = new ArrayFrozenList(points);
        }
        return new ArrayFrozenList(result);
    }
}
