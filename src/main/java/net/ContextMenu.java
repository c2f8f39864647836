package net;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public class ContextMenu {
    private final Module3 module;
    private final ArrayList entries;
    private final CategoryPanel bounds;
    private final Animation animation;
    private int posX;
    private int posY;
    private int contentHeight;
    private boolean open;
    private static final String[] strings;

    public ContextMenu(Module3 module, CategoryPanel bounds, int posX, int posY) {
        int[] cache = AbstractPanel.getCache();
        this.module = module;
        this.entries = new ArrayList();
        this.bounds = bounds;
        this.animation = new Animation();
        this.animation.setTarget(0.0f).setMaximum(255.0f).setRepeat(cache != null ^ module.isEnabled()).setEasing(Easing.LINEAR);
        this.open = false;
        this.posX = posX;
        this.posY = posY;
        if (cache != null) {
            if (!module.hasListeners()) return;
            GameBootstrap.getInstance().getSettings().getListFor(module).forEach(this::addGroupWidget);
        }
        GameBootstrap.getInstance().getSettings().getListFor(module).forEach(setting -> {
            int[] entryCache = AbstractPanel.getCache();
            boolean active = setting.isActive();
            if (entryCache == null || active) return;
            if (setting instanceof BooleanConfigEntry) {
                this.entries.add(new CheckboxWidget(0, 0, this, setting));
            }
            if (setting instanceof AliasedEntry) {
                this.entries.add(new CycleButton(0, 0, this, setting));
            }
            if (setting instanceof SizedWidget) {
                this.entries.add(new NumberSlider(0, 0, this, setting));
            }
            if (setting instanceof TaggedNode) {
                this.entries.add(new TextInputPanel(0, 0, this, setting));
            }
        });
    }

    public void render(int mouseX, int mouseY) {
        int[] cache = AbstractPanel.getCache();
        this.animation.setRepeat(cache != null ^ this.module.isEnabled());
        this.animation.setSpeed(1000.0f).update();
        if (cache == null) {
            Draw.drawRect(this.module.isEnabled() ? 1 : 0, this.posY, this.posX + Theme.defaultSize, this.posY + Theme.margin, ColorUtil.withAlpha(new Color(Theme.getMidColor()), (int)this.animation.getValue()).getRGB());
        } else if (this.module.isEnabled() || this.animation.isRepeat() && this.animation.getValue() != 0.0f) {
            Draw.drawRect(this.posX, this.posY, this.posX + Theme.defaultSize, this.posY + Theme.margin, ColorUtil.withAlpha(new Color(Theme.getMidColor()), (int)this.animation.getValue()).getRGB());
        }
        boolean hovered = GuiScreen.isHovered(this.posX, this.posY, mouseX, mouseY, Theme.defaultSize, Theme.margin);
        boolean drawIcon = cache == null;
        boolean iconOpen = hovered;
        if (cache != null) {
            if (hovered && Theme.enabled) {
                Draw.drawRect(this.posX, this.posY, this.posX + Theme.defaultSize, this.posY + Theme.margin, Theme.getDarkerColor());
            }
            // The expand icon is skipped for a single setting or when the first setting has the reserved name
            if (this.module.hasListeners()
                    && GameBootstrap.getInstance().getSettings().getListFor(this.module).size() != 1
                    && !((ConfigEntry2)GameBootstrap.getInstance().getSettings().getListFor(this.module).get(0)).getName().equalsIgnoreCase(strings[0])) {
                GL11.glPushMatrix();
                GlStates.enableBlend();
                GL11.glColor4f((float)1.0f, (float)1.0f, (float)1.0f, (float)1.0f);
                GL11.glScalef((float)0.5f, (float)0.5f, (float)0.5f);
                iconOpen = this.open;
                drawIcon = true;
            }
        }
        if (drawIcon) {
            TextureLocation texture = iconOpen ? new TextureLocation(strings[2]) : new TextureLocation(strings[1]);
            RenderUtil.drawTexture(texture, (this.posX + Theme.defaultSize - 12) * 2, (this.posY + 5) * 2, 16, 10, true);
            GL11.glColor4f((float)1.0f, (float)1.0f, (float)1.0f, (float)1.0f);
            GlStates.disableBlend();
            GlStates.enableTexture2D();
            GL11.glPopMatrix();
        }
        Fonts.ProductSans20.getRenderer().renderString(this.module.getName(), this.posX + 3, (float)this.posY + ((float)Theme.margin / 2.0f - (float)Fonts.ProductSans20.getRenderer().getFontHeight() / 2.0f), this.module.isEnabled() ? (cache == null ? 1 : new Color(Theme.selectedIndex).darker().darker().getRGB()) : (cache == null ? 0 : Theme.selectedIndex), true);
        int offset = 0;
        if (cache != null && this.open) {
            Iterator iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                AbstractPanel panel = (AbstractPanel)iterator.next();
                if (panel.isEnabled()) continue;
                panel.getSettings().refresh();
                if (panel.getSettings().isHidden()) continue;
                panel.setWidth(this.posX);
                panel.setHeight(this.posY + Theme.margin + offset);
                panel.handleClick(mouseX, mouseY);
                offset += panel.getSize();
            }
        }
        this.setContentHeight(Theme.margin + offset);
        Draw.drawRect(0.0, 0.0, 0.0, 0.0, 0);
        if (Environment.current() != null) return;
        AbstractPanel.setCache(new int[4]);
    }

    public boolean handleClick(int mouseX, int mouseY, int button) {
        int[] cache = AbstractPanel.getCache();
        boolean hovered = GuiScreen.isHovered(this.posX, this.posY, mouseX, mouseY, Theme.defaultSize, Theme.margin);
        if (cache == null) return hovered;
        if (hovered) {
            if (GuiScreen.isHovered(this.bounds.getX(), this.bounds.getY(), mouseX, mouseY, Theme.defaultSize, this.bounds.getHeight())) {
                switch (button) {
                    case 0: {
                        this.module.toggle();
                        if (cache != null) break;
                    }
                    case 1: {
                        this.open = cache != null ? !this.open : this.open;
                    }
                }
                return true;
            }
        }
        if (!this.open) return false;
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            AbstractPanel panel = (AbstractPanel)iterator.next();
            if (panel.isEnabled()) continue;
            boolean inBounds = GuiScreen.isHovered(this.bounds.getX(), this.bounds.getY(), mouseX, mouseY, Theme.defaultSize, this.bounds.getHeight());
            if (!inBounds && !(panel instanceof TextInputPanel)) continue;
            if (panel.getSettings().isHidden()) continue;
            if (!panel.canPlace(mouseX, mouseY, button)) continue;
            return true;
        }
        return false;
    }

    public void keyTyped(char typedChar, int keyCode) {
        int[] cache = AbstractPanel.getCache();
        if (cache != null) {
            if (!this.open) return;
        }
        this.entries.forEach((Consumer<AbstractPanel>) panel -> ContextMenu.forwardKey(typedChar, keyCode, panel));
    }

    public int computeContentHeight() {
        int[] cache = AbstractPanel.getCache();
        this.contentHeight = 0;
        if (cache == null) return this.open ? 1 : 0;
        if (this.open) {
            Iterator iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                AbstractPanel panel = (AbstractPanel)iterator.next();
                if (panel.isEnabled()) continue;
                panel.getSettings().refresh();
                if (panel.getSettings().isHidden()) continue;
                this.contentHeight += panel.getSize();
            }
        }
        this.setContentHeight(Theme.margin + this.contentHeight);
        return this.contentHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    private static void forwardKey(char typedChar, int keyCode, AbstractPanel panel) {
        panel.handleKey(typedChar, keyCode);
    }

    private void addGroupWidget(ConfigEntry2 setting) {
        int[] cache = AbstractPanel.getCache();
        boolean group = setting instanceof EntityGroup;
        if (cache == null || !group) return;
        this.entries.add(new ListPanel(0, 0, this, setting));
    }

    static {
        // Decodes the string table in length-prefixed chunks
        String[] decoded = new String[3];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0: {
                        key = 65;
                        break;
                    }
                    case 1: {
                        key = 65;
                        break;
                    }
                    case 2: {
                        key = 122;
                        break;
                    }
                    case 3: {
                        key = 123;
                        break;
                    }
                    case 4: {
                        key = 82;
                        break;
                    }
                    case 5: {
                        key = 37;
                        break;
                    }
                    default: {
                        key = 22;
                    }
                }
                chars[k] = (char)(chars[k] ^ (57 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}
