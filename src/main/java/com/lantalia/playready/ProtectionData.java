package com.lantalia.playready;

import android.util.Base64;

/**
 * Protection Data represents information used by the Helper library for manipulating PlayReady
 * Content.
 * <p>
 * PlayReady protection data is encapsulated in what is known as a "WRMHeader" structure.
 * Protection data can be created from a Base64-encoded string holding such a structure.
 * </p>
 */
public abstract class ProtectionData {

    public static final String SCHEME_PLAYREADY = "PlayReady";

    /**
     * Return the scheme of this protection data instance.
     *
     * @return the scheme.
     */
    public abstract String getScheme();

    /**
     * Return the data held by this protection data instance.
     *
     * @return protection data.
     */
    public abstract byte[] getData();

    /**
     * Create a protection data instance from Base64 encoded string.
     * <p>
     * This is handy for supplying a PlayReady WRM Header to the Helper library.
     * </p>
     *
     * @param base64EncodedPayload the payload. Note that the format must meet expectations according
     *                             to the scheme.
     * @return a new protection data instance.
     */
    public static ProtectionData fromPlayReadyProtectionHeader(String base64EncodedPayload) {
        // Base64.decode throws IllegalArgumentException on malformed input.
        byte[] payload = Base64.decode(base64EncodedPayload, Base64.DEFAULT);
        return new PlayReadyProtectionData(payload);
    }

    /**
     * Create a PlayReady protection data instance from a GUID byte array.
     *
     * @param guid GUID byte array
     * @return a new protection data.
     */
    /* package */ static ProtectionData fromPlayReadyKeyId(byte[] guid) {
        return new PlayReadyKeyId( guid );
    }

    /**
     * Create a PlayReady protection data instance from a GUID.
     *
     * @param guid GUID instance
     * @return a new protection data.
     */
    /* package */ static ProtectionData fromPlayReadyKeyId(Guid guid) {
        // A null Guid throws NullPointerException here.
        return new PlayReadyKeyId( guid.toByteArray() );
    }

    /**
     * Create a PlayReady protection data instance from Base64 encoded GUID string.
     *
     * @param base64EncodedGuid Base64 encoded GUID string.
     * @return a new protection data.
     */
    /* package */ static ProtectionData fromPlayReadyKeyId( String base64EncodedGuid ) {
        // The decoded bytes are copied by the PlayReadyKeyId constructor.
        byte guid [] = Base64.decode( base64EncodedGuid, Base64.DEFAULT );
        return new PlayReadyKeyId( guid );
    }

    public static final String SCHEME_PLAYREADY_KEYID = "PlayReadyKeyId";
}
