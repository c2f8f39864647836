package net;

import org.lwjgl.opengl.GL11;

public class PlayerIconModule
extends Module3 {
    private static final String[] strings;

    public PlayerIconModule() {
        super(strings[0], Category.VISUALS);
    }

    @EventHandler2
    public void onRender(FloatComponent event) {
        try {
            for (Entity2 entity : (Iterable<Entity2>) mc.world.getEntities()) {
                Entity2 entity2;
                if (!(entity instanceof LivingEntity2)) continue;
                try {
                    if (entity == mc.player) continue;
                    entity2 = entity;
                }
                catch (WrappedReportException wrappedReportException) {
                    throw PlayerIconModule.rethrow(wrappedReportException);
                }
                double d = entity2.lastTickPosX + (entity.posX - entity.lastTickPosX) * mc.timer.partialTick - mc.getRenderManager().offsetX;
                double d2 = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * mc.timer.partialTick - mc.getRenderManager().offsetY;
                double d3 = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * mc.timer.partialTick - mc.getRenderManager().offsetZ;
                GL11.glPushMatrix();
                GlStateManager.translate(d, d2 + entity.height + 0.6, d3);
                GlStateManager.rotate(-mc.getRenderManager().yaw, 0.0f, 1.0f, 0.0f);
                GlStateManager.rotate(mc.getRenderManager().pitch, 1.0f, 0.0f, 0.0f);
                GlStateManager.scale(-0.025, -0.025, 0.025);
                GlStateManager.disableLighting();
                GlStateManager.enableBlend();
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                mc.getTextureManager().load(new ResourceKey2(strings[1]));
                Draw.drawTexture(-25.0, 10.0, 0.0f, 0.0f, 48, 96, 48.0f, 96.0f);
                GlStateManager.enableLighting();
                GL11.glPopMatrix();
            }
            return;
        }
        catch (WrappedReportException wrappedReportException) {
            throw PlayerIconModule.rethrow(wrappedReportException);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException wrappedReportException) {
        return wrappedReportException;
    }

    // Decodes the class's string table.
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\t';
        int pos = -1;
        outer:
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            while (true) {
                if (chars.length <= index) {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(pos);
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                int key;
                switch (index % 7) {
                    case 0: {
                        key = 6;
                        break;
                    }
                    case 1: {
                        key = 50;
                        break;
                    }
                    case 2: {
                        key = 101;
                        break;
                    }
                    case 3: {
                        key = 2;
                        break;
                    }
                    case 4: {
                        key = 41;
                        break;
                    }
                    case 5: {
                        key = 79;
                        break;
                    }
                    default: {
                        key = 126;
                    }
                }
                chars[index] = (char) (chars[index] ^ (1 ^ key));
                index++;
            }
        }
    }
}
