/*
 * Stores a type byte, a count byte and, for type 3 only, a GameProfile in NBT. A profile loaded or
 * set by name is completed through fillProfile, which uses the server's profile cache and session
 * service. setProfile forces type 3, and setType clears the profile.
 */
package net;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class GameProfileHolder extends AbstractTileEntity {
    private int type;
    private int count;
    private GameProfile profile = null;
    private static final String[] keys;

    static {
        // Two packed blocks of length-prefixed chunks, each starting with a nine char chunk
        String[] decoded = new String[10];
        int count = 0;
        String packed = "";
        int seed = 65;
        boolean lastBlock = false;
        while (true) {
            int packedLength = packed.length();
            int chunkLength = 9;
            int pos = -1;
            while (true) {
                pos++;
                char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int mask;
                    switch (i % 7) {
                        case 0: mask = 59; break;
                        case 1: mask = 7; break;
                        case 2: mask = 79; break;
                        case 3: mask = 119; break;
                        case 4: mask = 21; break;
                        case 5: mask = 123; break;
                        default: mask = 104; break;
                    }
                    chars[i] ^= seed ^ mask;
                }
                decoded[count++] = new String(chars).intern();
                pos += chunkLength;
                if (pos >= packedLength) {
                    break;
                }
                // The char that follows a chunk gives the length of the next chunk.
                chunkLength = packed.charAt(pos);
            }
            if (lastBlock) {
                break;
            }
            // After the first pass, the loop swaps in the second block and seed once, then stops.
            lastBlock = true;
            packed = "";
            seed = 40;
        }
        keys = decoded;
    }

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        // Only the low eight bits are saved; for example, a type of 300 is stored as 44.
        data.putByte(keys[6], (byte)(this.type & 255));
        data.putByte(keys[7], (byte)(this.count & 255));
        if (this.profile != null) {
            CompoundTag tag = new CompoundTag();
            GameProfileNbt.writeGameProfile(tag, this.profile);
            data.put(keys[4], tag);
        }
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        super.readFromNBT(data);
        this.type = data.getByte(keys[0]);
        this.count = data.getByte(keys[1]);
        // Only type 3 carries a profile. For any other type the method returns early, and whatever
        // profile is already held is left in place.
        if (this.type != 3) {
            return;
        }
        if (data.hasTagType(keys[9], 10)) {
            this.profile = GameProfileNbt.readGameProfile(data.getCompound(keys[4]));
        } else if (data.hasTagType(keys[8], 8)) {
            String name = data.getString(keys[2]);
            if (!TextUtil.isEmpty(name)) {
                // A name-only profile has a null id and is then completed through updateProfile,
                // which also marks the entity dirty.
                this.profile = new GameProfile(null, name);
                this.updateProfile();
            }
        }
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public Packet getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        this.writeToNBT(tag);
        // The packet carries the full saved NBT, tagged with id 4.
        return new DataPacket2(this.pos, 4, tag);
    }

    public void setType(int type) {
        this.type = type;
        // Changing the type discards any profile, so a non-profile type never keeps a stale one.
        this.profile = null;
    }

    public void setProfile(GameProfile profile) {
        this.type = 3;
        this.profile = profile;
        this.updateProfile();
    }

    private void updateProfile() {
        this.profile = GameProfileHolder.fillProfile(this.profile);
        this.markDirty();
    }

    /**
     * Each early return hands back the input unchanged: when it is null, when it has no name, when
     * it is already complete with the keys[3] property, when no server is running, or when the
     * cache has no entry for the name.
     */
    public static GameProfile fillProfile(GameProfile profile) {
        if (profile == null) {
            return profile;
        }
        if (TextUtil.isEmpty(profile.getName())) {
            return profile;
        }
        if (profile.isComplete() && profile.getProperties().containsKey(keys[3])) {
            return profile;
        }
        if (Server.getInstance() == null) {
            return profile;
        }
        GameProfile cached = Server.getInstance().getProfileCache().getProfile(profile.getName());
        if (cached == null) {
            return profile;
        }
        Property prop = Iterables.getFirst(cached.getProperties().get(keys[5]), null);
        if (prop == null) {
            // The session service is asked for properties only when the cached profile lacks a
            // keys[5] property. The cached profile is then returned in place of the input.
            cached = Server.getInstance().getSessionService().fillProfileProperties(cached, true);
        }
        return cached;
    }

    public int getType() {
        return this.type;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
