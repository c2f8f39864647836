package net;

import com.google.common.collect.Lists;

import java.util.List;

public class MovingBlockTileEntity extends AbstractTileEntity implements Tickable2 {
    
    private BlockState state;
    private Direction2 scale;
    private boolean reversed;
    private boolean paused;
    private float target;
    private float progress;
    private List entities = Lists.newArrayList();
    
	public MovingBlockTileEntity() {}

    public MovingBlockTileEntity(final BlockState state, final Direction2 facing, final boolean expand, final boolean extending) {
        this.state = state;
        this.scale = facing;
        this.reversed = expand;
        this.paused = extending;
    }

    public BlockState getState() {
        return this.state;
    }

    @Override
    public int getLightValue() {
        return 0;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public Direction2 getScale() {
        return this.scale;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public float interpolate(float partialTicks) {
        if (partialTicks > 1.0f) {
            partialTicks = 1.0f;
        }
        return this.progress + (this.target - this.progress) * partialTicks;
    }

    public float getDeltaX(float progress) {
        return this.reversed ? ((this.interpolate(progress) - 1.0f) * this.scale.getOffsetX()) : ((1.0f - this.interpolate(progress)) * this.scale.getOffsetX());
    }

    public float getDeltaY(float progress) {
        return this.reversed ? ((this.interpolate(progress) - 1.0f) * this.scale.getOffsetY()) : ((1.0f - this.interpolate(progress)) * this.scale.getOffsetY());
    }

    public float getDeltaZ(float progress) {
        return this.reversed ? ((this.interpolate(progress) - 1.0f) * this.scale.getOffsetZ()) : ((1.0f - this.interpolate(progress)) * this.scale.getOffsetZ());
    }

    private void applyEffect(float f1, final float f2) {
        if (this.reversed) {
            f1 = 1.0f - f1;
        }
        else
        {
        	f1 -= 1.0f;
        }
        final AxisAlignedBB axisalignedbb = Blocks2.MOVING_BLOCK.getBoundingBox(this.world, this.pos, this.state, f1, this.scale);
        if (axisalignedbb != null) {
            final List list = this.world.getEntitiesWithinBox((Entity2) null, axisalignedbb);
            if (!list.isEmpty()) {
                this.entities.addAll(list);
                for (final Object object : this.entities) {
                    final Entity2 entity = (Entity2) object;
                    if (this.state.getBlock() == Blocks2.BOUNCY_BLOCK && this.reversed) {
                        // The entity is launched along the axis instead of being moved
                        switch (this.scale.getAxis()) {
                            case X: {
                                entity.motionX = this.scale.getOffsetX();
                                break;
                            }
                            case Y: {
                                entity.motionY = this.scale.getOffsetY();
                                break;
                            }
                            case Z: {
                                entity.motionZ = this.scale.getOffsetZ();
                                break;
                            }
                        }
                        continue;
                    }
                    entity.moveBy(f2 * this.scale.getOffsetX(), f2 * this.scale.getOffsetY(), f2 * this.scale.getOffsetZ());
                }
                this.entities.clear();
            }
        }
    }

    public void finish() {
        if (this.progress < 1.0f && this.world != null) {
            this.target = 1.0f;
            this.progress = 1.0f;
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            if (this.world.getBlockState(this.pos).getBlock() == Blocks2.MOVING_BLOCK) {
                this.world.setBlockState(this.pos, this.state, 3);
                this.world.notifyNeighbors(this.pos, this.state.getBlock());
            }
        }
    }

    @Override
    public void tick() {
        this.progress = this.target;
        if (this.progress >= 1.0f) {
            this.applyEffect(1.0f, 0.25f);
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            if (this.world.getBlockState(this.pos).getBlock() == Blocks2.MOVING_BLOCK) {
                this.world.setBlockState(this.pos, this.state, 3);
                this.world.notifyNeighbors(this.pos, this.state.getBlock());
            }
            return;
        }
        this.target += 0.5f;
        if (this.target > 1.0f) {
            this.target = 1.0f;
        }
        if (!this.reversed) {
            return;
        }
        this.applyEffect(this.target, this.target - this.progress + 0.0625f);
    }

    @Override
    public void readFromNBT(final CompoundTag tagCompound) {
        super.readFromNBT(tagCompound);
        this.state = WorldBlock.getBlockById(tagCompound.getInt(nbtKeys[6])).getStateFromMeta(tagCompound.getInt(nbtKeys[3]));
        this.scale = Direction2.byIndex(tagCompound.getInt(nbtKeys[8]));
        this.progress = this.target = tagCompound.getFloat(nbtKeys[0]);
        this.reversed = tagCompound.getBoolean(nbtKeys[7]);
    }

    @Override
    public void writeToNBT(final CompoundTag tagCompound) {
    	super.writeToNBT(tagCompound);
        tagCompound.putInt(nbtKeys[1], WorldBlock.getIdFromBlock(this.state.getBlock()));
        tagCompound.putInt(nbtKeys[4], this.state.getBlock().getMetaFromState(this.state));
        tagCompound.putInt(nbtKeys[9], this.scale.getIndex());
        tagCompound.putFloat(nbtKeys[5], this.progress);
        tagCompound.putBoolean(nbtKeys[2], this.reversed);
    }

    static {
    	// Initialize obfuscated nbt key strings
    	String[] nbtKeysDec = new String[10];
    	int count = 0;
    	String data = "";
    	int dataLength = "".length();
    	char partLength = '\b';
    	int offset = -1;
    	int seed = 70;
    	boolean secondPart = false;
    	while(true)
    	{
    		offset++;
    		char[] clazz = data.substring(offset, offset + partLength).toCharArray();
    		for(int m = 0; m < clazz.length; m++)
    		{
    			int mask;
    			switch (m % 7)
    			{
    				case 0:
    					mask = 17;
    					break;
    				case 1:
    					mask = 53;
    					break;
    				case 2:
    					mask = 98;
    					break;
    				case 3:
    					mask = 65;
    					break;
    				case 4:
    					mask = 117;
    					break;
    				case 5:
    					mask = 1;
    					break;
    				default:
    					mask = 93;
    					break;
    			}
    			clazz[m] = (char) (clazz[m] ^ (seed ^ mask));
    		}
    		nbtKeysDec[count++] = new String(clazz).intern();
    		if ((offset += partLength) < dataLength)
    		{
    			partLength = data.charAt(offset);
    			continue;
    		}
    		if (secondPart)
    		{
    			break;
    		}
    		data = "";
    		dataLength = "".length();
    		partLength = '\u0006';
    		offset = -1;
    		seed = 17;
    		secondPart = true;
    	}
    	nbtKeys = nbtKeysDec;
    }
    private static final String[] nbtKeys;
}
