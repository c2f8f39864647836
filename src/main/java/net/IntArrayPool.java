package net;

import com.google.common.collect.Lists;

import java.util.List;

public class IntArrayPool
{
    private static final String[] labels;
    private static List freeLarge;
    private static List usedLarge;
    private static List freeSmall;
    private static List usedSmall;
    private static int size;

    static {
        // Decodes the labels used by describe()
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\n';
        int pos = -1;
        outer:
        while (true) {
            int seed = 11;
            pos++;
            String chunk = packed.substring(pos, pos + chunkLength);
            int part = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int key;
                    switch (j % 7) {
                        case 0:
                            key = 53;
                            break;
                        case 1:
                            key = 65;
                            break;
                        case 2:
                            key = 1;
                            break;
                        case 3:
                            key = 79;
                            break;
                        case 4:
                            key = 47;
                            break;
                        case 5:
                            key = 37;
                            break;
                        default:
                            key = 49;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (seed ^ key));
                }
                String value = new String(chars).intern();
                decoded[count++] = value;
                if (part == 0) {
                    if ((pos += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(pos);
                    } else {
                        labels = decoded;
                        size = 256;
                        freeSmall = Lists.newArrayList();
                        usedSmall = Lists.newArrayList();
                        freeLarge = Lists.newArrayList();
                        usedLarge = Lists.newArrayList();
                        break outer;
                    }
                } else {
                    if ((pos += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(pos);
                        continue outer;
                    }
                    packed = "";
                    packedLength = "".length();
                    chunkLength = '\r';
                    pos = -1;
                }
                seed = 21;
                pos++;
                chunk = packed.substring(pos, pos + chunkLength);
                part = 0;
            }
        }
    }

    public static synchronized int[] acquire(final int p_acquire_0_) {
        final String[] strings = SeededRandom.getStrings();
        // Requests up to 256 use the small pool, larger ones share arrays of the current large size
        int limit = 256;
        if (strings != null) {
            if (p_acquire_0_ <= 256) {
                int[] array;
                try {
                    if (IntArrayPool.freeSmall.isEmpty()) {
                        array = new int[256];
                    } else {
                        array = (int[]) IntArrayPool.freeSmall.remove(IntArrayPool.freeSmall.size() - 1);
                    }
                } catch (WrappedReportException ex) {
                    throw wrap(ex);
                }
                IntArrayPool.usedSmall.add(array);
                return array;
            }
            limit = IntArrayPool.size;
        }
        if (p_acquire_0_ > limit) {
            IntArrayPool.size = p_acquire_0_;
            IntArrayPool.freeLarge.clear();
            IntArrayPool.usedLarge.clear();
            final int[] array = new int[IntArrayPool.size];
            IntArrayPool.usedLarge.add(array);
            return array;
        }
        Object pooled = IntArrayPool.freeLarge;
        if (strings != null) {
            if (IntArrayPool.freeLarge.isEmpty()) {
                final int[] array = new int[IntArrayPool.size];
                IntArrayPool.usedLarge.add(array);
                return array;
            }
            pooled = IntArrayPool.freeLarge.remove(IntArrayPool.freeLarge.size() - 1);
        }
        final int[] array = (int[]) pooled;
        IntArrayPool.usedLarge.add(array);
        return array;
    }
    
    private static WrappedReportException wrap(final WrappedReportException ex) {
        return ex;
    }
    
    public static synchronized void recycle() {
        final String[] strings = SeededRandom.getStrings();
        final boolean empty = IntArrayPool.freeLarge.isEmpty();
        if (strings != null) {
            try {
                // Drops one pooled array from each free list before returning the used ones
                if (!empty) {
                    IntArrayPool.freeLarge.remove(IntArrayPool.freeLarge.size() - 1);
                }
                if (!IntArrayPool.freeSmall.isEmpty()) {
                    IntArrayPool.freeSmall.remove(IntArrayPool.freeSmall.size() - 1);
                }
            }
            catch (WrappedReportException ex) {
                throw wrap(ex);
            }
            IntArrayPool.freeLarge.addAll(IntArrayPool.usedLarge);
            IntArrayPool.freeSmall.addAll(IntArrayPool.usedSmall);
        }
        IntArrayPool.usedLarge.clear();
        IntArrayPool.usedSmall.clear();
    }
    
    public static synchronized String describe() {
        return new StringBuilder(IntArrayPool.labels[1]).append(IntArrayPool.freeLarge.size()).append(IntArrayPool.labels[0]).append(IntArrayPool.freeSmall.size()).append(IntArrayPool.labels[2]).append(IntArrayPool.usedLarge.size()).append(IntArrayPool.labels[3]).append(IntArrayPool.usedSmall.size()).toString();
    }
}
