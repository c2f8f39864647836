/*
 * Defines a block with one enum property holding an Entity4 value tied to the subclass's
 * getColor(): the constructor defaults it to POPPY for ChatColor.RED and DANDELION otherwise.
 * getAgeProperty builds that property lazily, so the constructor, createBlockState, meta
 * conversion and state reads all share one instance, whichever of them calls it first. Metadata
 * becomes a state through Entity4.a(color, meta), and both g and h turn a state back into its
 * value's c().
 */
package net;

import java.util.List;

public abstract class BlockClassKind extends BlockBush {

	protected EnumProperty property;
	private static final String PROPERTY_NAME;
	
	protected BlockClassKind() {
		setDefaultState(blockState.getBaseState().withProperty(getAgeProperty(), getColor() == ChatColor.RED ? Entity4.POPPY : Entity4.DANDELION));
	}

	@Override
	public int g(BlockState state) {
		return ((Entity4) state.b(getAgeProperty())).c();
	}
	
	@Override
	public void a(Item ilb, ItemType mt, List list) {
		String flag = Entity7.d();
		Entity4 types[];
		int count = (types = Entity4.a(getColor())).length;
		// without the flag the first entry is added before the bound is checked
		for (int i = 0; (flag == null && i == 0) || i < count; i++) {
			Entity4 type = types[i];
			list.add(new ItemStack(ilb, 1, type.c()));
		}
	}
	
	@Override
	public BlockState b(int meta) {
		return this.r().a(getAgeProperty(), Entity4.a(getColor(), meta));
	}

	public abstract ChatColor getColor();
	
	public Property2 getAgeProperty() {
		try {
			if(property == null) {
				property = EnumProperty.a(PROPERTY_NAME, Entity4.class, new BlockTypePredicate(this));
			}
		} catch(WrappedReportException ex) {
			throw((WrappedReportException) ex);
		}
		return property;
	}
	
	@Override
	public int h(BlockState state) {
		return ((Entity4) state.b(getAgeProperty())).c();
	}

	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[]{ getAgeProperty() });
	}
	
	@Override
	public OffsetType s() {
		return OffsetType.XZ;
	}
	
	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		char[] result = chars;
		int index = 92;
		for(int i = 0; i < len; i++) {
			// Each char is XORed with 92 ^ the key entry at i % 7, so the seven-entry key repeats
			// along the string, and the result is interned as the property name.
			result[i] = (char) (result[i] ^ (index ^ (char) (new char[]{23, 76, 24, 90, 101, '-', 31 }[(i % 7)])));
		}
		PROPERTY_NAME = new String(result).intern();
	}
}
