/*
 * Loads per-dimension layer lists from numbered properties resources and draws the current
 * dimension's layers each frame. A static initializer fills a string table that supplies path
 * pieces and log prefixes. reload() clears the shared static packs array and, when Log reports
 * ready, rebuilds it through loadPacks(). draw() and hasPacks() read that array. Several branches
 * depend on a key obtained from ReflectiveMethodInvoker, so the same call can take different
 * paths.
 */
package net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PackLoader {
	/**
	 * Rows are indexed by dimension and hold the layers drawn for it; null until a successful
	 * reload and again after reset.
	 */
	private static Sound[][] packs;

	private static final String[] strings;


	static {
		// Decodes the string table from two length-prefixed blocks, each with its own key.
		final String[] string_data_table = new String[6];
		// Next free slot in string_data_table; each decoded entry fills one slot in order.
		int entry_number = 0;
		String encoded = "";
		int encoded_length = encoded.length();
		// The first entry's length is fixed; every later length is read from the character that
		// follows the previous entry.
		int string_length = 4;
		int string_start = -1;
		int block_key = 120;
		boolean second_block = false;
		while (true) {
			// Starting at -1 lands the first entry at index 0; later, this increment steps past
			// the length character.
			string_start++;
			final char[] entry = encoded.substring(string_start, string_start + string_length).toCharArray();

			for (int char_index = 0; char_index < entry.length; char_index++) {
				final char current_character = entry[char_index];
				int key_char;
				switch (char_index % 7) {
					case 0:
						key_char = 78;
						break;
					case 1:
						key_char = 42;
						break;
					case 2:
						key_char = 42;
						break;
					case 3:
						key_char = 101;
						break;
					case 4:
						key_char = 53;
						break;
					case 5:
						key_char = 112;
						break;
					default:
						key_char = 88;
						break;
				}

				// Each character is XORed with the block key combined with a position key that
				// repeats every seven characters.
				entry[char_index] = (char) (current_character ^ (block_key ^ key_char));
			}

			string_data_table[entry_number++] = new String(entry).intern();

			string_start += string_length;
			// More data remains, so the character at string_start gives the next entry's length.
			if (string_start < encoded_length) {
				string_length = encoded.charAt(string_start);
				continue;
			}

			// The second pass ends decoding; the first pass switches to the second block with its
			// own start length and key.
			if (second_block) {
				break;
			}
			second_block = true;
			encoded = "";
			encoded_length = encoded.length();
			string_length = 22;
			string_start = -1;
			block_key = 110;
		}

		strings = string_data_table;
		packs = null;
	}

	public static void reset() {
		PackLoader.packs = null;
	}

	/**
	 * Clearing first means packs stays null whenever Log is not ready.
	 */
	public static void reload() {
		PackLoader.reset();

		if (Log.isReady()) {
			PackLoader.packs = PackLoader.loadPacks();
		}
	}

	private static Sound[][] loadPacks() {
		// Ten groups, each starting as an empty row so any gap left unfilled reads as zero layers.
		final Sound[][] result = new Sound[10][0];
		final int key = ReflectiveMethodInvoker.getDecodeKey();
		final String base_path = PackLoader.strings[2];
		int last_entry = -1;

		for (int entry_number = 0; entry_number < result.length; entry_number++) {
			// A group path is base + group number + strings[0]; an entry adds its number and
			// strings[1], so group 3, entry 7 becomes base, "3", strings[0], "7", strings[1].
			final String file_path = new StringBuilder(String.valueOf(base_path)).append(entry_number).append(PackLoader.strings[0]).toString();
			final List<Sound> list = new ArrayList<>();

			// Entries are numbered from 1, and a scan stops at the first missing number.
			for (int check_entry = 1; check_entry < 1000; check_entry++) {
				final String entry = new StringBuilder(String.valueOf(file_path)).append(check_entry).append(PackLoader.strings[1]).toString();
				try {
					final InputStream stream = Log.openStream(new ResourceKey2(entry));

					// A missing file only ends the scan when the key is non-zero.
					if (stream == null && key != 0) {
						break;
					}

					final Properties properties = new Properties();
					properties.load(stream);
					stream.close();
					Log.info(new StringBuilder(PackLoader.strings[4]).append(entry).toString());
					// The prefix uses the same group and entry numbers but ends with strings[5]
					// instead of strings[1].
					final String prefix = new StringBuilder(String.valueOf(file_path)).append(check_entry).append(PackLoader.strings[5]).toString();
					final Sound sound = new Sound(properties, prefix);
					// Only entries for which appendName returns true go on to the texture lookup.
					if (sound.appendName(entry)) {
						final ResourceKey2 texture_key = new ResourceKey2(sound.text);
						final Texture2 texture = EventUtil.getTexture(texture_key);

						if (key != 0) {
							if (texture == null) {
								Log.warn(new StringBuilder(PackLoader.strings[3]).append(texture_key).toString());
							} else {
								// The texture's id is stored in displayList.
								sound.displayList = texture.getTextureId();
								list.add(sound);
								stream.close();
							}
						}
					}
				} catch (FileNotFoundException e) {
					break;
				} catch (IOException e) {
					// Other read errors are printed and the scan moves on to the next entry
					// number.
					e.printStackTrace();
				}
			}

			// With a non-zero key, a group is kept only if it loaded at least one layer;
			// last_entry records the highest kept group.
			if (key == 0 || list.size() > 0) {
				result[entry_number] = list.toArray(new Sound[list.size()]);
				last_entry = entry_number;
			}
		}

		// Trailing empty groups are trimmed: if groups 0 and 2 are kept, last_entry is 2, the
		// length is 3, and group 1 stays an empty row.
		int new_length = last_entry;
		if (key != 0) {
			if (last_entry < 0) {
				return null;
			}
			new_length = last_entry + 1;
		}

		final Sound[][] new_result = new Sound[new_length][0];

		// The bounds are only checked when the key is non-zero.
		for (int copy_index = 0; ; copy_index++) {
			if (key != 0 && copy_index >= new_result.length) {
				return new_result;
			}
			new_result[copy_index] = result[copy_index];
		}
	}

	public static void draw(final World world, final ResourceManager supplier, final float partialTicks, final float dt) {
		final int key = ReflectiveMethodInvoker.checkKey();

		if (PackLoader.packs == null) {
			return;
		}

		// With a non-zero key, the settings version itself selects the row; with a zero key, the
		// version must be at least 8 and the world's dimension id selects the row.
		int dimension = Log.getSettings().version;
		if (key == 0) {
			if (dimension < 8) {
				return;
			}
			dimension = world.dimension.getDimensionId();
			if (dimension < 0) {
				return;
			}
		}

		if (dimension < PackLoader.packs.length) {
			final Sound[] layers = PackLoader.packs[dimension];
			if (layers != null) {
				// Time of day in the range 0 to 23999, passed to every visibility test and render
				// call.
				final int time = (int) (world.getWorldTime() % 24000L);

				// With a non-zero key the first layer is drawn before any bounds check and no visibility test is made.
				int icon = 0;
				boolean bounds_checked = key == 0;
				while (!bounds_checked || icon < layers.length) {
					final Sound layer = layers[icon];

					if (key != 0 || layer.isVisible(world, time)) {
						layer.render(time, partialTicks, dt);
					}
					++icon;
					bounds_checked = true;
				}

				// Runs once after all layers have been drawn.
				BlendMode.setAlpha(dt);
			}
		}
	}

	/**
	 * Reports whether the current dimension has layers to draw; with a zero key, only the low bit
	 * of the settings version is tested.
	 */
	public static boolean hasPacks(final World world) {
		final int key = ReflectiveMethodInvoker.getDecodeKey();

		if (PackLoader.packs == null) {
			return false;
		}

		int dimension = Log.getSettings().version;
		if (key == 0) {
			return (dimension & 1) != 0;
		}

		if (dimension < 8) {
			return false;
		}
		dimension = world.dimension.getDimensionId();

		if (dimension < 0 || dimension >= PackLoader.packs.length) {
			return false;
		}

		final Sound[] layers = PackLoader.packs[dimension];
		return layers != null && layers.length > 0;
	}

}
