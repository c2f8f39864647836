/*
 * A tool item that names a creature after the stack's display name, makes it persistent and uses
 * up one item.
 */
package net;

public class EntityInteractAction extends Item {
	
	public EntityInteractAction() {
		setCategory(ItemType.TOOL);
	}
	
	@Override
	public boolean interact(ItemStack stack, LivingEntity2 player, LivingEntity target) {
		var flag = ItemStack.isGuardClear();
		var hasDisplayName = stack.hasDisplayName();
		// When the guard is not clear, the result only reports whether the stack has a display
		// name.
		if ( !flag )
			return hasDisplayName;
		if ( !hasDisplayName )
			return false;
		if ( target instanceof EntityCreature ) {
			var creature = (EntityCreature) target;
			creature.setCustomName(stack.getDisplayName());
			creature.makePersistent();
			stack.stackSize -= 1;
			return true;
		}
		// Targets that are not creatures fall back to the inherited interaction.
		return super.interact(stack, player, target);
	}
	
}
