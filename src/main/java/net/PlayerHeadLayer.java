/*
 * Draws whatever an entity wears in equipment slot 3 on its head, as a layer attached to a parent
 * model part. draw pushes a matrix, applies sneak and child offsets and moves into the parent
 * part's space. It then renders either an item through the item renderer or a skull through the
 * skull renderer, and pops the matrix so later draws are unaffected. For skulls, it resolves a
 * game profile from the stack's tag, filling it from a stored name and writing it back when
 * needed.
 */
package net;

import com.mojang.authlib.GameProfile;

public class PlayerHeadLayer implements Drawable
{
    /**
     * The worn item is drawn in this part's transformed space, so it follows the part's rotation.
     */
    private final ModelRenderer2 parentModel;
    private static final String[] strings;

    public PlayerHeadLayer(final ModelRenderer2 parentModel) {
        super();
        this.parentModel = parentModel;
    }

    @Override
    public void draw(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        final ItemStack stack = entity.getEquipmentInSlot(3);
        // Returning before pushMatrix when nothing is worn keeps push and pop balanced.
        if (stack == null || stack.getItem() == null) {
            return;
        }
        final Item item = stack.getItem();
        final Minecraft2 minecraft = Minecraft2.getMinecraft();
        GlStateManager.pushMatrix();
        if (entity.isSneaking()) {
            GlStateManager.translate(0.0f, 0.2f, 0.0f);
        }
        // BlockEntity instances and villager zombies get extra vertical offsets below and skip the
        // child scaling.
        final boolean villagerHead = entity instanceof BlockEntity
                || entity instanceof ZombieEntity && ((ZombieEntity) entity).isVillager();
        if (!villagerHead && entity.isChild()) {
            final float divisor = 2.0f;
            final float factor = 1.4f;
            // For children the matrix is scaled by 1.4 / 2 = 0.7 on every axis and shifted by 16 *
            // scale on Y.
            GlStateManager.scale(factor / divisor, factor / divisor, factor / divisor);
            GlStateManager.translate(0.0f, 16.0f * scale, 0.0f);
        }
        // 0.0625 is one sixteenth; the parent's transform is applied after the sneak and child
        // adjustments, so those adjustments act in the entity's frame.
        this.parentModel.postRender(0.0625f);
        // Color is reset to opaque white so a tint left by earlier draws does not carry over.
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
        if (item instanceof ItemPlacer) {
            final float size = 0.625f;
            GlStateManager.translate(0.0f, -0.25f, 0.0f);
            GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
            // The negative Y and Z scale, together with the 180 degree Y turn, flips the item into
            // the model's orientation, and 0.625 sets its size.
            GlStateManager.scale(size, -size, -size);
            if (villagerHead) {
                GlStateManager.translate(0.0f, 0.1875f, 0.0f);
            }
            minecraft.getItemRenderer().renderWithModel(stack, entity, DisplayContext.HEAD);
        }
        else if (item == Items.skull) {
            final float size = 1.1875f;
            GlStateManager.scale(size, -size, -size);
            if (villagerHead) {
                GlStateManager.translate(0.0f, 0.0625f, 0.0f);
            }
            GameProfile profile = null;
            if (stack.hasTagCompound()) {
                final CompoundTag tag = stack.getTagCompound();
                // NBT type 10 is a compound and type 8 is a string, so a stored profile compound
                // is preferred over a bare name.
                if (tag.hasTagType(PlayerHeadLayer.strings[0], 10)) {
                    profile = GameProfileNbt.readGameProfile(tag.getCompound(PlayerHeadLayer.strings[1]));
                }
                else if (tag.hasTagType(PlayerHeadLayer.strings[1], 8)) {
                    final String name = tag.getString(PlayerHeadLayer.strings[1]);
                    // An empty name leaves profile null, and the skull is drawn without one.
                    if (!TextUtil.isEmpty(name)) {
                        // A bare name is filled into a full profile and written back under the
                        // same key, which replaces the stored string with a compound.
                        profile = GameProfileHolder.fillProfile(new GameProfile(null, name));
                        tag.put(PlayerHeadLayer.strings[1], GameProfileNbt.writeGameProfile(new CompoundTag(), profile));
                    }
                }
            }
            // The -0.5 offsets center the skull on the head; the stack's metadata is passed
            // through along with the resolved profile, which may be null.
            SkullRenderer.instance.renderSkull(-0.5f, 0.0f, -0.5f, Direction2.UP, 180.0f, stack.getMetadata(), profile, -1);
        }
        GlStateManager.popMatrix();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Decodes the obfuscated string table.
    static {
        // Builds the two-entry table with the same chunked scheme in a single section, using seed
        // 57 and a first chunk of 10 characters; the loop stops once the packed data is used up.
        final String[] decoded = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        int chunkLength = 10;
        int index = -1;
        while (true) {
            index++;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 32;
                        break;
                    case 1:
                        mask = 113;
                        break;
                    case 2:
                        mask = 106;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 117;
                        break;
                    case 5:
                        mask = 111;
                        break;
                    default:
                        mask = 95;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (57 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}
