package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagTable {

    private final List segments = Lists.newArrayList();
    private final Map tags = Maps.newHashMap();
    private int revision;

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public Map getTags() {
        return tags;
    }

    public List getSegments() {
        return segments;
    }

    public void assignOffsets() {
        int offset = 0;
        for (Iterator iterator = segments.iterator(); iterator.hasNext();) {
            ContainerEntry segment = (ContainerEntry)iterator.next();
            segment.setDamage(offset);
            offset += segment.getCount();
        }

    }

    @Override
    public String toString() {
        StringBuilder encoded = new StringBuilder();
        int segmentCount = segments.size();
        encoded.append(3);
        encoded.append("");
        for (int i = 0; i < segmentCount; i++) {
            if (i > 0) {
                encoded.append("");
            }
            encoded.append(((ContainerEntry)segments.get(i)).toString());
        }

        encoded.append("");
        encoded.append(revision);
        if (!tags.isEmpty()) {
            encoded.append("");
            int i = 0;
            for (Iterator iterator = tags.entrySet().iterator(); iterator.hasNext();) {
                java.util.Map.Entry tag = (java.util.Map.Entry)iterator.next();
                if (i++ > 0) {
                    encoded.append("");
                }
                encoded.append(((String)tag.getKey()).toLowerCase());
                Map meta = (Map)tag.getValue();
                if (!meta.isEmpty()) {
                    encoded.append("");
                    int n = 0;
                    for (Iterator iterator2 = meta.entrySet().iterator(); iterator2.hasNext();) {
                        java.util.Map.Entry entry = (java.util.Map.Entry)iterator2.next();
                        if (n++ > 0) {
                            encoded.append(' ');
                        }
                        encoded.append((String)entry.getKey());
                        encoded.append("");
                        encoded.append((String)entry.getValue());
                    }

                    encoded.append("");
                }
            }

        } else {
            encoded.append("");
        }
        return encoded.toString();
    }

    private static ContainerEntry parseSegment(int version, String serialized, int offset) {
        String segmentParts[] = version >= 3 ? serialized.split(lookupStrings[1], 2) : serialized.split("", 2);
        int length = 1;
        int metadata = 0;
        if (segmentParts.length == 2) {
            try {
                length = Integer.parseInt(segmentParts[0]);
                if (offset + length >= 256)
                    length = 256 - offset;
                if (length < 0)
                    length = 0;
            }
            catch (Throwable ex) {
                return null;
            }
        }
        WorldBlock block;
        try {
            String rawBlock = segmentParts[segmentParts.length - 1];
            if (version >= 3) {
                segmentParts = rawBlock.split("", 3);
                block = null;
                if (segmentParts.length > 1) {
                    String blockName = (new StringBuilder()).append(segmentParts[0]).append("").append(segmentParts[1]).toString();
                    block = WorldBlock.byName(blockName);
                }
                if (block != null) {
                    if (segmentParts.length > 2)
                        metadata = Integer.parseInt(segmentParts[2]);
                } else {
                    // fall back to a name without a namespace part
                    block = WorldBlock.byName(segmentParts[0]);
                    if (block != null && segmentParts.length > 1)
                        metadata = Integer.parseInt(segmentParts[1]);
                }
                if (block == null)
                    return null;
            } else {
                segmentParts = rawBlock.split("", 2);
                if (segmentParts.length > 1)
                    metadata = Integer.parseInt(segmentParts[1]);
                int blockId = Integer.parseInt(segmentParts[0]);
                block = WorldBlock.byId(blockId);
            }
            if (block == Blocks2.EMPTY_BLOCK)
                metadata = 0;
            if (metadata < 0 || metadata > 15)
                metadata = 0;
        }
        catch (Throwable ex) {
            return null;
        }
        ContainerEntry container = new ContainerEntry(version, length, block, metadata);
        container.setDamage(offset);
        return container;
    }

    private static List parseSegments(int version, String serialized) {
        if (serialized == null || serialized.length() < 1)
            return null;
        List parsed = Lists.newArrayList();
        String parts[] = serialized.split("");
        int partCount = parts.length;
        int index = 0;
        int offset = 0;
        do {
            if (index >= partCount)
                break;
            String string = parts[index];
            ContainerEntry container = parseSegment(version, string, offset);
            if (container == null)
                return null;
            parsed.add(container);
            offset += container.getCount();
            index++;
        } while (true);
        return parsed;
    }

    public static TagTable parse(String serialized) {
        if (serialized == null) {
            return createDefault();
        }
        String rawTagItems[] = serialized.split("", -1);
        int version = rawTagItems.length == 1 ? 0 : MathHelper.parseIntOrDefault(rawTagItems[0], 0);
        if (version < 0 || version > 3)
            return createDefault();
        TagTable parsed = new TagTable();
        int cursor = rawTagItems.length == 1 ? 0 : 1;
        List segments = parseSegments(version, rawTagItems[cursor++]);
        if (segments == null || segments.isEmpty()) {
            return createDefault();
        }
        parsed.getSegments().addAll(segments);
        parsed.assignOffsets();
        int filler = Biome.PLAINS.id;
        if (version > 0 && rawTagItems.length > cursor)
            filler = MathHelper.parseIntOrDefault(rawTagItems[cursor++], filler);
        parsed.setRevision(filler);
        if (version > 0 && rawTagItems.length > cursor) {
            String rawTags[] = rawTagItems[cursor++].toLowerCase().split("");
            int index = 0;
            int tagCount = rawTags.length;
            do {
                if (index >= tagCount)
                    break;
                String tag = rawTags[index];
                String tagParts[] = tag.split(lookupStrings[3], 2);
                Map meta = Maps.newHashMap();
                if (tagParts[0].length() > 0) {
                    parsed.getTags().put(tagParts[0], meta);
                    if (tagParts.length > 1 && tagParts[1].endsWith("") && tagParts[1].length() > 1) {
                        String rawMetaItems[] = tagParts[1].substring(0, tagParts[1].length() - 1).split(" ");
                        int n = 0;
                        for (int num = rawMetaItems.length; n < num; n++) {
                            String metaItem = rawMetaItems[n];
                            String metaParts[] = metaItem.split("", 2);
                            if (metaParts.length == 2)
                                meta.put(metaParts[0], metaParts[1]);
                        }

                    }
                }
                index++;
            } while (true);
            return parsed;
        }
        parsed.getTags().put(lookupStrings[0], Maps.newHashMap());
        return parsed;
    }

    public static TagTable createDefault() {
        TagTable table = new TagTable();
        table.setRevision(Biome.PLAINS.id);
        table.getSegments().add(new ContainerEntry(1, Blocks2.FIRST_BLOCK));
        table.getSegments().add(new ContainerEntry(2, Blocks2.SECOND_BLOCK));
        table.getSegments().add(new ContainerEntry(1, Blocks2.THIRD_BLOCK));
        table.assignOffsets();
        table.getTags().put(lookupStrings[2], Maps.newHashMap());
        return table;
    }

    private static final String lookupStrings[];

    // Decodes the packed string table: two packed blobs, each a run of length-prefixed chunks
    static {
        String decoded[] = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int position = -1;
        int key = 79;
        boolean secondPass = false;
        while (true) {
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            char chars[] = chunk.toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                case 0:
                    mask = 84;
                    break;
                case 1:
                    mask = 117;
                    break;
                case 2:
                    mask = 75;
                    break;
                case 3:
                    mask = 106;
                    break;
                case 4:
                    mask = 78;
                    break;
                case 5:
                    mask = 84;
                    break;
                default:
                    mask = 126;
                    break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPass) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0007';
            position = -1;
            key = 81;
            secondPass = true;
        }

        lookupStrings = decoded;
    }
}
