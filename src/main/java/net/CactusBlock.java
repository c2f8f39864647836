/*
 * A randomly ticking block with an AGE from 0 to 15 that grows: on a tick with free space at
 * pos.f() and a short enough run of matching blocks, AGE rises, and at 15 a new copy is placed at
 * pos.f() and AGE resets. It may stay only while no horizontal neighbor is solid and the block at
 * pos.i() is one of two accepted blocks, and a neighbor change that breaks this removes it.
 * Several methods read Entity7.d() and skip their checks when it is null. Touching entities take
 * 1.0 damage.
 */
package net;

import java.util.Iterator;
import java.util.Random;

public class CactusBlock extends WorldBlock {

	public static final IntegerRangeSet AGE;

	protected CactusBlock() {
		super(Material3.x);
		this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
		this.setTickRandomly(true);
		this.setMaterial(ItemType.SHIELD);
	}

	@Override
	public void b(World world, BlockPos pos, BlockState state, Random rand) {
		String flag = Entity7.d();
		BlockPos blockpos1 = pos.f();
		if(!world.c(blockpos1) || flag == null) {
			return;
		}

		int i;
		// count the stacked blocks of this kind
		for(i = 1; world.a(pos.a(i)).a() == this; ++i) {
		}

		if(i < 3) {
			int j = (Integer) state.b(AGE);
			// At the top age the new block is placed first, then this block's AGE goes back to 0
			// with flag 4, and the new block gets a neighbor-change call so it checks its own
			// support at once.
			if(j == 15) {
				world.a(blockpos1, this.r());
				BlockState iblockstate = state.a(AGE, Integer.valueOf(0));
				world.a(pos, iblockstate, 4);
				this.a(world, blockpos1, iblockstate, this);
				return;
			}

			// From 0, fifteen ticks bring AGE to 15 and the sixteenth places the new block.
			world.a(pos, state.a(AGE, Integer.valueOf(j + 1)), 4);
		}
	}

	@Override
	public AxisAlignedBB d(World worldIn, BlockPos pos, BlockState state) {
		// 0.0625 is 1/16; this box is inset on four sides and also lowered by 1/16 at the top,
		// while the two-argument d reaches the full block height.
		float f = 0.0625F;
		return new AxisAlignedBB(pos.a_3() + f, pos.c_4(), pos.d_2() + f, pos.a_3() + 1 - f, pos.c_4() + 1 - f, pos.d_2() + 1 - f);
	}

	@Override
	public boolean x() {
		return false;
	}

	@Override
	public boolean e(World worldIn, BlockPos pos) {
		String flag = Entity7.d();
		boolean placeable = super.e(worldIn, pos);
		if(flag == null) {
			return placeable;
		}
		return placeable ? this.canPlaceAt(worldIn, pos) : false;
	}

	@Override
	public void a(World worldIn, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
		String flag = Entity7.d();
		boolean canStay = this.canPlaceAt(worldIn, pos);
		if(flag != null && !canStay) {
			// The block is removed as soon as its position no longer passes canPlaceAt.
			worldIn.b(pos, true);
		}

	}

	@Override
	public AxisAlignedBB d(World worldIn, BlockPos pos) {
		float f = 0.0625F;
		return new AxisAlignedBB(pos.a_3() + f, pos.c_4(), pos.d_2() + f, pos.a_3() + 1 - f, pos.c_4() + 1, pos.d_2() + 1 - f);
	}

	public boolean canPlaceAt(World worldIn, BlockPos pos) {
		String flag = Entity7.d();
		Iterator iterator = DirectionPlane.HORIZONTAL.iterator();
		// without the flag the first side is read before hasNext is checked
		boolean skipCheck = flag == null;
		while(skipCheck || iterator.hasNext()) {
			skipCheck = false;
			Direction2 enumfacing = (Direction2) iterator.next();
			// One solid horizontal neighbor is enough to reject the position, before the block
			// below is checked.
			if(worldIn.a(pos.offset(enumfacing)).a().getMapColor().isSolid()) {
				return false;
			}
		}

		WorldBlock block = worldIn.a(pos.i()).a();
		if(flag != null && block == Blocks3.bg) {
			return true;
		}
		return block == Blocks3.a4;
	}

	@Override
	public boolean H() {
		return false;
	}

	@Override
	public void a(World worldIn, BlockPos pos, BlockState state, Entity2 entityIn) {
		entityIn.attackEntityFrom(DamageSource.plain, 1.0F);
	}

	@Override
	public RenderLayer h() {
		return RenderLayer.CUTOUT;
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

	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		char[] result = chars;
		int index = 122;
		for(int i = 0; i < len; i++) {
			result[i] = (char) (result[i] ^ (index ^ (char) (new char[]{ '\\', ';', 'A', '^', 1, '}', '\003'}[(i % 7)])));
		}
		// AGE is an integer property limited to 0 through 15, named by the string the XOR loop
		// above produces.
		AGE = IntegerRangeSet.create(new String(result).intern(), 0, 15);
	}
}
