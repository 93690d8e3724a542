/*
 * Holds the device's decoder lists per codec family and answers whether a video or audio codec
 * entry has a decoder. The constructor launches seven CodecCapabilityProbe jobs, each handed this
 * provider, on a supervisor scope over the supplied dispatcher. The volatile lists start null, and
 * every lookup here treats null as no decoders, so answers given before a list is set are false or
 * the default. Video entries are tested against fixed 1920x1080 30 fps reference formats and can
 * be refused while the screen is mirrored; audio entries only need a non-empty list. Optional
 * logging prints each decoder's capabilities.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CodecInfoProvider {
    public final Context context;
    public final ScreenMirroringChecker screenMirroringChecker;
    /**
     * Video decoder lists, plain and secure, per family; volatile so a list assigned on a
     * background thread is visible to callers on other threads. Null until assigned.
     */
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> avcDecoders;
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> avcSecureDecoders;
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> hevcDecoders;
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> hevcSecureDecoders;
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> av1Decoders;
    public volatile List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> av1SecureDecoders;
    /**
     * Audio decoder lists: audioCodecs serves AacFormat entries, and the other three serve
     * Ac3Codec, Ec3Codec and DtsCodec entries, as mapped in getCodecsFor.
     */
    public volatile ArrayList<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> audioCodecs;
    public volatile ArrayList<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> ac3Decoders;
    public volatile ArrayList<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> ec3Decoders;
    public volatile ArrayList<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> dtsDecoders;
    /**
     * Reference formats that hasSupportedCodec passes to isFormatSupported; each is 1920x1080 at
     * 30 fps with a fixed codecs string, so a decoder counts as supporting a family only if it
     * accepts that exact format.
     */
    public static final Format AVC_FORMAT;
    public static final Format HEVC_FORMAT;
    public static final Format AV1_FORMAT;

    static {
        // A fresh builder is made for each format so no setting carries over from the previous
        // one.
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType(MimeTypeUtil.normalizeMimeType("video/avc"));
        builder.setCodecs("avc1.640028");
        builder.setWidth(1920);
        builder.setHeight(1080);
        builder.setFrameRate(30.0F);
        AVC_FORMAT = builder.build();
        builder = new Format.Builder();
        builder.setSampleMimeType(MimeTypeUtil.normalizeMimeType("video/hevc"));
        builder.setCodecs("hvc1.2.1.L120.B0");
        builder.setWidth(1920);
        builder.setHeight(1080);
        builder.setFrameRate(30.0F);
        HEVC_FORMAT = builder.build();
        builder = new Format.Builder();
        builder.setSampleMimeType(MimeTypeUtil.normalizeMimeType("video/av01"));
        builder.setCodecs("av01.0.08M.10.0.111.01.01.01.0");
        builder.setWidth(1920);
        builder.setHeight(1080);
        builder.setFrameRate(30.0F);
        AV1_FORMAT = builder.build();
    }

    public CodecInfoProvider(Context context, ScreenMirroringChecker screenMirroringChecker, DispatcherConfig repeatPlayStrategy) {
        super();
        this.context = context;
        this.screenMirroringChecker = screenMirroringChecker;
        // SupervisorJob keeps one failing probe from cancelling the others; the scope is a local,
        // so the probes cannot be cancelled from this class later.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(repeatPlayStrategy.dispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        // Launch the codec probes in the background.
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 0), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 1), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 2), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 3), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 4), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 5), 3);
        CoroutineLauncher.launch(scope, null, null, new CodecCapabilityProbe(this, null, 6), 3);
    }

    /**
     * Looks up plain and then secure decoders for mimeType through Media3's
     * MediaCodecUtil.getDecoderInfos, with tunneling not required; the two lookups are
     * independent, so one failing does not stop the other.
     */
    public static final DecoderCodecs queryCodecs(CodecInfoProvider provider, String mimeType) {
        List secureCodecs = null;
        List codecs;
        try {
            codecs = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getDecoderInfos(mimeType, false, false);
        } catch (Exception e) {
            String message = "Failed to get [" + mimeType + "] decoder codecs";
            DefaultLogger logger = LogConfig.logger;
            // With no logger configured the failure is dropped without a trace and the lookup
            // still yields an empty list.
            if (logger != null) {
                logger.logWithThrowable("CodecInfoProvider", message, e, true);
            }
            codecs = null;
        }
        try {
            secureCodecs = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getDecoderInfos(mimeType, true, false);
        } catch (Exception e) {
            String message = "Failed to get [" + mimeType + "] secure decoder codecs";
            DefaultLogger logger = LogConfig.logger;
            if (logger != null) {
                logger.logWithThrowable("CodecInfoProvider", message, e, true);
            }
        }
        // A failed lookup becomes an empty list rather than null inside the returned
        // DecoderCodecs.
        return new DecoderCodecs(codecs == null ? kotlin.collections.CollectionsKt.emptyList() : codecs,
                secureCodecs == null ? kotlin.collections.CollectionsKt.emptyList() : secureCodecs);
    }

    /**
     * Maps an audio entry to its decoder list, which is null while unset. Any other
     * ProfileTypeBase goes to ErrorReporter2.fail, and null is returned if that call returns.
     */
    public final List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> getCodecsFor(ProfileTypeBase formatCapability) {
        if (formatCapability instanceof AacFormat) {
            return this.audioCodecs;
        }
        if (formatCapability instanceof Ac3Codec) {
            return this.ac3Decoders;
        }
        if (formatCapability instanceof Ec3Codec) {
            return this.ec3Decoders;
        }
        if (formatCapability instanceof DtsCodec) {
            return this.dtsDecoders;
        }
        ErrorReporter2.fail();
        return null;
    }

    /**
     * Returns the highest max input channel count among the entry's decoders, counting a decoder
     * without audio capabilities as 2. Example: decoders reporting 6, none and 8 give max(6, 2, 8)
     * = 8.
     */
    public final int getMaxInputChannels(ProfileTypeBase formatCapability) {
        List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> codecs = this.getCodecsFor(formatCapability);
        if (codecs != null) {
            Iterator<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> iterator = codecs.iterator();
            Integer maxChannels;
            if (!iterator.hasNext()) {
                maxChannels = null;
            } else {
                MediaCodecInfo.AudioCapabilities audioCapabilities = iterator.next().capabilities.getAudioCapabilities();
                maxChannels = audioCapabilities != null ? audioCapabilities.getMaxInputChannelCount() : 2;
                while (iterator.hasNext()) {
                    MediaCodecInfo.AudioCapabilities nextCapabilities = iterator.next().capabilities.getAudioCapabilities();
                    Integer channels = nextCapabilities != null ? nextCapabilities.getMaxInputChannelCount() : 2;
                    if (maxChannels.compareTo(channels) < 0) {
                        maxChannels = channels;
                    }
                }
            }
            // An empty list leaves maxChannels null and, like a null list, falls through to the
            // default of 2.
            if (maxChannels != null) {
                return maxChannels;
            }
        }
        return 2;
    }

    /**
     * Answers whether item has a usable decoder. forceHw only skips the mirroring check and
     * checkHw only turns on capability logging; neither filters decoders by hardware acceleration.
     */
    public final boolean hasSupportedCodec(LayoutOwner item, boolean forceHw, boolean checkHw) throws androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException {
        ArrayList<Boolean> supported = null;
        if (item instanceof BaseFlaggedRoute) {
            BaseFlaggedRoute line = (BaseFlaggedRoute) item;
            // Unless skipped, video codecs count as unsupported while the screen is mirrored.
            if (!forceHw) {
                // isMirroring is wrapped like a Kotlin Result: a thrown error becomes a Failure,
                // which is logged and then treated as not mirroring so the check goes on.
                Object result;
                try {
                    result = this.screenMirroringChecker.isMirroring();
                } catch (Throwable throwable) {
                    result = kotlin.ResultKt.createFailure(throwable);
                }
                Throwable throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                if (throwable != null) {
                    DefaultLogger logger = LogConfig.logger;
                    if (logger != null) {
                        logger.logWithThrowable("CodecInfoProvider", "ScreenMirroringChecker.isMirroring() failed", throwable, false);
                    }
                    result = Boolean.FALSE;
                }
                if ((Boolean) result) {
                    return false;
                }
            }

            // isVp9 is true for AvcCodec entries and selects the AVC format and AVC lists below.
            boolean isVp9 = line instanceof AvcCodec;
            Format format2;
            if (isVp9) {
                format2 = AVC_FORMAT;
            } else if (line instanceof HevcCodec) {
                format2 = HEVC_FORMAT;
            } else {
                // An entry of any other video type goes to ErrorReporter2.fail and counts as
                // unsupported.
                if (!(line instanceof Av1Codec)) {
                    ErrorReporter2.fail();
                    return false;
                }
                format2 = AV1_FORMAT;
            }

            // The entry's secure flag picks the secure or plain list within the same family.
            Iterable<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> list;
            if (isVp9) {
                if (((AvcCodec) line).secure) {
                    list = this.avcSecureDecoders;
                } else {
                    list = this.avcDecoders;
                }
            } else if (line instanceof HevcCodec) {
                if (((HevcCodec) line).secure) {
                    list = this.hevcSecureDecoders;
                } else {
                    list = this.hevcDecoders;
                }
            } else {
                if (!(line instanceof Av1Codec)) {
                    ErrorReporter2.fail();
                    return false;
                }
                if (((Av1Codec) line).secure) {
                    list = this.av1SecureDecoders;
                } else {
                    list = this.av1Decoders;
                }
            }

            // A null list leaves supported null, so the method returns false.
            if (list != null) {
                // Capacity is the list size when it is a Collection, otherwise 10.
                ArrayList<Boolean> message = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (androidx.media3.exoplayer.mediacodec.MediaCodecInfo entry : list) {
                    // Each decoder is tested against the reference format; the result is recorded
                    // whether or not logging runs.
                    boolean supports = entry.isFormatSupported(format2);
                    if (checkHw) {
                        MediaCodecInfo.CodecCapabilities capabilities = entry.capabilities;
                        MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                        MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                        // "[V]" marks a decoder that accepts the reference format, "[ ]" one that
                        // does not.
                        String supportIndicator = supports ? "[V]" : "[ ]";
                        String name = entry.name;
                        boolean hardware = entry.hardwareAccelerated;
                        boolean secure = entry.secure;
                        boolean tunneling = entry.tunneling;
                        String mimeType = entry.mimeType;
                        MediaFormat defaultFormat = capabilities.getDefaultFormat();
                        int maxInstances = entry.capabilities.getMaxSupportedInstances();
                        // Video ranges are null for decoders without video capabilities and print
                        // as "null".
                        Range widths = videoCapabilities != null ? videoCapabilities.getSupportedWidths() : null;
                        Range heights = videoCapabilities != null ? videoCapabilities.getSupportedHeights() : null;
                        Range videoBitrates = videoCapabilities != null ? videoCapabilities.getBitrateRange() : null;
                        Range frameRates = videoCapabilities != null ? videoCapabilities.getSupportedFrameRates() : null;
                        Range audioBitrates = audioCapabilities != null ? audioCapabilities.getBitrateRange() : null;
                        int[] colorFormats = capabilities.colorFormats;
                        String colorText;
                        if (colorFormats != null) {
                            ArrayList<String> colorList = new ArrayList<>(colorFormats.length);
                            for (int colorFormat : colorFormats) {
                                // Each color format is printed as 8-digit hex, so 21 becomes
                                // "00000015".
                                colorList.add(kotlin.text.StringsKt.padStart(Integer.toHexString(colorFormat), 8, '0'));
                            }
                            colorText = colorList.toString();
                        } else {
                            colorText = null;
                        }

                        MediaCodecInfo.CodecProfileLevel[] profileLevels = entry.capabilities.profileLevels;
                        // A null profile array becomes empty so the loop is skipped and the text
                        // is "[]".
                        if (profileLevels == null) {
                            profileLevels = new MediaCodecInfo.CodecProfileLevel[0];
                        }

                        ArrayList<String> profileList = new ArrayList<>(profileLevels.length);
                        int length = profileLevels.length;
                        for (int i = 0; i < length; i++) {
                            MediaCodecInfo.CodecProfileLevel level = profileLevels[i];
                            // Each entry is the decimal profile, a dot and the 8-digit hex level:
                            // profile 8 with level 2048 gives "8.00000800".
                            profileList.add(level.profile + "." + kotlin.text.StringsKt.padStart(Integer.toHexString(level.level), 8, '0'));
                        }

                        String profileText = profileList.toString();
                        String logLine = new StringBuilder().append(supportIndicator)
                                .append("[").append(name).append("] hw:").append(hardware)
                                .append(" sec:").append(secure).append(" tun:").append(tunneling)
                                .append(" typ:").append(mimeType).append(" fmt:").append(defaultFormat)
                                .append(" inst:").append(maxInstances).append(" vw:").append(widths)
                                .append(" vh:").append(heights).append(" vbr:").append(videoBitrates)
                                .append(" vfr:").append(frameRates).append(" abr:").append(audioBitrates)
                                .append(" clr:").append(colorText).append(" prf:").append(profileText).toString();
                        DefaultLogger logger = LogConfig.logger;
                        if (logger != null) {
                            logger.logMessage("CodecInfoProvider", logLine, true);
                        }
                    }

                    message.add(Boolean.valueOf(supports));
                }

                // Keeps only the true results, so supported.size() is the number of decoders that
                // accepted the format.
                supported = new ArrayList<>();
                for (Boolean value : message) {
                    if (value) {
                        supported.add(value);
                    }
                }
            }

            // True only if at least one decoder accepted the format.
            boolean hasSupported = supported != null && !supported.isEmpty();
            if (checkHw) {
                String message = "Supported codec count: " + (supported != null ? supported.size() : 0) + ", "
                        + "supported: " + hasSupported + " - " + line.name + ", secure: " + line.isSecure();
                DefaultLogger logger = LogConfig.logger;
                if (logger != null) {
                    logger.logMessage("CodecInfoProvider", message, true);
                }
            }
            return hasSupported;
        }

        // Audio entries get no format test and no mirroring check: support means only that the
        // mapped decoder list exists and is non-empty.
        if (item instanceof ProfileTypeBase) {
            ProfileTypeBase profileType = (ProfileTypeBase) item;
            List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> codecs = this.getCodecsFor(profileType);
            if (checkHw && codecs != null) {
                for (androidx.media3.exoplayer.mediacodec.MediaCodecInfo line : codecs) {
                    MediaCodecInfo.AudioCapabilities audio = line.capabilities.getAudioCapabilities();
                    String name = line.name;
                    boolean hardware = line.hardwareAccelerated;
                    boolean secure = line.secure;
                    boolean tunneling = line.tunneling;
                    String type = line.mimeType;
                    MediaFormat formatCap = line.capabilities.getDefaultFormat();
                    int maxInsts = line.capabilities.getMaxSupportedInstances();
                    Range bitrateSupported = audio != null ? audio.getBitrateRange() : null;
                    // Unlike getMaxInputChannels, a decoder without audio capabilities prints null
                    // here rather than 2.
                    Integer maxInputChannels = audio != null ? Integer.valueOf(audio.getMaxInputChannelCount()) : null;
                    MediaCodecInfo.CodecProfileLevel[] tempProfile = line.capabilities.profileLevels;
                    if (tempProfile == null) {
                        tempProfile = new MediaCodecInfo.CodecProfileLevel[0];
                    }

                    ArrayList<String> tempProfText = new ArrayList<>(tempProfile.length);
                    int length = tempProfile.length;
                    for (int i = 0; i < length; i++) {
                        MediaCodecInfo.CodecProfileLevel profilePrint = tempProfile[i];
                        tempProfText.add(profilePrint.profile + "." + kotlin.text.StringsKt.padStart(Integer.toHexString(profilePrint.level), 8, '0'));
                    }

                    String printProfileText = tempProfText.toString();
                    StringBuilder line2 = new StringBuilder("[").append(name).append("] hw:").append(hardware).append(" sec:");
                    line2.append(secure).append(" tun:").append(tunneling).append(" typ:");
                    String logLine = line2.append(type).append(" fmt:").append(formatCap).append(" inst:")
                            .append(maxInsts).append(" abr:").append(bitrateSupported).append(" ch:").append(maxInputChannels)
                            .append(" prf:").append(printProfileText).toString();
                    DefaultLogger logger1 = LogConfig.logger;
                    if (logger1 != null) {
                        logger1.logMessage("CodecInfoProvider", logLine, true);
                    }
                }
            }

            boolean hasSupported = codecs != null && !codecs.isEmpty();
            if (checkHw) {
                String message = "Supported codec count: " + (codecs != null ? codecs.size() : 0)
                        + ", supported: " + hasSupported + " - " + item.name;
                DefaultLogger logger = LogConfig.logger;
                if (logger != null) {
                    logger.logMessage("CodecInfoProvider", message, true);
                }
            }
            return hasSupported;
        }

        // Items that are neither video nor audio entries go to ErrorReporter2.fail and count as
        // unsupported if that call returns.
        ErrorReporter2.fail();
        return false;
    }
}
