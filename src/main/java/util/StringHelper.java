package util;

import android.content.Context;
import android.net.Uri;

import java.text.DecimalFormat;

import unnamed.AppConfigProvider;

/** The older screens' string helpers: resource strings (the application's when no context is given), empty checks, grouped numbers, URL and substring checks. */
public final class StringHelper {
    private StringHelper() {}

    public static String getString(Context context, int resId) {
        return (context != null ? context : AppConfigProvider.INSTANCE.getDelegate().getContext()).getString(resId);
    }

    public static String resolveString(Context context, Integer resId) {
        return getString(context, resId);
    }

    /** word followed by the particle that fits its last syllable: withFinal after a final consonant, else withoutFinal. */
    public static String attachJosa(String word, String withFinal, String withoutFinal) {
        if (word == null || word.isEmpty()) return word;
        char last = word.charAt(word.length() - 1);
        boolean hasFinal = last >= 0xAC00 && last <= 0xD7A3 && (last - 0xAC00) % 28 != 0;
        return word + (hasFinal ? withFinal : withoutFinal);
    }

    public static String[] getStringArray(int resId) {
        return AppConfigProvider.INSTANCE.getDelegate().getContext().getResources().getStringArray(resId);
    }

    /** s with every target replaced (null stays null). */
    public static String replace(String s, String target, String replacement) {
        return s == null ? null : s.replace(target, replacement);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static String formatNumber(long n) {
        return new DecimalFormat("#,###").format(n);
    }

    public static String formatCount(long n) {
        return formatNumber(n);
    }

    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && Uri.parse(url).getScheme() != null;
    }

    public static String substringBetween(String s, String open, String close) {
        if (s == null || open == null || close == null) return null;
        int start = s.indexOf(open);
        if (start < 0) return null;
        int end = s.indexOf(close, start + open.length());
        return end < 0 ? null : s.substring(start + open.length(), end);
    }

    /** A notice title's leading date label, the text of its leading "[...]" (null when it has none). */
    public static String extractDate(String title) {
        if (title == null || !title.startsWith("[")) return null;
        return substringBetween(title, "[", "]");
    }

    /** A notice title without its leading "[...]" label. */
    public static String extractContent(String title) {
        if (title == null) return null;
        String date = extractDate(title);
        return date == null ? title.trim() : title.substring(date.length() + 2).trim();
    }
}
