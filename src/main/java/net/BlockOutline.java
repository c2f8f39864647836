package net;

import org.lwjgl.opengl.GL11;

public
class BlockOutline
extends Module3 {

    public
    BlockOutline() {
        super(moduleName, Category.VISUALS);
    }
    
    @EventHandler2
    public
    void onWorldRender(final FloatComponent event) {
        final int mask = ArrayListModule.getMask();
        if (mask == 0 && (super.context.hitResult == null || super.context.hitResult.type != HitType.BLOCK)) {
            return;
        }
        final BlockPos pos = super.context.hitResult.getBlockPos();
        final int x;
        if (mask == 0) {
            if (!pos.getState().isValid()) {
                return;
            }
            GL11.glPushMatrix();
            GL11.glLineWidth(2.5f);
            ColorHelper.setColorFromInt(ArrayListModule.getColor(0).getRGB());
            x = pos.getX();
        } else {
            x = pos.getState().isValid() ? 1 : 0;
        }
        ColorHelper.drawBox(x, pos.getY(), pos.getZ(), 1.0, ArrayListModule.getColor(0), true, false);
        GL11.glLineWidth(1.0f);
        GL11.glPopMatrix();
    }
    
    private static final String moduleName;
    
    static {
        // Decodes the module name.
        char[] data = "".toCharArray();
        int key = 67;
        for (int index = 0; index < data.length; index++) {
            final char encoded = data[index];
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 4;
                    break;
                }
                case 1: {
                    mask = 9;
                    break;
                }
                case 2: {
                    mask = 14;
                    break;
                }
                case 3: {
                    mask = 44;
                    break;
                }
                case 4: {
                    mask = 49;
                    break;
                }
                case 5: {
                    mask = 33;
                    break;
                }
                default: {
                    mask = 95;
                    break;
                }
            }
            data[index] = (char) (encoded ^ (key ^ mask));
        }
        moduleName = new String(data).intern();
    }
}
