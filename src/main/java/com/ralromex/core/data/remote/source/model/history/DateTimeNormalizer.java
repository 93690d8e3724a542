/*
 * Rewrites a timestamp given either as 14 digits or in a dotted form with minutes into the
 * 14-digit form, returning null for blank, malformed or unparsable input.
 */
package com.ralromex.core.data.remote.source.model.history;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.Regex;

import unnamed.StringUtils2;
import unnamed.Failure2;

public abstract class DateTimeNormalizer {

    public static final Regex timestampRegex = new Regex("\\d{14}");

    public static final String normalize(final String input) {
        // A null input becomes empty and, like an all-blank input after trimming, yields null.
        String value = input != null ? StringUtils2.trim(input).toString() : null;
        if (value == null) {
            value = "";
        }
        if (value.length() == 0) {
            return null;
        }

        // Exactly 14 digits selects the compact pattern; anything else is tried as the dotted
        // form.
        String pattern = timestampRegex.matches(value) ? "yyyyMMddHHmmss" : "yyyy.MM.dd HH:mm";
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            ParsePosition position = new ParsePosition(0);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.KOREA);
            // Strict parsing rejects out-of-range fields, such as a month of 13, instead of
            // rolling them over.
            formatter.setLenient(false);
            Object object = formatter.parse(value, position);
            // Parsing with a position returns null on failure instead of throwing, and the index
            // check rejects trailing text after a valid prefix.
            if (object == null || position.getIndex() != value.length()) {
                return null;
            }
            // Dotted input comes back with seconds set to 00.
            result = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(object);
        } catch (Throwable t) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = new Failure2(t);
        }
        // Any exception caught above is mapped to null here.
        return (String) (result instanceof Failure2 ? null : result);
    }
}
