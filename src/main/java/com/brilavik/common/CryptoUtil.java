package com.brilavik.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes the ad request parameters for the "info" field and back. */
public class CryptoUtil {
	public static String encrypt(String plain) {
		return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
	}

	public static String decrypt(String encoded) {
		return new String(Base64.decode(encoded, Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
	}
}
