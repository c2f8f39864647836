package net;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the host client's reader of values in resource properties files (not rebuilt here).
public class PropertyReader {
    private final String name;

    public PropertyReader(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int parseInt(String text, int fallback) {
        return Log.parseInt(text, fallback);
    }

    public String parseHostName(String path) {
        final int colon = path.indexOf(':');
        return colon < 0 ? null : path.substring(0, colon);
    }

    public String parseBasePath(String path) {
        final int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    public int[] parseIntList(String text) {
        if (text == null) {
            return null;
        }
        final List<Integer> values = new ArrayList<Integer>();
        for (final String token : Log.tokenize(text, " ,")) {
            final int dash = token.indexOf('-', 1);
            final int first = Log.parseInt(dash < 0 ? token : token.substring(0, dash), -1);
            final int last = dash < 0 ? first : Log.parseInt(token.substring(dash + 1), -1);
            for (int value = first; value <= last; ++value) {
                values.add(value);
            }
        }
        final int[] result = new int[values.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = values.get(i);
        }
        return result;
    }

    public ElementList parseRangeList(String text) {
        if (text == null) {
            return null;
        }
        final ElementList list = new ElementList();
        for (final String token : Log.tokenize(text, " ,")) {
            final int dash = token.indexOf('-', 1);
            final int first = Log.parseInt(dash < 0 ? token : token.substring(0, dash), -1);
            final int last = dash < 0 ? first : Log.parseInt(token.substring(dash + 1), -1);
            list.add(new IntRange2(first, last));
        }
        return list;
    }

    public ElementList parseList(String text) {
        return this.parseRangeList(text);
    }

    public ValueMatcher[] parseMatchers(String text) {
        if (text == null) {
            return null;
        }
        final String[] tokens = Log.tokenize(text, " ,");
        final ValueMatcher[] matchers = new ValueMatcher[tokens.length];
        for (int i = 0; i < tokens.length; ++i) {
            matchers[i] = new ValueMatcher(Log.parseInt(tokens[i], -1));
        }
        return matchers;
    }

    public Biome[] parseBiomes(String text) {
        return null;
    }
}
