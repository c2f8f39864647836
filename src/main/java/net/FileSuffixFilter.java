package net;

import java.io.File;
import java.io.FilenameFilter;

class FileSuffixFilter implements FilenameFilter {
    final FileCatalog host;
    private static final String suffix;

    static {
        final char[] value = "".toCharArray();

        final int seed = 75;

        for (int i = 0; i < value.length; ++i) {
            value[i] ^= seed ^ "q\f\u000eB\u0010~}".charAt(i % 7);
        }
        suffix = new String(value).intern();
    }

    FileSuffixFilter(final FileCatalog host) {
        this.host = host;
    }

    @Override
    public boolean accept(final File file, final String s) {
        return s.endsWith(FileSuffixFilter.suffix);
    }
}
