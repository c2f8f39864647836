package net;

/**
 * On each collision event for a block whose model is EmptyBlock, gives that block a box when the
 * block lies below the player and the sneak binding is not held.
 */
public class PositionHandler extends Module {

	private static final String moduleName;

	static {
		// decodes the stored name
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
			case 0:
				key = 19;
				break;
			case 1:
				key = 126;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 42;
				break;
			case 4:
				key = 2;
				break;
			case 5:
				key = 119;
				break;
			default:
				key = 16;
				break;
			}
			chars[i] = (char) (chars[i] ^ (5 ^ key));
		}
		moduleName = new String(chars).intern();
	}

	public PositionHandler() {
		super(moduleName);

	}

	@EventHandler2
	public void onBlockCollision(StyledNode node) {

		if (node.getModel() instanceof EmptyBlock){
			double blockY = node.getLayout().getY();
			if(blockY < mc.player.posY && !mc.controls.isDown(mc.player.getSneakBinding()))
			{				
				// The box covers the block's one-by-one footprint in X and Z and rises from the
				// block's Y to the player's current posY.
				node.setStyle(new AxisAlignedBB(

						node.getLayout().getX(), 
						node.getLayout().getY(),
						node.getLayout().getZ(),

						node.getLayout().getX() + 1, 
						mc.player.posY, 
						node.getLayout().getZ() + 1) );
			}
		}



	}

}
