/*
 * Icon button that, when clicked, shows its owner screen's tooltip with a translated fixed key at
 * the mouse position.
 */
package net;

/**
 * Button: Translated text
 */
class TranslatedTextIcon extends ShaderOptionIcon {

	private static final String text = "".intern();

	final BeaconScreen owner;

	public TranslatedTextIcon(BeaconScreen owner, int x, int y, int zLevel) {
		super(x, y, zLevel, BeaconScreen.getIconIndex(), 90, 220);
		this.owner = owner;
	}

	@Override
	public void onClick(int mouseX, int mouseY) {
		// The empty argument array gives the translation no substitution values.
		BeaconScreen.showTooltip(owner, TranslationHolder.translate(text, new Object[0]), mouseX, mouseY);
	}

}
