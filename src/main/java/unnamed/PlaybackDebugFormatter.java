/*
 * Renders a player's debug snapshot as one multi-line text block, with one labelled line per
 * section in a fixed order: content, network, state, video, audio, loudness, ad info and
 * server-side ad. A live preview line follows only when a remaining time is present. Bitrates and
 * bandwidth are divided by 1000 and shown with a "k" suffix. Every loudness figure goes through
 * the one shared decimal formatter.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class PlaybackDebugFormatter {
    /**
     * The pattern "#.##" prints at most two fraction digits and drops trailing zeros, so -23.456
     * becomes "-23.46" and 2.0 becomes "2"; one instance is shared by every call.
     */
    public static final DecimalFormat decimalFormat;

    static {
        decimalFormat = new DecimalFormat("#.##");
    }

    public static final String toDebugString(DebugInfo debugInfo) {
        // Dereferences debugInfo first, so a null argument fails at once with NullPointerException
        // before any text is built.
        debugInfo.getClass();
        StringBuilder sb = new StringBuilder();
        StringBuilder append = new StringBuilder("[Content] ").append(debugInfo.content.url).append(" drm:").append(debugInfo.content.isDrm).append(" trailer:").append(debugInfo.content.isTrailer);
        sb.append(append.toString());
        // The buffer figure is printed unscaled with an "ms" suffix, while both bitrates and the
        // bandwidth are divided by 1000 before "k" is added.
        StringBuilder append2 = new StringBuilder("[Network] selected:").append(debugInfo.networkInfo.selectedQuality).append(" | play_ql:").append(debugInfo.networkInfo.playingVideoBitrate / 1000).append("k | buf:").append(debugInfo.networkInfo.remainingBuffer).append("ms | down_tr:").append(debugInfo.networkInfo.downloadingVideoBitrate / 1000).append("k | down_bw:").append(debugInfo.networkInfo.downloadBandwidth / 1000L).append("k");
        // Each section after the first is prefixed with a newline, so the result never ends with a
        // line break.
        sb.append("\n".concat(append2.toString()));
        sb.append("\n".concat("[State] playbackState:" + debugInfo.playbackState.playbackState + " | playWhenReady:" + debugInfo.playbackState.playWhenReady));
        StringBuilder append3 = new StringBuilder("[Video] type:").append(debugInfo.video.type).append(" | id:").append(debugInfo.video.id).append(" | res:");
        // The helper gets width, height, the separator "x" and the label " | bitrate:", which
        // introduces the bitrate appended on the next line.
        FormatUtils.appendIntPairs(debugInfo.video.width, debugInfo.video.height, "x", " | bitrate:", append3);
        append3.append(debugInfo.video.bitrate / 1000).append("k | color:").append(debugInfo.video.color).append(" | hdr:");
        append3.append(debugInfo.video.hdr);
        sb.append("\n".concat(append3.toString()));
        StringBuilder append4 = new StringBuilder("[Audio] type:").append(debugInfo.audio.mimeType).append(" | id:").append(debugInfo.audio.id).append(" | sr:");
        // Sample rate and channel count are passed with the " | ch:" and " | ro:" labels, and the
        // role value is appended right after.
        FormatUtils.appendIntPairs(debugInfo.audio.sampleRate, debugInfo.audio.channelCount, " | ch:", " | ro:", append4);
        append4.append(debugInfo.audio.role).append(" | lb:").append(debugInfo.audio.label);
        sb.append("\n".concat(append4.toString()));
        StringBuilder append5 = new StringBuilder("[Loudness] status:").append(debugInfo.loudness.status).append(" | ch:").append(debugInfo.loudness.channelCount).append(" | a-lufs:");
        Format format = decimalFormat;
        append5.append(format.format(Double.valueOf(debugInfo.loudness.contentLufs))).append(" | lra:").append(format.format(Double.valueOf(debugInfo.loudness.range))).append(" | gain:");
        append5.append(format.format(Float.valueOf(debugInfo.loudness.gain))).append(" | t-lufs:").append(format.format(Float.valueOf(debugInfo.loudness.targetLufs))).append(" | total:");
        // Total is gain plus content loudness, so content -20.5 with gain 4.5 prints "-16".
        append5.append(format.format(Double.valueOf(debugInfo.loudness.gain + debugInfo.loudness.contentLufs))).append(" | out-lufs:").append(format.format(Float.valueOf(debugInfo.loudness.outputLufs)));
        sb.append("\n".concat(append5.toString()));
        StringBuilder append6 = new StringBuilder("[AdInfo] name:").append(debugInfo.adInfo.name).append(" | seq:").append(debugInfo.adInfo.seq).append(" | ql:");
        append6.append(debugInfo.adInfo.ql).append("p | cid:").append(debugInfo.adInfo.cid).append(" | state:");
        // The ad state and l-period value go through the labelled-append helper with the " |
        // l-period:" and "s | l-passed:" labels, and lPassed follows on the next line.
        FormatAppendHelper.appendLabeled(debugInfo.adInfo.lPeriod, debugInfo.adInfo.state, " | l-period:", "s | l-passed:", append6);
        append6.append(debugInfo.adInfo.lPassed).append("s | err:").append(debugInfo.adInfo.err);
        sb.append("\n".concat(append6.toString()));
        // Start and end times are converted by TimeFormatter.formatTime, while the click URL is
        // printed as stored.
        StringBuilder append7 = new StringBuilder("[SsaiAd] id:").append(debugInfo.ssai.id).append(" | start:").append(TimeFormatter.formatTime(debugInfo.ssai.startTime)).append(" | end:").append(TimeFormatter.formatTime(debugInfo.ssai.endTime)).append(" | click:").append(debugInfo.ssai.clickUrl);
        sb.append("\n".concat(append7.toString()));
        // A null remain leaves livePreviewLine null, so no LivePreview line is added.
        Integer remain = debugInfo.livePreview.remain;
        String livePreviewLine = null;
        if (remain != null) {
            livePreviewLine = "[LivePreview] remain:" + remain + "s";
        }
        if (livePreviewLine != null) {
            sb.append("\n".concat(livePreviewLine));
        }
        return sb.toString();
    }
}
