/*
 * Screen over a WorkbenchContainer that draws two translated labels in the foreground and one
 * centered panel texture as the background. The static block fills a three-entry string table. The
 * first two entries are translated for the labels, and the third is the texture path.
 */
package net;

public class SlotLabelScreen extends BaseContainerScreen {
    private static final ResourceKey2 texture;

    // decodes the string table and the texture path
    static {
        String[] decoded = new String[3];
        int count = 0;
        String encoded = "";
        int length = "".length();
        char key = '\u0012';
        int pos = -1;
        l1:
        while (true) {
            pos++;
            // Same length-prefixed layout: the first segment is 18 chars, and each later length is
            // read from the char at the end of the previous segment.
            char[] chars = encoded.substring(pos, pos + key).toCharArray();
            int charCount = chars.length;
            int salt = 6;
            int j = 0;
            while (true) {
                if (charCount <= j) {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += key) < length) {
                        key = encoded.charAt(pos);
                        break;
                    }
                    strings = decoded;
                    // texture is assigned only after all three entries exist, since it reads entry
                    // 2.
                    texture = new ResourceKey2(SlotLabelScreen.strings[2]);
                    break l1;
                }
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 125;
                        break;
                    case 1:
                        mask = 68;
                        break;
                    case 2:
                        mask = 37;
                        break;
                    case 3:
                        mask = 55;
                        break;
                    case 4:
                        mask = 56;
                        break;
                    case 5:
                        mask = 50;
                        break;
                    default:
                        mask = 24;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (salt ^ mask));
                j++;
            }
        }
    }

    private static final String[] strings;

    public SlotLabelScreen(PlayerInventory inventory, World world) {
        // Without a position, the container is opened at BlockPos.ORIGIN.
        this(inventory, world, BlockPos.ORIGIN);
    }

    public SlotLabelScreen(PlayerInventory inventory, World world, BlockPos pos) {
        super(new WorkbenchContainer(inventory, world, pos));
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        // The first label is indented to x = 28, and the second sits at x = 8, ySize - 94.
        fontRenderer.drawString(TranslationHolder.translate(strings[0]), 28, 6, 4210752);
        fontRenderer.drawString(TranslationHolder.translate(strings[1]), 8, ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        client.getTextureManager().load(texture);
        // Unlike ContainerScreen, no extra slot graphics are drawn; the whole panel comes from one
        // region at the texture origin.
        drawTexturedModalRect((width - xSize) / 2, (height - ySize) / 2, 0, 0, xSize, ySize);
    }

}
