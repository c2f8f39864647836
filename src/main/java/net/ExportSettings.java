package net;

/**
 * Mutable holder for export options whose setters accept any value without checks. A new instance
 * has both scales at 1.0, layer 1, mode FILE and enabled false.
 */
public class ExportSettings {
   /**
    * The name stays null until setName is called, so callers of getName must allow for null.
    */
   private String name;
   private float scaleX = 1.0F;
   private float scaleY = 1.0F;
   private int layer = 1;
   private ItemAction mode;
   private boolean enabled;

   public ExportSettings() {
      this.mode = ItemAction.FILE;
      this.enabled = false;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public void setScaleX(float scaleX) {
      this.scaleX = scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public void setScaleY(float scaleY) {
      this.scaleY = scaleY;
   }

   public int getLayer() {
      return this.layer;
   }

   public void setLayer(int layer) {
      this.layer = layer;
   }

   public ItemAction getMode() {
      return this.mode;
   }

   public void setMode(ItemAction mode) {
      this.mode = mode;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
