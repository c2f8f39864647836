package net;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class BlockItemRenderer extends BlockRendererBase {

    private final SignModel modelRenderer = new SignModel();

     private static final String[] labelStrings;

     static {
        String[] strings = new String[4];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0002';
        int pos = -1;
        int mask = 4;
        boolean secondPart = false;

        // the string table is stored in two blocks, each decoded with its own mask
        while (true) {
           char[] chars = data.substring(++pos, pos + chunkLength).toCharArray();
           for (int k = 0; k < chars.length; k++) {
              int salt;
              switch (k % 7) {
                 case 0:
                    salt = 49;
                    break;
                 case 1:
                    salt = 51;
                    break;
                 case 2:
                    salt = 102;
                    break;
                 case 3:
                    salt = 95;
                    break;
                 case 4:
                    salt = 99;
                    break;
                 case 5:
                    salt = 85;
                    break;
                 default:
                    salt = 67;
                    break;
              }
              chars[k] = (char) (chars[k] ^ (mask ^ salt));
           }

           strings[count++] = new String(chars).intern();
           if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              continue;
           }

           if (secondPart) {
              break;
           }

           secondPart = true;
           data = "";
           dataLength = data.length();
           chunkLength = '\u0018';
           pos = -1;
           mask = 120;
        }

        labelStrings = strings;
        textPrefix = labelStrings[3];
        stickModel = new ResourceKey2(labelStrings[2]);
     }

    private static final String textPrefix;
    private static final ResourceKey2 stickModel;

    public void renderStack(CommandBlockSign sign, double x, double y, double z, float tick, int destroyStage) {
    	String s = getKey();
        WorldBlock block = sign.getBlockState();
        GlStateManager.pushMatrix();
        float scale = 0.6666667F;
        if (s != null || block == Blocks3.standingSign) {
            if (s == null) {
                GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            }
            GlStateManager.rotate(-(sign.getLightValue() * 360 / 16.0F), 0.0F, 1.0F, 0.0F);
            modelRenderer.stick.showModel = true;
        }

        if (s != null || block != Blocks3.standingSign) {
        	int angle = sign.getLightValue();
        	float f = 0.0F;
            if (s == null) {
                if (angle == 2) {
                	f = 180.0F;
                }

                if (angle == 4) {
                	f = 90.0F;
                }

                if (angle == 5) {
                	f = -90.0F;
                }
            } else if (angle == 2) {
            	f = -90.0F;
            }

            GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            GlStateManager.rotate(-f, 0.0F, 1.0F, 0.0F);
            GlStateManager.translate(0.0F, -0.3125F, -0.4375F);
            modelRenderer.stick.showModel = false;
        }

        if (s != null) {
            GlStateManager.matrixMode(destroyStage);
            renderModel(stickModel);
        } else if (destroyStage >= 0) {
            renderModel(BlockRendererBase.blockModels[destroyStage]);
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            GlStateManager.scale(4.0F, 2.0F, 1.0F);
            GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
            GlStateManager.matrixMode(5888);
        } else {
            renderModel(stickModel);
        }

        GlStateManager.enableRescaleNormal();
        GlStateManager.pushMatrix();
        GlStateManager.scale(scale, -scale, -scale);
        modelRenderer.render();
        GlStateManager.popMatrix();
        FontRenderer fr = getContext();
        float fontscale = 0.015625F * scale;
        GlStateManager.translate(0.0F, 0.5F * scale, 0.07F * scale);
        GlStateManager.scale(fontscale, -fontscale, fontscale);
        GL11.glNormal3f(0.0F, 0.0F, -1.0F * fontscale);
        GlStateManager.depthMask(false);
        int color = 0;
        int customColors = ArrayUtils2.isCustomColors() ? 1 : 0;
        if (s != null) {
            GlStateManager.matrixMode(customColors);
            return;
        }

        if (customColors != 0)
        {
            color = ColorUtil2.getSignTextColor(color);
        }

        if (destroyStage < 0) {
            for(int i = 0; i < sign.lines.length; ++i) {
                Element line = sign.lines[i];
                if (line != null) {
                	Element component = sign.lines[i];
                    List<ChatComponent2> lines = ChatFormatter.splitText(component, 90, fr, false, true);
                    String text = lines != null && lines.size() > 0 ? lines.get(0).getFormattedText() : "";
                    if (i == sign.selectedLine) {
                        text = labelStrings[0] + text + labelStrings[1];
                    }
                    fr.drawString(text, -fr.getStringWidth(text) / 2, i * 10 - sign.lines.length * 5, color);
                }
            }
        }

        GlStateManager.depthMask(true);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();
        if (destroyStage < 0) {
            return;
        }

        GlStateManager.matrixMode(5890);
        GlStateManager.popMatrix();
        GlStateManager.matrixMode(5888);
    }

    @Override
    public void render(AbstractTileEntity te, double x, double y, double z, float tick, int destroyStage) {
        renderStack((CommandBlockSign)te, x, y, z, tick, destroyStage);
    }

    public BlockItemRenderer() {
    }
}
