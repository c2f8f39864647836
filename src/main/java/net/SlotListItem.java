/*
 * Shows a scrolling list of the owner's layers, taken from `Game.getLayerInfo(owner)`, in reverse
 * order, so the top row is the last layer in the list. Each row draws an 18×18 icon background,
 * the layer's item or bucket icon, a name, and a translated count label aligned to the right.
 * Selecting a row stores its index in `selectedIndex` and then calls `owner.d_2()`. The `strings`
 * table is filled once in the static initializer.
 */
package net;

class SlotListItem extends AbstractSlotList
{
    /**
     * -1 matches no slot, because slot indices start at 0, so nothing is selected until
     * `setSelected` runs.
     */
    public int selectedIndex = -1;
    final Game owner;
    private static final String[] strings;

    static
    {
        // The char arguments give the length of the first segment of each block. The array must
        // hold every segment of both blocks.
        strings = initStrings(new String[4], "", '\'', "", ' ');
    }

    public SlotListItem(Game guiSelectWorld)
    {
        // Rows run from y=43 down to 60 pixels above the screen bottom, and each slot is 24 pixels
        // tall.
        super(guiSelectWorld.minecraft, guiSelectWorld.width, guiSelectWorld.height, 43, guiSelectWorld.height - 60,
                24);
        owner = guiSelectWorld;
    }

    private void drawSlotItem(int xPos, int yPos, ItemStack stack)
    {
        drawSlotBackground(xPos + 1, yPos + 1);
        GlState.enableRescaleNormal();

        // The background is drawn even when there is no stack; only the icon is skipped.
        if (stack != null && stack.getItem() != null)
        {
            ItemLighting.enable();
            this.owner.itemRenderer.renderSafely(stack, xPos + 2, yPos + 2);
            ItemLighting.disable();
        }

        GlState.disableRescaleNormal();
    }

    private void drawSlotBackground(int xPos, int yPos)
    {
        this.drawQuad(xPos, yPos, 0, 0);
    }

