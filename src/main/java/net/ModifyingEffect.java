package net;

public class ModifyingEffect extends BaseFunction {
   protected ModifyingEffect(int id, ResourceLocation location, boolean bad, int color) {
      super(id, location, bad, color);
   }

   @Override
   public double getModifierAmount(int amplifier, AttributeModifier modifier) {
      try {
         return this.id == BaseFunction.WEAKNESS.id ? -0.5F * (amplifier + 1) : 1.3D * (double)(amplifier + 1);
      } catch (WrappedException exception) {
         throw rethrow(exception);
      }
   }

   private static WrappedException rethrow(WrappedException exception) {
      return exception;
   }
}
