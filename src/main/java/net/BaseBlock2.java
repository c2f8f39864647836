/*
 * Abstract block base that declares a shared axis enum property; map colour defaults to the
 * material's own colour.
 */
package net;

public abstract class BaseBlock2 extends WorldBlock {
   public static final EnumProperty AXIS = EnumProperty.create("".intern(), Axis.class);

   protected BaseBlock2(Material3 material) {
      super(material, material.getMapColor());
   }

   protected BaseBlock2(Material3 material, ColorCode mapColor) {
      super(material, mapColor);
   }
}
