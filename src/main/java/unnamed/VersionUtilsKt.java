/*
 * Decides whether a server version string is newer than the local one by removing the dots from
 * each and comparing the remaining digits as doubles, logging the inputs and results along the
 * way.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import java.util.List;

import kotlin.ranges.IntRange;

public abstract class VersionUtilsKt {
    public static final String normalizeVersion(String version) {
        version.getClass();
        // An input with fewer than four parts gets a single '.0' appended, so a two-part input
        // ends with three parts.
        String normalized = StringUtils2.split(version, new char[0], 6).size() < 4 ? version + ".0" : version;
        TvingLog.d(">>> Input Version : " + version + " / Output Version : " + normalized);
        return normalized;
    }

    public static final boolean isServerVersionNewer(String serverVersionName) {
        serverVersionName.getClass();
        TvingLog.d(">>> Update serverVersionName : " + serverVersionName + " / localVersionName : 26.40.03");
        String localVersion = "";
        // A blank server version or a blank local string returns false before any parsing.
        if (StringUtils2.isBlank(serverVersionName) || StringUtils2.isBlank("")) {
            return false;
        }
        String serverVersion = normalizeVersion(serverVersionName);
        double serverNumber = Double.parseDouble(StringUtils.replace(serverVersion, ".", "", false));
        List parts = StringUtils2.split("", new char[0], 6);
        // When the last part is longer than two characters, the text from the last '.' up to index
        // 8 is cut out before parsing.
        if (((String) parts.get(CollectionIndexUtils.lastIndex(parts))).length() > 2) {
            // Scan backwards for the last '.'
            int dotIndex = 7;
            while (true) {
                int i = dotIndex - 1;
                if ("".charAt(dotIndex) != '.') {
                    if (i >= 0) {
                        dotIndex = i;
                    } else {
                        dotIndex = -1;
                        break;
                    }
                } else {
                    break;
                }
            }
            int end = new IntRange(dotIndex, 7).getLast() + 1;
            if (end < dotIndex) {
                ErrorUtils.indexOutOfBounds("End index (" + end + ") is less than start index (" + dotIndex + ").");
                return false;
            }
            CharSequence sequence;
            if (end == dotIndex) {
                sequence = "".subSequence(0, 8);
            } else {
                StringBuilder builder = new StringBuilder(8 - (end - dotIndex));
                builder.append("", 0, dotIndex);
                builder.append("", end, 8);
                sequence = builder;
            }
            localVersion = sequence.toString();
        }
        TvingLog.d(">>> Input Version : 26.40.03 / Output Version : " + localVersion);
        double localNumber = Double.parseDouble(StringUtils.replace(normalizeVersion(localVersion), ".", "", false));
        TvingLog.d(">>> Compare serverVersion : " + serverNumber + " / localVersion : " + localNumber);
        // Equal numbers count as not newer.
        return serverNumber > localNumber;
    }
}
