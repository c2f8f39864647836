/*
 * Holds one 16×16×16 section of blocks as state ids in a 4096-entry char array indexed y<<8 | z<<4
 * | x, with a block-light nibble array and an optional sky-light one. setState keeps running
 * counts of non-air and opaque blocks by comparing the old and new block at a cell, and recount
 * rebuilds both counts from the raw ids. A static flag, set to 111 at class load while still zero,
 * picks the branch most methods take: getBranchFlag gives 30 when the flag is zero and 0
 * otherwise.
 */
package net;

import java.util.List;

public class ChunkStorage2 {
    private int blockCount;
    private int opaqueCount;
    private int height;
    private char[] blockIds;
    private NibbleArray blockLight;
    private NibbleArray skyLight;
    private static final String label;

    static 
    {
        if(ChunkStorage2.getInitFlag() == 0) ChunkStorage2.setInitFlag(111);
        String name = "";
        char[] chars = name.toCharArray();
        int n = chars.length;
        int n1 = 85;
        int n2 = 0;
        while(n > n2)
        {
            chars[n2] = (char)((n1 ^ (int)chars[n2]) ^ ((n2 % 7) != 0 ? ((n2 % 7) != 1 ? ((n2 % 7) != 2 ? ((n2 % 7) != 3 ? ((n2 % 7) != 4 ? ((n2 % 7) != 5 ? '\034' : '^') : '<') : '|') : '\013') : 'x') : ']'));
            n2++;
        }
        label = new String(chars).intern();
    }

    /**
     * Sky light is allocated only when generateSkylightMap is true and the init flag is nonzero;
     * otherwise the sky-light accessors need setSkyLight first.
     */
    public ChunkStorage2(int height, boolean generateSkylightMap) {
        int flag = getInitFlag();
        this.height = height;
        this.blockIds = new char[4096];

        if(flag == 0)
        {
            this.blockLight = new NibbleArray();
            return;
        }
        this.blockLight = new NibbleArray();

        if(generateSkylightMap)
            this.skyLight = new NibbleArray();
    }

    /**
     * Example: x=3, y=2, z=5 gives index 512 | 80 | 3 = 595. On the usual branch an id with no
     * registered state reads as the default air state.
     */
    public BlockState getState(int chunkX, int y, int chunkZ) {
        int flag = getBranchFlag();
        BlockState state = (BlockState)WorldBlock.stateIds.getByValue(this.blockIds[y << 8 | chunkZ << 4 | chunkX]);
        if(flag != 0) return state;
        return state == null?Blocks2.air.getDefaultState():state;
    }

    public void setState(int chunkX, int y, int chunkZ, BlockState blockState) {
        int flag = getBranchFlag();
        if(flag != 0)
        {
            blockState = (BlockState)(Object)EventBus2.stateHook;
        }
        else if(((StateHook)EventBus2.stateHook).matches(blockState))
        {
            blockState = (BlockState)EventBus2.invoke(blockState, EventBus2.stateEvent, new Object[0]);
        }
        // The previous block is read before the id is overwritten. This lets the counts drop it
        // and add the new one: replacing a non-air block with air lowers blockCount by one, and
        // also lowers opaqueCount if that block was opaque.
        WorldBlock block = this.getState(chunkX, y, chunkZ).getBlock();
        WorldBlock block1 = blockState.getBlock();

        if(flag != 0)
        {
            if(block != Blocks2.air)
            {
                ++this.blockCount;
                return;
            }
        }
        else
        {
            if(block != Blocks2.air)
            {
                --this.blockCount;

                if(block.isOpaque())
                {
                    --this.opaqueCount;
                }
            }

            if(block1 != Blocks2.air)
            {
                ++this.blockCount;

                if(block1.isOpaque())
                {
                    ++this.opaqueCount;
                }
            }
        }

        // The registry id is narrowed to char, so ids are kept intact only within 0–65535.
        this.blockIds[y << 8 | chunkZ << 4 | chunkX] = (char)WorldBlock.stateIds.getId(blockState);
    }

