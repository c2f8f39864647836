package net;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.UUID;

public final class GameProfileNbt
{
    private static final String[] strings;

    // Decodes the key strings: two segments, each string XORed with a segment key and a 7-byte mask
    static {
        final String[] array = new String[10];
        int n = 0;
        String s = "";
        int length = s.length();
        char c = '\t';
        int n3 = -1;
        int n4 = 110;
        boolean lastSegment = false;
        while (true) {
            ++n3;
            final char[] array2 = s.substring(n3, n3 + c).toCharArray();
            for (int n5 = 0; n5 < array2.length; ++n5) {
                final int n8;
                switch (n5 % 7) {
                    case 0: {
                        n8 = 126;
                        break;
                    }
                    case 1: {
                        n8 = 97;
                        break;
                    }
                    case 2: {
                        n8 = 93;
                        break;
                    }
                    case 3: {
                        n8 = 110;
                        break;
                    }
                    case 4: {
                        n8 = 52;
                        break;
                    }
                    case 5: {
                        n8 = 78;
                        break;
                    }
                    default:
                        n8 = 57;
                        break;
                }
                array2[n5] = (char)(array2[n5] ^ (n4 ^ n8));
            }
            array[n++] = new String(array2).intern();
            n3 += c;
            if (n3 < length) {
                c = s.charAt(n3);
                continue;
            }
            if (lastSegment) {
                break;
            }
            s = "";
            length = s.length();
            c = '\u0004';
            n3 = -1;
            n4 = 72;
            lastSegment = true;
        }
        strings = array;
    }
    
    public static GameProfile readGameProfile(final CompoundTag compoundTag) {
        String name;
        if (compoundTag.hasTagType(GameProfileNbt.strings[8], 8)) {
            name = compoundTag.getString(GameProfileNbt.strings[8]);
        }
        else {
            name = null;
        }
        String string;
        if (compoundTag.hasTagType(GameProfileNbt.strings[9], 8)) {
            string = compoundTag.getString(GameProfileNbt.strings[9]);
        }
        else {
            string = null;
        }
        if (TextUtil.isEmpty(name) && TextUtil.isEmpty(string)) {
            return null;
        }
        UUID fromString;
        try {
            fromString = UUID.fromString(string);
        }
        catch (Throwable t) {
            fromString = null;
        }
        final GameProfile gameProfile = new GameProfile(fromString, name);
        if (compoundTag.hasTagType(GameProfileNbt.strings[4], 10)) {
            final CompoundTag compound = compoundTag.getCompound(GameProfileNbt.strings[4]);
            for (final String s : (Iterable<String>) compound.getKeys()) {
                final ListTag list = compound.getList(s, 10);
                int i = 0;
                while (i < list.size()) {
                    final CompoundTag compound2 = list.getCompound(i);
                    final String string2 = compound2.getString(GameProfileNbt.strings[7]);
                    if (compound2.hasTagType(GameProfileNbt.strings[0], 8)) {
                        gameProfile.getProperties().put(s, new Property(s, string2, compound2.getString(GameProfileNbt.strings[0])));
                    }
                    else {
                        gameProfile.getProperties().put(s, new Property(s, string2));
                    }
                    ++i;
                }
            }
        }
        return gameProfile;
    }
    
    public static CompoundTag writeGameProfile(final CompoundTag compoundTag, final GameProfile gameProfile) {
        if (!TextUtil.isEmpty(gameProfile.getName())) {
            compoundTag.putString(GameProfileNbt.strings[2], gameProfile.getName());
        }
        if (gameProfile.getId() != null) {
            compoundTag.putString(GameProfileNbt.strings[1], gameProfile.getId().toString());
        }
        if (!gameProfile.getProperties().isEmpty()) {
            final CompoundTag compoundTag2 = new CompoundTag();
            final Iterator<String> iterator = gameProfile.getProperties().keySet().iterator();
            while (iterator.hasNext()) {
                final String s = iterator.next();
                final ListTag listTag = new ListTag();
                final Iterator<Property> iterator2 = gameProfile.getProperties().get(s).iterator();
                while (iterator2.hasNext()) {
                    final Property property = iterator2.next();
                    final CompoundTag compoundTag3 = new CompoundTag();
                    compoundTag3.putString(GameProfileNbt.strings[5], property.getValue());
                    if (property.hasSignature()) {
                        compoundTag3.putString(GameProfileNbt.strings[3], property.getSignature());
                    }
                    listTag.add(compoundTag3);
                }
                compoundTag2.put(s, listTag);
            }
            compoundTag.put(GameProfileNbt.strings[6], compoundTag2);
        }
        return compoundTag;
    }
    
    public static boolean nbtEquals(final Tag tag, final Tag tag2, final boolean b) {
        if (tag == tag2) {
            return true;
        }
        if (tag == null) {
            return true;
        }
        if (tag2 == null) {
            return false;
        }
        if (!tag.getClass().equals(tag2.getClass())) {
            return false;
        }
        if (tag instanceof CompoundTag) {
            final CompoundTag compoundTag = (CompoundTag)tag;
            final CompoundTag compoundTag2 = (CompoundTag)tag2;
            final Iterator<String> iterator = compoundTag.getKeys().iterator();
            while (iterator.hasNext()) {
                final String s = iterator.next();
                if (!nbtEquals(compoundTag.get(s), compoundTag2.get(s), b)) {
                    return false;
                }
            }
            return true;
        }
        if (tag instanceof ListTag && b) {
            final ListTag list = (ListTag)tag;
            final ListTag list2 = (ListTag)tag2;
            if (list.size() == 0) {
                return list2.size() == 0;
            }
            for (int i = 0; i < list.size(); ++i) {
                final Tag value = list.get(i);
                boolean b2 = false;
                for (int j = 0; j < list2.size(); ++j) {
                    b2 = nbtEquals(value, list2.get(j), b);
                    if (b2) {
                        break;
                    }
                }
                if (!b2) {
                    return false;
                }
            }
            return true;
        }
        else {
            return tag.equals(tag2);
        }
    }
}