    private void drawQuad(int xPos, int yPos, int u, int v)
    {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // The colour is reset to opaque white first, so the icon sheet is drawn untinted.
        Minecraft2.getInstance().getTextureManager().load(Draw.iconSheet);
        SharedBuffer tessellator = SharedBuffer.getInstance();
        BufferBuilder worldrenderer = tessellator.getBuffer();
        // Draw mode 7 is GL_QUADS; the four vertices below form one quad.
        worldrenderer.begin(7, VertexFormats3.colorOnly);
        // Texture coordinates are pixel offsets times 1/128 (0.0078125), so for u=0 the quad spans
        // 0 to 18/128 = 0.140625 of the sheet.
        worldrenderer.pos((double) (xPos + 0), (double) (yPos + 18), (double) this.owner.zLevel).tex((u + 0) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
        worldrenderer.pos((double) (xPos + 18), (double) (yPos + 18), (double) this.owner.zLevel).tex((u + 18) * 0.0078125F, (v + 18) * 0.0078125F).endVertex();
        worldrenderer.pos((double) (xPos + 18), (double) (yPos + 0), (double) this.owner.zLevel).tex((u + 18) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
        worldrenderer.pos((double) (xPos + 0), (double) (yPos + 0), (double) this.owner.zLevel).tex((u + 0) * 0.0078125F, (v + 0) * 0.0078125F).endVertex();
        // Nothing reaches the screen until the shared buffer is flushed here.
        tessellator.flush();
    }

    @Override
    protected int getEntryCount()
    {
        // The size is read on every call, so the list follows changes to the layers without being
        // rebuilt.
        return Game.getLayerInfo(this.owner).getLayers().size();
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY)
    {
        this.selectedIndex = index;
        this.owner.d_2();
    }

    @Override
    protected boolean isSelected(int slot)
    {
        return slot == this.selectedIndex;
    }

    @Override
    protected int getWidth()
    {
        // The width comes from the list's `left` edge, 70 pixels in from it.
        return this.left - 70;
    }

    @Override
    protected void handleClick()
    {
    }

    @Override
    protected void drawEntry(int slot, int x, int y, int h, int mx, int my)
    {
        // Slots map to the layer list in reverse: with 3 layers, slot 0 reads index 2 and slot 2
        // reads index 0.
        ContainerEntry itemstack = (ContainerEntry) Game.getLayerInfo(
                this.owner).getLayers().get(Game.getLayerInfo(this.owner).getLayers().size() - slot - 1);

        BlockState iblockstate = itemstack.getItem();
        WorldBlock block = iblockstate.getBlock();
        Item item = Item.fromBlock(block);
        // Air, and blocks with no item form, get a null stack.
        ItemStack itemstack2 = block != Blocks2.air && item != null ? new ItemStack(item, 1, block.getItemMeta(iblockstate)) : null;

        String s = itemstack2 == null ? strings[1] : item.getDisplayName(itemstack2);
        String s1 = s;

        // Blocks with no item fall back to a bucket icon for water or lava, with the block's
        // localized name replacing the fallback label. Any other itemless block keeps a null stack
        // and `strings[1]`.
        if (item == null)
        {
            if (block == Blocks2.water || block == Blocks2.flowingWater)
            {
                item = Items.waterBucket;
            }
            else if (block == Blocks2.lava || block == Blocks2.flowingLava)
            {
                item = Items.lavaBucket;
            }

            if (item != null)
            {
                itemstack2 = new ItemStack(item, 1, block.getItemMeta(iblockstate));
                s1 = block.getLocalizedName();
            }
        }

        this.drawSlotItem(x, y, itemstack2);

        // 16777215 is 0xFFFFFF (white). The text starts 5 pixels right of the 18-pixel icon.
        this.owner.fontRenderer.drawString(s1, x + 18 + 5, y + 3, 16777215);

        String s2;

        // The label key depends on position: slot 0 uses `strings[3]`, the last slot `strings[0]`
        // and any other `strings[2]`. With a single layer, slot 0 takes the first branch. Each key
        // is given the layer's count.
        if (slot == 0)
        {
            s2 = TranslationHolder.translate(strings[3], new Object[]{Integer.valueOf(itemstack.getCount())});
        }
        else if (slot == Game.getLayerInfo(this.owner).getLayers().size() - 1)
        {
            s2 = TranslationHolder.translate(strings[0], new Object[]{Integer.valueOf(itemstack.getCount())});
        }
        else
        {
            s2 = TranslationHolder.translate(strings[2], new Object[]{Integer.valueOf(itemstack.getCount())});
        }

        // Subtracting the string width right-aligns the label so it ends at x+215.
        this.owner.fontRenderer.drawString(s2, x + 2 + 213 - this.owner.fontRenderer.getStringWidth(s2), y + 3, 16777215);
    }

    private static String[] initStrings(String[] result, String firstBlock, char firstLength, String secondBlock, char secondLength)
    {
        // The second block continues writing at the index where the first stopped, and uses its
        // own key.
        int count = decodeBlock(result, 0, firstBlock, firstLength, 102);
        decodeBlock(result, count, secondBlock, secondLength, 22);
        return result;
    }

    // A block holds encoded segments; the char following a segment gives the length of the next one.
    private static int decodeBlock(String[] result, int count, String block, char segmentLength, int key)
    {
        // The loop reads one segment, then the next char as the following segment's length, and
        // stops once the index reaches the block end. It returns the next free slot in `result`.
        int length = block.length();
        int index = 0;

        while (true)
        {
            String segment = block.substring(index, index + segmentLength);
            result[count++] = decode(segment, key);
            index += segmentLength;

            if (index >= length)
            {
                return count;
            }

            segmentLength = block.charAt(index);
            index++;
        }
    }

    private static String decode(String segment, int key)
    {
        char[] chars = segment.toCharArray();

        // Each char is XORed with `key ^ mask`, where the mask cycles through seven values by
        // position. Applying the same XOR again restores the input.
        for (int i = 0; i < chars.length; i++)
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 126;
                    break;
                case 1:
                    mask = 82;
                    break;
                case 2:
                    mask = 106;
                    break;
                case 3:
                    mask = 55;
                    break;
                case 4:
                    mask = 19;
                    break;
                case 5:
                    mask = 50;
                    break;
                default:
                    mask = 3;
                    break;
            }

            // Example: position 8 gives 8 % 7 = 1, so mask 82; with key 102 the char is XORed with
            // 102 ^ 82 = 52.
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }

        // The result is interned, so equal strings share a single instance.
        return new String(chars).intern();
    }
}
