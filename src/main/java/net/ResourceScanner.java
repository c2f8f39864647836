/*
 * Lists resource names that match prefix and suffix filters across the packs returned by
 * Log.getResourcePacks, or within a single pack. scanSourceFiltered picks the strategy by pack
 * type. For a MappedResourcePack it checks a caller-supplied list of names with exists. For a
 * directory it walks the tree recursively. For a single file it reads it as a zip archive. The two
 * root prefixes decoded in the static block are shared by the directory and zip scanners and are
 * stripped from every name before filtering.
 */
package net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceScanner {

    /**
     * Assigned once in the static initializer; index 0 is stripped from zip entry names and index
     * 1 from directory-relative paths.
     */
    private static final String[] prefixes;

    // Decodes the obfuscated root path prefixes used by the scanners below.
    static {
        String[] decoded = new String[2];
        int cnt = 0;
        String PREFIXES = "";
        int total = PREFIXES.length();
        // Holds the length of the chunk about to be sliced; the first length is fixed here, and
        // each later length is read from the character that follows the previous chunk.
        char prevC = '\u0011';
        int i = -1;
        while (true) {
            i++;
            char[] PART = PREFIXES.substring(i, i + prevC).toCharArray();
            int len = PART.length;
            char[] tmp = PART;
            int key = 0x05;
            for (int j = 0; len > j; j++) {
                int mask;
                // Each character is XORed with key ^ mask, where the mask cycles through seven
                // values by position within the chunk.
                switch (j % 7) {
                    case 0:
                        mask = 100;
                        break;
                    case 1:
                        mask = 34;
                        break;
                    case 2:
                        mask = 15;
                        break;
                    case 3:
                        mask = 76;
                        break;
                    case 4:
                        mask = 111;
                        break;
                    case 5:
                        mask = 54;
                        break;
                    default:
                        mask = 9;
                        break;
                }
                tmp[j] = (char) (tmp[j] ^ (key ^ mask));
            }
            // decoded has room for two entries, so the encoded string must hold at most two
            // chunks.
            decoded[cnt++] = new String(PART).intern();
            // Skips past the chunk; if characters remain, the one at i is the next length, and the
            // loop's i++ moves to the chunk's first character.
            if ((i += prevC) < total) {
                prevC = PREFIXES.charAt(i);
                continue;
            }
            break;
        }
        prefixes = decoded;
    }

    public static String[] scan(String prefix , String suffix) {
        return scanAll( new String[]{prefix} , new String[]{suffix} );
    }

    public static String[] scanAll(String[] prefix , String[] suffix) {
        // A LinkedHashSet drops names that several packs share and keeps the order in which they
        // were first seen.
        Set<String> resources = new LinkedHashSet<String>();
        ResourceLoader3[] packs = Log.getResourcePacks();
        for (int i = 0; i < packs.length; i++) {
            // children is null here, so any MappedResourcePack contributes no names to scanAll.
            resources.addAll(Arrays.asList(ResourceScanner.scanSourceFiltered(packs[i],prefix, suffix,null)));
        }
        return resources.toArray(new String[resources.size()]);
    }

    public static String[] scanSource(ResourceLoader3 source , String prefix , String suffix , String[] children) {
        return ResourceScanner.scanSourceFiltered(source,new String[]{prefix} , new String[]{suffix} , children);
    }

    public static String[] scanSourceWithFilters(ResourceLoader3 source , String[] prefixes , String[] suffixes) {
        return ResourceScanner.scanSourceFiltered(source , prefixes , suffixes , null);
    }

    /**
     * Any other loader type, or a pack whose file is neither a directory nor a regular file,
     * yields an empty array.
     */
    public static String[] scanSourceFiltered(ResourceLoader3 source , String[] prefixes , String[] suffixes , String[] children) {
        if(source instanceof MappedResourcePack) {
            return ResourceScanner.filterAccepted(source, children);
        } else if(source instanceof ResourcePack) {
            File root = ((ResourcePack)source).file;
            if(root == null) return new String[0];
            if(root.isDirectory()) return scanDirectory(root, "", prefixes, suffixes);
            else if(root.isFile()) return scanJar(root, prefixes, suffixes);
            else return new String[0];
        } return new String[0];
    }

    private static String[] filterAccepted(ResourceLoader3 source, String[] children) {
        // Keeps each name whose ResourceKey2 exists in the source, in input order; repeated names
        // are kept as repeats.
        if(children == null) return new String[0];
        List<String> accepted = new ArrayList<String>();
        for(int i = 0; i < children.length; i++) {
            String s = children[i];
            boolean exists;
            ResourceKey2 res = new ResourceKey2(s);
            exists = source.exists(res);
            if(exists) accepted.add(s);
        }
        return accepted.toArray(new String[accepted.size()]);
    }

    private static String[] scanDirectory(File directory , String prefix , String[] prefixes , String[] suffixes) {
        List<String> resources = new ArrayList<String>();
        String rootPrefix = ResourceScanner.prefixes[1];
        File[] files = directory.listFiles();
        // listFiles returns null when the path cannot be listed, so an unreadable subdirectory
        // adds nothing instead of failing the whole scan.
        if((files == null)) {
            return new String[0];
        }
        for (int i = 0; files.length > i; i++) {
            File file = files[i];
            if (file.isFile()) {
                String path = prefix + file.getName();
                // Filters test the remainder after the root prefix; for example, rootPrefix +
                // "a/b.png" with prefixes {"a/"} and suffixes {".png"} yields "a/b.png".
                if (path.startsWith(rootPrefix)) {
                    path = path.substring(rootPrefix.length());
                    if (NameUtil.startsWithAny(path, prefixes)) {
                        if (NameUtil.endsWithAny(path, suffixes)) {
                            resources.add(path);
                        }
                    }
                }
            } else if (file.isDirectory()) {
                // The accumulated path is passed down so files in nested directories are tested
                // against their full relative path.
                String next = prefix + file.getName() + "";
                for (String child : scanDirectory(file, next, prefixes, suffixes)) {
                    resources.add(child);
                }
            }
        }
        return resources.toArray(new String[resources.size()]);
    }

    private static String[] scanJar(File jar , String[] prefixes , String[] suffixes) {
        List<String> resources = new ArrayList<String>();
        String rootPrefix = ResourceScanner.prefixes[0];
        try {
            ZipFile zipFile = new ZipFile(jar);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            for (; entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Zip entries for directories are also tested and are kept if their names pass
                // both filters.
                boolean contains = name.startsWith(rootPrefix);
                if (contains) {
                    name = name.substring(rootPrefix.length());
                    if (NameUtil.startsWithAny(name, prefixes)) {
                        if (NameUtil.endsWithAny(name, suffixes)) {
                            resources.add(name);
                        }
                    }
                }
            }
            zipFile.close();
        } catch (IOException exception) { exception.printStackTrace(); return new String[0]; }
        return resources.toArray(new String[resources.size()]);
    }

}
