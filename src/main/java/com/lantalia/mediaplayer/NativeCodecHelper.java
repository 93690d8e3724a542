/*
 * Picks the platform's regular decoder for a MIME type and describes it as newline-separated
 * key:value lines. findDecoder builds a format holding only the MIME type, findDecoderForFormat
 * asks the codec list for a decoder name and then locates the codec info with that name that lists
 * the MIME type, and convertMediaCodecInfoToString reports its name, playback features and audio
 * channel limit; an empty string means no match.
 */
package com.lantalia.mediaplayer;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NativeCodecHelper {
	private static final String TAG = "NativeCodecHelper";
	
	public static String findDecoder(String mimeType, int width, int height, int maxWidth, int maxHeight) {
		MediaFormat format = new MediaFormat();
		format.setString(MediaFormat.KEY_MIME, mimeType);
		return findDecoderForFormat(format, mimeType);
	}

	private static String findDecoderForFormat(MediaFormat format, String mime) {
		MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
		// When no decoder fits, the name is null, matches never succeeds and the result is the
		// empty string.
		String name = list.findDecoderForFormat(format);

		MediaCodecInfo[] infos = list.getCodecInfos();
		MediaCodecInfo matchInfo = null;
		for(MediaCodecInfo info : infos) {
			if(matches(info, name, mime)) {
				matchInfo = info;
				break;
			}
		}
		return matchInfo == null ? "" : convertMediaCodecInfoToString(matchInfo, mime);
	}

	private static boolean matches(MediaCodecInfo info, String name, String mimeType) {
		if(!info.getName().equals(name)) {
			return false;
		}

		for(String type : info.getSupportedTypes()) {
			if(type.equals(mimeType)) {
				return true;
			}
		}

		return false;
	}

	private static String convertMediaCodecInfoToString(MediaCodecInfo info, String mime) {
		StringBuffer sb = new StringBuffer();
		addKeyValue(sb, "name", info.getName());
		MediaCodecInfo.CodecCapabilities cap = info.getCapabilitiesForType(mime);
		if(cap.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)) {
			addKeyValue(sb, "adaptive-playback", "1");
		}
		if(cap.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
			addKeyValue(sb, "secure-playback", "1");
		}
		if(cap.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
			addKeyValue(sb, "tunneled-playback", "1");
		}
		// Audio capabilities exist only for audio codecs, so a video decoder produces no channel
		// line.
		MediaCodecInfo.AudioCapabilities acap = cap.getAudioCapabilities();
		if(acap != null) {
			int maxChannels = acap.getMaxInputChannelCount();
			addKeyValue(sb, "audio.max-input-channel", "" + maxChannels);
		}
		cap.getVideoCapabilities();

		return sb.toString();
	}

	private static void addKeyValue(StringBuffer sb, String key, String value) {
		// The newline goes only between entries, so two pairs give name:X, a newline, then
		// secure-playback:1, with no trailing newline.
		if(sb.length() > 0) {
			sb.append("\n");
		}
		sb.append(key).append(":").append(value);
	}
}
