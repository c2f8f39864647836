package net;

public abstract class BaseBlock2 extends Block2 {
   public static final EnumProperty AXIS = EnumProperty.create("".intern(), Axis.class);

   protected BaseBlock2(Material material) {
      super(material, material.getMapColor());
   }

   protected BaseBlock2(Material material, MapColor mapColor) {
      super(material, mapColor);
   }
}
