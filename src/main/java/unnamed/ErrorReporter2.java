package unnamed;

import android.app.ActivityManager;
import android.graphics.BlendMode;
import android.view.accessibility.AccessibilityNodeInfo;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;

/**
 * Holds three shared instances built with variants 0, 1 and 2. The variant is read only by
 * parseKey, and any value other than 22, 23 or 24 takes the AES-GCM-SIV branch there.
 */
public final class ErrorReporter2 implements FlagCallback, ViewModelProvider, KeyDeriver {
    public static final ErrorReporter2 VARIANT_0 = new ErrorReporter2(0);
    public static final ErrorReporter2 VARIANT_1 = new ErrorReporter2(1);
    public static final ErrorReporter2 VARIANT_2 = new ErrorReporter2(2);
    public final int variant;

    public ErrorReporter2(int variant) {
        this.variant = variant;
    }

    /** A when over a sealed type met a value that none of its branches names. */
    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * These static accessors each return a single platform member, several of which exist only on
     * newer API levels. Callers must check the SDK level before calling them.
     */
    public static BlendMode colorBurnBlendMode() {
        return BlendMode.COLOR_BURN;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }
    public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }
    public static BlendMode srcBlendMode() {
        return BlendMode.SRC;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }
    public static int getTaskId(ActivityManager.RecentTaskInfo recentTaskInfo) {
        return recentTaskInfo.taskId;
    }
    public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }
    public static AccessibilityNodeInfo.AccessibilityAction showTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static BlendMode clearBlendMode() {
        return BlendMode.CLEAR;
    }

    /**
     * Always throws, so a call to it never returns normally.
     */
    public static void fail() {
        throw new FailureException(0);
    }

    /**
     * The message is prefix, then value, then suffix cast to a char. For example, prefix "size=",
     * value 5 and suffix 41 give "size=5)".
     */
    public static void throwIllegalArgument(int suffix, long value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append((char) suffix);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    /**
     * Appends both values to the caller's builder before throwing, so that builder is changed as a
     * side effect.
     */
    public static void throwConcatenatedState(StringBuilder p_error, Object val1, Object val2)
    {
        p_error.append(val1);
        p_error.append(val2);
        String error = p_error.toString();
        String error_sh = error.toString();
        throw new IllegalStateException(error_sh);
    }

    public List parseTokens(String input, boolean first, boolean second) throws TokenParseException {
        return TokenParser.parse(input, first, second);
    }

    @Override
    public void onResult(boolean newAllow) {
        if (newAllow) {
            FeatureToggle platform = FeatureToggle.INSTANCE;
            if (!CrashReporter.reportedObjects.contains(FeatureToggle.class))
            {
                try {
                    FeatureToggle.isEnabled.set(true);
                } catch (Throwable error) {
                    CrashReporter.reportError(FeatureToggle.class, error);
                }
            }
        } else {
            FeatureToggle platform = FeatureToggle.INSTANCE;
            if (!CrashReporter.reportedObjects.contains(FeatureToggle.class))
            {
                try {
                    FeatureToggle.isEnabled.set(false);
                } catch (Throwable error) {
                    CrashReporter.reportError(FeatureToggle.class, error);
                }
            }

        }
    }

    @Override
    public Object provide(ChannelUtils args) {

        RequestContext context = (RequestContext) args;
        AesCmacPrimitive primitive = new AesCmacPrimitive();

       if( FormatUtils.isNotFipsMode( 1 ) )
       {
           return primitive;
       }
       else{
           String msg = "Can not use AES-CMAC in FIPS-mode." ;
           GuardedAdapter.throwChecked( msg );
       }
       return null;
    }

    // The variant selects which AES key type this instance parses.
    @Override
    public ChannelUtils parseKey(KeyFormat keyFormat) throws GeneralSecurityException {
        int variant = this.variant;
        ChannelUtils key = null;
        switch (variant) {
            case 22:
                // The type URL must match exactly, or this fails with an illegal-argument error
                // before any parsing.
                if (((String) keyFormat.kind).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        VersionedParams proto = VersionedParams.parseFrom((CodedInputStream) keyFormat.serializedKey, RegistryLite.getEmpty());
                        // Only version 0 keys are accepted. Every branch applies the same check
                        // before reading any other field.
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        CommunityApiHolder paramsBuilder = new CommunityApiHolder();
                        paramsBuilder.first = null;
                        paramsBuilder.second = null;
                        paramsBuilder.third = CmacVariant.DEFAULT;
                        // The key size is taken from the actual length of the serialized key
                        // bytes, not from a separate field.
                        paramsBuilder.setKeySizeBytes(proto.getKeyValue().size());
                        int tagSize = proto.getParams().getTagSize();
                        // The tag size must be 10 to 16 bytes inclusive. For example, 9 and 17 are
                        // rejected and 16 passes.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(FormatUtils.appendInt(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        paramsBuilder.second = tagSize;
                        // The output prefix type is mapped to a CMAC variant here, after the
                        // builder was first set to the default.
                        paramsBuilder.third = CmacVariantMapper.map((PrefixType) keyFormat.outputPrefixType);
                        CmacParameters parameters = paramsBuilder.buildParameters();
                        CommunityApiHolder keyBuilder = new CommunityApiHolder();
                        keyBuilder.second = null;
                        keyBuilder.third = null;
                        keyBuilder.first = parameters;
                        byte[] keyBytes = proto.getKeyValue().toByteArray();
                        keyBuilder.second = new FanTalkTracker(ByteWrapper.wrap(keyBytes), 24);
                        // The id requirement is copied from the key format as is and may be null.
                        keyBuilder.third = (Integer) keyFormat.idRequirement;
                        key = keyBuilder.buildAesCmacKey();
                    } catch (InvalidProtocolException | IllegalArgumentException e) {
                        GuardedAdapter.throwChecked("Parsing AesCmacKey failed");
                    }
                } else {
                    EnumValidator.throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                return key;
            case 23:
                if (((String) keyFormat.kind).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        EaxKeyProto proto = EaxKeyProto.parseFrom((CodedInputStream) keyFormat.serializedKey, RegistryLite.getEmpty());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        Delimiter prefixVariant = Delimiter.noPrefixA;
                        int size = proto.getKeyValue().size();
                        // AES keys must be 16, 24 or 32 bytes long. Any other length is rejected
                        // before the IV is checked.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        int ivSize = proto.getParams().getIvSize();
                        // EAX accepts only 12-byte or 16-byte IVs.
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        PrefixType outputPrefixType = (PrefixType) keyFormat.outputPrefixType;
                        int ordinal = outputPrefixType.ordinal();
                        // Ordinal 3 keeps the no-prefix default.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    prefixVariant = Delimiter.crunchyPrefixA;
                                }
                            } else {
                                prefixVariant = Delimiter.crunchyPrefixA;
                            }
                        } else {
                            prefixVariant = Delimiter.tinkPrefixA;
                        }
                        // The tag size is fixed at 16 bytes, and the IV size comes from the
                        // serialized params.
                        EaxParameters parameters = new EaxParameters(size, ivSize, 16, prefixVariant);
                        CommunityApiHolder keyBuilder = new CommunityApiHolder();
                        keyBuilder.second = null;
                        keyBuilder.third = null;
                        keyBuilder.first = parameters;
                        byte[] keyBytes = proto.getKeyValue().toByteArray();
                        keyBuilder.second = new FanTalkTracker(ByteWrapper.wrap(keyBytes), 24);
                        keyBuilder.third = (Integer) keyFormat.idRequirement;
                        key = keyBuilder.buildAesEaxKey();
                    } catch (InvalidProtocolException e) {
                        GuardedAdapter.throwChecked("Parsing AesEaxcKey failed");
                    }
                } else {
                    EnumValidator.throwIllegalArgument("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                return key;
            case 24:
                if (((String) keyFormat.kind).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        GcmKeyProto proto = GcmKeyProto.parseFrom((CodedInputStream) keyFormat.serializedKey, RegistryLite.getEmpty());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        GcmVariant prefixVariant = GcmVariant.noPrefix;
                        int size = proto.getKeyValue().size();
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        PrefixType outputPrefixType = (PrefixType) keyFormat.outputPrefixType;
                        int ordinal = outputPrefixType.ordinal();
                        // Ordinal 3 keeps the no-prefix default.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    prefixVariant = GcmVariant.crunchyPrefix;
                                }
                            } else {
                                prefixVariant = GcmVariant.crunchyPrefix;
                            }
                        } else {
                            prefixVariant = GcmVariant.tinkPrefix;
                        }
                        // GCM always uses a 12-byte IV and a 16-byte tag. Only the key size and
                        // prefix come from input.
                        GcmParameters parameters = new GcmParameters(size, 12, 16, prefixVariant);
                        CommunityApiHolder keyBuilder = new CommunityApiHolder();
                        keyBuilder.second = null;
                        keyBuilder.third = null;
                        keyBuilder.first = parameters;
                        byte[] keyBytes = proto.getKeyValue().toByteArray();
                        keyBuilder.second = new FanTalkTracker(ByteWrapper.wrap(keyBytes), 24);
                        keyBuilder.third = (Integer) keyFormat.idRequirement;
                        key = keyBuilder.buildAesGcmKey();
                    } catch (InvalidProtocolException e) {
                        GuardedAdapter.throwChecked("Parsing AesGcmKey failed");
                    }
                } else {
                    EnumValidator.throwIllegalArgument("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                return key;
            default:
                if (((String) keyFormat.kind).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        GcmSivKeyProto proto = GcmSivKeyProto.parseFrom((CodedInputStream) keyFormat.serializedKey, RegistryLite.getEmpty());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        GcmSivVariant prefixVariant = GcmSivVariant.noPrefix;
                        int size = proto.getKeyValue().size();
                        // GCM-SIV accepts only 16-byte or 32-byte keys, so 24-byte keys are
                        // rejected here even though the other AES branches allow them.
                        if (size != 16 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        PrefixType outputPrefixType = (PrefixType) keyFormat.outputPrefixType;
                        int ordinal = outputPrefixType.ordinal();
                        // Ordinal 3 keeps the no-prefix default.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    prefixVariant = GcmSivVariant.crunchyPrefix;
                                }
                            } else {
                                prefixVariant = GcmSivVariant.crunchyPrefix;
                            }
                        } else {
                            prefixVariant = GcmSivVariant.tinkPrefix;
                        }
                        GcmSivParameters parameters = new GcmSivParameters(size, prefixVariant);
                        CommunityApiHolder keyBuilder = new CommunityApiHolder();
                        keyBuilder.second = null;
                        keyBuilder.third = null;
                        keyBuilder.first = parameters;
                        byte[] keyBytes = proto.getKeyValue().toByteArray();
                        keyBuilder.second = new FanTalkTracker(ByteWrapper.wrap(keyBytes), 24);
                        keyBuilder.third = (Integer) keyFormat.idRequirement;
                        key = keyBuilder.buildAesGcmSivKey();
                    } catch (InvalidProtocolException e) {
                        GuardedAdapter.throwChecked("Parsing AesGcmSivKey failed");
                    }
                } else {
                    EnumValidator.throwIllegalArgument("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                return key;
        }
    }

}
