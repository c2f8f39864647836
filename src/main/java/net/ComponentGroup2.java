/*
 * Corridor piece that holds a main part, an optional end part and an untyped part list. It reports
 * the end part's position as its component only when no string key is set and an end part exists.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ComponentGroup2 extends CorridorPiece2 {
   public ClassSlot mainPart;
   public EndType extraPart;
   public List parts = Lists.newArrayList();

   public ComponentGroup2() {
   }

   public ComponentGroup2(int type, Random random, int x, int z) {
      super(0, random, x, z);
   }

   @Override
   public BlockPos getComponent() {
      String key = BoundedPiece.getStringKey();
      // Both conditions must hold to use the end part; otherwise the superclass's component is
      // returned, which also covers a null extraPart.
      return key == null && this.extraPart != null ? this.extraPart.getPosition() : super.getComponent();
   }
}
