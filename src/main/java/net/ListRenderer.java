package net;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class ListRenderer extends RenderBatch
{
    private static final String displayKey;

    @Override
    public void render(final RenderLayer renderLayer) {
        final String[] b = BufferBuilder.getStrings();
        if (!this.hasOrigin) {
            return;
        }
        if (b != null && this.entries.size() == 0) {
            return;
        }
        final Iterator iterator = this.entries.iterator();
        // alternates between the hasNext check and drawing one entry
        boolean checking = b != null;
        while (true) {
            if (checking) {
                if (!iterator.hasNext()) {
                    try {
                        if (Log.isMultiTexture()) {
                            GlStateManager.bindCurrentTexture();
                        }
                    }
                    catch (WrappedReportException ex) {
                        throw unwrap(ex);
                    }
                    GlStateManager.resetColor();
                    this.entries.clear();
                    break;
                }
                checking = false;
            }
            else {
                final Flags3 entry = (Flags3)iterator.next();
                final EnumSlotBinding binding = (EnumSlotBinding)entry;
                GlStateManager.pushMatrix();
                this.renderTranslated(entry);
                GL11.glCallList(binding.slotFor(renderLayer, binding.getCompiled()));
                GlStateManager.popMatrix();
                checking = true;
            }
        }
    }

    private static WrappedReportException unwrap(final WrappedReportException ex) {
        return ex;
    }

    static {
        // XOR-decodes the display key constant
        final char[] charArray = "".toCharArray();
        int n = 0;
        final int length = charArray.length;
        int n2 = 3;
        char[] array = charArray;
        int n4;
        for (int n3 = 0; length > n3; array[n4] ^= (char)(n2 ^ n), ++n3) {
            n4 = n3;
            n = "j\u001eyYWoT".charAt(n3 % "j\u001eyYWoT".length());
        }
        displayKey = new String(array.clone()).intern();
    }
}
