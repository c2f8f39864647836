/*
 * Receives skin-load callbacks for one PlayerEntry and stores the texture id in the entry's
 * primary or secondary slot, depending on the texture type. A skin also sets the display name from
 * the texture metadata. If that leaves no name, a fixed key is used instead. The ordinal table
 * that drives the switch is built lazily and reused across calls.
 */
package net;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

class TextureLoader4 implements SkinLoadListener {

    final PlayerEntry owner;

    TextureLoader4(PlayerEntry entry) {
        this.owner = entry;
    }

    @Override
    public void onSkinLoaded(MinecraftProfileTexture.Type textureType, ResourceKey2 identifier, MinecraftProfileTexture profileTexture) {
        // The table maps SKIN to 1, CAPE to 2 and every other type to 0, which goes to default.
        switch (getTypeOrdinals()[textureType.ordinal()]) {
            case 1:
                PlayerEntry.setPrimaryTexture(this.owner, identifier);
                PlayerEntry.setDisplayName(this.owner, profileTexture.getMetadata(metadataKeys[1]));
                break;
            // The cape case falls into default and returns, so only a skin reaches the
            // display-name fallback below.
            case 2:
                PlayerEntry.setSecondaryTexture(this.owner, identifier);
            default:
                return;
        }

        if (PlayerEntry.getDisplayNameOf(this.owner) != null) {
            return;
        }

        PlayerEntry.setDisplayName(this.owner, metadataKeys[0]);
    }

    static int[] getTypeOrdinals() {
        if (typeOrdinals != null) {
            return typeOrdinals;
        }

        // Unfilled slots stay 0. Each NoSuchFieldError catch keeps the table usable if the runtime
        // enum lacks that constant.
        int[] ordinals = new int[MinecraftProfileTexture.Type.values().length];

        try {
            ordinals[MinecraftProfileTexture.Type.CAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinals[MinecraftProfileTexture.Type.SKIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        // The field is written without synchronization, so two threads may each build a table, but
        // both tables hold the same values.
        typeOrdinals = ordinals;
        return ordinals;
    }

    private static final String[] metadataKeys;

    private static int[] typeOrdinals;

    // decodes the packed metadata keys
    static {
        String[] keys = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first part is 7 characters long. Each later part takes its length from the character
        // that follows the previous part, and offset++ steps past that character.
        int partLength = 7;
        int offset = -1;

        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();

            for (int index = 0; index < chars.length; index++) {
                int key;

                switch (index % 7) {
                    case 0:
                        key = 16;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 112;
                        break;
                    case 3:
                        key = 94;
                        break;
                    case 4:
                        key = 67;
                        break;
                    case 5:
                        key = 127;
                        break;
                    default:
                        key = 107;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (116 ^ key));
            }

            keys[count++] = new String(chars).intern();

            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
                continue;
            }

            metadataKeys = keys;
            break;
        }
    }
}
