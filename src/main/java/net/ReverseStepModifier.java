/*
 * Status effect that grants absorption while active and takes it back when it ends; it adjusts
 * absorption before handing off to the StatusEffect behaviour.
 */
package net;

public class ReverseStepModifier extends StatusEffect
{

	protected ReverseStepModifier(int id, ResourceKey2 key, boolean flag, int value)
	{
		super(id, key, flag, value);
	}

	@Override
	public void removeAttributeModifiers(LivingEntity entityLivingBaseIn, ModifierListener attributeMapIn, int amplifier)
	{
		// Each amplifier level is worth 4 absorption: amplifier 0 gives 4 and amplifier 2 gives
		// 12. Removal subtracts the same amount that adding grants.
		entityLivingBaseIn.setAbsorptionAmount(entityLivingBaseIn.getAbsorptionAmount() - 4 * (amplifier + 1));
		super.removeAttributeModifiers(entityLivingBaseIn, attributeMapIn, amplifier);
	}

	@Override
	public void addAttributeModifiers(LivingEntity entityLivingBaseIn, ModifierListener attributeMapIn, int amplifier)
	{
		entityLivingBaseIn.setAbsorptionAmount(entityLivingBaseIn.getAbsorptionAmount() + 4 * (amplifier + 1));
		super.addAttributeModifiers(entityLivingBaseIn, attributeMapIn, amplifier);
	}

}
