package net;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class FenceBlock extends WorldBlock
{

   public static final EnumOption FACING;
   public static final EnumProperty HALF;
   public static final EnumProperty SHAPE;

   private static final int[][] connectionSides = 
   {
        {4, 5}, {5, 7}, {6, 7}, {4, 6}, {0, 1}, {1, 3}, {2, 3}, {0, 2}
    };
   private final WorldBlock delegate;
   private final BlockState baseState;
   private boolean updating;
   private int sideIndex;

    static
    {
        // Property names are stored encoded and decoded when the class loads
        String[] names = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        while(true)
        {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for(int j = 0; j < chars.length; j++)
            {
                int key;
                switch(j % 7)
                {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 18;
                    break;
                case 4:
                    key = 88;
                    break;
                case 5:
                    key = 24;
                    break;
                default:
                    key = 48;
                    break;
                }
                chars[j] = (char)(chars[j] ^ (12 ^ key));
            }
            names[count++] = new String(chars).intern();
            if((offset += chunkLength) >= packedLength)
            {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        FACING = EnumOption.createFiltered(names[2], DirectionPlane.HORIZONTAL);
        HALF = EnumProperty.create(names[0], BlockHalf.class);
        SHAPE = EnumProperty.create(names[1], StairShape.class);
    }

   protected FenceBlock(BlockState modelState)
   {
        super(modelState.getBlock().mapColor);
        setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH).withProperty(HALF, BlockHalf.BOTTOM).withProperty(SHAPE, StairShape.STRAIGHT));
        delegate = modelState.getBlock();
        baseState = modelState;
        setHardness(delegate.hardness);
        setResistance(delegate.resistance / 3F);
        setSound(delegate.sound);
        setLightOpacity(255);
        setItemType(ItemType.HELMET);
    }

   @Override
    public void setTopBounds(WorldAccess2 world, BlockPos pos)
    {
        if(updating)
        {
            setBlockBounds(0.5F * (sideIndex % 2), 0.5F * (sideIndex / 4 % 2), 0.5F * (sideIndex / 2 % 2), 0.5F + 0.5F * (sideIndex % 2), 0.5F + 0.5F * (sideIndex / 4 % 2), 0.5F + 0.5F * (sideIndex / 2 % 2));
        } else
        {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

   @Override
    public boolean isOpaque()
    {
        return false;
    }

   @Override
    public boolean isSolidOnAllSides()
    {
        return false;
    }

    public void setHalfBounds(WorldAccess2 world, BlockPos pos)
    {
        if(world.getState(pos).getValue(HALF) == BlockHalf.TOP)
        {
            setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else
        {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    public static boolean isCompatibleBlock(WorldBlock block)
    {
        return block instanceof FenceBlock;
    }

    public static boolean canConnect(WorldAccess2 world, BlockPos pos, BlockState state)
    {
        BlockState neighbor = world.getState(pos);
        WorldBlock neighborBlock = neighbor.getBlock();
        if(!isCompatibleBlock(neighborBlock))
        {
            return false;
        }
        return neighbor.getValue(HALF) == state.getValue(HALF) && neighbor.getValue(FACING) == state.getValue(FACING);
    }

    public int getSideShape(WorldAccess2 world, BlockPos pos)
    {
        BlockState state = world.getState(pos);
        Direction2 facing = (Direction2)state.getValue(FACING);
        BlockHalf halfProp = (BlockHalf)state.getValue(HALF);
        boolean isTop = halfProp == BlockHalf.TOP;
        if(facing == Direction2.EAST)
        {
            BlockState neighbor = world.getState(pos.east());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.south(), state))
                {
                    return isTop ? 1 : 2;
                }
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.north(), state))
                {
                    return !isTop ? 1 : 2;
                }
            }
        } else
        if(facing == Direction2.WEST)
        {
            BlockState neighbor = world.getState(pos.west());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.south(), state))
                {
                    return isTop ? 2 : 1;
                }
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.north(), state))
                {
                    return !isTop ? 2 : 1;
                }
            }
        } else
        if(facing == Direction2.SOUTH)
        {
            BlockState neighbor = world.getState(pos.south());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.east(), state))
                {
                    return isTop ? 2 : 1;
                }
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.west(), state))
                {
                    return !isTop ? 2 : 1;
                }
            }
        } else
        if(facing == Direction2.NORTH)
        {
            BlockState neighbor = world.getState(pos.north());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.east(), state))
                {
                    return isTop ? 1 : 2;
                }
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.west(), state))
                {
                    return !isTop ? 1 : 2;
                }
            }
        }
        return 0;
    }

    public int getInnerShape(WorldAccess2 world, BlockPos pos)
    {
        BlockState state = world.getState(pos);
        Direction2 facing = (Direction2)state.getValue(FACING);
        BlockHalf halfProp = (BlockHalf)state.getValue(HALF);
        boolean isTop = halfProp == BlockHalf.TOP;
        if(facing == Direction2.EAST)
        {
            BlockState neighbor = world.getState(pos.west());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.north(), state))
                {
                    return isTop ? 1 : 2;
                }
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.south(), state))
                {
                    return !isTop ? 1 : 2;
                }
            }
        } else
        if(facing == Direction2.WEST)
        {
            BlockState neighbor = world.getState(pos.east());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.north(), state))
                {
                    return isTop ? 2 : 1;
                }
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.south(), state))
                {
                    return !isTop ? 2 : 1;
                }
            }
        } else
        if(facing == Direction2.SOUTH)
        {
            BlockState neighbor = world.getState(pos.north());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.west(), state))
                {
                    return isTop ? 2 : 1;
                }
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.east(), state))
                {
                    return !isTop ? 2 : 1;
                }
            }
        } else
        if(facing == Direction2.NORTH)
        {
            BlockState neighbor = world.getState(pos.south());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.west(), state))
                {
                    return isTop ? 1 : 2;
                }
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.east(), state))
                {
                    return !isTop ? 1 : 2;
                }
            }
        }
        return 0;
    }

    public boolean canConnectSide(WorldAccess2 world, BlockPos pos)
    {
        BlockState state = world.getState(pos);
        Direction2 facing = (Direction2)state.getValue(FACING);
        BlockHalf halfProp = (BlockHalf)state.getValue(HALF);
        boolean isTop = halfProp == BlockHalf.TOP;
        float bbMinX = 0.0F;
        float bbMinY = 0.5F;
        float bbMinZ = 0.5F;
        float bbMaxX = 0.5F;
        float bbMaxY = 1.0F;
        float bbMaxZ = 1.0F;
        boolean connected = false;
        if(facing == Direction2.EAST)
        {
            BlockState neighbor = world.getState(pos.west());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.north(), state))
                {
                    bbMinZ = 0.0F;
                    bbMaxZ = 0.5F;
                    connected = true;
                } else
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.south(), state))
                {
                    bbMinZ = 0.5F;
                    bbMaxZ = 1.0F;
                    connected = true;
                }
            }
        } else
        if(facing == Direction2.WEST)
        {
            BlockState neighbor = world.getState(pos.east());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                bbMinX = 0.5F;
                bbMaxX = 1.0F;
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.north(), state))
                {
                    bbMinZ = 0.0F;
                    bbMaxZ = 0.5F;
                    connected = true;
                } else
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.south(), state))
                {
                    bbMinZ = 0.5F;
                    bbMaxZ = 1.0F;
                    connected = true;
                }
            }
        } else
        if(facing == Direction2.SOUTH)
        {
            BlockState neighbor = world.getState(pos.north());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                bbMinZ = 0.0F;
                bbMaxZ = 0.5F;
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.west(), state))
                {
                    connected = true;
                } else
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.east(), state))
                {
                    bbMinX = 0.5F;
                    bbMaxX = 1.0F;
                    connected = true;
                }
            }
        } else
        if(facing == Direction2.NORTH)
        {
            BlockState neighbor = world.getState(pos.south());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.west(), state))
                {
                    connected = true;
                } else
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.east(), state))
                {
                    bbMinX = 0.5F;
                    bbMaxX = 1.0F;
                    connected = true;
                }
            }
        }
        if(isTop)
        {
            bbMinY = 0.0F;
            bbMaxY = 0.5F;
        }
        if(connected)
        {
            setBlockBounds(bbMinX, bbMinY, bbMinZ, bbMaxX, bbMaxY, bbMaxZ);
        }
        return connected;
    }

   @Override
    public void addCollisionBoxes(World world, BlockPos pos, BlockState state, AxisAlignedBB box, List list, Entity2 entity)
    {
        setHalfBounds((WorldAccess2)world, pos);
        super.addCollisionBoxes(world, pos, state, box, list, entity);
        boolean updateBounds = setConnectionBounds((WorldAccess2)world, pos);
        super.addCollisionBoxes(world, pos, state, box, list, entity);
        if(updateBounds && canConnectSide((WorldAccess2)world, pos))
        {
            super.addCollisionBoxes(world, pos, state, box, list, entity);
        }
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public boolean setConnectionBounds(WorldAccess2 world, BlockPos pos)
    {
        BlockState state = world.getState(pos);
        Direction2 facing = (Direction2)state.getValue(FACING);
        BlockHalf halfProp = (BlockHalf)state.getValue(HALF);
        boolean isTop = halfProp == BlockHalf.TOP;
        float bbMinX = 0.0F;
        float bbMinY = 0.5F;
        float bbMinZ = 0.0F;
        float bbMaxX = 1.0F;
        float bbMaxY = 1.0F;
        float bbMaxZ = 0.5F;
        boolean updateSides = true;
        if(facing == Direction2.EAST)
        {
            bbMinX = 0.5F;
            bbMaxZ = 1.0F;
            BlockState neighbor = world.getState(pos.east());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.south(), state))
                {
                    bbMaxZ = 0.5F;
                    updateSides = false;
                } else
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.north(), state))
                {
                    bbMinZ = 0.5F;
                    updateSides = false;
                }
            }
        } else
        if(facing == Direction2.WEST)
        {
            bbMaxX = 0.5F;
            bbMaxZ = 1.0F;
            BlockState neighbor = world.getState(pos.west());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.NORTH && !canConnect(world, pos.south(), state))
                {
                    bbMaxZ = 0.5F;
                    updateSides = false;
                } else
                if(neighborFacing == Direction2.SOUTH && !canConnect(world, pos.north(), state))
                {
                    bbMinZ = 0.5F;
                    updateSides = false;
                }
            }
        } else
        if(facing == Direction2.SOUTH)
        {
            bbMinZ = 0.5F;
            bbMaxZ = 1.0F;
            BlockState neighbor = world.getState(pos.south());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.east(), state))
                {
                    bbMaxX = 0.5F;
                    updateSides = false;
                } else
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.west(), state))
                {
                    bbMinX = 0.5F;
                    updateSides = false;
                }
            }
        } else
        if(facing == Direction2.NORTH)
        {
            BlockState neighbor = world.getState(pos.north());
            WorldBlock neighborBlock = neighbor.getBlock();
            if(isCompatibleBlock(neighborBlock) && halfProp == neighbor.getValue(HALF))
            {
                Direction2 neighborFacing = (Direction2)neighbor.getValue(FACING);
                if(neighborFacing == Direction2.WEST && !canConnect(world, pos.east(), state))
                {
                    bbMaxX = 0.5F;
                    updateSides = false;
                } else
                if(neighborFacing == Direction2.EAST && !canConnect(world, pos.west(), state))
                {
                    bbMinX = 0.5F;
                    updateSides = false;
                }
            }
        }
        if(isTop)
        {
            bbMinY = 0.0F;
            bbMaxY = 0.5F;
        }
        setBlockBounds(bbMinX, bbMinY, bbMinZ, bbMaxX, bbMaxY, bbMaxZ);
        return updateSides;
    }

   @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random rand)
    {
        delegate.randomDisplayTick(world, pos, state, rand);
    }

   @Override
    public void onBlockClicked(World world, BlockPos pos, LivingEntity2 entity)
    {
        delegate.onBlockClicked(world, pos, entity);
    }

   @Override
    public void onDestroyedByPlayer(World world, BlockPos pos, BlockState state)
    {
        delegate.onDestroyedByPlayer(world, pos, state);
    }

   @Override
    public int getPackedLight(WorldAccess2 world, BlockPos pos)
    {
        return delegate.getPackedLight(world, pos);
    }

   @Override
    public float getExplosionResistance(Entity2 entity)
    {
        return delegate.getExplosionResistance(entity);
    }

   @Override
    public RenderLayer getRenderLayer()
    {
        return delegate.getRenderLayer();
    }

   @Override
    public int tickRate(World world)
    {
        return delegate.tickRate(world);
    }

   @Override
    public AxisAlignedBB getSelectedBox(World world, BlockPos pos)
    {
        return delegate.getSelectedBox(world, pos);
    }

   @Override
    public Bounds modifyAcceleration(World world, BlockPos pos, Entity2 entity, Bounds result)
    {
        return delegate.modifyAcceleration(world, pos, entity, result);
    }

   @Override
    public boolean isCollidable()
    {
        return delegate.isCollidable();
    }

   @Override
    public boolean canCollideCheck(BlockState state, boolean useBlock)
    {
        return delegate.canCollideCheck(state, useBlock);
    }

   @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        return delegate.canPlaceBlockAt(world, pos);
    }

   @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state)
    {
        neighborChanged(world, pos, baseState, Blocks2.AIR);
        delegate.onBlockAdded(world, pos, baseState);
    }

   @Override
    public void onNeighborChange(World world, BlockPos pos, BlockState block)
    {
        delegate.onNeighborChange(world, pos, baseState);
    }

   @Override
    public void onEntityCollided(World world, BlockPos pos, Entity2 entity)
    {
        delegate.onEntityCollided(world, pos, entity);
    }

   @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand)
    {
        delegate.updateTick(world, pos, state, rand);
    }

   @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ)
    {
        return delegate.onBlockActivated(world, pos, baseState, player, Direction2.DOWN, 0.0F, 0.0F, 0.0F);
    }

   @Override
    public void onDestroyedByExplosion(World world, BlockPos pos, Explosion explosion)
    {
        delegate.onDestroyedByExplosion(world, pos, explosion);
    }

   @Override
    public ColorCode getColorCode(BlockState state)
    {
        return delegate.getColorCode(baseState);
    }

   @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ, int iconIndex, LivingEntity player)
    {
        BlockState state = super.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, iconIndex, player);
        state = state.withProperty(FACING, player.getHorizontalFacing()).withProperty(SHAPE, StairShape.STRAIGHT);
        if(side != Direction2.DOWN && (side == Direction2.UP || hitY <= 0.5D))
        {
            return state.withProperty(HALF, BlockHalf.BOTTOM);
        } else
        {
            return state.withProperty(HALF, BlockHalf.TOP);
        }
    }

   @Override
    public HitResult collisionRayTrace(World world, BlockPos pos, Bounds startBounds, Bounds endBounds)
    {
        HitResult hits[] = new HitResult[8];
        BlockState state = world.getBlockState(pos);
        int dir = ((Direction2)state.getValue(FACING)).getHorizontalIndex();
        boolean isTop = state.getValue(HALF) == BlockHalf.TOP;
        int sides[] = connectionSides[dir + (isTop ? 4 : 0)];
        updating = true;
        for(int i = 0; i < 8; i++)
        {
            sideIndex = i;
            if(Arrays.binarySearch(sides, i) < 0)
            {
                hits[i] = super.collisionRayTrace(world, pos, startBounds, endBounds);
            }
        }

        updating = false;
        for(int j = 0; j < sides.length; j++)
        {
            hits[sides[j]] = null;
        }

        // keeps the hit lying farthest from the end point
        HitResult minHit = null;
        double minDist = 0.0D;
        for(int k = 0; k < hits.length; k++)
        {
            HitResult blockHit = hits[k];
            if(blockHit != null)
            {
                double dist = blockHit.area.distanceTo(endBounds);
                if(dist > minDist)
                {
                    minHit = blockHit;
                    minDist = dist;
                }
            }
        }

        return minHit;
    }

   @Override
    public BlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(HALF, (meta & 4) <= 0 ? BlockHalf.BOTTOM : BlockHalf.TOP).withProperty(FACING, Direction2.byIndex(5 - (meta & 3)));
    }

   @Override
    public int getMetaFromState(BlockState state)
    {
        int meta = 0;
        if(state.getValue(HALF) == BlockHalf.TOP)
        {
            meta |= 4;
        }
        meta |= 5 - ((Direction2)state.getValue(FACING)).getIndex();
        return meta;
    }

   @Override
    public BlockState getActualState(BlockState state, WorldAccess2 worldIn, BlockPos pos)
    {
        if(setConnectionBounds(worldIn, pos))
        {
            switch(getInnerShape(worldIn, pos))
            {
            case 0: // '\0'
                state = state.withProperty(SHAPE, StairShape.STRAIGHT);
                break;

            case 1: // '\001'
                state = state.withProperty(SHAPE, StairShape.INNER_RIGHT);
                break;

            case 2: // '\002'
                state = state.withProperty(SHAPE, StairShape.INNER_LEFT);
                break;
            }
        } else
        {
            switch(getSideShape(worldIn, pos))
            {
            case 0: // '\0'
                state = state.withProperty(SHAPE, StairShape.STRAIGHT);
                break;

            case 1: // '\001'
                state = state.withProperty(SHAPE, StairShape.OUTER_RIGHT);
                break;

            case 2: // '\002'
                state = state.withProperty(SHAPE, StairShape.OUTER_LEFT);
                break;
            }
        }
        return state;
    }

   @Override
    protected EntryGroup createBlockState()
    {
        return new EntryGroup(this, new Property2[] {
            FACING, HALF, SHAPE
        });
    }

}
