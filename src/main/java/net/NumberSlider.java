package net;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.lwjgl.input.Mouse;

public class NumberSlider extends AbstractPanel
{
    private boolean dragging;
    private static final String suffix;

    static {
        // Decodes the text placed between the setting's name and its value
        final char[] charArray = "".toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 1;
                    break;
                case 4:
                    key = 4;
                    break;
                case 5:
                    key = 123;
                    break;
                default:
                    key = 127;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ (125 ^ key));
        }
        suffix = new String(charArray).intern();
    }
    
    public NumberSlider(final int n, final int n2, final ContextMenu contextMenu, final ConfigEntry2 configEntry2) {
        super(n, n2, contextMenu, configEntry2);
    }
    
    @Override
    public int getSize() {
        return 15;
    }
    
    @Override
    public void tick() {
        this.dragging = false;
    }
    
    @Override
    public void handleClick(final int n, final int n2) {
        final boolean active = Flags2.isActive();
        if (!Mouse.isButtonDown(0)) {
            this.dragging = false;
        }
        final SizedWidget sizedWidget = (SizedWidget)this.getSettings();
        final double min = sizedWidget.getOriginX();
        final double max = sizedWidget.getOriginY();
        final double offset = Math.min(Theme.defaultSize + 5, Math.max(0, n - this.width));
        final double filled = Theme.defaultSize * (sizedWidget.getValue() - min) / (max - min);
        Draw.drawRect(this.width, this.height, this.width + (int)filled, this.height + this.getSize(), Theme.getDarkerColor());
        if (!active) {
            return;
        }
        if (this.dragging) {
            if (offset == 0.0) {
                sizedWidget.setValue(min);
            }
            else {
                final double value = this.round(offset / Theme.defaultSize * (max - min) + min, 2);
                if (value <= max) {
                    this.setValue(value);
                }
            }
        }
        Fonts.ProductSans20.getRenderer().renderString(new StringBuilder(String.valueOf(this.getSettings().getName())).append(NumberSlider.suffix).append(this.round(((SizedWidget)this.getSettings()).getValue(), 2)).toString(), this.width + 5, this.height + (this.getSize() / 2.0f - Fonts.ProductSans20.getRenderer().getHeight() / 2.0f), Theme.selectedIndex, true);
    }
    
    private double round(final double n, final int n2) {
        try {
            if (n2 < 0) {
                throw new IllegalArgumentException();
            }
        }
        catch (IllegalArgumentException ex) {
            throw wrap(ex);
        }
        return new BigDecimal(n).setScale(n2, RoundingMode.HALF_UP).doubleValue();
    }
    
    private double snap(final double n, final double n2) {
        if (Flags2.isSuppressed()) {
            return n2;
        }
        if (n2 > 0.0) {
            return n2 * Math.round(n / n2);
        }
        return n;
    }
    
    private void setValue(final double minValue) {
        final SizedWidget sizedWidget = (SizedWidget)this.getSettings();
        sizedWidget.setValue(MathHelper.clamp(this.snap(minValue, sizedWidget.getMaxValue()), sizedWidget.getOriginX(), sizedWidget.getOriginY()));
    }
    
    @Override
    public boolean canPlace(final int n, final int n2, final int n3) {
        final boolean suppressed = Flags2.isSuppressed();
        boolean b = GuiScreen.isHovered(this.width, this.height, n, n2, Theme.defaultSize, this.getSize());
        if (!suppressed) {
            // Only the left mouse button starts dragging
            b = b && n3 == 0;
        }
        this.dragging = b;
        return b;
    }
    
    @Override
    public void placeAt(final int n, final int n2, final int n3) {
    }
    
    @Override
    public void handleKey(final char c, final int n) {
    }
    
    private static IllegalArgumentException wrap(final IllegalArgumentException ex) {
        return ex;
    }
}
