package net;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ComponentRegistry {

	private static final Logger logger;
	private static Map classByName;
	private static Map nameByClass;
	private static Map classByAlias;
	private static Map aliasByClass;
	private static final String[] stringTable;

	private static void register(Class clazz, String name) {
		classByName.put(name, clazz);
		nameByClass.put(clazz, name);
	}

	static void registerAlias(Class clazz, String alias) {
		classByAlias.put(alias, clazz);
		aliasByClass.put(clazz, alias);
	}

	public static String nameOf(WidgetContainer container) {
		return (String)nameByClass.get(container.getClass());
	}

	public static String nameOf(BoundedPiece piece) {
		return (String)aliasByClass.get(piece.getClass());
	}

	public static WidgetContainer createWidgetContainer(CompoundTag tag, World world) {
		WidgetContainer container = null;

		try {
			Class ex = (Class)classByName.get(tag.getString(stringTable[10]));
			if (ex != null) container = (WidgetContainer)ex.newInstance();
		}
		catch (Exception exception) {
			logger.warn(new StringBuilder(stringTable[6]).append(tag.getString(stringTable[10])).toString());
			exception.printStackTrace();
		}

		if (container != null) container.load(world, tag);
		else logger.warn(new StringBuilder(stringTable[8]).append(tag.getString(stringTable[10])).toString());

		return container;
	}

	public static BoundedPiece createBoundedPiece(CompoundTag tag, World world) {
		BoundedPiece piece = null;

		try {
			Class ex = (Class)classByAlias.get(tag.getString(stringTable[1]));
			if (ex != null) piece = (BoundedPiece)ex.newInstance();
		}
		catch (Exception exception) {
			logger.warn(new StringBuilder(stringTable[11]).append(tag.getString(stringTable[10])).toString());
			exception.printStackTrace();
		}

		if (piece != null) piece.loadFromTag(world, tag);
		else logger.warn(new StringBuilder(stringTable[3]).append(tag.getString(stringTable[10])).toString());

		return piece;
	}

	// Decodes the string table, then fills the registries.
	static {
		String[] decoded = new String[12];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\b';
		int offset = -1;
		outer:
		while (true) {
			int key = 18;
			offset++;
			String chunk = packed.substring(offset, offset + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int index = 0;
				while (true) {
					if (chars.length <= index) {
						String value = new String(chars).intern();
						switch (stage) {
							case 0:
								decoded[count++] = value;
								if ((offset += chunkLength) < packedLength) {
									chunkLength = packed.charAt(offset);
									break;
								}

								stringTable = decoded;
								logger = LogManager.getLogger();
								classByName = Maps.newHashMap();
								nameByClass = Maps.newHashMap();
								classByAlias = Maps.newHashMap();
								aliasByClass = Maps.newHashMap();
								String[] names = stringTable;
								register(SimpleChunk.class, names[7]);
								register(MapStructureStart.class, names[4]);
								register(VillageStart.class, names[0]);
								register(StructureChunk.class, names[5]);
								register(StructureStart2.class, names[2]);
								register(StructureStart.class, names[9]);
								StructurePieceRegistry.registerEntities();
								ModulePieceFactory.registerTypes();
								VillagePieces.registerTypes();
								TypeRegistry.registerTypes();
								ClassRegistrar.registerAll();
								StructureRegistry.registerTypes();
								break outer;
							default:
								decoded[count++] = value;
								if ((offset += chunkLength) < packedLength) {
									chunkLength = packed.charAt(offset);
									continue outer;
								}
								packed = "";
								packedLength = "".length();
								chunkLength = '\u0002';
								offset = -1;
								break;
						}

						key = 107;
						offset++;
						chunk = packed.substring(offset, offset + chunkLength);
						stage = 0;
						break;
					}

					int mask;
					switch (index % 7) {
						case 0:
							mask = 7;
							break;
						case 1:
							mask = 63;
							break;
						case 2:
							mask = 18;
							break;
						case 3:
							mask = 7;
							break;
						case 4:
							mask = 13;
							break;
						case 5:
							mask = 81;
							break;
						default:
							mask = 26;
							break;
					}

					chars[index] = (char)(chars[index] ^ (key ^ mask));
					index++;
				}
			}
		}
	}
}
