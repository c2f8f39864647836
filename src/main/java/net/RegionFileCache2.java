package net;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegionFileCache2 implements ChunkStorage, Finishable {
    private static final String[] strings;
    private static final Logger logger;
    private Map<ChunkPos, CompoundTag> chunkCache = new ConcurrentHashMap<ChunkPos, CompoundTag>();
    private Set<ChunkPos> savingKeys = Collections.newSetFromMap(new ConcurrentHashMap<ChunkPos, Boolean>());
    private final File directory;
    private boolean saving = false;

    public RegionFileCache2(final File $file) {
        this.directory = $file;
    }

    @Override
    public Chunk2 load(final World $world, final int $x, final int $z) throws IOException {
        CompoundTag $root = this.chunkCache.get(new ChunkPos($x, $z));
        if ($root == null) {
            final DataInputStream $dis = RegionFileCache.getInputStream(this.directory, $x, $z);
            if ($dis == null) {
                return null;
            }
            $root = TreeSerializer.readStream($dis);
        }
        return this.readChunk($world, $x, $z, $root);
    }

    protected Chunk2 readChunk(final World $world, final int $x, final int $z, final CompoundTag $nbt) {
        if (!$nbt.hasTagType(RegionFileCache2.strings[6], 10)) {
            RegionFileCache2.logger.error(RegionFileCache2.strings[43] + $x + "" + $z + RegionFileCache2.strings[40]);
            return null;
        }
        final CompoundTag $level = $nbt.getCompound(RegionFileCache2.strings[6]);
        if (!$level.hasTagType(RegionFileCache2.strings[46], 9)) {
            RegionFileCache2.logger.error(RegionFileCache2.strings[28] + $x + "" + $z + RegionFileCache2.strings[47]);
            return null;
        }
        Chunk2 $chunk = this.readChunkTags($world, $level);
        if (!$chunk.hasPos($x, $z)) {
            RegionFileCache2.logger.error(RegionFileCache2.strings[28] + $x + "" + $z + RegionFileCache2.strings[30] + $x + RegionFileCache2.strings[3] + $z + RegionFileCache2.strings[0] + $chunk.chunkX + RegionFileCache2.strings[36] + $chunk.chunkZ + "");
            $level.putInt(RegionFileCache2.strings[41], $x);
            $level.putInt(RegionFileCache2.strings[29], $z);
            $chunk = this.readChunkTags($world, $level);
        }
        return $chunk;
    }

    @Override
    public void save(final World $world, final Chunk2 $chunk) throws LoadException, IOException {
        $world.flush();
        try {
            final CompoundTag $root = new CompoundTag();
            final CompoundTag $level = new CompoundTag();
            $root.put(RegionFileCache2.strings[24], $level);
            this.writeChunkTags($chunk, $world, $level);
            this.cacheEntry($chunk.getChunkPos(), $root);
        } catch (Exception $e) {
            RegionFileCache2.logger.error(RegionFileCache2.strings[7], $e);
        }
    }

    protected void cacheEntry(final ChunkPos $pos, final CompoundTag $root) {
        this.chunkCache.put($pos, $root);
        TaskQueue.getInstance().enqueue(this);
    }

    @Override
    public boolean isDone() {
        ChunkPos $coord = null;
        if (this.chunkCache.isEmpty()) {
            if (this.saving) {
                RegionFileCache2.logger.info(RegionFileCache2.strings[1], this.directory.getName());
            }
            return false;
        }
        $coord = this.chunkCache.keySet().iterator().next();
        try {
            this.savingKeys.add($coord);
            final CompoundTag $root = this.chunkCache.remove($coord);
            if ($root != null) {
                try {
                    this.writeToFile($coord, $root);
                } catch (Exception $e) {
                    RegionFileCache2.logger.error(RegionFileCache2.strings[2], $e);
                }
            }
        } finally {
            this.savingKeys.remove($coord);
        }
        return true;
    }

    private void writeToFile(final ChunkPos $coord, final CompoundTag $root) throws IOException {
        final DataOutputStream $dos = RegionFileCache.getOutputStream(this.directory, $coord.x, $coord.z);
        TreeSerializer.writeRoot($root, (DataOutput) $dos);
        $dos.close();
    }

    @Override
    public void write(final World $world, final Chunk2 $chunk) throws IOException {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        try {
            this.saving = true;
            // Writes queued entries until the cache is empty.
            while (this.isDone()) {}
        } finally {
            this.saving = false;
        }
    }

    private void writeChunkTags(final Chunk2 $chunk, final World $world, final CompoundTag $level) {
        $level.putByte("", (byte)1);
        $level.putInt(RegionFileCache2.strings[41], $chunk.chunkX);
        $level.putInt(RegionFileCache2.strings[29], $chunk.chunkZ);
        $level.putLong(RegionFileCache2.strings[5], $world.getWorldTime());
        $level.putLong(RegionFileCache2.strings[4], $chunk.getLastUpdate());
        $level.putLong(RegionFileCache2.strings[39], $chunk.getInhabitedTime());
        $level.putLong(RegionFileCache2.strings[37], $chunk.getLastSaveTime());
        $level.putLong(RegionFileCache2.strings[20], $chunk.getBlockTickTime());
        $level.putIntArray(RegionFileCache2.strings[14], $chunk.getHeightMap());
        final ChunkStorage2[] $sms = $chunk.getSections();
        final ListTag $lnbtt = new ListTag();
        final boolean $hasSky = !$world.dimension.isSkyLight();
        for (final ChunkStorage2 $sm : $sms) {
            if ($sm != null) {
                CompoundTag $section = new CompoundTag();
                $section.putByte("", (byte)($sm.getHeight() >> 4 & 0xFF));
                final byte[] $blocks = new byte[$sm.getBlockIds().length];
                final NibbleArray $solids = new NibbleArray();
                NibbleArray $metas = null;
                for (int $i = 0; $i < $sm.getBlockIds().length; ++$i) {
                    int $bid = $sm.getBlockIds()[$i];
                    final int $x = $i & 0xF;
                    final int $y = $i >> 8 & 0xF;
                    final int $z = $i >> 4 & 0xF;
                    if (($bid >> 12) != 0) {
                        if ($metas == null) {
                            $metas = new NibbleArray();
                        }
                        $metas.setNibble($x, $y, $z, $bid >> 12);
                    }
                    $blocks[$i] = (byte)($bid >> 4 & 0xFF);
                    $solids.setNibble($x, $y, $z, $bid & 0xF);
                }
                $section.putByteArray(RegionFileCache2.strings[18], $blocks);
                $section.putByteArray(RegionFileCache2.strings[32], $solids.getData());
                if ($metas != null) {
                    $section.putByteArray(RegionFileCache2.strings[19], $metas.getData());
                }
                $section.putByteArray(RegionFileCache2.strings[26], $sm.getBlockLight().getData());
                if ($hasSky) {
                    $section.putByteArray(RegionFileCache2.strings[42], $sm.getSkyLight().getData());
                } else {
                    $section.putByteArray(RegionFileCache2.strings[42], new byte[$sm.getBlockLight().getData().length]);
                }
                $lnbtt.add($section);
            }
        }
        $level.put(RegionFileCache2.strings[46], $lnbtt);
        $level.putBoolean(RegionFileCache2.strings[23], $chunk.isDirty());
        $chunk.setDirty(false);
        final ListTag entities = new ListTag();
        for (int x = 0; x < $chunk.getEntityLists().length; ++x) {
            for (final Entity2 entity : $chunk.getEntityLists()[x]) {
                final CompoundTag entitynbt = new CompoundTag();
                if (entity.save(entitynbt)) {
                    $chunk.setDirty(true);
                    entities.add(entitynbt);
                }
            }
        }
        $level.put(RegionFileCache2.strings[27], entities);
        final ListTag $lnbtt2 = new ListTag();
        for (final AbstractTileEntity $te : $chunk.getTileEntities().values()) {
            final CompoundTag $localnbt2 = new CompoundTag();
            $te.writeToNBT($localnbt2);
            $lnbtt2.add($localnbt2);
        }
        $level.put(RegionFileCache2.strings[9], $lnbtt2);
        final List<SequencedTicket> $list = $world.getPendingTicks($chunk, false);
        if ($list != null) {
            final long $i2 = $world.getWorldTime();
            final ListTag $lnbtt3 = new ListTag();
            for (final SequencedTicket $tte : $list) {
                final CompoundTag $localnbt3 = new CompoundTag();
                final ResourceKey2 id = (ResourceKey2) WorldBlock.REGISTRY.get($tte.getGroup());
                $localnbt3.putString("", (id == null) ? "" : id.toString());
                $localnbt3.putInt("", $tte.node.getX());
                $localnbt3.putInt("", $tte.node.getY());
                $localnbt3.putInt("", $tte.node.getZ());
                $localnbt3.putInt("", (int)($tte.priority - $i2));
                $localnbt3.putInt("", $tte.rank);
                $lnbtt3.add($localnbt3);
            }
            $level.put(RegionFileCache2.strings[31], $lnbtt3);
        }
    }

    private Chunk2 readChunkTags(final World $world, final CompoundTag $nbt) {
        final int $x = $nbt.getInt(RegionFileCache2.strings[17]);
        final int $z = $nbt.getInt(RegionFileCache2.strings[11]);
        final Chunk2 $chunk = new Chunk2($world, $x, $z);
        $chunk.setHeightMap($nbt.getIntArray(RegionFileCache2.strings[14]));
        $chunk.setTerrainPopulated($nbt.getBoolean(RegionFileCache2.strings[22]));
        $chunk.setLightPopulated($nbt.getBoolean(RegionFileCache2.strings[25]));
        $chunk.setInhabitedTime($nbt.getLong(RegionFileCache2.strings[8]));
        final ListTag $lnbtt = $nbt.getList(RegionFileCache2.strings[38], 10);
        final ChunkStorage2[] $sms = new ChunkStorage2[16];
        final boolean $hasSky = !$world.dimension.isSkyLight();
        CompoundTag $tag;
        for (int i = 0; i < $lnbtt.size(); ++i) {
            $tag = $lnbtt.getCompound(i);
            final int $y = $tag.getByte("");
            final ChunkStorage2 $sm = new ChunkStorage2($y << 4, $hasSky);
            final byte[] $blocks = $tag.getByteArray(RegionFileCache2.strings[33]);
            final NibbleArray $data = new NibbleArray($tag.getByteArray(RegionFileCache2.strings[12]));
            final NibbleArray $data2 = $tag.hasTagType(RegionFileCache2.strings[21], 7) ? new NibbleArray($tag.getByteArray(RegionFileCache2.strings[19])) : null;
            final char[] $bdata = new char[$blocks.length];
            for (int j = 0; j < $bdata.length; ++j) {
                final int $w = j & 0xF;
                final int $l = j >> 8 & 0xF;
                final int $h = j >> 4 & 0xF;
                final int $add = ($data2 == null) ? 0 : $data2.getNibble($w, $l, $h);
                $bdata[j] = (char)($add << 12 | ($blocks[j] & 0xFF) << 4 | $data.getNibble($w, $l, $h));
            }
            $sm.setBlockIds($bdata);
            $sm.setBlockLight(new NibbleArray($tag.getByteArray(RegionFileCache2.strings[10])));
            if ($hasSky) {
                $sm.setSkyLight(new NibbleArray($tag.getByteArray(RegionFileCache2.strings[35])));
            }
            $sm.recount();
            $sms[$y] = $sm;
        }
        $chunk.setSections($sms);
        if ($nbt.hasTagType(RegionFileCache2.strings[45], 7)) {
            $chunk.setBiomes($nbt.getByteArray(RegionFileCache2.strings[23]));
        }
        final ListTag $lnbtt2 = $nbt.getList(RegionFileCache2.strings[16], 10);
        if ($lnbtt2 != null) {
            final boolean $flag = true;
            for (int i2 = 0; i2 < $lnbtt2.size(); ++i2) {
                $tag = $lnbtt2.getCompound(i2);
                final Entity2 $bt = EntityList.createFromTag($tag, $world);
                $chunk.setDirty(true);
                if ($bt != null) {
                    $chunk.addEntity($bt);
                    Entity2 $rider = $bt;
                    CompoundTag $vehtag = $tag;
                    boolean $flag2 = $flag;
                    while ($flag2) {
                        if (!$vehtag.hasTagType(RegionFileCache2.strings[15], 10)) {
                            $flag2 = false;
                        } else {
                            final Entity2 $riderthis = EntityList.createFromTag($vehtag.getCompound(RegionFileCache2.strings[13]), $world);
                            if ($riderthis != null) {
                                $chunk.addEntity($riderthis);
                                $rider.addPassenger($riderthis);
                            }
                            $rider = $riderthis;
                            $vehtag = $vehtag.getCompound(RegionFileCache2.strings[15]);
                        }
                    }
                }
            }
        }
        final ListTag $lnbtt3 = $nbt.getList(RegionFileCache2.strings[44], 10);
        if ($lnbtt3 != null) {
            for (int l = 0; l < $lnbtt3.size(); ++l) {
                $tag = $lnbtt3.getCompound(l);
                final AbstractTileEntity $localte = AbstractTileEntity.createFromNBT($tag);
                if ($localte != null) {
                    $chunk.addTileEntity($localte);
                }
            }
        }
        if ($nbt.hasTagType(RegionFileCache2.strings[34], 9)) {
            final ListTag $lnbtt4 = $nbt.getList(RegionFileCache2.strings[31], 10);
            if ($lnbtt4 != null) {
                for (int l = 0; l < $lnbtt4.size(); ++l) {
                    $tag = $lnbtt4.getCompound(l);
                    WorldBlock $block;
                    if ($tag.hasTagType("", 8)) {
                        $block = WorldBlock.getByName($tag.getString(""));
                    }
                    else {
                        final int $idx = $tag.getInt("");
                        $block = WorldBlock.getById($idx);
                    }
                    $world.setBlock(new BlockPos($tag.getInt(""), $tag.getInt(""), $tag.getInt("")), $block, $tag.getInt(""), $tag.getInt(""));
                }
            }
        }
        return $chunk;
    }

    static {
        String[] decoded = new String[48];
        int index = 0;

        String encoded = "";
        int encodedLength = encoded.length();
        char key = '\u0006';
        int pos = -1;
        int mix = 77;
        boolean secondPart = false;
        // Each entry is a length char followed by that many masked chars.
        while (true) {
            pos++;
            String block = encoded.substring(pos, pos + key);
            char[] chars = block.toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                int m;
                switch (j % 7) {
                    case 0:
                        m = 101;
                        break;
                    case 1:
                        m = 92;
                        break;
                    case 2:
                        m = 88;
                        break;
                    case 3:
                        m = 61;
                        break;
                    case 4:
                        m = 56;
                        break;
                    case 5:
                        m = 23;
                        break;
                    default:
                        m = 107;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (mix ^ m));
            }
            decoded[index++] = new String(chars).intern();
            if ((pos += key) < encodedLength) {
                key = encoded.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            encoded = "";
            encodedLength = encoded.length();
            key = '\u0008';
            pos = -1;
            mix = 94;
            secondPart = true;
        }
        strings = decoded;
        logger = LogManager.getLogger();
    }

}
