/*
 * Holds a named collection of child tags in a hash map and moves it to and from a binary stream.
 * Writing emits each entry as a type byte, a UTF name and the child's payload, then a zero byte as
 * the end marker. Reading does the reverse: it takes type bytes until a zero arrives, builds each
 * child through readTag, and charges a BitBudget for the record, each name and each replaced key.
 * Typed getters check the stored type id through hasTagType and fall back to empty or zero values
 * when it does not match. Each branch depends on the flags from Tag.getFlagA and Tag.getFlagB.
 */
package net;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CompoundTag extends Tag {

    /**
     * Raw map from String names to Tag children; as a HashMap it gives write, toString, copy and
     * merge no fixed key order.
     */
    private Map tags = Maps.newHashMap();
    /**
     * Ten strings filled by the static block and used only as crash report titles, category names
     * and detail labels.
     */
    private static final String[] strings;

    static {
        // Each round reads a length character from the encoded text, takes that many characters as
        // a chunk, and turns the chunk into the next entry of result by XOR.
        String[] result = new String[10];
        int index = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        // Length of the first chunk; later lengths come from the character just after each chunk.
        char chunkSize = '\b';
        int position = -1;
        outer: while (true) {
            int key = 25;
            position++;
            // Position was advanced past the length character, so the chunk starts on the first
            // payload character.
            String chunk = encoded.substring(position, position + chunkSize);
            int state = -1;
            while (true) {
                int caseIndex = state;
                int stateCopy = state;
                char[] chars = chunk.toCharArray();
                int len = chars.length;
                char[] chars1 = chars;
                int key2 = key;
                int k = 0;
                while (true) {
                    int len2 = len;
                    char[] chars2 = chars1;
                    int key3 = key2;
                    len = len2;
                    // Once every character of the chunk has been rewritten, the chunk is interned
                    // and stored, and the next length character is read if the text has more.
                    if (len2 <= k) {
                        String decoded = new String(chars1).intern();
                        int len3 = len;
                        switch (caseIndex) {
                            case 0:
                                result[index++] = decoded;
                                if ((position += chunkSize) < encodedLength) {
                                    chunkSize = encoded.charAt(position);
                                    break;
                                }
                                strings = result;
                                break outer;
                            default:
                                result[index++] = decoded;
                                if ((position += chunkSize) < encodedLength) {
                                    chunkSize = encoded.charAt(position);
                                    continue outer;
                                }
                                // The default case switches to a second encoded source with its
                                // own first chunk length and key, then sets state to 0 so that its
                                // chunks end in case 0.
                                encoded = "";
                                encodedLength = ""
                                        .length();
                                chunkSize = '\u0011';
                                position = -1;
                                break;
                        }
                        key = 83;
                        position++;
                        chunk = encoded.substring(position, position + chunkSize);
                        state = 0;
                        break;
                    }
                    char[] chars3 = chars1;
                    int xorKey = key2;
                    int idx = k;
                    char ch = chars3[idx];
                    int mask;
                    // The mask cycles through seven values by character position, so characters 0,
                    // 7 and 14 of a chunk share a mask.
                    switch (k % 7) {
                        case 0:
                            mask = 76;
                            break;
                        case 1:
                            mask = 45;
                            break;
                        case 2:
                            mask = 72;
                            break;
                        case 3:
                            mask = 109;
                            break;
                        case 4:
                            mask = 90;
                            break;
                        case 5:
                            mask = 89;
                            break;
                        default:
                            mask = 60;
                            break;
                    }
                    // Each character is XORed with the key and the position mask together;
                    // applying the same XOR again gives back the input.
                    chars3[idx] = (char) (ch ^ (xorKey ^ mask));
                    k++;
                }
            }
        }
    }

    @Override
    void write(DataOutput output) throws IOException {
        int flagA = Tag.getFlagA();
        Iterator iterator = tags.keySet().iterator();
        boolean checkNext = flagA != 0;

        while (true) {
            Object next;

            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }

                next = output;

                if (flagA != 0) {
                    output.writeByte(0);
                    return;
                }
            } else {
                next = iterator.next();
            }

            String key = (String) next;
            // writeEntry writes the child's id byte, name and payload, so every entry is
            // self-describing on the wire.
            writeEntry(key, (Tag) tags.get(key), output);
            checkNext = true;
        }
    }

    @Override
    void read(DataInput dataInput, int depth, BitBudget sizeTracker) throws IOException {
        int flagA = Tag.getFlagA();
        sizeTracker.consume(384L);

        if (flagA != 0) {
            // Depth grows by one for each nested compound, so input nested past 512 levels is
            // refused before its entries are read.
            if (depth > 512) {
                throw new RuntimeException(strings[7]);
            }

            // Entries left from earlier use are dropped, so the result reflects only the stream.
            tags.clear();
        }

        while (true) {
            byte tagId = readType(dataInput, sizeTracker);

            // Type id 0 is the end marker written by write, and with flagA set it ends the record.
            if (tagId == 0) {
                if (flagA != 0) {
                    return;
                }

                continue;
            }

            String tagName;

            do {
                tagName = readByte(dataInput, sizeTracker);
                // A name costs 224 plus 16 per character; a three-character name such as "abc"
                // costs 224 + 48 = 272.
                sizeTracker.consume(224 + 16 * tagName.length());
            } while (flagA == 0);

            // The child is read one level deeper, which is how nested records reach the depth
            // limit above.
            Tag tag = readTag(tagId, tagName, dataInput, depth + 1, sizeTracker);

            // A name repeated in the stream keeps only the last child, and each replacement
            // charges a further 288.
            if (tags.put(tagName, tag) != null) {
                sizeTracker.consume(288L);
            }
        }
    }

    public Set getKeys() {
        return tags.keySet();
    }

    @Override
    public byte getTypeId() {
        // Id 10 is the value that getCompound and merge ask hasTagType for.
        return (byte) 10;
    }

    /**
     * Later puts under an existing name replace its child.
     */
    public void put(String s, Tag tag) {
        tags.put(s, tag);
    }

    public void putByte(String s, byte value) {
        tags.put(s, new ByteTag(value));
    }

    public void putShort(String s, short value) {
        tags.put(s, new ShortTag(value));
    }

    public void putInt(String s, int value) {
        tags.put(s, new IntTag(value));
    }

    public void putLong(String s, long value) {
        tags.put(s, new LongTag(value));
    }

    public void putFloat(String s, float value) {
        tags.put(s, new FloatTag(value));
    }

    public void putDouble(String s, double value) {
        tags.put(s, new DoubleTag(value));
    }

    public void putString(String s, String value) {
        tags.put(s, new StringTag(value));
    }

    public void putByteArray(String s, byte[] value) {
        tags.put(s, new ByteArrayTag(value));
    }

    public void putIntArray(String s, int[] value) {
        tags.put(s, new IntArrayTag(value));
    }

    public void putBoolean(String s, boolean value) {
        // Booleans are stored as byte tags, 1 for true and 0 for false, and getBoolean reads them
        // back.
        putByte(s, (byte) (value ? 1 : 0));
    }

    public Tag get(String s) {
        return (Tag) tags.get(s);
    }

    public byte getTagType(String s) {
        // Names with no child report type 0 when flagB is clear, the same id that write uses as
        // its end marker.
        int flagB = Tag.getFlagB();
        Tag tag = (Tag) tags.get(s);

        if (flagB != 0 || tag != null) {
            return tag.getId();
        } else {
            return (byte) 0;
        }
    }

    public boolean hasKey(String s) {
        return tags.containsKey(s);
    }

    /**
     * Compares the stored type id with the requested one; a missing name has id 0, so it matches
     * only a request for 0.
     */
    public boolean hasTagType(String s, int i) {
        int flagA = Tag.getFlagA();
        byte b0 = getTagType(s);

        if (b0 == i) {
            return true;
        }

        // With flagA clear, the answer comes from the low bit of the stored id alone.
        if (flagA == 0) {
            return (b0 & 1) != 0;
        }

        if (i != 99) {
            return false;
        }

        // 99 accepts any numeric tag type.
        return b0 == 1 || b0 == 2 || b0 == 3 || b0 == 4 || b0 == 5 || b0 == 6;
    }

    public byte getByte(String s) {
        // With flagA set, a wrong or missing type gives 0; a stored child that cannot be cast to
        // NumberTag is also mapped to 0.
        try {
            int flag = getFlagA();
            Object tag = this;

            if (flag != 0) {
                if (!this.hasTagType(s, 99)) {
                    return 0;
                }

                tag = this.tags.get(s);
            }

            return ((NumberTag) tag).byteValue();
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public short getShort(String s) {
        // With flagA set, follows the same check as getByte and narrows the stored number to a
        // short.
        try {
            int flag = getFlagA();
            Object tag = this;

            if (flag != 0) {
                if (!hasTagType(s, 99)) {
                    return 0;
                }

                tag = tags.get(s);
            }

            return ((NumberTag) tag).shortValue();
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public int getInt(String s) {
        // getInt, getFloat and getDouble look up the child when flagB is clear, whereas getByte,
        // getShort and getLong do so when flagA is set.
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                if (!hasTagType(s, 99)) {
                    return 0;
                }

                tag = tags.get(s);
            }

            return ((NumberTag) tag).intValue();
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public long getLong(String s) {
        // With flagA set, any numeric type is accepted and widened or narrowed through NumberTag,
        // and 0 is returned on mismatch.
        try {
            int flag = getFlagA();
            Object tag = this;

            if (flag != 0) {
                if (!hasTagType(s, 99)) {
                    return 0L;
                }

                tag = tags.get(s);
            }

            return ((NumberTag) tag).longValue();
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public float getFloat(String s) {
        // With flagB clear, a missing or non-numeric child gives 0.0F.
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                if (!hasTagType(s, 99)) {
                    return 0.0F;
                }

                tag = tags.get(s);
            }

            return ((NumberTag) tag).floatValue();
        } catch (ClassCastException e) {
            return 0.0F;
        }
    }

    public double getDouble(String s) {
        // With flagB clear, a missing or non-numeric child gives 0.0D.
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                if (!hasTagType(s, 99)) {
                    return 0.0D;
                }

                tag = tags.get(s);
            }

            return ((NumberTag) tag).doubleValue();
        } catch (ClassCastException e) {
            return 0.0D;
        }
    }

    public String getString(String s) {
        // Only type 8 is read as text, through asText; anything else yields the empty string
        // instead of an error.
        try {
            int flag = getFlagA();
            Tag tag = this;

            if (flag != 0) {
                if (!hasTagType(s, 8)) {
                    return "";
                }

                tag = (Tag) tags.get(s);
            }

            return tag.asText();
        } catch (ClassCastException e) {
            return "";
        }
    }

    public byte[] getByteArray(String s) {
        // A missing or mistyped name gives a fresh empty array, while a failed cast is raised as a
        // WrappedReportException naming type 7.
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                if (!hasTagType(s, 7)) {
                    return new byte[0];
                }

                tag = tags.get(s);
            }

            // The array comes from getData on the stored tag; whether it is a copy depends on
            // ByteArrayTag.
            return ((ByteArrayTag) tag).getData();
        } catch (ClassCastException classcastexception) {
            throw new WrappedReportException(createError(s, 7, classcastexception));
        }
    }

    public int[] getIntArray(String s) {
        // Follows getByteArray, with type 11 and a fresh empty int array as the fallback.
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                if (!hasTagType(s, 11)) {
                    return new int[0];
                }

                tag = tags.get(s);
            }

            return ((IntArrayTag) tag).getData();
        } catch (ClassCastException classcastexception) {
            throw new WrappedReportException(createError(s, 11, classcastexception));
        }
    }

    /**
     * A missing name gives a new detached compound, so writes into it do not reach this compound.
     */
    public CompoundTag getCompound(String s) {
        try {
            int flag = getFlagA();
            Object tag = this;

            if (flag != 0) {
                if (!hasTagType(s, 10)) {
                    return new CompoundTag();
                }

                tag = tags.get(s);
            }

            return (CompoundTag) tag;
        } catch (ClassCastException classcastexception) {
            throw new WrappedReportException(createError(s, 10, classcastexception));
        }
    }

    /**
     * The list is returned only if it is empty or its element type equals i, so an empty list of
     * any kind passes this check.
     */
    public ListTag getList(String s, int i) {
        try {
            int flag = getFlagB();
            Object tag = this;

            if (flag == 0) {
                // Type 9 marks a list; anything else yields a new detached empty list.
                if (getTagType(s) != 9) {
                    return new ListTag();
                }

                tag = tags.get(s);
            }

            ListTag nbttaglist = (ListTag) tag;

            if (nbttaglist.size() > 0 && nbttaglist.getElementType() != i) {
                return new ListTag();
            }

            return nbttaglist;
        } catch (ClassCastException classcastexception) {
            throw new WrappedReportException(createError(s, 9, classcastexception));
        }
    }

    /**
     * With flagB set, only the low bit counts, so a stored 2 reads as false; otherwise any
     * non-zero byte reads as true.
     */
    public boolean getBoolean(String s) {
        int flagB = Tag.getFlagB();
        byte value = getByte(s);

        if (flagB != 0) {
            return (value & 1) != 0;
        }

        return value != 0;
    }

    public void remove(String s) {
        tags.remove(s);
    }

    @Override
    public String toString() {
        int flagA = Tag.getFlagA();
        StringBuilder stringbuilder = new StringBuilder("");
        Iterator iterator = tags.entrySet().iterator();
        boolean checkNext = flagA != 0;

        while (true) {
            Object next;

            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }

                next = stringbuilder.append('}').toString();

                if (flagA != 0) {
                    return (String) next;
                }
            } else {
                next = iterator.next();
            }

            Map.Entry entry = (Map.Entry) next;

            if (flagA != 0) {
                if (stringbuilder.length() != 1) {
                    stringbuilder.append(',');
                }

                stringbuilder.append((String) entry.getKey()).append(':').append(entry.getValue());
            }

            checkNext = true;
        }
    }

    @Override
    public boolean isEmpty() {
        return tags.isEmpty();
    }

    /**
     * Despite its name, the depth parameter receives the expected type id from the getters, 7, 9,
     * 10 or 11, which the TranslationCallable detail carries.
     */
    private CrashReport createError(String key, int depth, ClassCastException exception) {
        CrashReport crashreport = CrashReport.fromThrowable(exception,
                                                            strings[9]);
        CrashReportCategory crashreportcategory = crashreport.addCategoryAt(strings[6], 1);

        crashreportcategory.addDetail(strings[1],
                                      new TagIdCallable(this, key));
        crashreportcategory.addDetail(strings[8],
                                      new TranslationCallable(this, depth));
        crashreportcategory.addDetail(strings[4], key);
        return crashreport;
    }

    @Override
    public Tag copy() {
        CompoundTag nbttagcompound = new CompoundTag();
        Iterator iterator = tags.keySet().iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();

            nbttagcompound.put(s, ((Tag) tags.get(s)).copy());
        }

        return nbttagcompound;
    }

    @Override
    public boolean equals(Object object) {
        int flagB = Tag.getFlagB();
        boolean equal = super.equals(object);

        if (flagB != 0) {
            return equal;
        }

        if (!equal) {
            return false;
        }

        CompoundTag nbttagcompound = (CompoundTag) object;

        return tags.entrySet().equals(nbttagcompound.tags.entrySet());
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the map hash, so compounds that match through equals also
        // share a hash.
        return super.hashCode() ^ tags.hashCode();
    }

    /**
     * With flagB clear, an id-0 child ends its entry after the id byte, matching the reader, which
     * stops at 0 without reading a name.
     */
    private static void writeEntry(String key, Tag tag, DataOutput output) throws IOException {
        int flagB = Tag.getFlagB();
        output.writeByte(tag.getId());

        if (flagB == 0) {
            if (tag.getId() == 0) {
                return;
            }

            output.writeUTF(key);
        }

        tag.write(output);
    }

    /**
     * Reads one type byte; the budget argument is accepted but not charged here, since read
     * charges it.
     */
    private static byte readType(DataInput dataInput, BitBudget sizeTracker) throws IOException {
        return dataInput.readByte();
    }

    /**
     * Despite its name, reads a UTF string, which read uses as the child name.
     */
    private static String readByte(DataInput dataInput, BitBudget sizeTracker) throws IOException {
        return dataInput.readUTF();
    }

    /**
     * Creates an empty tag for the id and lets it read its own payload; the caller adds it to the
     * map.
     */
    static Tag readTag(byte tagId, String tagName, DataInput dataInput, int depth,
                       BitBudget sizeTracker) throws IOException {
        Tag tag = Tag.createTag(tagId);

        try {
            tag.read(dataInput, depth, sizeTracker);
            return tag;
        } catch (IOException ioexception) {
            // An IOException from the child is wrapped in a crash report holding the child's name
            // and id, then raised unchecked as WrappedReportException.
            CrashReport crashreport = CrashReport.fromThrowable(ioexception, strings[2]);
            CrashReportCategory crashreportcategory = crashreport.addCategory(strings[5]);

            crashreportcategory.addDetail(strings[3], tagName);
            crashreportcategory.addDetail(strings[0], Byte.valueOf(tagId));
            throw new WrappedReportException(crashreport);
        }
    }

    /**
     * With flagA set, a compound child whose name already holds a compound here is merged into it
     * recursively, keeping names that only this side has; any other child is copied in, replacing
     * what was there.
     */
    public void merge(CompoundTag compound) {
        int flagA = Tag.getFlagA();
        Iterator iterator = compound.tags.keySet().iterator();
        boolean checkNext = flagA != 0;

        while (true) {
            if (checkNext) {
                if (!iterator.hasNext()) {
                    if (flagA != 0) {
                        return;
                    }

                    continue;
                }

                checkNext = false;
                continue;
            }

            String s = (String) iterator.next();
            Tag nbtbase = (Tag) compound.tags.get(s);

            if (flagA != 0) {
                if (nbtbase.getId() == 10 && hasTagType(s, 10)) {
                    CompoundTag nbttagcompound1 = getCompound(s);

                    nbttagcompound1.merge((CompoundTag) nbtbase);
                } else {
                    put(s, nbtbase.copy());
                }
            } else {
                if (nbtbase.getId() != 0) {
                    CompoundTag nbttagcompound1 = getCompound(s);

                    nbttagcompound1.merge((CompoundTag) nbtbase);
                }

                put(s, nbtbase.copy());
                put(s, nbtbase.copy());
            }

            checkNext = true;
        }
    }

    /**
     * Returns the live backing map, so changes through it act directly on the compound.
     */
    static Map getMap(CompoundTag compound) {
        return compound.tags;
    }
}
