package net;

import com.google.common.collect.Lists;

import java.util.List;

public class Banner extends AbstractTileEntity {
	private int baseColor;
	private ListTag patterns;
	private boolean dirty;
	private List patternShapes;
	private List patternColors;
	private String cachedName;
	private static final String[] NAMES;

	public void load(ItemStack stack) {
		this.patterns = null;
		if (stack.hasTagCompound() && stack.getTagCompound().hasTagType(NAMES[4], 10)) {
			CompoundTag compoundTag2 = stack.getTagCompound().getCompound(NAMES[0]);
			if (compoundTag2.hasKey(NAMES[5])) {
				this.patterns = (ListTag) compoundTag2.getList(NAMES[7], 10).copy();
			}
			if (!compoundTag2.hasTagType(NAMES[2], 99)) {
				this.baseColor = stack.getDamage() & 15;
			} else {
				this.baseColor = compoundTag2.getInt(NAMES[3]);
			}
		} else {
			this.baseColor = stack.getDamage() & 15;
		}
		this.patternShapes = null;
		this.patternColors = null;
		this.cachedName = "";
		this.dirty = true;
	}

	@Override
	public void writeToNBT(CompoundTag compoundTag) {
		super.writeToNBT(compoundTag);
		writePatterns(compoundTag, this.baseColor, this.patterns);
	}

	public static void writePatterns(CompoundTag compoundTag, int baseColor, ListTag patterns) {
		compoundTag.putInt(NAMES[3], baseColor);
		if (patterns != null) {
			compoundTag.put(NAMES[7], patterns);
		}
	}

	@Override
	public void readFromNBT(CompoundTag compoundTag) {
		super.readFromNBT(compoundTag);
		this.baseColor = compoundTag.getInt(NAMES[3]);
		this.patterns = compoundTag.getList(NAMES[7], 10);
		this.patternShapes = null;
		this.patternColors = null;
		this.cachedName = null;
		this.dirty = true;
	}

	@Override
	public PacketCodec getUpdatePacket() {
		CompoundTag compoundTag = new CompoundTag();
		this.writeToNBT(compoundTag);
		return new DataPacket2(this.pos, 6, compoundTag);
	}

	public int getBaseColor() {
		return this.baseColor;
	}

	public static int readBaseColor(final ItemStack stack) {
		final CompoundTag subCompound = stack.getSubCompound(NAMES[0], false);
		if (subCompound != null && subCompound.hasKey(NAMES[3])) {
			return subCompound.getInt(NAMES[3]);
		}
		return stack.getDamage();
	}

	public static int readPatternCount(final ItemStack stack) {
		final CompoundTag subCompound = stack.getSubCompound(NAMES[0], false);
		int n;
		if (subCompound == null || !subCompound.hasKey(NAMES[7])) {
			n = 0;
		} else {
			n = subCompound.getList(NAMES[7], 10).size();
		}
		return n;
	}

	public List getPatternShapes() {
		this.ensureLoaded();
		return this.patternShapes;
	}

	public ListTag getPatterns() {
		return this.patterns;
	}

	public List getPatternColors() {
		this.ensureLoaded();
		return this.patternColors;
	}

	public String getCachedName() {
		this.ensureLoaded();
		return this.cachedName;
	}

	private void ensureLoaded() {
		if (this.patternShapes == null || this.patternColors == null || this.cachedName == null) {
			if (!this.dirty) {
				this.cachedName = "";
			} else {
				this.patternShapes = Lists.newArrayList();
				this.patternColors = Lists.newArrayList();
				this.patternShapes.add(PatternShape.BASE);
				this.patternColors.add(CommandCategory.byIndex(this.baseColor));
				this.cachedName = new StringBuilder().append(this.baseColor).toString();
				if (this.patterns != null) {
					for (int i = 0; i < this.patterns.size(); ++i) {
						final CompoundTag compoundTag = this.patterns.getCompound(i);
						final PatternShape pattern;
						if ((pattern = PatternShape.byId(compoundTag.getString(NAMES[1]))) == null) {
							continue;
						}
						this.patternShapes.add(pattern);
						final int color;
						this.patternColors.add(CommandCategory.byIndex(color = compoundTag.getInt(NAMES[6])));
						this.cachedName = String.valueOf(this.cachedName) + pattern.getId() + color;
					}
				}
			}
		}
	}

	public static void removeLastPattern(final ItemStack stack) {
		final CompoundTag subCompound = stack.getSubCompound(NAMES[0], false);
		if (subCompound != null && subCompound.hasTagType(NAMES[7], 9)) {
			final ListTag list = subCompound.getList(NAMES[7], 10);
			final int size = list.size();
			if (size > 0) {
				list.remove(list.size() - 1);
				if (list.isEmpty()) {
					stack.getTagCompound().remove(NAMES[0]);
					if (stack.getTagCompound().isEmpty()) {
						stack.setTagCompound(null);
					}
				}
			}
		}
	}

	static {
		final String[] names = new String[8];
		int count = 0;
		String packed = "";
		int length = packed.length();
		char partLength = '\u000e';
		int index = -1;
		int keyBase = 117;
		boolean secondPart = false;
		// Two packed parts of length-prefixed, XOR-masked chunks; the first chunk's length is given up front
		while (true) {
			++index;
			final char[] charArray = packed.substring(index, index + partLength).toCharArray();
			for (int k = 0; k < charArray.length; ++k) {
				int mask;
				switch (k % 7) {
					case 0:
						mask = 82;
						break;
					case 1:
						mask = 112;
						break;
					case 2:
						mask = 47;
						break;
					case 3:
						mask = 48;
						break;
					case 4:
						mask = 108;
						break;
					case 5:
						mask = 28;
						break;
					default:
						mask = 123;
						break;
				}
				charArray[k] = (char) (charArray[k] ^ (keyBase ^ mask));
			}
			names[count++] = new String(charArray).intern();
			if ((index += partLength) < length) {
				partLength = packed.charAt(index);
			} else if (secondPart) {
				break;
			} else {
				packed = "";
				length = packed.length();
				partLength = '\u0005';
				index = -1;
				keyBase = 116;
				secondPart = true;
			}
		}
		NAMES = names;
	}
}
