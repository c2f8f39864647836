/*
 * Draws a tag over each living entity that passes isValidTarget and the frustum check. For each
 * one, it smooths the position with the render event's weight, projects the eight corners of a
 * slightly widened box to the screen, and keeps their 2D bounds. A row of held-item and armor
 * icons with short enchantment labels goes above those bounds. Below that row sits a half-scale
 * label with the name and rounded health on a translucent box, colored by getTeamColor. The same
 * predicate also cancels StackHolder events whose stack is a valid living entity.
 */
package net;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.vecmath.Vector4d;

import org.lwjgl.opengl.GL11;

public class NameTags extends Module3 {

    /**
     * Lookup table read by index across the class for the superclass constructor's first argument,
     * the label pieces, the enchantment tag keys and the name filters; the static initializer
     * fills it once, before any instance exists.
     */
    private static final String[] strings;

    static {
        // Decodes the packed string table: two blocks, each a sequence of length-prefixed chunks
        String string = "";
        int size = string.length();
        String[] decoded = new String[10];
        int offset = -1;
        char c = '\t';
        int index = 0;
        int key = 64;
        boolean lastBlock = false;
        while (true) {
            offset++;
            String tmp = string.substring(offset, offset + c);
            char[] chars = tmp.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // Each char is XORed with the block's key combined with one of seven constants
                // chosen by its position mod 7, so both blocks share this loop and differ only in
                // key and first chunk length.
                chars[i] = (char) (chars[i] ^ (key ^ (i % 7 == 0 ? 19 : i % 7 == 1 ? 46 : i % 7 == 2 ? 77 : i % 7 == 3 ? 107 : i % 7 == 4 ? 39 : i % 7 == 5 ? 86 : 6)));
            }
            decoded[index++] = new String(chars).intern();
            // The offset moves past the chunk just read; if data remains, the char there gives the
            // length of the next chunk.
            if ((offset += c) < size) {
                c = string.charAt(offset);
                continue;
            }
            if (lastBlock)
                break;
            // After the first block runs out, the state is reset for the second block with its own
            // length and key, and lastBlock ends the loop once that block is done.
            offset = -1;
            string = "";
            size = string.length();
            c = '\b';
            key = 2;
            lastBlock = true;
        }
        strings = decoded;
    }

    public NameTags() {
        super(strings[8], Category.VISUALS);
    }

    @EventHandler2
    public void onRender(RangedSource event) {
        renderNameTags(event);
    }

    @EventHandler2
    public void onAttack(StackHolder event) {
        if (event.getStack() instanceof LivingEntity2 && isValidTarget((LivingEntity2) event.getStack())) {
            event.setCancelled(true);
        }
    }

    public void renderNameTags(RangedSource event) {
        context.world.loadedEntities.forEach((Consumer<Entity2>) entity -> {
            if (!(entity instanceof LivingEntity2))
                return;
            LivingEntity2 player = (LivingEntity2) entity;
            if (isValidTarget(player) && ColorHelper.isInFrustum(player.getBoundingBox())) {
                // Interpolating between the previous and current tick positions by the event
                // weight keeps the tag moving smoothly between ticks.
                double x = ColorHelper.lerp(player.prevPosX, player.posX, event.getWeight());
                double y = ColorHelper.lerp(player.prevPosY, player.posY, event.getWeight());
                double z = ColorHelper.lerp(player.prevPosZ, player.posZ, event.getWeight());
                // Each side gets width / 1.5 of half-extent, so a width of 0.6 gives 0.4 per side.
                // The top is height - 0.3 when sneaking and height + 0.2 otherwise, so a height of
                // 1.8 puts the top at y + 1.5 or y + 2.0.
                double width = player.width / 1.5;
                AxisAlignedBB aabb = new AxisAlignedBB(x - width, y, z - width,
                        x + width, y + (player.height + (player.isSneaking() ? -0.3 : 0.2)), z + width);
                List<ScreenPoint> vectors = Arrays.asList(
                        new ScreenPoint(aabb.minX, aabb.minY, aabb.minZ),
                        new ScreenPoint(aabb.minX, aabb.maxY, aabb.minZ),
                        new ScreenPoint(aabb.maxX, aabb.minY, aabb.minZ),
                        new ScreenPoint(aabb.maxX, aabb.maxY, aabb.minZ),
                        new ScreenPoint(aabb.minX, aabb.minY, aabb.maxZ),
                        new ScreenPoint(aabb.minX, aabb.maxY, aabb.maxZ),
                        new ScreenPoint(aabb.maxX, aabb.minY, aabb.maxZ),
                        new ScreenPoint(aabb.maxX, aabb.maxY, aabb.maxZ));
                // The camera transform is set up before projecting so worldToScreen uses this
                // frame's matrices, and cleanupCamera at the end of the loop undoes it.
                context.gameRenderer.setupCameraTransform(event.getWeight(), 0);
                Vector4d position = null;
                for (ScreenPoint vector : vectors) {
                    // Subtracting the view entity's render position makes each corner
                    // camera-relative before it is projected.
                    vector = ColorHelper.worldToScreen(
                            vector.x - context.getRenderViewEntity().renderPosX,
                            vector.y - context.getRenderViewEntity().renderPosY,
                            vector.z - context.getRenderViewEntity().renderPosZ
                    );
                    // Only non-null points with depth in [0, 1) count, so corners that fail to
                    // project do not stretch the bounds.
                    if (vector != null && vector.z >= 0.0D && vector.z < 1.0D) {
                        // The first accepted corner seeds the bounds; after that the Vector4d
                        // holds min x in x, min y in y, max x in z and max y in w.
                        if (position == null) {
                            position = new Vector4d(vector.x, vector.y, vector.z, 0);
                        }
                        position.x = Math.min(vector.x, position.x);
                        position.y = Math.min(vector.y, position.y);
                        position.z = Math.max(vector.x, position.z);
                        position.w = Math.max(vector.y, position.w);
                    }
                }
                context.gameRenderer.cleanupCamera();
                // This return leaves only the lambda, so forEach skips this entity and moves on to
                // the next.
                if (position == null)
                    return;
                /* Code for nametag */
                GL11.glPushMatrix();
                float scaling = 0.5f;

                // The item row is centered on the tag's horizontal midpoint, two font heights plus
                // 4 pixels above the top edge. It is drawn before the scale call, so its
                // coordinates stay in screen space.
                renderHeldItems(player, (int) (position.x + (position.z - position.x) / 2),
                        (int) position.y - 4 - context.fontRenderer.fontHeight * 2, scaling);

                GlStateManager.scale(scaling, scaling, scaling);
                // Dividing by the scale cancels the 0.5 scale that is now applied. A screen x of
                // 100 becomes 200 in scaled space, which lands back at 100 on screen.
                float x1 = (float) position.x / scaling, x2 = (float) position.z / scaling, y1 = (float) position.y / scaling;

                String string = entity.getDisplayName().getUnformattedText() + strings[0] + MathUtil.roundTo(((LivingEntity2) entity).getHealth(), 2) + strings[5];
                // The background spans half the string width (an integer shift) on each side of
                // the center, plus 2 pixels of padding.
                Draw.drawRect(x1 + (x2 - x1) / 2 - (context.fontRenderer.getStringWidth(string) >> 1) - 2, y1 - context.fontRenderer.fontHeight - 4,
                        x1 + (x2 - x1) / 2 + (context.fontRenderer.getStringWidth(string) >> 1) + 2, y1 - 2, new Color(0, 0, 0, 120).getRGB());
                context.fontRenderer.drawString(string, x1 + (x2 - x1) / 2 - context.fontRenderer.getStringWidth(string) / 2.0F, y1 - context.fontRenderer.fontHeight - 2, getTeamColor(player));
                GL11.glPopMatrix();
            }
        });
    }

    private int getTeamColor(LivingEntity entity) {
        // Entities the network handler accepts and teammates both get the same light blue, a
        // username equal to the local player's gets a fixed color, and everything else gets -1,
        // which is opaque white in ARGB.
        return (GameBootstrap.getInstance().getNetworkHandler().accepts(entity)
                ? new Color(122, 190, 255)
                : (context.player.isTeammate(entity)
                ? new Color(122, 190, 255)
                : entity.getUsername().equals(context.player.getUsername())
                ? new Color(-6684775)
                : new Color(-1))).getRGB();
    }

    private ChatFormatting getHealthColor(LivingEntity entity) {
        // Rounds health up before taking the percentage. For example, 7.2 of 20 rounds to 8, which
        // gives 40% and returns RED. Every threshold is strict, so exactly 0% gives BLACK.
        double percentage = 100 * (Math.ceil(entity.getHealth()) / entity.getMaxHealth());
        return percentage > 85 ? ChatFormatting.DARK_GREEN : percentage > 75 ? ChatFormatting.GREEN
                : (percentage > 50 ? ChatFormatting.YELLOW : (percentage > 25 ? ChatFormatting.RED :
                (percentage > 0 ? ChatFormatting.DARK_RED : ChatFormatting.BLACK)));
    }

    private void renderHeldItems(LivingEntity2 player, int x, int y, float scaling) {
        if (player.inventory.armor.length > 0) {
            // The held item comes first, then armor from slot 3 down to 0, and empty slots are
            // skipped.
            List<ItemStack> items = new ArrayList<>();
            if (player.getHeldItem() != null)
                items.add(player.getHeldItem());
            for (int i = 3; i >= 0; i--) {
                ItemStack stack = player.inventory.armor[i];
                if (stack != null) {
                    items.add(stack);
                }
            }
            // Each icon is 18 pixels wide and the row starts half its width left of x. With 3
            // items, 3 * 18 / 2 = 27.
            int originalX = x - (items.size() * 18 / 2);
            for (ItemStack stack : items) {
                // Each icon is drawn inside its own push and pop, and lighting is switched off
                // before the text that follows.
                GlStateManager.pushMatrix();
                GlStateManager.enableRescaleNormal();
                context.getItemRenderer().renderSafely(stack, originalX, y);
                context.getItemRenderer().drawOverlay(context.fontRenderer, stack, originalX, y);
                GlStateManager.disableRescaleNormal();
                GlStateManager.popMatrix();
                GlStateManager.disableLighting();

                ListTag enchantmentTagList = stack.getEnchantments();
                GlStateManager.pushMatrix();
                GlStateManager.scale(scaling, scaling, scaling);
                // An enchanted book with damage 1 gets a red strings[1] label at the icon's
                // position.
                if (stack.getItem() == Items.ENCHANTED_BOOK && stack.getDamage() == 1)
                    context.fontRenderer.drawStringShadowed(strings[1], originalX / scaling, y / scaling, 0xFFFF0000, true);
                // Only enchantments in this list get a label; any other ids in the tag list are
                // passed over.
                Enchantment[] shownEnchantments = new Enchantment[]{
                        Enchantment.ENCHANT_0,
                        Enchantment.ENCHANT_1,
                        Enchantment.ENCHANT_2,
                        Enchantment.ENCHANT_3,
                        Enchantment.ENCHANT_4,
                        Enchantment.ENCHANT_5
                };
                if (enchantmentTagList != null) {
                    // Labels start 8 pixels below the icon's y and climb 5 pixels for each label
                    // drawn.
                    int yy = y + 8;
                    for (int i = 0; i < enchantmentTagList.size(); i++) {
                        // Each tag compound gives the enchantment id and level under the keys
                        // strings[7] and strings[2].
                        short id = enchantmentTagList.getCompound(i).getShort(strings[7]);
                        short level = enchantmentTagList.getCompound(i).getShort(strings[2]);
                        Enchantment enc = Enchantment.byId(id);
                        for (Enchantment anEnchantment : shownEnchantments) {
                            if (enc == anEnchantment) {
                                // The label is the lowercased first letter of the display name
                                // followed by the level, or by strings[9] when the level is above
                                // 99.
                                String encName = enc.getDisplayName(level).substring(0, 1).toLowerCase();
                                if (level > 99) {
                                    encName += strings[9];
                                } else {
                                    encName += level;
                                }
                                context.fontRenderer.drawStringShadowed(encName,
                                        originalX / scaling + 4,
                                        yy / scaling,
                                        14537190, true
                                );
                                yy -= 5;
                                // The break stops the scan after the first match, so one tag entry
                                // draws at most one label.
                                break;
                            }
                        }
                    }
                }
                GlStateManager.enableLighting();
                GlStateManager.popMatrix();
                // The next icon goes 18 pixels to the right.
                originalX += 18;
            }
        }
    }

    /**
     * Accepts only live, visible, non-local entities that are none of the listed mob, vehicle or
     * stand types. The parameter is already a LivingEntity and null is ruled out first, so the
     * name checks always run: names containing strings[4] or strings[3], a username matching
     * strings[6] ignoring case, and an empty username are all rejected.
     */
    public boolean isValidTarget(LivingEntity player) {
        return player != null && !(player instanceof ArmorStand) && player != context.player && !player.isInvisible()
                && !player.isDead && player.getHealth() != 0F && !(player instanceof Animal) && !(player instanceof MonsterEntity)
                && !(player instanceof MobEntity2) && !(player instanceof Squid) && !(player instanceof HangingFlyer)
                && !(player instanceof Vehicle2)
                && (!(player instanceof LivingEntity)
                || (!(player.getDisplayName().getUnformattedText().contains(strings[4]))
                && !(player.getUsername().equalsIgnoreCase(strings[6]))
                && !(player.getDisplayName().getUnformattedText().contains(strings[3])) && !(player.getUsername().equals(""))));
    }

}
