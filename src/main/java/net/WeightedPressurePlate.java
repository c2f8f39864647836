/*
 * A pressure plate whose AGE property, 0 to 15, stores its output level: the base class writes it
 * through a(state, i) and reads it through b_3. d_3 counts Entity2 instances in the plate's area,
 * capped at maxAge, and scales that count to 0 through 15. a(World) returns 10.
 */
package net;

public class WeightedPressurePlate extends BasePressurePlate {
	
	public static final IntegerRangeSet AGE;
	private final int maxAge;

	protected WeightedPressurePlate(Material3 material, int maxAge) {
		this(material, maxAge, material.c());
	}

	protected WeightedPressurePlate(Material3 material, int maxAge, ColorCode color) {
		super(material, color);
		this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
		this.maxAge = maxAge;
	}

	@Override
	protected BlockState a(BlockState state, int i) {
		return state.a(AGE, Integer.valueOf(i));
	}

	@Override
	public int a(World world) {
		return 10;
	}
	
	@Override
	public BlockState b(int meta) {
		return this.r().a(AGE, Integer.valueOf(meta));
	}

	@Override
	public int h(BlockState state) {
		return (Integer) state.b(AGE);
	}
	
	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[]{ AGE });
	}

	@Override
	protected int d_3(World world, BlockPos pos) {
		String flag = Entity7.d();
		int i = Math.min(world.a(Entity2.class, this.a(pos)).size(), this.maxAge);
		if (flag == null) {
			return i;
		}
		// maxAge entities give 15 and any positive count gives at least 1; with maxAge 10 and 3
		// entities, ceil(3 / 10 * 15) = ceil(4.5) = 5. A maxAge of 0 caps i at 0 first, so the
		// division is never reached.
		return i <= 0 ? 0 : MathHelper.ceil((float) Math.min(this.maxAge, i) / (float) this.maxAge * 15.0F);
	}

	@Override
	protected int b_3(BlockState state) {
		return (Integer) state.b(AGE);
	}
	
	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		char[] result = chars;
		int index = 115;
		for(int i = 0; i < len; i++) {
			result[i] = (char) (result[i] ^ (index ^ (char) (new char[]{ '"', '#', 'Z', '@', '\023', '\027', ']' }[(i % 7)])));
		}
		AGE = IntegerRangeSet.create(new String(result).intern(), 0, 15);
	}
}