    public WorldBlock getBlock(int chunkX, int y, int chunkZ) {
        return this.getState(chunkX, y, chunkZ).getBlock();
    }

    public int getBlockMetadata(int chunkX, int y, int chunkZ) {
        BlockState state = this.getState(chunkX, y, chunkZ);
        return state.getBlock().getMetaFromState(state);
    }

    /**
     * On the usual branch this is true when no non-air block is counted, that is, when the section
     * is empty.
     */
    public boolean hasBlocks() {
        if(getBranchFlag() != 0) return (this.blockCount&1) != 0;
        return this.blockCount == 0;
    }

    public boolean hasOpaqueBlocks() {
        if(getBranchFlag() != 0) return (this.opaqueCount&1) != 0;
        return this.opaqueCount > 0;
    }

    public int getHeight() {
        return this.height;
    }

    public void setBlockLightAt(int chunkX, int chunkY, int chunkZ, int value) {
        this.blockLight.setNibble(chunkX, chunkY, chunkZ, value);
    }

    public void setSkyLightAt(int chunkX, int chunkY, int chunkZ, int value) {
        this.skyLight.setNibble(chunkX, chunkY, chunkZ, value);
    }

    public int getBlockLightAt(int chunkX, int chunkY, int chunkZ) {
        return this.blockLight.getNibble(chunkX, chunkY, chunkZ);
    }

    public int getSkyLightAt(int chunkX, int chunkY, int chunkZ) {
        return this.skyLight.getNibble(chunkX, chunkY, chunkZ);
    }

    /**
     * Rebuilds both counts from the raw ids, covering all 4096 indices with the outer loop as the
     * high bits. On the usual branch any nonzero id counts as a block, even one past the
     * registry's value list. Only ids inside that list with a non-null state can add to the opaque
     * count.
     */
    public void recount() {
        int size;
        int opaqueBlocks = 0;
        int blockCount = 0;
        List types = WorldBlock.stateIds.getValues();
        int flag = getBranchFlag();
        size = types.size();
        for(int y = 0; y < 16; ++y) {
            for(int y1 = 0; y1 < 16; ++y1) {
                for(int z = 0; z < 16; ++z) {
                    int bl = y << 8 | y1 << 4 | z;
                    char typeIndex = this.blockIds[bl];
                    if(flag == 0) {
                        if(typeIndex  <= 0) {
                            continue;
                        }

                        ++blockCount;
                    }
                    if(typeIndex  >= size) {
                        continue;
                    }

                    BlockState state = (BlockState)types.get(this.blockIds[bl]);
                    if(state == null && flag == 0) {
                        continue;
                    }

                    WorldBlock block = state.getBlock();
                    if(block.isOpaque()) {
                        ++opaqueBlocks;
                    }
                }
            }
        }

        this.blockCount = blockCount;
        this.opaqueCount = opaqueBlocks;
    }

    public char[] getBlockIds() {
        return this.blockIds;
    }

    /**
     * Replaces the id array as given; the counts keep their old values until recount runs.
     */
    public void setBlockIds(char[] b) {
        this.blockIds = b;
    }

    public NibbleArray getSkyLight() {
        return this.skyLight;
    }

    public NibbleArray getBlockLight() {
        return this.blockLight;
    }

    public void setSkyLight(NibbleArray skyLight) {
        this.skyLight = skyLight;
    }

    public void setBlockLight(NibbleArray blockLight) {
        this.blockLight = blockLight;
    }

    public static void setInitFlag(int initFlag) {
        ChunkStorage2.initFlag = initFlag;
    }

    public static int getInitFlag() {
        return initFlag;
    }

    public static int getBranchFlag() {
        if(getInitFlag() == 0) {
            return 30;
        }
        return 0;
    }

    private static int initFlag;
}
