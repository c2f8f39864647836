/*
 * Wraps a WrappedSlotList built with a back-reference to this widget, and forwards progress, size,
 * offset, alpha and mouse input to it. The other methods are empty hooks or return 0 or false, so
 * a subclass supplies drawing and state by overriding them. drawSegmentAt routes to drawSegment
 * with the shared RenderHelper instance.
 */
package net;

public class GaugeWidget {

    private final WrappedSlotList delegate;

    public GaugeWidget(int gaugeBackgroundU, int gaugeBackgroundV, int gaugeFillU, int gaugeWidthFill, int fillHeight) {
        delegate = new WrappedSlotList(this, gaugeBackgroundU, gaugeBackgroundV, gaugeFillU, gaugeWidthFill, fillHeight);
    }

    public void setProgress(int progress, int max, float scale) {
        delegate.setProgress(progress, max, scale);
    }

    /**
     * Width is read from the delegate's left value; height and x below likewise read its top and
     * right values.
     */
    public int getWidth() {
        return delegate.getLeft();
    }

    public int getHeight() {
        return delegate.getTop();
    }

    public int getX() {
        return delegate.getRight();
    }

    protected void drawSegment(int dx, int dy, int u, int v, RenderHelper renderHelper, int level, int ticks) {
    }

    public void drawSegmentAt(int dx, int dy, int u, int v, int level, int ticks) {
        drawSegment(dx, dy, u, v, RenderHelper.INSTANCE, level, ticks);
    }

    public int getLevel() {
        return 0;
    }

    public void onToggle(int index, boolean active, int dx, int dy) {
    }

    public boolean isActive(int index) {
        return false;
    }

    public void reset() {
    }

    public int getMaxValue() {
        return 0;
    }

    /**
     * Half the delegate's left value plus 124, so a left of 200 gives 224.
     */
    public int getCenterX() {
        return delegate.getLeft() / 2 + 124;
    }

    public void tick() {
        delegate.handleMouseInput();
    }

    public void onAnimate(int clicks, int buttonId, int mouseY, float tint, int mouseButton) {
    }

    public void setOffset(int offset) {
        delegate.setOffset(offset);
    }

    public int getOffset() {
        return delegate.getOffset();
    }

    protected void onLayout(int mouseX, int mouseY, int dx, int dy) {
    }

    public void onEvent(int index, int level, int ticks, int dx, int dy) {
    }

    public void onHover(int mouseX, int mouseY, int level, RenderHelper renderHelper) {
    }

    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }
}
