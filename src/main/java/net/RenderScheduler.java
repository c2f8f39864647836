/*
 * Draws item stacks whose look comes from block-entity renderers: banners, skulls, ender chests
 * and trapped chests, with a plain chest as the default. A single shared instance is created at
 * class load, after the NBT key names are filled in. The class keeps one reusable block entity of
 * each kind; the banner is reloaded from the stack on every call. For skulls, a profile stored as
 * a plain name string is looked up once and written back as a compound. Later calls can then read
 * the compound directly.
 */
package net;

import com.mojang.authlib.GameProfile;

public class RenderScheduler {
    public static RenderScheduler instance;
    private ChestBlockEntity normalChest = new ChestBlockEntity(0);
    private ChestBlockEntity trappedChest = new ChestBlockEntity(1);
    private EnderChestBlockEntity enderChest = new EnderChestBlockEntity();
    private Banner banner = new Banner();
    private GameProfileHolder skull = new GameProfileHolder();
    private static final String[] keyNames;

    static {
        // unscramble the packed key names, each chunk prefixed by its length
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk is 10 characters long. Each later chunk is preceded by one character
        // holding its length.
        char chunkLength = '\n';
        int offset = -1;
        while (true) {
            // This step moves past the length character. On the first pass it turns -1 into 0.
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 26;
                        break;
                    case 1:
                        mask = 78;
                        break;
                    case 2:
                        mask = 104;
                        break;
                    case 3:
                        mask = 21;
                        break;
                    case 4:
                        mask = 30;
                        break;
                    case 5:
                        mask = 2;
                        break;
                    default:
                        mask = 85;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (95 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            // After a chunk, offset points at the next length character, or past the end, which
            // stops the loop.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        keyNames = decoded;
        // The singleton is created last in the static block, after keyNames is filled.
        instance = new RenderScheduler();
    }

    public void renderItem(ItemStack stack) {
        boolean debug = BlockRendererBase.getKey() != null;
        Item item = stack.getItem();
        if (!debug && item == Items.banner) {
            // The shared banner takes its data from this stack before each draw, so one entity
            // serves every banner item.
            this.banner.load(stack);
            // Block entities are drawn at the origin with a partial-tick value of 0.
            BlockEntityRenderDispatcher.instance.render(this.banner, 0.0, 0.0, 0.0, 0.0F);
            return;
        }

        if (!debug) {
            item = stack.getItem();
        }

        if (item == (debug ? Items.banner : Items.skull)) {
            GameProfile profile = null;
            // A skull with no tag keeps a null profile, which is passed on to renderSkull as null.
            if (debug || stack.hasTagCompound()) {
                CompoundTag tag = stack.getTagCompound();
                // In NBT, type id 10 is a compound tag and type id 8 is a string tag.
                boolean hasProfile = tag.hasTagType(keyNames[1], 10);
                if (!debug && hasProfile) {
                    profile = GameProfileNbt.readGameProfile(tag.getCompound(keyNames[0]));
                } else {
                    int nameLength = hasProfile ? 1 : 0;
                    if (!debug) {
                        // An empty name string gives length 0, so no profile lookup happens.
                        nameLength = tag.hasTagType(keyNames[0], 8) ? tag.getString(keyNames[0]).length() : 0;
                    }

                    if (nameLength > 0) {
                        // The profile is built from the name alone with a null id, and fillProfile
                        // completes it.
                        profile = GameProfileHolder.fillProfile(new GameProfile(null, tag.getString(keyNames[0])));
                        tag.remove(keyNames[0]);
                        // The name string is replaced by the compound form of the filled profile,
                        // so later renders take the compound branch.
                        tag.put(keyNames[0], GameProfileNbt.writeGameProfile(new CompoundTag(), profile));
                    }
                }
            }

            SkullRenderer renderer = SkullRenderer.instance;
            if (!debug) {
                if (renderer == null) {
                    // Returning before the push leaves the matrix stack balanced when no skull
                    // renderer exists.
                    return;
                }

                GlStateManager.pushMatrix();
                // The skull is drawn at twice its size, shifted by -0.5 on x and z, with back-face
                // culling turned off while it draws.
                GlStateManager.translate(-0.5F, 0.0F, -0.5F);
                GlStateManager.scale(2.0F, 2.0F, 2.0F);
                GlStateManager.disableCull();
                renderer = SkullRenderer.instance;
            }

            renderer.renderSkull(0.0F, 0.0F, 0.0F, Direction2.UP, 0.0F, stack.getMetadata(), profile, -1);
            // Culling is turned back on and the matrix is popped to undo the setup done before the
            // draw.
            GlStateManager.enableCull();
            GlStateManager.popMatrix();
            if (!debug) {
                return;
            }
        }

        item = stack.getItem();
        WorldBlock block = WorldBlock.fromItem(item);
        if (!debug && block == Blocks2.enderChest) {
            BlockEntityRenderDispatcher.instance.render(this.enderChest, 0.0, 0.0, 0.0, 0.0F);
            return;
        }

        // Trapped chests use their own entity, created with the argument 1 where the normal chest
        // uses 0.
        if (block == (debug ? Blocks2.enderChest : Blocks2.trappedChest)) {
            BlockEntityRenderDispatcher.instance.render(this.trappedChest, 0.0, 0.0, 0.0, 0.0F);
            if (!debug) {
                return;
            }
        }

        // Any item that matched no case above is drawn as a normal chest.
        BlockEntityRenderDispatcher.instance.render(this.normalChest, 0.0, 0.0, 0.0, 0.0F);
    }
}
