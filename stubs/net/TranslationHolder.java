// Stand-in for the host game engine's translation lookup (hands on to the project's TranslationTable).
package net;

import java.util.HashMap;
import java.util.Map;

public class TranslationHolder {
    private static TranslationTable translator;
    private static final Map translations = new HashMap();
    private static int[] intBuffer;

    public static void setTranslator(final TranslationTable table) {
        translator = table;
    }

    public static Map getTranslations() {
        return translations;
    }

    public static String translate(final String key, final Object... args) {
        if (translator != null) {
            return translator.format(key, args);
        }
        final Object value = translations.get(key);
        return value == null ? key : String.format((String) value, args);
    }

    public static String format(final String key, final Object[] args) {
        return translate(key, args);
    }

    public static int[] getIntBuffer() {
        return intBuffer;
    }

    public static void setIntBuffer(final int[] buffer) {
        intBuffer = buffer;
    }
}
