package net;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class TracerModule extends Module3
{
    private static final String moduleName;

    static {
        // Decodes the module name
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 64;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 19;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ (92 ^ key));
        }
        moduleName = new String(charArray).intern();
    }
    
    public TracerModule() {
        super(TracerModule.moduleName, Category.VISUALS);
    }
    
    @EventHandler2
    public void renderTracers(final FloatComponent obj) {
        final int state = ArrayListModule.getState();
        final Iterator iterator = mc.world.getEntities().iterator();
        boolean checkNext = state != 0;
        while (true) {
            boolean hasNext;
            if (checkNext) {
                hasNext = iterator.hasNext();
            }
            else {
                final Entity2 entity = (Entity2) iterator.next();
                hasNext = entity instanceof LivingEntity2;
                if (state != 0) {
                    boolean visible;
                    try {
                        visible = hasNext && entity != mc.player;
                    }
                    catch (WrappedReportException ex) {
                        throw wrap(ex);
                    }
                    if (visible) {
                        // Draws a line from the player's eyes to the entity
                        final double n4 = entity.prevPosX + (entity.posX - entity.prevPosX) * mc.timer.partialTick - mc.getCamera().x;
                        final double n5 = entity.prevPosY + (entity.posY - entity.prevPosY) * mc.timer.partialTick - mc.getCamera().y + entity.getEyeHeight();
                        final double n6 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * mc.timer.partialTick - mc.getCamera().z;
                        GL11.glPushMatrix();
                        GL11.glLoadIdentity();
                        mc.renderer.setupCamera(mc.timer.partialTick);
                        GlStates.disableTexture2D();
                        GL11.glEnable(2848);
                        GlStates.disableDepthTest();
                        GlStates.enableBlend();
                        ColorHelper.setColorFromInt(ArrayListModule.getColor(0));
                        GL11.glLineWidth(1.5f);
                        GL11.glBegin(3);
                        GL11.glVertex3d(0.0, mc.player.getEyeHeight(), 0.0);
                        GL11.glVertex3d(n4, n5, n6);
                        GL11.glEnd();
                        GlStates.disableBlend();
                        GlStates.enableDepthTest();
                        GL11.glDisable(2848);
                        GlStates.enableTexture2D();
                        GL11.glPopMatrix();
                    }
                    checkNext = true;
                    continue;
                }
            }
            if (!hasNext) {
                if (state != 0) {
                    return;
                }
                checkNext = true;
                continue;
            }
            checkNext = false;
        }
    }
    
    private static WrappedReportException wrap(final WrappedReportException ex) {
        return ex;
    }
}
