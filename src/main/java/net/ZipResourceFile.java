/*
 * Resource pack backed by a zip archive that is opened on first use and kept open until close.
 * openPath and existsAt look entries up by their full path. getDomains scans every entry name for
 * a fixed prefix and, for a matching path split on '/', takes the second segment as a domain.
 * Several methods read TranslationHolder.getIntBuffer(): null selects the lazy-open and scan
 * behaviour, while a non-null result skips opening the archive. finalize calls close, so the file
 * is also released when the pack is collected.
 */
package net;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile extends ResourcePack implements Closeable
{
    /**
     * Null until getZipFile opens the archive, and null again after close, so a later call can
     * reopen it.
     */
    private ZipFile zipFile;
    
    /**
     * Builds RESOURCE_DOMAIN_PREFIX by XORing each character with 79 XOR a key picked by its index
     * modulo 7; for example, index 0 uses key 98, which gives an XOR with 45.
     */
    static
    {
        final char[] decoded = "".toCharArray();
        for (int index = 0; index < decoded.length; ++index)
        {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 98;
                    break;
                }
                case 1: {
                    mask = 74;
                    break;
                }
                case 2: {
                    mask = 64;
                    break;
                }
                case 3: {
                    mask = 2;
                    break;
                }
                case 4: {
                    mask = 89;
                    break;
                }
                case 5: {
                    mask = 54;
                    break;
                }
                default: {
                    mask = 68;
                    break;
                }
            }
            decoded[index] = (char)(decoded[index] ^ (79 ^ mask));
        }
        RESOURCE_DOMAIN_PREFIX = new String(decoded).intern();
        // The splitter drops empty segments and yields at most three parts, the last keeping any
        // remaining slashes, so a/b/c/d becomes a, b and c/d.
        PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    }
    
    public ZipResourceFile(final File file) {
        super(file);
    }
    
    /**
     * Opens the archive once and then returns the same ZipFile on each call until close clears it.
     */
    private ZipFile getZipFile() throws IOException {
        final int[] flags = TranslationHolder.getIntBuffer();
        // with flags present the file is never opened here
        if (flags != null) {
            return this.zipFile;
        }
        if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
        }
        return this.zipFile;
    }
    
    /**
     * A missing entry becomes a MissingFileException that carries the pack file and the path. The
     * stream comes from the shared ZipFile, and closing a ZipFile closes the streams it has handed
     * out.
     */
    @Override
    protected InputStream openPath(final String s) throws IOException {
        final ZipFile zip = this.getZipFile();
        final ZipEntry entry = zip.getEntry(s);
        try {
            if (entry == null) {
                throw new MissingFileException(this.file, s);
            }
        }
        catch (IOException ex) {
            throw passThrough(ex);
        }
        
        return zip.getInputStream(entry);
    }
    
    /**
     * Reports false instead of throwing when the archive cannot be opened.
     */
    @Override
    public boolean existsAt(final String s) {
        try {
            return this.getZipFile().getEntry(s) != null;
        }
        catch (IOException ex) {
            return false;
        }
    }
    
    /**
     * Returns the lowercase second path segments of entries whose names start with the prefix; an
     * archive that cannot be opened yields an empty set.
     */
    @Override
    public Set getDomains() {
        final int[] flags = TranslationHolder.getIntBuffer();
        final ZipFile zip;
        try {
            zip = this.getZipFile();
        }
        catch (IOException ex) {
            return Collections.emptySet();
        }
        
        final Enumeration entries = zip.entries();
        final Set domains = Sets.newHashSet();
        // without flags the next entry is taken before checking whether one remains
        boolean checkNext = flags == null;
        Object current = null;
        boolean hasMore = false;
        // Each pass either asks whether another entry remains or fetches and examines one. Once
        // none remain and flags are null, the collected set is returned.
        while (true) {
            boolean atCheck;
            if (checkNext) {
                hasMore = entries.hasMoreElements();
                atCheck = true;
            }
            else {
                current = entries.nextElement();
                atCheck = false;
            }
            while (true) {
                if (atCheck) {
                    if (!hasMore) {
                        current = domains;
                        if (flags == null) {
                            return domains;
                        }
                        atCheck = false;
                        continue;
                    }
                    checkNext = false;
                    break;
                }
                final String name = ((ZipEntry) current).getName();
                hasMore = name.startsWith(ZipResourceFile.RESOURCE_DOMAIN_PREFIX);
                if (flags == null) {
                    if (hasMore) {
                        final List parts = Lists.newArrayList(ZipResourceFile.PATH_SPLITTER.split(name));
                        // A name with a single segment carries no domain and is skipped.
                        if (parts.size() > 1) {
                            final String domain = (String) parts.get(1);
                            // A segment containing uppercase letters is passed to logWarning
                            // instead of being added.
                            if (domain.equals(domain.toLowerCase())) {
                                domains.add(domain);
                            }
                            else {
                                logWarning(domain);
                            }
                        }
                    }
                    checkNext = true;
                    break;
                }
                atCheck = true;
            }
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }
    
    /**
     * Closes the archive and forgets it, so a later getZipFile reopens it. With flags null and
     * nothing open, it returns at once.
     */
    @Override
    public void close() throws IOException {
        final int[] flags = TranslationHolder.getIntBuffer();
        if (flags == null && this.zipFile == null) {
            return;
        }
        this.zipFile.close();
        this.zipFile = null;
    }
    
    /**
     * Returns the exception unchanged so openPath can rethrow it.
     */
    private static IOException passThrough(final IOException ex) {
        return ex;
    }
    
    public static final Splitter PATH_SPLITTER;
    private static final String RESOURCE_DOMAIN_PREFIX;
}
