package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class PlaybackDebugFormatter {
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, e.g. -23.456 gives "-23.46" and
     * 1.50 gives "1.5". One static instance is shared by every call.
     */
    public static final DecimalFormat decimalFormat;

    static {
        decimalFormat = new DecimalFormat("#.##");
    }

    /**
     * Builds the playback debug text, one "[Section]" per line joined by "\n". The LivePreview
     * line appears only when its remaining time is set.
     */
    public static final String toDebugString(DebugInfo debugInfo) {
        // Throws NullPointerException on a null argument before any section is built.
        debugInfo.getClass();
        StringBuilder sb = new StringBuilder();
        StringBuilder append = ToStringAppender.appendSection(debugInfo.content.isDrm, "[Content] ", debugInfo.content.url, " drm:", " trailer:").append(debugInfo.content.isTrailer);
        sb.append(append.toString());
        // Bitrates and bandwidth are divided by 1000 and tagged "k", e.g. 2,500,500 gives "2500k";
        // integer division truncates. Bandwidth is a long, hence 1000L.
        StringBuilder append2 = JsonLogger.newSection("[Network] selected:", debugInfo.networkInfo.selectedQuality, " | play_ql:", "k | buf:", debugInfo.networkInfo.playingVideoBitrate / 1000).append(debugInfo.networkInfo.remainingBuffer).append("ms | down_tr:").append(debugInfo.networkInfo.downloadingVideoBitrate / 1000).append("k | down_bw:").append(debugInfo.networkInfo.downloadBandwidth / 1000L).append("k");
        sb.append("\n".concat(append2.toString()));
        sb.append("\n".concat("[State] playbackState:" + debugInfo.playbackState.playbackState + " | playWhenReady:" + debugInfo.playbackState.playWhenReady));
        StringBuilder append3 = StringBuilderHelper.newBuilder("[Video] type:", debugInfo.video.type, " | id:", debugInfo.video.id, " | res:");
        FormatUtils.appendIntPairs(debugInfo.video.width, debugInfo.video.height, "x", " | bitrate:", append3);
        MessageBuilderKt.appendIntThree(debugInfo.video.bitrate / 1000, "k | color:", debugInfo.video.color, " | hdr:", append3);
        append3.append(debugInfo.video.hdr);
        sb.append("\n".concat(append3.toString()));
        StringBuilder append4 = StringBuilderHelper.newBuilder("[Audio] type:", debugInfo.audio.mimeType, " | id:", debugInfo.audio.id, " | sr:");
        FormatUtils.appendIntPairs(debugInfo.audio.sampleRate, debugInfo.audio.channelCount, " | ch:", " | ro:", append4);
        append4.append(debugInfo.audio.role).append(" | lb:").append(debugInfo.audio.label);
        sb.append("\n".concat(append4.toString()));
        StringBuilder append5 = JsonLogger.newSection("[Loudness] status:", debugInfo.loudness.status, " | ch:", " | a-lufs:", debugInfo.loudness.channelCount);
        Format format = decimalFormat;
        ToStringAppender.appendFields(append5, format.format(Double.valueOf(debugInfo.loudness.contentLufs)), " | lra:", format.format(Double.valueOf(debugInfo.loudness.range)), " | gain:");
        ToStringAppender.appendFields(append5, format.format(Float.valueOf(debugInfo.loudness.gain)), " | t-lufs:", format.format(Float.valueOf(debugInfo.loudness.targetLufs)), " | total:");
        // total is gain plus content loudness, e.g. gain 3.5 and content -26.2 give "-22.7". The
        // float is promoted to double before formatting.
        append5.append(format.format(Double.valueOf(debugInfo.loudness.gain + debugInfo.loudness.contentLufs))).append(" | out-lufs:").append(format.format(Float.valueOf(debugInfo.loudness.outputLufs)));
        sb.append("\n".concat(append5.toString()));
        StringBuilder append6 = StringBuilderHelper.newBuilder("[AdInfo] name:", debugInfo.adInfo.name, " | seq:", debugInfo.adInfo.seq, " | ql:");
        MessageBuilderKt.appendIntThree(debugInfo.adInfo.ql, "p | cid:", debugInfo.adInfo.cid, " | state:", append6);
        FormatAppendHelper.appendLabeled(debugInfo.adInfo.lPeriod, debugInfo.adInfo.state, " | l-period:", "s | l-passed:", append6);
        append6.append(debugInfo.adInfo.lPassed).append("s | err:").append(debugInfo.adInfo.err);
        sb.append("\n".concat(append6.toString()));
        StringBuilder append7 = StringBuilderHelper.newBuilder("[SsaiAd] id:", debugInfo.ssai.id, " | start:", TimeFormatter.formatTime(debugInfo.ssai.startTime), " | end:").append(TimeFormatter.formatTime(debugInfo.ssai.endTime)).append(" | click:").append(debugInfo.ssai.clickUrl);
        sb.append("\n".concat(append7.toString()));
        // A null remain leaves str null, so no LivePreview line is added.
        Integer num = debugInfo.livePreview.remain;
        String str = null;
        if (num != null) {
            str = JsonLogger.formatSection(num, "[LivePreview] remain:", "s");
        }
        if (str != null) {
            sb.append("\n".concat(str));
        }
        return sb.toString();
    }
}
