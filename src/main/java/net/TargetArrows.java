package net;

import java.awt.Color;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public
class TargetArrows
extends Module3 {

    public
    TargetArrows() {
        super(moduleName, Category.VISUALS);
    }
    
    @EventHandler2
    public
    void onRender(RangedSource event) {
        final ScaledSize scaledSize = new ScaledSize(this.context);
        final int size = 100;
        final double arrowsX = scaledSize.getWidth() / 2.0f - 50.2;
        final int mode = ArrayListModule.getName4();
        final double arrowsY = scaledSize.getHeight() / 2.0f - size / 2.0f + 0.5;
        final double arrowOffsetX = super.context.player.posX;
        final double arrowOffsetY = super.context.player.posZ;
        final CombatModule combatModule = (CombatModule) GameBootstrap.getInstance().getModules().getModule(CombatModule.class);
        final Iterator<?> iterator = this.context.world.loadedEntities.iterator();
        boolean checkNext = mode != 0;
        while (true) {
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                } else if (mode != 0) {
                    return;
                }
                continue;
            }
            final Entity2 entity = (Entity2) iterator.next();
            if (mode == 0) {
                checkNext = !(entity instanceof LivingEntity2);
                continue;
            }
            checkNext = true;
            final boolean flag = entity instanceof LivingEntity2 && entity != super.context.player && !combatModule.shouldTarget((LivingEntity2) entity);
            if (flag) {
                final double relativeX = (entity.posX + (entity.posX - entity.prevPosX) * super.context.timer.partialTick - arrowOffsetX) * 0.2;
                final double relativeY = (entity.posZ + (entity.posZ - entity.prevPosZ) * super.context.timer.partialTick - arrowOffsetY) * 0.2;
                final double cos = Math.cos(super.context.player.rotationYaw * 0.017453292519943295);
                final double sin = Math.sin(super.context.player.rotationYaw * 0.017453292519943295);
                final double rotX = -(relativeY * cos - relativeX * sin);
                final double rotY = -(relativeX * cos + relativeY * sin);
                final double angle = Math.atan2(rotX, rotY) * 180.0 / Math.PI;
                if (!(MathHelper.sqrt(rotX * rotX + rotY * rotY) < size / 2.0f - 4.0f)) {
                    continue;
                }
                final double posX = size / 2.0f * Math.cos(Math.toRadians(angle)) + arrowsX + size / 2.0f;
                final double posY = size / 2.0f * Math.sin(Math.toRadians(angle)) + arrowsY + size / 2.0f;
                GL11.glPushMatrix();
                GL11.glTranslated(posX, posY, 0.0);
                GL11.glRotatef((float) angle, 0.0f, 0.0f, 1.0f);
                GL11.glScaled(1.5, 1.0, 1.0);
                drawCircle(0.0f, 0.0f, 2.2f, 3.0f, new Color(255, 255, 255, 255));
                drawCircle(0.0f, 0.0f, 1.5f, 3.0f, new Color(255, 255, 255, 255));
                drawCircle(0.0f, 0.0f, 1.0f, 3.0f, new Color(255, 255, 255, 255));
                drawCircle(0.0f, 0.0f, 0.5f, 3.0f, new Color(255, 255, 255, 255));
                drawCircle(0.0f, 0.0f, 2.2f, 3.0f, new Color(255, 255, 255, 255));
                GL11.glPopMatrix();
            }
        }
    }
    
    
    public static
    void drawCircle(final float xPos, final float yPos, final float radius, final float points, final Color color) {
        GL11.glPushMatrix();
        float x1 = (float) (xPos * 2.0);
        float y1 = (float) (yPos * 2.0);
        final int rainbow = ArrayListModule.getMask();
        final double proportion = 6.2831852 / points;
        final double propCamera = Math.cos(proportion);
        final double sinAngle = Math.sin(proportion);
        double newx = (float) (radius * 2.0);
        double newy = 0.0;
        GL11.glDisable(2929);
        GL11.glEnable(3042);
        GL11.glDisable(3553);
        GL11.glBlendFunc(770, 771);
        GL11.glDepthMask(true);
        GL11.glEnable(2848);
        GL11.glHint(3154, 4354);
        GL11.glHint(3155, 4354);
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        GlStateManager.color3f(0.0f, 0.0f, 0.0f);
        GlStateManager.prepareDraw();
        ColorHelper.setColor(color);
        GL11.glBegin(2);
        int i = 0;
        boolean reached = rainbow == 0;
        while (true) {
            if (reached && !(i < points)) {
                GL11.glEnd();
                GL11.glScalef(2.0f, 2.0f, 2.0f);
                GL11.glEnable(3553);
                GL11.glDisable(3042);
                GL11.glEnable(2929);
                GL11.glDisable(2848);
                GL11.glHint(3154, 4352);
                GL11.glHint(3155, 4352);
                GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
                GL11.glPopMatrix();
                if (rainbow == 0) {
                    return;
                }
            } else {
                GL11.glVertex2d(newx + x1, newy + y1);
            }
            // Rotate the current point around the centre by one step.
            double oldx = newx;
            double newx2 = propCamera * oldx - sinAngle * newy;
            double newy2 = sinAngle * oldx + propCamera * newy;
            newx = newx2;
            newy = newy2;
            ++i;
            reached = true;
        }
    }
    
    private static final String moduleName;
    
    static {
        // Decodes the module name.
        char[] data = "".toCharArray();
        int key = 21;
        for (int index = 0; index < data.length; index++) {
            final char encoded = data[index];
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 54;
                    break;
                }
                case 1: {
                    mask = 74;
                    break;
                }
                case 2: {
                    mask = 121;
                    break;
                }
                case 3: {
                    mask = 86;
                    break;
                }
                case 4: {
                    mask = 11;
                    break;
                }
                case 5: {
                    mask = 114;
                    break;
                }
                default: {
                    mask = 99;
                    break;
                }
            }
            data[index] = (char) (encoded ^ (key ^ mask));
        }
        moduleName = new String(data).intern();
    }
}
