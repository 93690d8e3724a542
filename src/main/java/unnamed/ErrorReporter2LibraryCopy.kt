// Library copy (served: com.google.crypto.tink:tink): members R8 merged into ErrorReporter2; kept out of the build.
// ErrorReporter2's PrimitiveConstructor (AES-CMAC primitive) and key parser (AesCmac/AesEax/AesGcmSiv keys) roles, moved here verbatim.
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

// Moved from ErrorReporter2: members no app code reaches (ErrorReporter2 is built only by library copies).
// setExtendedSelectionAction: androidx API-36 outline (AccessibilityAction.ACTION_SET_EXTENDED_SELECTION; the build's platform is API 35).
    public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }
// parseTokens: a library tokenizer entry point (TokenParser.parse).
    public List parseTokens(String input, boolean first, boolean second) throws TokenParseException {
        return TokenParser.parse(input, first, second);
    }
// onResult(boolean): facebook-core FeatureManager.Callback (ErrorReporter2 implemented FlagCallback): enables/disables a feature's AtomicBoolean under the crash shield.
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


