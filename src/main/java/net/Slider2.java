/*
 * Horizontal slider that edits the numeric value of a SizedWidget model, with getOriginX as
 * minimum and getOriginY as maximum. mousePressed starts a drag on a click over the bar,
 * mouseReleased ends it, and each render draws the bar, turns the mouse position into a value
 * while dragging, and writes the name and value.
 */
package net;

import java.awt.Color;

public class Slider2 extends GuiComponent {

    private boolean dragging;

    private static final String separator = ("").intern();

    public Slider2(final int x, final int y, final int width, final int height, final ConfigEntry2 model) {
        super(x, y, width, height, model);
    }

    @Override
    public void render(final int mouseX, final int mouseY) {
        final int state = TextField2.getState();
        if (state == 0 && GuiScreen.isHovered(x - 3, y + 4, mouseX, mouseY, width, 16))
            Draw.drawRect(x - 3, y + 3, x - 3 + width, y + 19,
                    new Color(25, 25, 25, 150).getRGB());
        else
            dragging = false;
        final SizedWidget widget = (SizedWidget) model;

        // Mouse offset from the bar's left edge, clamped to between 0 and width + 5.
        final double diff = Math.min(width + 5, Math.max(0, mouseX - (x - 3)));
        final double minimum = widget.getOriginX();
        final double maximum = widget.getOriginY();
        // Filled width is proportional: range 0 to 10 with value 2.5 on a 100-pixel bar fills 25
        // pixels.
        final double renderWidth =
                width * (widget.getValue() - minimum) / (maximum - minimum);
        Draw.drawRect(x - 3, y + 3, x - 3 + renderWidth, y + 19,
                new Color(25, 25, 25, 200).getRGB());
        if (state == 0) {
            if (dragging) {
                if (diff == 0) {
                    widget.setValue(minimum);
                } else {
                    // Maps the offset back to a value rounded to two places: offset 50 of 100 over
                    // 0 to 10 gives 5.0.
                    double valRounded = MathUtil.roundTo(diff / width * (maximum - minimum) +
                            minimum, 2);
                    // values past the maximum are ignored
                    if (valRounded <= maximum) {
                        setSliderValue(valRounded);
                    }
                }
            }
            Fonts.ProductSans20.getRenderer().drawString(widget.getName() + separator +
                            MathUtil.roundTo(widget.getValue(), 2), x + 2, y + 4.0F,
                    0xFFFFFFFF);
        }
        if (Entity2.getCurrent() == null)
            TextField2.setState(state + 1);
    }

    /**
     * Rounds to the nearest multiple of a positive step, e.g. 5.3 with step 0.5 becomes 5.5; a
     * step of zero or less leaves the value as is.
     */
    private double snapToStep(double value, final double valueStep) {
        if (TextField2.checkState() == 0)
            return valueStep;
        if (valueStep > 0)
            value = valueStep * Math.round(value / valueStep);
        return value;
    }

    private void setSliderValue(double newValue) {
        final SizedWidget widget = (SizedWidget) this.model;
        // The model's max value serves as the step; the snapped result is then clamped into the
        // range.
        newValue = snapToStep(newValue, widget.getMaxValue());
        newValue = MathUtils.clamp(newValue, widget.getOriginX(), widget.getOriginY());
        widget.setValue(newValue);
    }

    @Override
    public void mousePressed(final int mouseX, final int mouseY, final int mouseButton) {
        final int check = TextField2.checkState();
        final boolean hovered = GuiScreen.isHovered(x, y + 4, mouseX, mouseY, width, 16);
        dragging = check == 0 ? hovered : hovered && mouseButton == 0;
    }

    @Override
    public void mouseReleased(final int mouseX, final int mouseY, final int state) {
        // Any release ends the drag, whatever the button.
        dragging = false;
    }

    @Override
    public void reset() {

    }

    @Override
    public void keyTyped(final char c, final int key) {

    }
}
