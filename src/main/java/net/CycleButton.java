/*
 * Draws a settings row showing an option's name on the left and its current value in upper case on
 * the right. On a click inside the row, it steps that value through the option's alias list.
 * CycleButton supplies the drawing and click handling for its parent panel type, with a fixed row
 * height of 15.
 */
package net;

public class CycleButton extends AbstractPanel {

	public CycleButton(int posX, int posY, ContextMenu world, ConfigEntry2 callback) {
		super(posX, posY, world, callback);
	}

	@Override
	public int getSize() {
		return 15;
	}

	@Override
	public void tick() {
	}

	@Override
	public void handleClick(int mouseX, int mouseY) {
		// The name starts 5 pixels right of this.width. Both strings are centred vertically in the
		// row by offsetting half the row size minus half the font height.
		Fonts.ProductSans20.getRenderer().renderString(getSettings().getName(), this.width + 5,
				this.height + (this.getSize() / 2f - Fonts.ProductSans20.getRenderer().getHeight() / 2f), -1, true);
		// The value is right-aligned: its left edge is Theme.width minus the text's own width
		// minus a 5 pixel margin.
		Fonts.ProductSans20.getRenderer().renderString(((AliasedEntry) getSettings()).getName6().toUpperCase(),
				this.width + Theme.width
						- Fonts.ProductSans20.getRenderer().getStringWidth(((AliasedEntry) getSettings()).getName6().toUpperCase()) - 5,
				this.height + (this.getSize() / 2f - Fonts.ProductSans20.getRenderer().getHeight() / 2f), -1, true);
	}

	@Override
	public boolean canPlace(int mouseX, int mouseY, int button) {
		// When the Flags2 flag is set, the method only reports the hover test and never changes
		// the value.
		boolean flag = Flags2.getFlag();
		boolean hovered = GuiScreen.isHovered(this.width, this.height, mouseX, mouseY, Theme.width, this.getSize());
		if (flag)
			return hovered;
		if (!hovered)
			return false;
		// The index of the current value is found by a case-insensitive match against the aliases.
		// If nothing matches, the index ends up equal to the array length.
		AliasedEntry lr = (AliasedEntry) getSettings();
		int index = 0;
		for (String s : lr.getAliases()) {
			if (s.equalsIgnoreCase(lr.getName6()))
				break;
			index++;
		}
		// A right click (button 1) steps back and wraps to the last alias. For example, with
		// aliases [A, B, C] and current A, index 0 becomes C. An unmatched index of 3 picks index
		// 2, which is C.
		if (button == 1) {
			if (index - 1 < 0) {
				lr.setName(lr.getAliases()[lr.getAliases().length - 1]);
			} else
				lr.setName(lr.getAliases()[index - 1]);
		}
		// Buttons other than 0 stop here and still report the click as handled. This also keeps a
		// right click from then stepping forward as well.
		if (button != 0)
			return true;
		// A left click steps forward and wraps to the first alias. With [A, B, C] and current C,
		// index 2 + 1 is not below 3, so A is chosen.
		if (index + 1 < lr.getAliases().length) {
			lr.setName(lr.getAliases()[index + 1]);
		} else
			lr.setName(lr.getAliases()[0]);
		return true;
	}

	@Override
	public void handleKey(char c, int i) {
	}

	@Override
	public void placeAt(int x, int mouseY, int mouseX) {
	}
}
