/*
 * Tints the block by the given shade, turns it a quarter turn about the vertical axis, then
 * renders it as an item.
 */
package net;

public class ItemRenderer2 {
   public void renderTransformed(WorldBlock block, float shade) {
      GlStateManager.color(shade, shade, shade, 1.0F);
      GlStateManager.rotate(90.0F, 0.0F, 1.0F, 0.0F);
      RenderScheduler.instance.renderItem(new ItemStack(block));
   }
}
