/*
 * Status effect whose attribute modifier amount grows linearly with the amplifier, negative for
 * weakness and positive otherwise.
 */
package net;

public class ModifyingEffect extends StatusEffect {
   protected ModifyingEffect(int id, ResourceKey2 location, boolean bad, int color) {
      super(id, location, bad, color);
   }

   @Override
   public double getModifierAmount(int amplifier, AttributeModifier modifier) {
      try {
         // The level is amplifier plus one, so amplifier 0 gives -0.5 for weakness or 1.3
         // otherwise, and amplifier 2 gives -1.5 or 3.9.
         return this.id == StatusEffect.WEAKNESS.id ? -0.5F * (amplifier + 1) : 1.3D * (double)(amplifier + 1);
      } catch (WrappedReportException exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Returns the same exception so the catch can rethrow it unchanged.
    */
   private static WrappedReportException rethrow(WrappedReportException exception) {
      return exception;
   }
}
