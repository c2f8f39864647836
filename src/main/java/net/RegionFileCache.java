/*
 * Keeps one RegionFile per region file path in a shared static map, so repeated chunk reads and
 * writes reuse open files. A chunk's region comes from its coordinates shifted right by 5, and its
 * slot inside that region from the coordinates masked with 31. The stream methods look up the
 * region through getRegionFile and delegate to it, and both map-touching methods are synchronized
 * on the class.
 */
package net;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RegionFileCache {
	private static final Map regionCache = Maps.newHashMap();

	public static synchronized RegionFile getRegionFile(File chunkDir, int chunkX,
			int chunkZ) {
		int stateCode = ChunkStorage2.getBranchFlag();
		File regionDir = new File(chunkDir, strings[2]);
		// The region index is chunk >> 5, which floors. For example, chunkX 70 gives region 2 and
		// chunkX -1 gives region -1.
		File regionPath = new File(regionDir, strings[0] + (chunkX >> 5) + "" + (chunkZ >> 5)
				+ strings[1]);
		RegionFile regionFile = (RegionFile) regionCache.get(regionPath);
		// A new RegionFile is opened and cached only when stateCode is zero and the path has no
		// entry yet.
		if (stateCode != 0 || regionFile != null) {
			return regionFile;
		}
		if (!regionDir.exists()) {
			regionDir.mkdirs();
		}
		// Once 256 files are cached, the whole cache is emptied before the new file is added.
		if (regionCache.size() >= 256) {
			clearCache();
		}
		regionFile = new RegionFile(regionPath);
		regionCache.put(regionPath, regionFile);
		return regionFile;
	}

	/**
	 * When initFlag is nonzero, closes every cached file, printing any IOException and carrying
	 * on, then clears the map.
	 */
	public static synchronized void clearCache() {
		int initFlag = ChunkStorage2.getInitFlag();
		Iterator iterator = regionCache.values().iterator();
		while (true) {
			if (!iterator.hasNext()) {
				regionCache.clear();
				if (initFlag != 0) {
					return;
				}
			} else if (initFlag != 0) {
				RegionFile regionFile = (RegionFile) iterator.next();
				try {
					if (regionFile != null) {
						regionFile.close();
					}
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static DataInputStream getInputStream(File chunkDir, int chunkX,
			int chunkZ) {
		// The mask & 31 gives the slot within the 32 by 32 region. For example, chunkX 70 gives 6
		// and chunkX -1 gives 31.
		return getRegionFile(chunkDir, chunkX, chunkZ).getInputStream(chunkX & 31,
				chunkZ & 31);
	}

	public static DataOutputStream getOutputStream(File chunkDir, int chunkX,
			int chunkZ) {
		return getRegionFile(chunkDir, chunkX, chunkZ).getOutputStream(chunkX & 31,
				chunkZ & 31);
	}
	/**
	 * Holds the three strings used to build the region directory name and the file name's prefix
	 * and suffix.
	 */
	private static final String[] strings;
	// Decodes the string table
	static {
		String[] decoded = new String[3];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = 2;
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
			int key = 71;
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0: mask = 93;
						break;
					case 1: mask = 31;
						break;
					case 2: mask = 112;
						break;
					case 3: mask = 76;
						break;
					case 4: mask = 67;
						break;
					case 5: mask = 101;
						break;
					default: mask = 82;
						break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < encodedLength) {
				chunkLength = encoded.charAt(pos);
				continue;
			}
			break;
		}
		strings = decoded;
	}
}
