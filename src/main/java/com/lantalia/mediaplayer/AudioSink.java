/*
 * Plays 16-bit PCM audio through an Android AudioTrack in streaming mode. set must run first: it
 * turns a channel count into a channel mask, asks the platform for the minimum buffer size, and
 * releases any earlier track. It then builds a new track through a factory that picks the
 * attribute-based constructor on API 21+ or the stream-type one below it, sets full volume and
 * allocates a scratch buffer. The playback methods then forward to that track; release frees it
 * and clears the field.
 */
package com.lantalia.mediaplayer;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AudioSink {
	
	private final static String TAG = "AudioSink";
	
    private AudioTrack mAudioTrack;
    /**
     * Scratch buffer, reallocated by each successful set to exactly mMinBufferSize bytes.
     */
    byte[] mAudioData = null; 	
    private int mMinBufferSize;

    AudioSink() 
    {    	
    }
    
        
    public int set(int samplingRate, int channels)
    {
    	try {
	    	// Counts with no mapping below, such as 0 or 7, keep this stereo default.
	    	int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
	    	if (channels == 1) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_MONO;
	    	} else if (channels == 2) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
	    	} else if (channels == 3) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
	    	} else if (channels == 4) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_QUAD;
	    	} else if (channels == 5) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
	    	} else if (channels == 6) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_5POINT1;
	    	} else if (channels == 8) {
	    		channelConfig = AudioFormat.CHANNEL_OUT_7POINT1;
	    	}

	        mMinBufferSize = AudioTrack.getMinBufferSize(samplingRate,
	        		   channelConfig,
	        		   AudioFormat.ENCODING_PCM_16BIT );
	
	        // The format is checked before the current track is touched, so a -2 return leaves the
	        // earlier track in place.
	        if(AudioTrack.ERROR_BAD_VALUE == mMinBufferSize) {
	            MediaLog.e(TAG, "unsupported format " + samplingRate + "Hz, " + channelConfig + " channel(s)");
	            
	            return -2;
	        }    	
	
	        // From here on, an exception thrown while building the new track leaves mAudioTrack
	        // null, because release has already cleared it.
	        release();
	
	        mAudioTrack = createAudioTrack(
	        		AudioManager.STREAM_MUSIC,
	        		samplingRate,
	        		channelConfig,
	        		AudioFormat.ENCODING_PCM_16BIT,
	        		mMinBufferSize,
	        		AudioTrack.MODE_STREAM);
	        
	        // Both sides are 1.0, so the averaged single gain used on API 21+ is also 1.0.
	        setVolume(1.0f, 1.0f);
	              
	        mAudioData = new byte[mMinBufferSize];	
    	} catch (Exception e) {
    		e.printStackTrace();
    		
    		return -1;
    	}
    		
        // Return codes are 0 on success, -2 for an unsupported rate and mask, and -1 for any
        // exception during setup.
        return 0;
    }
     
    @SuppressWarnings("deprecation")	// legacy AudioTrack constructor is used below API 21
    private static AudioTrack createAudioTrack(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
    	// On API 21+ streamType is only logged; usage and content type are fixed to media and
    	// music instead.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 		
    		return AudioSink.createAudioTrackV21(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
    	} else {
    		return AudioSink.createAudioTrackLegacy(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
    	}
    }
    
	@SuppressWarnings("deprecation")	// legacy AudioTrack constructor is used below API 21
    private static AudioTrack createAudioTrackLegacy(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
    	MediaLog.i(TAG, "using a legacy audio sink. stream type=" + streamType);
    	AudioTrack audioTrack = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
    	
    	return audioTrack;
	}
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static AudioTrack createAudioTrackV21(int streamType, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
    	AudioAttributes audioAttributes = new AudioAttributes.Builder()
    		.setUsage(AudioAttributes.USAGE_MEDIA)
    		.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
    		.build();
    	
    	AudioFormat audioFormatObject = new AudioFormat.Builder()
    		.setSampleRate(sampleRateInHz)
    		.setChannelMask(channelConfig)
    		.setEncoding(audioFormat)
    		.build();
    	
    	MediaLog.i(TAG, "using a new audio sink. stream type=" + streamType);
    	// AUDIO_SESSION_ID_GENERATE makes the platform assign a fresh audio session id for this
    	// track.
    	AudioTrack audioTrack = new AudioTrack(audioAttributes, audioFormatObject, bufferSizeInBytes, mode,  AudioManager.AUDIO_SESSION_ID_GENERATE);
    	
    	return audioTrack;
    }
    
	@SuppressWarnings("deprecation")	// for supporting legacy API
    private void setVolumeLegacy(AudioTrack audioTrack, float volumeLeft, float volumeRight) {
		audioTrack.setStereoVolume(volumeLeft, volumeRight);
	}
	
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setVolumeV21(AudioTrack audioTrack, float volume) {
    	audioTrack.setVolume(volume);
	}
    
    /**
     * play, pause, stop, flush, getPosition, setVolume and write all use mAudioTrack directly and
     * need a successful set with no release since.
     */
    public void play()
    {
        mAudioTrack.play();
    }

    public void pause()
    {
    	mAudioTrack.pause();
    }

    public void stop()
    {
    	mAudioTrack.stop();
    }

    public void flush()
    {
    	mAudioTrack.flush();
    }

    public void release()
    {
    	if (mAudioTrack != null) {
    		mAudioTrack.release();
    		mAudioTrack = null;
    	}
    }
    
    public int getMinBufferSize()
    {
    	return mMinBufferSize;
    }
    
    public int getPosition()
    {
    	// AudioTrack reports the playback head in frames, not bytes.
    	int pos = mAudioTrack.getPlaybackHeadPosition();
    	return pos;
    }

    public void setVolume(float volumeLeft, float volumeRight) 
    {
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    		// The API 21 call takes one gain, so left and right are averaged; for example, 0.4 and
    		// 1.0 give 0.7.
    		setVolumeV21(mAudioTrack, (volumeLeft+volumeRight)/2);
    	} else {
    		setVolumeLegacy(mAudioTrack, volumeLeft, volumeRight);
    	}
    }
    
    public int write(byte[] data, int length)
    {
        // Writes length bytes starting at offset 0 of data and returns AudioTrack's result, either
        // a byte count or a negative error code.
        return mAudioTrack.write(data, 0, length);
    }
    
}
