// Stand-in for the host game engine's save format (not rebuilt here): the worlds kept as folders in one saves folder,
// each opened through the project's WorldFolderStorage, its info in level.dat through FileStorage.
package net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SaveFormat implements SaveManager {
    private final File savesDirectory;

    public SaveFormat(final File savesDirectory) {
        this.savesDirectory = savesDirectory;
        savesDirectory.mkdirs();
    }

    @Override
    public String getName() {
        return this.savesDirectory.getName();
    }

    // the saved worlds (folders with a level.dat): folder name, the world's name, when it was last played, its size,
    // game mode, hardcore and cheats
    @Override
    public List listEntries() throws LoadException2 {
        final File[] folders = this.savesDirectory.listFiles();
        if (folders == null) {
            throw new LoadException2("Cannot read the saves folder " + this.savesDirectory);
        }
        final List entries = new ArrayList();
        for (final File folder : folders) {
            if (folder.isDirectory()) {
                final LevelData levelData = this.getEntry(folder.getName());
                if (levelData != null) {
                    entries.add(new ServerEntry(folder.getName(), levelData.getWorldName(), levelData.getLastPlayed(), levelData.getSizeOnDisk(), levelData.getGameType(), false, levelData.isHardcore(), levelData.areCommandsAllowed()));
                }
            }
        }
        return entries;
    }

    @Override
    public LevelData getEntry(final String name) {
        return FileStorage.readLevelData(new File(this.savesDirectory, name));
    }

    @Override
    public boolean hasEntry(final String name) {
        return this.getEntry(name) != null;
    }

    @Override
    public boolean exists(final String name) {
        return new File(this.savesDirectory, name).exists();
    }

    @Override
    public boolean isDirectory(final String name) {
        return new File(this.savesDirectory, name).isDirectory();
    }

    @Override
    public boolean isFile(final String name) {
        return new File(new File(this.savesDirectory, name), "level.dat").isFile();
    }

    // gives the world in the folder a new name, kept in its level.dat
    @Override
    public void move(final String name, final String newName) {
        final LevelData levelData = this.getEntry(name);
        if (levelData != null) {
            levelData.setWorldName(newName);
            FileStorage.writeLevelData(new File(this.savesDirectory, name), levelData.createTag());
        }
    }

    @Override
    public boolean remove(final String name) {
        try {
            FileUtils.deleteDirectory(new File(this.savesDirectory, name));
            return true;
        } catch (final IOException e) {
            return false;
        }
    }

    @Override
    public Workspace open(final String name, final boolean create) {
        return new WorldFolderStorage(this.savesDirectory, name, create);
    }

    // the worlds are kept in this one format: there is nothing to convert
    @Override
    public boolean write(final String name, final TextSink sink) {
        return false;
    }

    // closes the region files that are open
    @Override
    public void flush() {
        RegionFileCache.clearCache();
    }
}
