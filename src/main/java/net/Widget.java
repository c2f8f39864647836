/*
 * List widget that hands size, scroll, value and update handling to a WidgetCore created with a
 * back reference to itself. Its drawing, selection, tick and offset hooks do nothing or return 0
 * or false by default, so subclasses supply that behavior.
 */
package net;

public class Widget {
   private final WidgetCore core;

   public Widget(int width, int height, int top, int bottom, int slotHeight) {
      // The core receives this widget and the five size arguments in the same order.
      this.core = new WidgetCore(this, width, height, top, bottom, slotHeight);
   }

   public void setAmount(int x, int y, float amount) {
      this.core.setAmount(x, y, amount);
   }

   public int getWidth() {
      return this.core.getWidth();
   }

   public int getHeight() {
      return this.core.getHeight();
   }

   public int getScale() {
      return this.core.getScale();
   }

   protected void drawWith(int index, int x, int y, int height, RenderHelper helper, int mouseX, int mouseY) {
   }

   public void draw(int index, int x, int y, int height, int mouseX, int mouseY) {
      // Supplies the shared RenderHelper.INSTANCE, so overrides of drawWith need no helper of
      // their own.
      this.drawWith(index, x, y, height, RenderHelper.INSTANCE, mouseX, mouseY);
   }

   public int getValue() {
      return 0;
   }

   public void onChange(int index, boolean selected, int mouseX, int mouseY) {
   }

   public boolean canSelect(int index) {
      return false;
   }

   public void tick() {
   }

   public int getOffset() {
      return 0;
   }

   public int getCenter() {
      // The center is half the core width plus 124, so a width of 320 gives 284.
      return this.core.getWidth() / 2 + 124;
   }

   public void update() {
      this.core.update();
   }

   public void setValue(int value) {
      this.core.setValue(value);
   }

   public int getScroll() {
      return this.core.getScroll();
   }

   protected void drawBackground(int x, int y, int width, int height) {
   }
}
