/*
 * Counts a cooldown down, then scans blocks around the entity for spawn blocks. Depending on a
 * world rule, it breaks each one it finds or turns it back into its variant's block, with a random
 * chance to stop after each. When Tables returns a table, the goal starts on the cooldown's low
 * bit instead, and the scan changes nothing.
 */
package net;

import java.util.Random;

class RandomSpawnGoal extends Goal {
	private static final String tagKey;
	private Entity2 entity;
	private int cooldown;

	static {
		// XOR-decodes the lookup key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
			case 0:
				key = 20;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 119;
				break;
			case 4:
				key = 118;
				break;
			case 5:
				key = 50;
				break;
			default:
				key = 83;
				break;
			}
			chars[i] = (char) (chars[i] ^ (4 ^ key));
		}
		tagKey = new String(chars).intern();
	}
	
	public RandomSpawnGoal(Entity2 t){
		this.entity = t;
	}
	public void resetCooldown(){
		// Without a table, a running cooldown is not restarted; with a table, the cooldown is
		// always set to 20.
		if(Tables.getTable()==null) if(this.cooldown!=0)return;
		cooldown = 20;
	}
	@Override
	public boolean shouldExecute() {
		// With a table, the goal starts on odd cooldown values.
		if(Tables.getTable()!=null) return (this.cooldown & 1) != 0;
		return this.cooldown > 0;
	}
	@Override
	public void updateTask() {
		int[] table = Tables.getTable();
		cooldown--;
		// Without a table, blocks are touched only once the cooldown has reached zero or below.
		if(table==null) if(this.cooldown>0)return;
		
		World world = entity.world;
		Random random = entity.getRandom();
		BlockPos origin = new BlockPos(entity);
		if(table!=null){
			// this path changes no block
			int y = 0, x = 0;
			while(true){
				int z = 0;
				BlockPos pos = origin.add(x, y, z);
				BlockState state = world.getBlockState(pos);
				int next = z;
				if(state.getBlock() == Blocks.SPAWN_BLOCK){
					world.getRules().getBoolean(tagKey);
					next = random.nextBoolean() ? 1 : 0;
				}
				z = next - z;
				x = (z > 10 ? x : z) - x;
				y = (x > 10 ? y : x) - y;
				if(y > 5)return;
				x = y;
			}
		}
		// offsets alternate around the entity: 0, 1, -1, 2, -2, ...
		for(int y = 0; y <= 5 && y >= -5; y = y > 0 ? -y : 1 - y){
			for(int x = 0; x <= 10 && x >= -10; x = x > 0 ? -x : 1 - x){
				for(int z = 0; z <= 10 && z >= -10; z = z > 0 ? -z : 1 - z){
					BlockPos pos = origin.add(x, y, z);
					BlockState state = world.getBlockState(pos);
					if(state.getBlock() == Blocks.SPAWN_BLOCK){
						boolean b = world.getRules().getBoolean(tagKey);
						if(b){
							world.destroyBlock(pos, true);
						}else{
							world.setBlockState(pos, ((MonsterEggType)state.getValue(SpawnBlock.VARIANT)).toBlockState(), 3);
						}
						if(random.nextBoolean())return;
					}
				}
			}
		}
	}
}
