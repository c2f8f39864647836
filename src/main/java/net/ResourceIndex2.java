package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceIndex2 implements Index {
    private static final Logger logger;
    private Map entries;
    private final JsonParser2 context;
    private String currentKey;
    protected final static TranslationTable queue;
    private static final String[] strings;

    public ResourceIndex2(final JsonParser2 context, final String currentKey) {
        super();
        this.entries = Maps.newHashMap();
        this.context = context;
        this.currentKey = currentKey;
        TranslationHolder.setTranslator(ResourceIndex2.queue);
    }

    public void loadEntries(final List list) {
        final boolean hasBuffer = TranslationHolder.getIntBuffer() != null;
        this.entries.clear();
        final Iterator iterator2 = list.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                if (!hasBuffer) {
                    return;
                }
                continue;
            }
            // with a buffer present the iterator is never advanced
            if (hasBuffer) {
                continue;
            }
            final ResourceLoader3 resourceLoader3 = (ResourceLoader3) iterator2.next();
            try {
                final CollectionHolder collectionHolder = (CollectionHolder) resourceLoader3.loadResource(this.context, ResourceIndex2.strings[2]);
                if (collectionHolder == null) {
                    continue;
                }
                final Iterator iterator3 = collectionHolder.getItems().iterator();
                while (iterator3.hasNext()) {
                    final KeyedLabel key = (KeyedLabel) iterator3.next();
                    if (!this.entries.containsKey(key.getKey())) {
                        this.entries.put(key.getKey(), key);
                    }
                }
            }
            catch (RuntimeException ex) {
                ResourceIndex2.logger.warn(new StringBuilder().append(ResourceIndex2.strings[1]).append(resourceLoader3.getName8()).toString(), ex);
            }
            catch (IOException ex2) {
                ResourceIndex2.logger.warn(new StringBuilder().append(ResourceIndex2.strings[4]).append(resourceLoader3.getName8()).toString(), ex2);
            }
        }
    }

    @Override
    public void reload(final EntryRegistry entryRegistry) {
        final boolean hasBuffer = TranslationHolder.getIntBuffer() != null;
        final String[] array2 = new String[1];
        array2[0] = ResourceIndex2.strings[0];
        List<String> list = Lists.newArrayList(array2);
        if (hasBuffer) {
            return;
        }
        if (!ResourceIndex2.strings[0].equals(this.currentKey)) {
            list.add(this.currentKey);
        }
        ResourceIndex2.queue.loadLanguages(entryRegistry, list);
        Translator.replaceTranslations(ResourceIndex2.queue.translations);
    }

    public boolean isPending() {
        return ResourceIndex2.queue.isUnicode();
    }

    public boolean hasCurrent() {
        final boolean hasBuffer = TranslationHolder.getIntBuffer() != null;
        KeyedLabel current = this.getCurrent();
        if (!hasBuffer) {
            if (current == null) {
                return false;
            }
            current = this.getCurrent();
        }
        return current.isEnabled();
    }

    public void setCurrentKey(final KeyedLabel keyedLabel) {
        this.currentKey = keyedLabel.getKey();
    }

    public KeyedLabel getCurrent() {
        final boolean hasBuffer = TranslationHolder.getIntBuffer() != null;
        if (hasBuffer || this.entries.containsKey(this.currentKey)) {
            return (KeyedLabel) this.entries.get(this.currentKey);
        }
        return (KeyedLabel) this.entries.get(ResourceIndex2.strings[3]);
    }

    public SortedSet sortedEntries() {
        return Sets.newTreeSet(this.entries.values());
    }

    static {
        final String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0005';
        int offset = -1;
        int key = 90;
        boolean secondBlock = false;
        // two packed blocks, each a run of length-prefixed parts
        while (true) {
            offset++;
            final char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                final int mask;
                switch (j % 7) {
                    case 0:
                        mask = 70;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 116;
                        break;
                    case 3:
                        mask = 103;
                        break;
                    case 4:
                        mask = 80;
                        break;
                    case 5:
                        mask = 59;
                        break;
                    default:
                        mask = 109;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            packed = "";
            packedLength = "".length();
            partLength = '\u0005';
            offset = -1;
            key = 2;
        }
        strings = decoded;
        logger = LogManager.getLogger();
        queue = new TranslationTable();
    }
}
