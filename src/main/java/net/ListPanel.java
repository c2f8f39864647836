/*
 * Draws a collapsible settings group: a 15-pixel header with the group's name and an icon, and,
 * while the group is active, one child control per entry in the group stacked below it. The
 * constructor picks each child's control type from the entry's class. Ticking, drawing, clicks,
 * placement, keys and size all walk that same child list in order. Most methods read
 * Flags2.isRendering, which changes which children are used, and the drawing method writes the
 * flag back when no screen is open.
 */
package net;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public class ListPanel extends AbstractPanel {

    /**
     * Child controls in group order, filled once in the constructor; no other method here adds to
     * or removes from it.
     */
    private final ArrayList children;
    /**
     * The panel's settings cast to EntityGroup; its active state decides whether children are
     * shown and counted.
     */
    private final EntityGroup toggle = (EntityGroup) super.getSettings();
    /**
     * Resource paths for the header icon: index 1 is used when the group is active and index 0
     * otherwise.
     */
    private static final String[] ICONS;

    public ListPanel(int width, int height, ContextMenu parent, ConfigEntry2 entry) {
        super(width, height, parent, entry);
        this.children = new ArrayList();
        ((EntityGroup) super.getSettings()).getEntities().forEach(itemNBT -> {
            ConfigEntry2 setting = (ConfigEntry2) itemNBT;
            // With the flag on, the first matching type wins: TaggedNode gives a text input,
            // AliasedEntry a cycle button, SizedWidget a slider and BooleanConfigEntry a checkbox.
            // With the flag off, every ternary but the last yields false, so only TaggedNode
            // entries get a child, and that child is a checkbox.
            boolean render = Flags2.isRendering();
            if (render ? setting instanceof TaggedNode : render) {
                TextInputPanel checkbox = new TextInputPanel(0, 0, parent, setting);
                checkbox.setEnabled(true);
                this.children.add((AbstractPanel) checkbox);
            } else {
                if (render ? setting instanceof AliasedEntry : render) {
                    CycleButton input = new CycleButton(0, 0, parent, setting);
                    input.setEnabled(true);
                    this.children.add((AbstractPanel) input);
                } else {
                    if (render ? setting instanceof SizedWidget : render) {
                        NumberSlider slider = new NumberSlider(0, 0, parent, setting);
                        slider.setEnabled(true);
                        this.children.add(slider);
                    } else {
                        if (render ? setting instanceof BooleanConfigEntry : setting instanceof TaggedNode) {
                            CheckboxWidget checkbox = new CheckboxWidget(0, 0, parent, setting);
                            checkbox.setEnabled(true);
                            this.children.add(checkbox);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void tick() {
        // Children tick when the suppressed flag is on or the group is active; otherwise a
        // collapsed group leaves them idle.
        boolean higheralthistime = Flags2.isSuppressed();
        if (higheralthistime || this.toggle.isActive2()) {
            this.children.forEach((Consumer<AbstractPanel>) AbstractPanel::tick);
        }
    }

    @Override
    public void handleClick(int mouseX, int mouseY) {
            // Uses width and height as the panel's x and y. The header spans Theme.defaultSize
            // across and 15 down, and the name is centred vertically by subtracting half the font
            // height from 7.5.
            Draw.drawRect(this.width, this.height, this.width + Theme.defaultSize, this.height + 15, new Color(25, 25, 25).getRGB());
            Fonts.ProductSans20.getFontRenderer().drawString(this.toggle.getName(), (float) this.width + 3.0F, (float) this.height + (7.5F - (float) Fonts.ProductSans20.getFontRenderer().getFontHeight() / 2.0F), -1);
            boolean higheralthistime = Flags2.isRendering();
            GL11.glPushMatrix();
            GlStateHelper.enableBlend();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Everything inside this matrix push is drawn at half scale, so the icon position is
            // doubled to land at x + defaultSize - 12 and y + 5 on screen. The pop restores the
            // scale before the children draw.
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            ColorHelper.drawTexture((this.toggle.isActive2() ? new ResourceKey2(ICONS[1]) : new ResourceKey2(ICONS[0])), (this.width + Theme.defaultSize - 12) * 2, (this.height + 5) * 2, 16, 10, true);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateHelper.disableBlend();
            GlStateHelper.enableTexture2D();
            GL11.glPopMatrix();
            if (this.toggle.isActive2()) {
                // Running offset for the children, starting below the 15-pixel header; it is an
                // AtomicInteger because the lambda cannot change a captured local.
                AtomicInteger atomicInteger = new AtomicInteger(15);

                this.children.forEach((Consumer<AbstractPanel>) panel -> {
                    boolean rendering = Flags2.isRendering();
                    // Refreshes the entry before reading isHidden, so visibility reflects its
                    // current state.
                    panel.getSettings().refresh();
                    boolean hidden = panel.getSettings().isHidden();
                    if (!rendering || hidden) {
                        return;
                    }
                    // Each visible child is placed at the group's x and at y plus the running
                    // offset, drawn, and then the offset grows by its size. With child sizes 12
                    // and 20, the children go at offsets 15 and 27.
                    panel.setWidth(this.width);
                    panel.setHeight(this.height + atomicInteger.get());
                    panel.handleClick(mouseX, mouseY);
                    atomicInteger.addAndGet(panel.getSize());
                });
            }

            // When no screen is open, the rendering flag is written as the inverse of the value
            // read before drawing.
            if (Entity2.getOpenScreen() == null) {
                Flags2.setRendering(!higheralthistime);
            }
        }

    @Override
    public boolean canPlace(int mouseX, int mouseY, int mouseButton) {
        boolean higheralthistime = Flags2.isRendering();
        // Hit test on the header rectangle, defaultSize wide and 15 tall.
        boolean altthistime = GuiScreen.isMouseOver(this.width, this.height, mouseX, mouseY, Theme.defaultSize, 15);
        // With the rendering flag off, only the header hit is reported; no toggle or child is
        // consulted.
        if (!higheralthistime) {
            return altthistime;
        }
        // A right click (button 1) on the header flips the group open or closed and consumes the
        // click; other buttons fall through to the children.
        if (altthistime && mouseButton == 1) {
            this.toggle.setActive2(!this.toggle.isActive2());
            return true;
        }
        altthistime = this.toggle.isActive2();
        if (!altthistime) {
            return false;
        }
        // Stops at the first visible child that accepts the click, so later children never see it;
        // hidden children are skipped.
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            AbstractPanel panel = (AbstractPanel) iterator.next();
            if (panel.getSettings().isHidden()) {
                continue;
            }
            if (panel.canPlace(mouseX, mouseY, mouseButton)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void placeAt(int mouseX, int mouseY, int mouseButton) {
        // Clicks are forwarded when the rendering flag is off or the group is active. Within that,
        // hidden children are skipped unless the suppressed flag is on.
        if (!Flags2.isRendering() || this.toggle.isActive2()) {
            this.children.forEach((Consumer<AbstractPanel>) panel -> {
                boolean higheralthistime = Flags2.isSuppressed();
                if (higheralthistime || !panel.getSettings().isHidden()) {
                    panel.placeAt(mouseX, mouseY, mouseButton);
                }
            });
        }
    }

    @Override
    public void handleKey(char chr, int keyCode) {
        boolean higheralthistime = Flags2.isRendering();
        if (!higheralthistime || this.toggle.isActive2()) {
            this.children.forEach((Consumer<AbstractPanel>) panel -> {
                boolean altthistime = Flags2.isRendering();
                // While rendering, hidden children are skipped; with the flag off the ternary
                // yields false, so every child gets the key.
                if (altthistime ? panel.getSettings().isHidden() : altthistime) {
                    ;
                } else {
                    panel.handleKey(chr, keyCode);
                }
            });
        }
    }

    @Override
    public int getSize() {
        boolean higheralthistime = Flags2.isRendering();
        AtomicInteger atomicInteger = new AtomicInteger(15);
        boolean active = this.toggle.isActive2();
        // With the rendering flag off, the size collapses to 1 when active and 0 otherwise.
        if (!higheralthistime) {
            return active ? 1 : 0;
        }
        // Otherwise the size is the header's 15 plus each visible child's size when active. Two
        // visible children of 12 and 20 give 47, and a collapsed group gives 15.
        if (active) {
            this.children.forEach((Consumer<AbstractPanel>) panel -> {
                boolean altthistime = Flags2.isRendering();
                boolean hidden = panel.getSettings().isHidden();
                if (!altthistime || hidden) {
                    return;
                }
                atomicInteger.addAndGet(panel.getSize());
            });
        }
        return atomicInteger.get();
    }

    static {
        // Builds the two ICONS entries by reading length-prefixed chunks from an encoded string
        // and XOR-ing each character with a key that cycles every seven positions. The length of
        // each following chunk is the character just after the previous chunk.
        String[] strings = new String[2];
        int count = 0;
        String encoded = "";
        int length = "".length();
        char partLength = ' ';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 77;
                        break;
                    case 1:
                        key = 109;
                        break;
                    case 2:
                        key = 100;
                        break;
                    case 3:
                        key = 74;
                        break;
                    case 4:
                        key = 101;
                        break;
                    case 5:
                        key = 68;
                        break;
                    default:
                        key = 117;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (106 ^ key));
            }
            strings[count++] = new String(chars).intern();
            if ((offset += partLength) < length) {
                partLength = encoded.charAt(offset);
            } else {
                break;
            }
        }
        ICONS = strings;
    }
}
