package net;

/**
 * A button that carries an icon in addition to its text.
 */
public class IconButton extends Button {

	/**
	 * The icon of this button.
	 */
	private TreeNode icon = null;

	/**
	 * Constructs a button with the given position, size, zLevel, icon and text.
	 *
	 * @param x       the x coordinate of the top left corner of this button
	 * @param y       the y coordinate of the top left corner of this button
	 * @param zLevel  the zLevel on which this button should be drawn
	 * @param width   the width of this button
	 * @param height  the height of this button
	 * @param icon    the node to be used as this button's icon
	 * @param text    the text to be displayed on this button
	 */
	public IconButton(int x, int y, int zLevel, int width, int height, TreeNode icon, String text) {
		super(x, y, zLevel, width, height, text);
		this.icon = icon;
	}

	/**
	 * Returns the icon associated with this button.
	 *
	 * @return the icon associated with this button, or null if this button has no icon
	 */

	public TreeNode getIcon() {
		return icon;
	}
}
