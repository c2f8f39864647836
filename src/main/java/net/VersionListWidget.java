/*
 * Lists each SupportedVersion constant in declaration order, one per row. Clicking a row sets that
 * version's protocol number on the ViaBootstrap instance. Drawing reads the same number back to
 * show the active row in green and bold and the others in gray, since isSelected never reports a
 * selection. Each row shows the version's name and, beneath it at half scale, the prefix followed
 * by its version string.
 */
package net;

class VersionListWidget
extends AbstractSlotList {
    final AboutScreen parent;
    private static final String prefix;

    public VersionListWidget(AboutScreen screen, Minecraft2 minecraft, int x, int y, int width, int height, int slotHeight) {
        // Rows are always 18 high, because the constructor hands that fixed value to the
        // superclass.
        super(minecraft, x, y, width, height, 18);
        this.parent = screen;
    }

    @Override
    protected int getEntryCount() {
        return SupportedVersion.values().length;
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
        // index is the row number, which matches the position in SupportedVersion.values().
        ViaBootstrap.getInstance().setProtocolVersion(SupportedVersion.values()[index].getProtocol().getVersion());
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void handleClick() {
        // Paints the parent screen's default background.
        this.parent.drawDefaultBackground();
    }

    @Override
    protected void drawEntry(int index, int x, int y, int slotHeight, int mouseX, int mouseY) {
        Hooks.begin();
        this.parent.drawCenteredString(Minecraft2.getInstance().fontRenderer, ((ViaBootstrap.getInstance().getProtocolVersion() == SupportedVersion.values()[index].getProtocol().getVersion() ? ChatFormat.GREEN.toString() + ChatFormat.BOLD : ChatFormat.GRAY.toString()) + SupportedVersion.forVersion(SupportedVersion.values()[index].getProtocol().getVersion()).getName()), this.width / 2, y + 2, -1);
        // The name line is drawn at normal scale. The push and pop calls keep the half scale below
        // from affecting later drawing.
        RenderState.push();
        RenderState.scale(0.5, 0.5, 0.5);
        // Coordinates are doubled to cancel the 0.5 scale, so x = width lands at width/2 on
        // screen. With y = 40, the text is drawn at 104, which is 52 on screen, ten below the name
        // line at 42.
        this.parent.drawCenteredString(Minecraft2.getInstance().fontRenderer, prefix + SupportedVersion.forVersion(SupportedVersion.values()[index].getProtocol().getVersion()).getVersion(), this.width, (y + 2) * 2 + 20, -1);
        RenderState.pop();
        if (Entity2.getActive() == null) {
            Hooks.report("nCAYZ");
        }
    }

    // Decodes the obfuscated prefix text
    static {
        char[] chars = "".toCharArray();
        int key = 61;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: {
                    mask = 48;
                    break;
                }
                case 1: {
                    mask = 88;
                    break;
                }
                case 2: {
                    mask = 115;
                    break;
                }
                case 3: {
                    mask = 50;
                    break;
                }
                case 4: {
                    mask = 94;
                    break;
                }
                case 5: {
                    mask = 36;
                    break;
                }
                default: {
                    mask = 66;
                }
            }
            chars[i] = (char)(chars[i] ^ (key ^ mask));
        }
        prefix = new String(chars).intern();
    }
}
