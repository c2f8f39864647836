// Stand-in for the host game engine's string translator (a table of translated texts by key) (not rebuilt here).
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class Translator {
    private static final Translator INSTANCE = new Translator();
    private final Map translations = Maps.newHashMap();
    private long lastLoaded;

    public static Translator getInstance() {
        return INSTANCE;
    }

    public static synchronized void replaceTranslations(final Map translations) {
        INSTANCE.translations.clear();
        INSTANCE.translations.putAll(translations);
        INSTANCE.lastLoaded = System.currentTimeMillis();
    }

    public synchronized String translate(final String key) {
        final Object text = this.translations.get(key);
        return text == null ? key : (String) text;
    }

    public synchronized String format(final String key, final Object[] args) {
        return String.format(this.translate(key), args);
    }

    public synchronized boolean hasKey(final String key) {
        return this.translations.containsKey(key);
    }

    public long getLastLoaded() {
        return this.lastLoaded;
    }
}
