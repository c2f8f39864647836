package net;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class CategoryPanel {
    private int x;
    private int y;
    private int offsetX;
    private int offsetY;
    private int width;
    private int height;
    private int scrollY;
    private boolean expanded;

    private final Category category;
    private final ArrayList<ContextMenu> modules;

    private final Animation animation;

    private SmoothPoint bounds;

    private static final String[] STRINGS;

    // Decodes the packed string table
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int index = -1;
        while (true) {
            index++;
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 92;
                        break;
                    case 1:
                        key = 58;
                        break;
                    case 2:
                        key = 75;
                        break;
                    case 3:
                        key = 10;
                        break;
                    case 4:
                        key = 44;
                        break;
                    case 5:
                        key = 50;
                        break;
                    default:
                        key = 73;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (75 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            STRINGS = decoded;
            break;
        }
    }

    public CategoryPanel(Category category, int x, int y) {
        this.category = category;
        this.modules = new ArrayList<>();

        this.animation = new Animation()
                .setEasing(Easing.CUBIC_OUT)
                .setSpeed(250.0F)
                .setTarget(0.0F)
                .setMaximum(Theme.defaultSize / 2.0F);

        this.x = x;
        this.y = y;

        this.offsetX = 0;
        this.offsetY = 0;
        this.scrollY = 0;
        this.expanded = false;

        this.width = Theme.defaultSize;
        this.height = Theme.width;

        GameBootstrap.getInstance().getModules().getByCategory(category).forEach(module ->
            this.modules.add(new ContextMenu(module, this, 0, 0)));
    }

    public void reset() {
        this.animation.setSpeed(100.0F).reset();

        ScaledSize size = new ScaledSize(Minecraft2.getInstance());
        this.bounds = new SmoothPoint(size.getWidth() / 2.0F - this.width / 2.0F, size.getHeight() / 2.0F - this.height / 2.0F);
    }

    public void render(int x, int y) {
        ScaledSize size = new ScaledSize(Minecraft2.getInstance());

        this.bounds.updatePosition(size.getWidth(), size.getHeight(), 5.0);

        double centerX = size.getWidth() / 2.0F - this.bounds.getX() / 2.0F;
        double centerY = size.getHeight() / 2.0F - this.bounds.getY() / 2.0F;

        GlStateManager.translate(centerX, centerY, 0.0);
        GlStateManager.scale(this.bounds.getX() / size.getWidth(), this.bounds.getY() / size.getHeight(), 1.0F);

        AtomicInteger panelHeight = new AtomicInteger();

        this.modules.forEach(context -> panelHeight.addAndGet(context.computeContentHeight()));

        this.height = Math.min(Theme.padding + panelHeight.get(), Theme.width);

        if (Mouse.hasWheel() && GuiScreen.isHovered(this.x, this.y, x, y, Theme.defaultSize, this.height)) {
            int wheelDelta = Mouse.getDWheel();

            int scrollAmount = 15;

            if(wheelDelta > 0 && this.scrollY - 4 > 0)
                this.scrollY -= scrollAmount;

            else if(wheelDelta < 0 && this.scrollY + 4 <= panelHeight.get() - this.height + Theme.padding)
                this.scrollY += scrollAmount;

            this.scrollY = Math.max(Math.min(this.scrollY, panelHeight.get()), 0);
        }

        if(this.scrollY > panelHeight.get() - this.height + Theme.padding)
            this.scrollY = panelHeight.get() - this.height + Theme.padding;

        Draw.rect(getX(), getY(), getX() + this.width, getY() + getHeight(), Theme.getDarkColor());

        Draw.rect(getX(), getY(), getX() + this.width, getY() + Theme.padding, Theme.getDarkerColor());
        Draw.rect(getX() - Theme.gap, getY(), getX(), getY() + getHeight(), Theme.getDarkerColor());
        Draw.rect(getX() + this.width, getY(), getX() + this.width + Theme.gap, getY() + getHeight(), Theme.getDarkerColor());
        Draw.rect(getX() - Theme.gap, getY() + getHeight(), getX() + this.width + Theme.gap, getY() + getHeight() + Theme.gap, Theme.getDarkerColor());

        if (this.expanded) {
            this.setX(this.offsetX + x);
            this.setY(this.offsetY + y);
        }

        // Category icon
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.resetColor();

        ColorHelper.drawTexture(new ResourceKey2(STRINGS[1] + this.category.name().toLowerCase() + STRINGS[0]), this.getX() + this.width - 12, this.y + 3, 8, 8, true);

        GlStateManager.resetColor();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Fonts.ProductSans18.getRenderer().renderString(this.category.name(), this.x + 3, this.y + ((Theme.padding / 2F) - (Fonts.ProductSans18.getRenderer().getHeight() / 2F)), Theme.selectedIndex, true);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        ColorHelper.enableScissor(this.getX() + this.width / 2F - Theme.defaultSize, this.getY() + Theme.padding, this.x + this.width / 2F + Theme.defaultSize, this.y + this.getHeight());

        int offsetY = 0;
        for (ContextMenu context : this.modules) {
            context.setPosX(this.x);
            context.setPosY(this.y + Theme.padding + offsetY - this.scrollY);
            context.render(x, y);

            offsetY += context.computeContentHeight();
        }

        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
    }

    public void mouseClicked(int x, int y, int button) {
        for (ContextMenu context : this.modules) {
            if (context.handleClick(x, y, button)) {
                this.setExpanded(false);
                return;
            }
        }

        if (GuiScreen.isHovered(this.x, this.y, x, y, this.width, this.height) && button == 0) {
            this.setExpanded(true);

            this.setOffsetX(this.getX() - x);
            this.setOffsetY(this.getY() - y);
        } else {
            this.setExpanded(false);
        }
    }

    public void keyTyped(char typedChar, int keyCode) {
        for (ContextMenu context : this.modules) {
            context.keyTyped(typedChar, keyCode);
        }
    }

    public void mouseReleased(int x, int y, int button) {
        this.expanded = false;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return this.y;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
