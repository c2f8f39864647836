package net;

/**
 * A checkbox button.
 */
public class CheckBox extends Button {

	/**
	 * Indicates whether or not this checkbox is locked. A locked
	 * checkbox is drawn with the locked textures.
	 */
	private boolean locked = false;

	/**
	 * Constructs a {@code Checkbox} with the given position and zLevel.
	 * The width and height are both always 20.
	 *
	 * @param x      the x coordinate of the top left corner of this checkbox
	 * @param y      the y coordinate of the top left corner of this checkbox
	 * @param zLevel the zLevel on which this checkbox should be drawn
	 */
	public CheckBox(int x, int y, int zLevel) {
		super(x, y, zLevel, 20, 20, "");
	}

	/**
	 * Returns whether or not this checkbox is locked or not.
	 *
	 * @return whether or not this checkbox is locked
	 */
	public boolean getLocked() {
		return locked;
	}

	/**
	 * Set whether or not this checkbox should be locked.
	 *
	 * @param locked whether or not this checkbox should be locked
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public void drawButton(Minecraft2 minecraft, int mouseX, int mouseY) {
		if (this.visible) {
			minecraft.getTextureManager().load(buttonTexture);
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			boolean hovered = mouseX >= x && mouseY >= y && mouseX < x + this.width && mouseY < y + this.height;
			ButtonState buttonState;

			if (locked) {
				if (enabled) buttonState = hovered ? ButtonState.LOCKED_HOVER : ButtonState.LOCKED;
				else buttonState = ButtonState.LOCKED_DISABLED;
			} else {
				if (enabled) buttonState = hovered ? ButtonState.UNLOCKED_HOVER : ButtonState.UNLOCKED;
				else buttonState = ButtonState.UNLOCKED_DISABLED;
			}

			this.drawTexturedRect(x, y, buttonState.getTextureX(), buttonState.getTextureY(), width, height);
		}
	}
}
