package net;

/**
 * A 22 by 22 icon button that first draws a background tile from the shared widgets sheet,
 * choosing it by state, then draws an 18 by 18 icon from its own texture, inset 2 pixels. The
 * highlighted flag is set from outside and only changes which background tile is used.
 */
class ShaderOptionIcon extends Button {

	private boolean highlighted;
	private final int textureU, textureV;
	private final ResourceKey2 texture;

	protected ShaderOptionIcon(int id, int x, int y, ResourceKey2 texture, int textureU,
			int textureV) {
		super(id, x, y, 22, 22, "");
		this.texture = texture;
		this.textureU = textureU;
		this.textureV = textureV;
	}

	@Override
	public void drawButton(Minecraft2 mc, int mouseX, int mouseY) {
		if (!this.visible) {
			return;
		}

		mc.getTextureManager().load(ButtonTextures.getWidgets());
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);

		boolean mouseOver = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width
				&& mouseY < this.y + this.height;

		this.hovered = mouseOver;

		// With the default width of 22, the state columns fall at u 0 for normal, 22 for
		// highlighted, 44 for disabled and 66 for hovered, all on row v 219.
		int backgroundV = 219;

		int backgroundU = 0;

		// disabled, highlighted and hovered states use different background columns
		if (!this.enabled) {
			backgroundU += this.width * 2;
		} else if (highlighted) {
			backgroundU += this.width * 1;
		} else if (this.hovered) {
			backgroundU += this.width * 3;
		}

		this.drawTexturedModalRect(this.x, this.y, backgroundU, backgroundV, this.width, this.height);

		// The icon texture is bound only when it differs from the widgets sheet already bound for
		// the background.
		if (!ButtonTextures.getWidgets().equals(this.texture)) {
			mc.getTextureManager().load(this.texture);
		}

		this.drawTexturedModalRect(this.x + 2, this.y + 2, this.textureU, this.textureV, 18, 18);
	}

	public boolean getHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

}
