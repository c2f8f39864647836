package net;

import java.io.File;
import java.io.FileFilter;

// Stand-in for the host game engine's filter of a download cache's folder (not rebuilt here): it takes the plain files.
public class CacheFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
