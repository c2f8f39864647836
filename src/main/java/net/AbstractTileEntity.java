package net;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractTileEntity {
    private static final Logger logger;
    private static Map classByName;
    private static Map nameByClass;
    protected World world;
    protected BlockPos pos = BlockPos.ORIGIN;
    protected boolean invalid;
    private int lightValue = -1;
    protected WorldBlock blockState;
    private static String prefix;
    private static final String[] strings;

    private static void register(Class tileEntityClass, String name) {
        try {
            if (AbstractTileEntity.classByName.containsKey(name)) {
                throw new IllegalArgumentException(AbstractTileEntity.strings[26] + name);
            }
            AbstractTileEntity.classByName.put(name, tileEntityClass);
            AbstractTileEntity.nameByClass.put(tileEntityClass, name);
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    public World getWorld() {
        return this.world;
    }

    public void setWorld(final World worldIn) {
        this.world = worldIn;
    }

    public boolean hasWorld() {
        try {
            if (this.world != null) {
                return true;
            }
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
        return false;
    }

    public void readFromNBT(final CompoundTag compound) {
        this.pos = new BlockPos(compound.getInt(""), compound.getInt(""), compound.getInt(""));
    }

    public void writeToNBT(final CompoundTag compound) {
        final String sharedKey = SignText.getSharedKey();
        final String name = (String) AbstractTileEntity.nameByClass.get(this.getClass());
        if (sharedKey == null) {
            return;
        }
        if (name == null) {
            throw new RuntimeException(this.getClass() + AbstractTileEntity.strings[23]);
        }
        compound.putString(AbstractTileEntity.strings[19], name);
        compound.putInt("", this.pos.getX());
        compound.putInt("", this.pos.getY());
        compound.putInt("", this.pos.getZ());
    }

    public static AbstractTileEntity createFromNBT(final CompoundTag compound) {
        final String sharedKey = SignText.getSharedKey();
        AbstractTileEntity tileentity = null;
        try {
            final Class oclass = (Class) AbstractTileEntity.classByName.get(compound.getString(AbstractTileEntity.strings[22]));
            Object instance = oclass;
            if (sharedKey != null && oclass != null) {
                instance = oclass.newInstance();
            }
            tileentity = (AbstractTileEntity) instance;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (sharedKey == null || tileentity != null) {
            tileentity.readFromNBT(compound);
            if (sharedKey != null) {
                return tileentity;
            }
        }
        AbstractTileEntity.logger.warn(AbstractTileEntity.strings[4] + compound.getString(AbstractTileEntity.strings[19]));
        return tileentity;
    }

    public int getLightValue() {
        final String sharedKey = SignText.getSharedKey();
        if (sharedKey == null) {
            return this.lightValue;
        }
        if (this.lightValue == -1) {
            final BlockState iblockstate = this.world.getBlockState(this.pos);
            this.lightValue = iblockstate.getBlock().getLightValue(iblockstate);
        }
        return this.lightValue;
    }

    public void markDirty() {
        final String sharedKey = SignText.getSharedKey();
        if (sharedKey != null && this.world == null) {
            return;
        }
        final BlockState iblockstate = this.world.getBlockState(this.pos);
        this.lightValue = iblockstate.getBlock().getLightValue(iblockstate);
        this.world.setBlockEntity(this.pos, this);
        if (sharedKey != null && this.getBlockState() == Blocks2.AIR) {
            return;
        }
        this.world.notifyNeighbors(this.pos, this.getBlockState());
    }

    public double distanceSqTo(final double x, final double y, final double z) {
        final double d0 = this.pos.getX() + 0.5 - x;
        final double d2 = this.pos.getY() + 0.5 - y;
        final double d3 = this.pos.getZ() + 0.5 - z;
        return d0 * d0 + d2 * d2 + d3 * d3;
    }

    public double getRenderDistanceSq() {
        return 4096.0;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public WorldBlock getBlockState() {
        final String sharedKey = SignText.getSharedKey();
        if (sharedKey == null) {
            return this.blockState;
        }
        if (this.blockState == null) {
            this.blockState = this.world.getBlockState(this.pos).getBlock();
        }
        return this.blockState;
    }

    public Packet getUpdatePacket() {
        return null;
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    public void invalidate() {
        this.invalid = true;
    }

    public void validate() {
        this.invalid = false;
    }

    public boolean receiveClientEvent(final int id, final int type) {
        return false;
    }

    public void clearCache() {
        this.blockState = null;
        this.lightValue = -1;
    }

    public void addCrashDetails(final CrashReportCategory category) {
        final String sharedKey = SignText.getSharedKey();
        category.addDetail(AbstractTileEntity.strings[12], new ClassNameCallable2(this));
        if (sharedKey != null) {
            if (this.world == null) {
                return;
            }
            CrashReportCategory.addBlockDetails(category, this.pos, this.getBlockState(), this.getLightValue());
            category.addDetail(AbstractTileEntity.strings[25], new ItemNameCallable(this));
        }
        category.addDetail(AbstractTileEntity.strings[17], new BinaryStatusCallable(this));
    }

    public void setPos(final BlockPos posIn) {
        this.pos = posIn;
    }

    public boolean canTick() {
        return false;
    }

    static Map getNameMap() {
        return AbstractTileEntity.nameByClass;
    }

    public static void setPrefix(final String prefixIn) {
        AbstractTileEntity.prefix = prefixIn;
    }

    public static String getPrefix() {
        return AbstractTileEntity.prefix;
    }

    static {
        final String[] decoded = new String[29];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        setPrefix("");
        char partLength = '\u0005';
        int offset = -1;
        int seed = 115;
        boolean secondBlock = false;
        // Decodes the string table from two length-prefixed blocks.
        while (true) {
            ++offset;
            final char[] chars = data.substring(offset, offset + partLength).toCharArray();
            for (int n = 0; n < chars.length; ++n) {
                int mask;
                switch (n % 7) {
                    case 0: {
                        mask = 31;
                        break;
                    }
                    case 1: {
                        mask = 93;
                        break;
                    }
                    case 2: {
                        mask = 39;
                        break;
                    }
                    case 3: {
                        mask = 89;
                        break;
                    }
                    case 4: {
                        mask = 87;
                        break;
                    }
                    case 5: {
                        mask = 83;
                        break;
                    }
                    default: {
                        mask = 98;
                        break;
                    }
                }
                chars[n] = (char) (chars[n] ^ (seed ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) < dataLength) {
                partLength = data.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            data = "";
            dataLength = "".length();
            partLength = '\n';
            offset = -1;
            seed = 61;
            secondBlock = true;
        }
        strings = decoded;
        logger = LogManager.getLogger();
        classByName = Maps.newHashMap();
        nameByClass = Maps.newHashMap();
        register(FurnaceBlockEntity.class, strings[5]);
        register(ChestBlockEntity.class, strings[15]);
        register(RegisteredTileEntity3.class, strings[27]);
        register(SethomeTileEntity.class, strings[6]);
        register(SlotInventory.class, strings[14]);
        register(LocalizedEntry.class, strings[10]);
        register(SyncedBlockEntity.class, strings[7]);
        register(SyncedTileEntity.class, strings[16]);
        register(CycleEntity.class, strings[20]);
        register(MovingBlockTileEntity.class, strings[11]);
        register(ItemSlotContainer.class, strings[13]);
        register(EnchantingTableBlockEntity.class, strings[9]);
        register(RegisteredTileEntity13.class, strings[21]);
        register(CommandBlockSign.class, strings[28]);
        register(RingTileEntity.class, strings[2]);
        register(GameProfileHolder.class, strings[0]);
        register(ScheduledTicker.class, strings[1]);
        register(ChestBlockEntity2.class, strings[8]);
        register(IntStateHolder.class, strings[3]);
        register(ItemEntry.class, strings[18]);
        register(Banner.class, strings[24]);
    }
}
