package net;

/**
 * Icon button for one status effect. Clicking it shows the effect's translated name as a tooltip
 * on the owning BeaconScreen.
 */
class TooltipSlot extends ShaderOptionIcon {
	private final int column;
	private final int level;
	final BeaconScreen screen;

	
	private static final String  suffix;

	static {
		// decodes the stored suffix
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
			case 0:
				key = 60;
				break;
			case 1:
				key = 49;
				break;
			case 2:
				key = 12;
				break;
			case 3:
				key = 77;
				break;
			case 4:
				key = 75;
				break;
			case 5:
				key = 21;
				break;
			default:
				key = 16;
				break;
			}
			chars[i] = (char) (chars[i] ^ (5 ^ key));
		}
		suffix = new String(chars).intern();
	}

	public TooltipSlot(final BeaconScreen screen, int id, int x, int y, int index, int l) {
		// Icons are laid out eight per row in 18-pixel cells starting at v=198. For icon index 10
		// this gives u=2*18=36 and v=198+1*18=216.
		super(id, x, y, Textures.INVENTORY, StatusEffect.BY_ID[index].getIconIndex() % 8 * 18, 198 + StatusEffect.BY_ID[index].getIconIndex() / 8 * 18);
		this.screen = screen;
		column = index;
		level = l;
	}

	@Override
	public void onClick(int x, int y) {
		String text = TranslationHolder.translate(StatusEffect.BY_ID[column].getDescriptionId(), new Object[0]);

		// At level 3 or higher, every effect except regeneration gets the stored suffix appended.
		if (level >= 3
				&& column != StatusEffect.REGENERATION.id) {
			text = text + suffix;
		}

		BeaconScreen.showTooltip(screen, text, x, y);
	}
}
