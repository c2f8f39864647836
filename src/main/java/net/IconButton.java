package net;

/**
 * A button that carries an icon in addition to its text.
 */
public class IconButton extends Button {

	/**
	 * The icon of this button.
	 */
	private GameOption icon = null;

	/**
	 * Constructs a button with the given id, position, option and text.
	 *
	 * @param id      the id of this button
	 * @param x       the x coordinate of the top left corner of this button
	 * @param y       the y coordinate of the top left corner of this button
	 * @param icon    the option that this button changes
	 * @param text    the text to be displayed on this button
	 */
	public IconButton(int id, int x, int y, GameOption icon, String text) {
		super(id, x, y, 150, 20, text);
		this.icon = icon;
	}

	public IconButton(int id, int x, int y, String text) {
		this(id, x, y, null, text);
	}

	/**
	 * Returns the icon associated with this button.
	 *
	 * @return the option associated with this button, or null if this button has none
	 */

	public GameOption getIcon() {
		return icon;
	}
}
