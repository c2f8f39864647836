package net;

import java.io.File;

public class WorldFolderStorage extends FileStorage {

	private static final String[] subFolders;

	// Decodes the packed string table.
	static {
		String[] decoded = new String[2];
		int index = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0004';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int key;
				switch (pos % 7) {
				case 0:
					key = 32;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 126;
					break;
				case 4:
					key = 54;
					break;
				case 5:
					key = 39;
					break;
				default:
					key = 46;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ (111 ^ key));
			}
			decoded[index++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
			} else {
				break;
			}
		}
		subFolders = decoded;
	}

	public WorldFolderStorage(File file, String name, boolean forceFantasyTerrain) {
		super(file, name, forceFantasyTerrain);
	}

	@Override
	public ChunkStorage createStorage(DimensionContext dimension) {
		File baseDir = getWorldDirectory();
		File targetDir;
		if (dimension instanceof CustomDimension) {
			targetDir = new File(baseDir, subFolders[1]);
			targetDir.mkdirs();
			return new RegionFileCache2(targetDir);
		} else if (dimension instanceof EndDimension) {
			targetDir = new File(baseDir, subFolders[0]);
			targetDir.mkdirs();
			return new RegionFileCache2(targetDir);
		} else {
			return new RegionFileCache2(baseDir);
		}
	}

	@Override
	public void writeExtra(LevelData levelData, CompoundTag tag) {
		levelData.setRainTime(19133);
		super.writeExtra(levelData, tag);
	}

	@Override
	public void shutdown() {
		try {
			TaskQueue.getInstance().waitUntilIdle();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		RegionFileCache.clearCache();
	}

}
