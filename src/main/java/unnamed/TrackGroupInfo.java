/*
 * Immutable track state for one group: the group, a support code and a selection flag per track,
 * and whether adaptive selection applies. The constructor checks both arrays against the group's
 * length and copies them. equals and hashCode compare the same four values.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.Arrays;

public final class TrackGroupInfo {
        public final int length;
        public final TrackGroupData trackGroup;
        public final boolean adaptiveSupported;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        static {
                String deviceInfo = MediaUtil.DEVICE_DEBUG_INFO;
                Integer.toString(0, 36);
                Integer.toString(1, 36);
                Integer.toString(3, 36);
                Integer.toString(4, 36);
        }

        public TrackGroupInfo(TrackGroupData trackGroupData, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
                int i = trackGroupData.length;
                this.length = i;
                // Fails unless both arrays have exactly one entry per track in the group.
                ComposeNavigator.checkStateDefault(i == trackSupport.length && i == trackSelected.length);
                this.trackGroup = trackGroupData;
                // Forced to false for a single-track group; length 1 gives false even when true
                // was passed.
                this.adaptiveSupported = adaptiveSupported && i > 1;
                // The clones keep later changes to the caller's arrays from altering this
                // instance.
                this.trackSupport = (int[]) trackSupport.clone();
                this.trackSelected = (boolean[]) trackSelected.clone();
        }

        public final Format getTrackFormat(int i) {
                return this.trackGroup.formats[i];
        }

        public final boolean hasSelectedTrack() {
                for (boolean z : this.trackSelected) {
                        if (z) {
                                return true;
                        }
                }
                return false;
        }

        public final boolean isTrackSupported(int i) {
                // Only support code 4 counts as supported; any other value returns false.
                return this.trackSupport[i] == 4;
        }

        @Override
        public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                // Requires the exact same class, not just an instance of a compatible type.
                if (obj == null || TrackGroupInfo.class != obj.getClass()) {
                        return false;
                }
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) obj;
                return this.adaptiveSupported == trackGroupInfo.adaptiveSupported && this.trackGroup.equals(trackGroupInfo.trackGroup) && Arrays.equals(this.trackSupport, trackGroupInfo.trackSupport) && Arrays.equals(this.trackSelected, trackGroupInfo.trackSelected);
        }

        @Override
        public final int hashCode() {
                // Combines the fields with a 31 multiplier in the order trackGroup,
                // adaptiveSupported, trackSupport, trackSelected, the same four values that equals
                // compares.
                return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + ((this.trackGroup.hashCode() * 31 + (this.adaptiveSupported ? 1 : 0)) * 31)) * 31);
        }
}
