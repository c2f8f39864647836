/*
 * A slider button that picks a protocol version from SupportedVersion in reversed order. A
 * position from 0 to 1 maps to an index, either when clicked or each drawn frame while dragging.
 * Each update stores the position in the static AboutScreen.scale, shows the version name in the
 * label, and passes that version's number to ViaBootstrap. The stored scale, with -1 meaning
 * unset, restores the position when a new slider is built.
 */
package net;

import java.util.Arrays;
import java.util.Collections;

public class VersionSlider extends Button {
    /**
     * Arrays.asList is backed by the array, so the reverse reorders this array in place.
     */
    private final SupportedVersion[] versions;
    private float progress;
    public boolean dragging;
    private static final String[] strings2;

    public VersionSlider(int buttonId, int x, int y, int widthIn, int heightIn) {
        // The width is raised to at least 110; larger values pass through.
        super(buttonId, x, y, MathUtils.clamp(widthIn, 110, Integer.MAX_VALUE), heightIn, "");

        this.versions = SupportedVersion.values();
        Collections.reverse(Arrays.asList(this.versions));

        // -1 in the shared scale means no saved position; the slider then starts at 0 and shows
        // strings2[1] instead of a version name.
        this.progress = AboutScreen.scale != -1.0F ? AboutScreen.scale : 0.0F;

        // The index is (int)(progress * (n - 1)); for example, with 5 versions and progress 0.6 it
        // is (int)2.4 = 2, and only progress 1.0 reaches the last entry.
        this.message = AboutScreen.scale != -1.0F ? strings2[2] + this.versions[(int) (this.progress * (this.versions.length - 1))].getInfo().getName() : strings2[1];
    }

    @Override
    protected int getHoverState(boolean mouseOver) {
        // Always returns 0, whatever the mouse position.
        return 0;
    }

    @Override
    public void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
        if (this.visible) {
            if (this.dragging) {
                // The track starts 4 px in and spans width - 8; for example, with x 0, width 110
                // and mouseX 57, progress is 53 / 102 ≈ 0.52.
                this.progress = (float) (mouseX - (this.x + 4)) / (float) (this.width - 8);
                this.progress = MathUtils.clamp(this.progress, 0.0F, 1.0F);
                AboutScreen.scale = this.progress;
                this.message = strings2[0] + this.versions[(int) (this.progress * (this.versions.length - 1))].getInfo().getName();
                // While dragging, the protocol version is set again on every drawn frame, not only
                // when the index changes.
                ViaBootstrap.getInstance().setProtocolVersion(this.versions[(int) (this.progress * (this.versions.length - 1))].getInfo().getVersion());
            }

            mc.getTextureManager().load(buttonTexture);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob is two 4-px halves taken from the button texture at v = 66, with u 0 for
            // the left and u 196 for the right, so it is 8 px wide and 20 high.
            this.drawTexturedRect(this.x + (int) (this.progress * (float) (this.width - 8)), this.y, 0, 66, 4, 20);
            this.drawTexturedRect(this.x + (int) (this.progress * (float) (this.width - 8)) + 4, this.y, 196, 66, 4, 20);
        }
    }

    /**
     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent
     * e).
     */
    @Override
    public boolean handleClick(Minecraft2 mc, int mouseX, int mouseY) {
        // Only a click the parent accepts updates the position; it applies the same update as a
        // drag and then starts dragging.
        if (super.handleClick(mc, mouseX, mouseY)) {
            this.progress = (float) (mouseX - (this.x + 4)) / (float) (this.width - 8);
            this.progress = MathUtils.clamp(this.progress, 0.0F, 1.0F);
            AboutScreen.scale = this.progress;
            this.message = strings2[0] + this.versions[(int) (this.progress * (this.versions.length - 1))].getInfo().getName();
            ViaBootstrap.getInstance().setProtocolVersion(this.versions[(int) (this.progress * (this.versions.length - 1))].getInfo().getVersion());
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReleased(int mouseX, int mouseY) {
        // Releasing only ends the drag; the position, label and chosen version stay as they are.
        this.dragging = false;
    }

    // Decodes the string table from a packed segment of length-prefixed chunks.
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk is 9 chars long; the char after each chunk gives the next length.
        char chunkLength = '\t';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 9;
                        break;
                    case 1:
                        mask = 36;
                        break;
                    case 2:
                        mask = 73;
                        break;
                    case 3:
                        mask = 75;
                        break;
                    case 4:
                        mask = 126;
                        break;
                    case 5:
                        mask = 45;
                        break;
                    default:
                        mask = 121;
                        break;
                }
                // Each char is XORed with 123 ^ mask, where mask cycles through seven values by
                // index mod 7.
                chars[index] = (char) (chars[index] ^ (123 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            // A single segment fills the three entries, so running out of it ends the loop.
            break;
        }
        strings2 = decoded;
    }
}
