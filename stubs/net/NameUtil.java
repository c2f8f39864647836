// Stand-in for the host game engine's string helpers (prefix/suffix tests and removal, plain replacement).
package net;

public class NameUtil {
    public static boolean startsWithAny(final String text, final String[] prefixes) {
        if (text == null || prefixes == null) {
            return false;
        }
        for (final String prefix : prefixes) {
            if (text.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean endsWithAny(final String text, final String[] suffixes) {
        if (text == null || suffixes == null) {
            return false;
        }
        for (final String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static String stripPrefix(final String text, final String prefix) {
        return text != null && prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(final String text, final String[] suffixes) {
        if (text == null || suffixes == null) {
            return text;
        }
        for (final String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                return text.substring(0, text.length() - suffix.length());
            }
        }
        return text;
    }

    public static String removePrefixAndSuffix(String text, final String[] prefixes, final String[] suffixes) {
        if (text == null) {
            return null;
        }
        if (prefixes != null) {
            for (final String prefix : prefixes) {
                if (text.startsWith(prefix)) {
                    text = text.substring(prefix.length());
                    break;
                }
            }
        }
        return removeSuffix(text, suffixes);
    }

    // the text without the given prefix and suffix
    public static String strip(String text, final String prefix, final String suffix) {
        text = stripPrefix(text, prefix);
        return text != null && suffix != null && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String extract(final String text, final String prefix, final String suffix) {
        return strip(text, prefix, suffix);
    }

    public static String replace(final String text, final String from, final String to) {
        return text == null ? null : text.replace(from, to);
    }

    public static String replaceAll(final String text, final String removed) {
        return text == null ? null : text.replace(removed, "");
    }

    // the text without the given characters at either end
    public static String normalize(final String text, final String chars) {
        if (text == null || chars == null) {
            return text;
        }
        int start = 0;
        int end = text.length();
        while (start < end && chars.indexOf(text.charAt(start)) >= 0) {
            ++start;
        }
        while (end > start && chars.indexOf(text.charAt(end - 1)) >= 0) {
            --end;
        }
        return text.substring(start, end);
    }

    // the value, or the fallback where the value is empty
    public static String resolve(final String value, final String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
