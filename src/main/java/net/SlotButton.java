package net;

/**
 * Draws a 12 by 19 button from the shared button texture, choosing the sprite by its state.
 */
class SlotButton extends Button {
	private final boolean selected;

	public SlotButton(int id, int x, int y, boolean sel) {
		super(id, x, y, 12, 19, "");
		selected = sel;
	}

	@Override
	public void drawButton(Minecraft2 mc, int x, int y) {
		if (visible) {
			mc.getTextureManager().load(DrawUtils.getButtonTexture());
			GlState.color(1F, 1F, 1F, 1F);

			boolean hover = x >= this.x && y >= this.y
					&& x < this.x + width && y < this.y + height;

			// Sprites start at u=176: normal, hover at +12, disabled at +24, and disabled takes
			// priority over hover. Unselected buttons use the row below, at v=19.
			int l = 176;
			int yAdd = 0;

			if (!enabled) {
				l += width * 2;
			} else if (hover) {
				l += width;
			}

			if (!selected) {
				yAdd += height;
			}

			drawTexturedModalRect(this.x, this.y, l, yAdd, width, height);
		}
	}
}
