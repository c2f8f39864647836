/*
 * Caches named ModuleBase objects loaded from files that the Workspace resolves, and keeps
 * per-name short counters stored in a separate file. loadData returns a cached object, or builds
 * one through its String constructor and fills it from a compressed tag file. putData replaces
 * entries in both the map and the list. saveDirty writes each enabled object through saveOne and
 * then clears its enabled flag. The constructor loads the counters through loadIds, getOrCreateId
 * bumps a counter and rewrites the whole counter file, and most paths branch on whether
 * LevelData.getKey() is null.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorldDataStorage {
	private Workspace saveHandler;
	/**
	 * dataMap and dataList hold the same objects, and the list keeps insertion order for
	 * saveDirty.
	 */
	protected Map dataMap = Maps.newHashMap();
	private List dataList = Lists.newArrayList();
	/**
	 * Maps each name to its counter, stored as a Short.
	 */
	private Map shortIds = Maps.newHashMap();

	public WorldDataStorage(Workspace saveHandler) {
		this.saveHandler = saveHandler;
		this.loadIds();
	}

	public ModuleBase loadData(Class dataClass, String name) {
		ModuleBase base = (ModuleBase)this.dataMap.get(name);
		// A cached object is always returned as is, and with a null key the cached value, possibly
		// null, is returned without touching disk.
		if (LevelData.getKey() == null || base != null) {
			return base;
		} else {
			try {
				if (this.saveHandler != null) {
					File file = this.saveHandler.resolve(name);
					
					if (file != null && file.exists()) {
						try {
							// Requires a public constructor taking a String; a reflection failure
							// is wrapped, rethrown and then caught below, which leaves base null.
							base = (ModuleBase)dataClass.getConstructor(String.class).newInstance(name);
						} catch (Exception exception1) {
							throw new RuntimeException(decodedStrings[0] + dataClass.toString(), exception1);
						}
						
						FileInputStream inputStream = new FileInputStream(file);
						CompoundTag compound = TreeSerializer.readCompressed(inputStream);
						inputStream.close();
						// The object is filled by passing a named subcompound of the root tag to
						// its save method.
						base.save(compound.getCompound(decodedStrings[2]));
					}
				}
			} catch (Exception exception2) {
				exception2.printStackTrace();
			}
	
			// Only a created object is cached, so when the file is missing null is returned and
			// the next call tries again.
			if (base != null) {
				this.dataMap.put(name, base);
				this.dataList.add(base);
			}
	
			return base;
		}
	}

	public void putData(String name, ModuleBase data) {
		if (LevelData.getKey() == null) return;
		
		// Replacing a name also removes the old object from the list, so each name appears once in
		// both collections.
		if (this.dataMap.containsKey(name)) {
			this.dataList.remove(this.dataMap.remove(name));
		}

		this.dataMap.put(name, data);
		this.dataList.add(data);
	}

	public void saveDirty() {
		String key = LevelData.getKey();
		
		// With a null key every object is only marked clean, without being written.
		for (int i = 0; i < this.dataList.size(); i++) {
			ModuleBase base = (ModuleBase)this.dataList.get(i);
			if (key != null) {
				if (!base.getEnabled()) {
					continue;
				}
				this.saveOne(base);
			}

			// The flag is cleared whether or not saveOne's write succeeded, because saveOne
			// catches its own exceptions.
			base.setEnabled(false);
		}
	}

	private void saveOne(ModuleBase data) {
		// With a non-null key and no save handler, nothing is written.
		if (LevelData.getKey() != null && this.saveHandler == null) return;
		
		try {
			File file = this.saveHandler.resolve(data.name);
			if (file != null) {
				CompoundTag compound = new CompoundTag();
				// The object writes itself into compound through its load method, and the result
				// is wrapped under a named key in a root tag and written compressed.
				data.load(compound);
				CompoundTag root = new CompoundTag();
				root.put(decodedStrings[3], compound);
				FileOutputStream outputStream = new FileOutputStream(file);
				TreeSerializer.writeCompressed(root, outputStream);
				outputStream.close();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void loadIds() {
		String key = LevelData.getKey();
		
		try {
			// The counters are cleared first, so a failed read leaves the map empty.
			this.shortIds.clear();
			if (key != null && this.saveHandler == null) {
				return;
			}

			File file = this.saveHandler.resolve(decodedStrings[4]);
			if ((key != null && file == null) || !file.exists()) {
				return;
			}

			DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
			CompoundTag compound = TreeSerializer.readStream(dataInputStream);
			dataInputStream.close();

			Iterator iterator = compound.getKeys().iterator();
			while (iterator.hasNext()) {
				String string = (String)iterator.next();
				Tag nbtbase = compound.get(string);
				// Only short-valued entries are kept, and other tag types are ignored.
				if (nbtbase instanceof ShortTag) {
					short num1 = ((ShortTag)nbtbase).getShort();
					this.shortIds.put(string, num1);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public int getOrCreateId(String name) {
		String key = LevelData.getKey();
		
		Short short1 = (Short)this.shortIds.get(name);
		// With a non-null key a new name starts at 0 and an existing one increments (4 becomes 5),
		// while 32767 wraps to -32768 through the short cast.
		if (key != null) {
			if (short1 == null) {
				short1 = (short)0;
			} else {
				short1 = (short)((short)(short1 +(short) 1));
			}
		}

		this.shortIds.put(name, short1);
		if (key != null && this.saveHandler == null) {
			return short1;
		} else {
			try {
				// Rewrites the whole counter file from the map on every call, in the uncompressed
				// stream format that loadIds reads.
				File file = this.saveHandler.resolve(decodedStrings[1]);
				if (file != null) {
					CompoundTag compound = new CompoundTag();
					Iterator iterator = this.shortIds.keySet().iterator();

					while (iterator.hasNext()) {
						String string = (String)iterator.next();
						short num2 = (Short)this.shortIds.get(string);
						compound.putShort(string, num2);
					}

					DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
					TreeSerializer.writeRoot(compound, dataOutputStream);
					dataOutputStream.close();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			// The id is returned even when writing the file failed.
			return short1;
		}
	}

    private static final String[] decodedStrings;

    // Decodes the class's string constants from two encoded blocks, each with its own key
    static {
        String[] strings = new String[5];
        int count = 0;
        String data = "";
        int length = "".length();
        // The first chunk length and the key are seeded here, and after the first block runs out
        // the second block's data, first length and key replace them.
        char size = 22;
        int index = -1;
        int key = 11;
        boolean secondBlock = false;

        while (true) {
            index++;
            char[] chars = data.substring(index, index + size).toCharArray();
            int charCount = chars.length;
            int pos = 0;

            while (charCount > pos) {
                char current = chars[pos];
                char mask;
                switch (pos % 7) {
                    case 0:
                        mask = '!';
                        break;
                    case 1:
                        mask = '1';
                        break;
                    case 2:
                        mask = 'D';
                        break;
                    case 3:
                        mask = 'H';
                        break;
                    case 4:
                        mask = '\u0010';
                        break;
                    case 5:
                        mask = '0';
                        break;
                    default:
                        mask = '\b';
                }

                // Each character is XORed with the block key combined with a mask that repeats
                // every seven positions.
                chars[pos] = (char)(current ^ (key ^ mask));
                ++pos;
            }

            String decoded = (new String(chars)).intern();
            strings[count++] = decoded;
            // Within a block, the character after each chunk gives the next chunk's length, and
            // the loop ends only after the second block is used up.
            if ((index += size) < length) {
                size = data.charAt(index);
            } else if (secondBlock) {
                break;
            } else {
                data = "";
                length = "".length();
                size = 4;
                index = -1;
                key = 105;
                secondBlock = true;
            }
        }

        decodedStrings = strings;
    }
}
