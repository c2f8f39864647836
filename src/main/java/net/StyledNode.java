/*
 * Mutable holder pairing a world block, a block position and an axis-aligned box, each exposed
 * through a plain getter and setter with no checks.
 */
package net;

public class StyledNode extends AbstractComponent {
   private WorldBlock model;
   private BlockPos layout;
   private AxisAlignedBB style;

   /**
    * Stores the three references as given, and nulls are accepted and handed back unchanged.
    */
   public StyledNode(WorldBlock model, BlockPos layout, AxisAlignedBB style) {
      this.model = model;
      this.layout = layout;
      this.style = style;
   }

   public WorldBlock getModel() {
      return this.model;
   }

   public BlockPos getLayout() {
      return this.layout;
   }

   public AxisAlignedBB getStyle() {
      return this.style;
   }

   public void setModel(WorldBlock model) {
      this.model = model;
   }

   public void setLayout(BlockPos layout) {
      this.layout = layout;
   }

   public void setStyle(AxisAlignedBB style) {
      this.style = style;
   }
}
