/*
 * A block-placing item with subtypes. Its display name joins the inherited description, a dot and
 * a variant string that the formatter derives from the stack.
 */
package net;

import com.google.common.base.Function;

public class BaseNamedBlock extends ItemPlacer {
	
	protected final WorldBlock owner;
	protected final Function formatter;
	
	public BaseNamedBlock(WorldBlock block, WorldBlock owner, Function formatter) {
		super(block);
		this.owner = owner;
		this.formatter = formatter;
		setMaxDamage(0);
		setHasSubtypes(true);
	}
	
	/**
	 * Wraps the string array in a VariantNameFunction, which then serves as the formatter.
	 */
	public BaseNamedBlock(WorldBlock block, WorldBlock owner, String[] strings) {
		this(block, owner, new VariantNameFunction(strings));
	}
	
	@Override
	public int getMetadata(int i) {
		// The damage value is returned unchanged as the metadata, so each subtype keeps its own
		// value.
		return i;
	}
	
	@Override
	public String getDisplayName(ItemStack stack) { 
		// The formatter's result is cast to String, so a non-String result throws
		// ClassCastException.
		return super.getDescription() + "." + ((String) formatter.apply(stack));
	}

}
