// Stand-in for the host game engine's save handler of a world kept in a folder: the world's info in level.dat, its
// chunks through the region files, its saved data files, and the players' data, each as compressed NBT through the
// project's TreeSerializer.
package net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage implements Workspace, ResourceSource {
    private final File worldDirectory;
    private final File playersDirectory;
    private final String name;

    public FileStorage(final File savesDirectory, final String name, final boolean storePlayerData) {
        this.worldDirectory = new File(savesDirectory, name);
        this.worldDirectory.mkdirs();
        this.playersDirectory = new File(this.worldDirectory, "playerdata");
        new File(this.worldDirectory, "data").mkdirs();
        if (storePlayerData) {
            this.playersDirectory.mkdirs();
        }
        this.name = name;
    }

    public File getWorldDirectory() {
        return this.worldDirectory;
    }

    @Override
    public File getDirectory() {
        return this.worldDirectory;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void initialize() throws LoadException {
    }

    // the world's info as last saved, or null where there is none
    @Override
    public LevelData getFile() {
        return readLevelData(this.worldDirectory);
    }

    // the info in a world folder's level.dat, or null where there is none (the save list reads it too)
    static LevelData readLevelData(final File worldDirectory) {
        final File file = new File(worldDirectory, "level.dat");
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new LevelData(TreeSerializer.readCompressed(in).getCompound("Data"));
        } catch (final IOException e) {
            return null;
        }
    }

    @Override
    public ChunkStorage open(final DimensionContext dimension) {
        return this.createStorage(dimension);
    }

    public ChunkStorage createStorage(final DimensionContext dimension) {
        return new RegionFileCache2(this.worldDirectory);
    }

    @Override
    public void bind(final LevelData levelData, final CompoundTag playerTag) {
        this.writeExtra(levelData, playerTag);
    }

    @Override
    public void remove(final LevelData levelData) {
        this.writeExtra(levelData, null);
    }

    // writes the world's info (with the given player's data, where there is one) to level.dat
    public void writeExtra(final LevelData levelData, final CompoundTag playerTag) {
        writeLevelData(this.worldDirectory, playerTag == null ? levelData.createTag() : levelData.createTagFrom(playerTag));
    }

    // writes a world's info to its folder's level.dat (the save list's rename writes it too)
    static void writeLevelData(final File worldDirectory, final CompoundTag data) {
        final CompoundTag root = new CompoundTag();
        root.put("Data", data);
        try (OutputStream out = new FileOutputStream(new File(worldDirectory, "level.dat"))) {
            TreeSerializer.writeCompressed(root, out);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ResourceSource getConfig() {
        return this;
    }

    @Override
    public void reset() {
        this.shutdown();
    }

    public void shutdown() {
    }

    @Override
    public File resolve(final String dataName) {
        return new File(new File(this.worldDirectory, "data"), dataName + ".dat");
    }

    // ---- players' data ----

    @Override
    public void addTo(final LivingEntity2 player) {
        final CompoundTag tag = new CompoundTag();
        player.writeEntityToNBT(tag);
        try (OutputStream out = new FileOutputStream(new File(this.playersDirectory, player.getUniqueId() + ".dat"))) {
            TreeSerializer.writeCompressed(tag, out);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public CompoundTag createView(final LivingEntity2 player) {
        final File file = new File(this.playersDirectory, player.getUniqueId() + ".dat");
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            final CompoundTag tag = TreeSerializer.readCompressed(in);
            player.readEntityFromNBT(tag);
            return tag;
        } catch (final IOException e) {
            return null;
        }
    }

    @Override
    public String[] getNames() {
        final String[] files = this.playersDirectory.list();
        if (files == null) {
            return new String[0];
        }
        for (int i = 0; i < files.length; ++i) {
            if (files[i].endsWith(".dat")) {
                files[i] = files[i].substring(0, files[i].length() - 4);
            }
        }
        return files;
    }
}
