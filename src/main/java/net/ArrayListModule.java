package net;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ArrayListModule extends Module3 {
    private static final String[] STRINGS;

    // Encoded string table, decoded once when the class is loaded
    static {
        String[] table = new String[74];
        int index = unpack(table, 0, "", 4, 24);
        unpack(table, index, "", 5, 91);
        STRINGS = table;
    }

    private final TaggedNode watermark = new TaggedNode(STRINGS[62], this, STRINGS[47]);
    public final AliasedEntry category2 = new AliasedEntry(STRINGS[22], this, STRINGS[0], new String[] { STRINGS[53], STRINGS[0], STRINGS[69], STRINGS[40] });
    public final SizedWidget scale = (SizedWidget) new SizedWidget(STRINGS[70], this, 0.0D, 100.0D, 50.0D, 1.0D).dependsOn(this.category2.getCurrent(), STRINGS[71], new String[] { STRINGS[52], STRINGS[63], STRINGS[37] });
    public final SizedWidget spacing = (SizedWidget) new SizedWidget(STRINGS[67], this, 0.0D, 100.0D, 50.0D, 1.0D).dependsOn(this.category2.getCurrent(), STRINGS[35], new String[] { STRINGS[33], STRINGS[13], STRINGS[5] });
    private final AliasedEntry colorMode = new AliasedEntry(STRINGS[59], this, STRINGS[10], new String[] { STRINGS[45], STRINGS[8], STRINGS[68] });
    public final AliasedEntry theme = new AliasedEntry(STRINGS[6], this, STRINGS[65], new String[] { STRINGS[30], STRINGS[1], STRINGS[38], STRINGS[72], STRINGS[34] });
    public final IntOption color = (IntOption) new IntOption(STRINGS[11], this, new Color(200, 0, 0).getRGB()).dependsOn(this.theme.getCurrent(), STRINGS[35], new String[] { STRINGS[31] });
    private final SizedWidget alpha = new SizedWidget(STRINGS[16], this, 0.0D, 255.0D, 0.0D, 5.0D);
    private final BooleanConfigEntry shadow = new BooleanConfigEntry(STRINGS[66], this, true);
    private final BooleanConfigEntry showSuffix = new BooleanConfigEntry(STRINGS[24], this, true);
    private final BooleanConfigEntry showSpeed = new BooleanConfigEntry(STRINGS[49], this, false);
    private final BooleanConfigEntry showCount = new BooleanConfigEntry(STRINGS[55], this, true);
    private final BooleanConfigEntry showPlaytime = new BooleanConfigEntry(STRINGS[43], this, true);
    private final BooleanConfigEntry showArmor = new BooleanConfigEntry(STRINGS[41], this, true);
    private final BooleanConfigEntry showKeystrokes = new BooleanConfigEntry(STRINGS[14], this, true);
    private final Animation scrollAnimation = new Animation();

    private static int state = 1;
    private static int mask;
    private static int name4 = 1;

    public static int getState() {
        return state;
    }

    public static int getMask() {
        return mask;
    }

    public static int getName4() {
        return name4;
    }

    public static Color getColor(int offset) {
        ArrayListModule module = (ArrayListModule) GameBootstrap.getInstance().getModules().getModule(ArrayListModule.class);
        String themeName = module.theme.getName6().toLowerCase();
        byte mode = -1;
        switch(themeName.hashCode()) {
            case -703561496:
                if (themeName.equals(STRINGS[5])) {
                    mode = 1;
                }
                break;
            case 3135100:
                if (themeName.equals(STRINGS[58])) {
                    mode = 5;
                }
                break;
            case 3321813:
                if (themeName.equals(STRINGS[33])) {
                    mode = 4;
                }
                break;
            case 3357441:
                if (themeName.equals(STRINGS[50])) {
                    mode = 3;
                }
                break;
            case 113012429:
                if (themeName.equals(STRINGS[27])) {
                    mode = 2;
                }
                break;
            case 973576630:
                if (themeName.equals(STRINGS[32])) {
                    mode = 0;
                }
        }

        switch(mode) {
            case 0:
                return new Color(ColorUtil.rainbowRgbAt((int)((double)(offset * 15 * 200) * 0.05D), 0.8F, 1.0F));
            case 1:
                return new Color(ColorUtil.rainbowRgb(3000, offset * 68));
            case 2:
                return ColorUtil.rainbowColor(offset + offset * 70000000L, 0.7F, 0.4F);
            case 3:
                return ColorUtil.interpolate(new Color(37, 229, 251), new Color(225, 11, 232), (System.nanoTime() + (offset + offset * 100000000L * 2L)) / 1.0E9F % 2.0F);
            case 4:
                return ColorUtil.interpolate(new Color(75, 75, 75), (new Color(200, 200, 200)).darker(), (System.nanoTime() + (offset + offset * 100000000L * 2L)) / 1.0E9F % 2.0F);
            case 5:
                AtomicInteger together = new AtomicInteger();
                GameBootstrap.getInstance().getModules().getAll().forEach((u) -> {
                    if (u.animation.getValue() > 0.0F) {
                        together.incrementAndGet();
                    }

                });
                return ColorUtil.pulseColor(new Color(module.color.getValue()), offset, together.get());
            default:
                return Color.BLACK;
        }
    }

    @EventHandler2
    public void onWorldLoad(WorldLoadEvent event) {
        this.scrollAnimation.reset();
    }

    @EventHandler2
    public void onScrollUpdate(ScrollEvent event) {
        int count = (int)GameBootstrap.getInstance().getModules().getAll().stream().filter((u) -> u.isEnabled() && ((BooleanConfigEntry) GameBootstrap.getInstance().getSettings().findByName(STRINGS[56], u)).isEnabled()).count();
        if (this.scrollAnimation.getValue() > (float)(count * FontRegistry.fontRenderer.getFontHeight())) {
            this.scrollAnimation.setTarget(count * FontRegistry.fontRenderer.getFontHeight());
            this.scrollAnimation.setRepeat(true);
        } else {
            this.scrollAnimation.setRepeat(false).setMaximum(count * FontRegistry.fontRenderer.getFontHeight());
        }

        event.setSecondary(Math.max((int)this.scrollAnimation.getValue() - (new ScaledSize(this.context)).getWidth() / 2 + 100, event.getSecondary()));
    }

    public ArrayListModule() {
        super(STRINGS[17], Category.VISUALS);
    }

    @EventHandler2
    public void onRender2D(RangedSource event) {
        ScaledSize scaled = new ScaledSize(this.context);
        this.scrollAnimation.setEasing(Easing.LINEAR).setSpeed(125.0F).setTarget(0.0F).update();
        if (this.shadow.isEnabled()) {
            FontRegistry.fontRenderer.drawString((this.watermark.getNodeName().isEmpty() ? "" : this.watermark.getNodeName().substring(0, 1)) + STRINGS[73] + (this.watermark.getNodeName().length() > 1 ? this.watermark.getNodeName().substring(1) : ""), 1.0F, 1.0F, getColor(0).getRGB());
        } else {
            this.context.fontRenderer.drawString((this.watermark.getNodeName().isEmpty() ? "" : this.watermark.getNodeName().substring(0, 1)) + STRINGS[61] + (this.watermark.getNodeName().length() > 1 ? this.watermark.getNodeName().substring(1) : ""), 1.0F, 1.0F, -1);
        }

        if (this.showKeystrokes.isEnabled()) {
            if (this.shadow.isEnabled()) {
                FontRegistry.fontRenderer.drawString(STRINGS[48] + BuildInfo.VERSION, 1.0F, (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 2), getColor(0).getRGB());
            } else {
                this.context.fontRenderer.drawString(STRINGS[3] + BuildInfo.VERSION, 3.0F, (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 1), getColor(0).getRGB());
            }
        }

        if (this.showArmor.isEnabled()) {
            String format = (new DecimalFormat(STRINGS[64])).format(Math.round(PlayerMovement.getSpeed() * 1000.0D) / 1000.0F).replace("", "");
            if (this.shadow.isEnabled()) {
                FontRegistry.fontRenderer.drawString(STRINGS[44] + format, 1.0F + FontRegistry.fontRenderer.getStringWidth(STRINGS[36] + BuildInfo.VERSION + " "), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 2), getColor(0).getRGB());
            } else {
                this.context.fontRenderer.drawString(STRINGS[7] + format, 3.0F + this.context.fontRenderer.getStringWidth(STRINGS[39] + BuildInfo.VERSION + " "), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 1), getColor(0).getRGB());
            }
        }

        if (this.showSpeed.isEnabled() && !this.context.hasWorld()) {
            String playTimeMinutes = String.format(STRINGS[18], GameBootstrap.getInstance().timer.elapsedMillis() / 1000L / 60L);
            String playTimeSeconds = String.format(STRINGS[2], GameBootstrap.getInstance().timer.elapsedMillis() / 1000L % 60L);
            String speed = (new DecimalFormat(STRINGS[46])).format(Math.round(PlayerMovement.getSpeed() * 1000.0D) / 1000.0F).replace("", "");
            if (this.shadow.isEnabled()) {
                FontRegistry.fontRenderer.drawString(STRINGS[54] + playTimeMinutes + STRINGS[4] + playTimeSeconds + "", 1.0F + FontRegistry.fontRenderer.getStringWidth(STRINGS[39] + BuildInfo.VERSION + STRINGS[26] + speed + " "), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 2), getColor(0).getRGB());
            } else {
                this.context.fontRenderer.drawString(STRINGS[23] + playTimeMinutes + STRINGS[21] + playTimeSeconds + "", 3.0F + this.context.fontRenderer.getStringWidth(STRINGS[39] + BuildInfo.VERSION + STRINGS[12] + speed + " "), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 1), getColor(0).getRGB());
            }
        }

        if (this.shadow.isEnabled()) {
            FontRegistry.fontRenderer.drawString(STRINGS[9], (float)(scaled.getWidth() - 1 - FontRegistry.fontRenderer.getStringWidth(STRINGS[15])), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 2), -1);
        } else {
            this.context.fontRenderer.drawString(STRINGS[42], (float)(scaled.getWidth() - 3 - this.context.fontRenderer.getStringWidth(STRINGS[60])), (float)(scaled.getHeight() - Fonts.ProductSans20.getFont().getHeight() * (this.context.currentScreen instanceof AutoCompleteScreen ? 2 : 1) + 1), -1);
        }

        if (this.showCount.isEnabled()) {
            int drawn = 0;
            int shift = scaled.getWidth() / 2 + 75;

            // armor slots, from helmet down to boots
            for (int slot = 8; slot >= 5; --slot) {
                if (InventoryUtil.get(slot).hasItem()) {
                    ItemStack temp = InventoryUtil.get(slot).getStack();
                    GlUtil.push();
                    this.context.getItemRenderer().drawGui(temp, shift - drawn * 16, scaled.getHeight() - 55);
                    ++drawn;
                }
            }
        }

        ArrayList<Module3> modules = new ArrayList<>(GameBootstrap.getInstance().getModules().getAll());
        modules.sort((u1, u2) -> {
            String suffix1 = String.valueOf(u1.getName()) + (this.showSuffix.isEnabled() ? (u1.getSuffix() == null ? "" : (u1.getSuffix().isEmpty() ? "" : STRINGS[29] + u1.getSuffix().replace("", " "))) : "");
            String suffix2 = String.valueOf(u2.getName()) + (this.showSuffix.isEnabled() ? (u2.getSuffix() == null ? "" : (u2.getSuffix().isEmpty() ? "" : STRINGS[29] + u2.getSuffix().replace("", " "))) : "");
            if (this.shadow.isEnabled()) {
                return Integer.compare(FontRegistry.fontRenderer.getStringWidth(suffix2), FontRegistry.fontRenderer.getStringWidth(suffix1));
            } else {
                return Integer.compare(this.context.fontRenderer.getStringWidth(suffix2), this.context.fontRenderer.getStringWidth(suffix1));
            }
        });

        int rowHeight = this.shadow.isEnabled() ? FontRegistry.fontRenderer.getFontHeight() + 2 : this.context.fontRenderer.fontHeight;
        int moduleIndex = 0;

        for (Module3 module : modules) {
            if (module.hasListeners() && !((BooleanConfigEntry) GameBootstrap.getInstance().getSettings().findByName(STRINGS[51], module)).isEnabled()) {
                continue;
            }

            String modName = String.valueOf(module.getName()) + (this.showSuffix.isEnabled() ? (module.getSuffix() == null ? "" : (module.getSuffix().isEmpty() ? "" : STRINGS[19] + module.getSuffix().replace("", " "))) : "");

            module.animation.setEasing(Easing.SINE_OUT);
            module.animation.update();
            int modSize = this.shadow.isEnabled() ? FontRegistry.fontRenderer.getStringWidth(modName) : this.context.fontRenderer.getStringWidth(modName);
            module.animation.setMaximum(modSize + 4);
            module.animation.setRepeat(!module.isEnabled());
            if (!(module.animation.getValue() > module.animation.getTarget())) {
                continue;
            }

            Color color = getColor(moduleIndex / rowHeight);
            double offset2 = event.getSource().getPosX() - module.animation.getValue();
            double offsetFor3F = !this.colorMode.matchesIgnoreCase(STRINGS[20]) ? -1.0D : 1.5D;
            Draw.fill(offset2 + offsetFor3F, moduleIndex, event.getSource().getPosX(), moduleIndex + rowHeight, (new Color(0, 0, 0, this.alpha.getIntValue())).getRGB());
            if (this.colorMode.matchesIgnoreCase(STRINGS[28])) {
                Draw.fill(event.getSource().getPosX() - 1, moduleIndex, event.getSource().getPosX(), moduleIndex + rowHeight, color.getRGB());
            } else if (this.colorMode.matchesIgnoreCase(STRINGS[25])) {
                Draw.fill(event.getSource().getPosX() - module.animation.getValue() - 1.0F, moduleIndex, event.getSource().getPosX() - module.animation.getValue(), moduleIndex + rowHeight, color.getRGB());
            }

            if (this.shadow.isEnabled()) {
                FontRegistry.fontRenderer.drawString(modName, (float)(event.getSource().getPosX() - module.animation.getValue() + (this.colorMode.matchesIgnoreCase(STRINGS[57]) ? 0 : 2)), (float)(1.5F + moduleIndex), color.getRGB());
            } else {
                this.context.fontRenderer.drawStringShadowed(modName, event.getSource().getPosX() - module.animation.getValue() + (this.colorMode.matchesIgnoreCase(STRINGS[57]) ? 0 : 3), moduleIndex + 1, color.getRGB(), true);
            }

            moduleIndex = (int)((float)moduleIndex + Math.min((float)rowHeight, module.animation.getValue() + 1.0F));
        }
    }

    private static int unpack(String[] table, int index, String data, int firstLength, int key) {
        int position = 0;
        int length = firstLength;
        while (true) {
            table[index++] = unmask(data.substring(position, position + length), key);
            position += length;
            if (position >= data.length()) {
                return index;
            }
            // each following entry is prefixed by its length
            length = data.charAt(position);
            position++;
        }
    }

    private static String unmask(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 67;
                    break;
                case 2:
                    mask = 37;
                    break;
                case 3:
                    mask = 40;
                    break;
                case 4:
                    mask = 45;
                    break;
                case 5:
                    mask = 83;
                    break;
                default:
                    mask = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }
}
