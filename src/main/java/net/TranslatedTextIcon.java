package net;

/**
 * Button: Translated text
 */
class TranslatedTextIcon extends ShaderOptionIcon {

	private static final String text = "".intern();

	final Screen owner;

	public TranslatedTextIcon(Screen owner, int x, int y, int zLevel) {
		super(x, y, zLevel, Screen.getIconIndex(), 90, 220);
		this.owner = owner;
	}

	@Override
	public void onClick(int mouseX, int mouseY) {
		Screen.showTooltip(owner, TranslationHolder.translate(text, new Object[0]), mouseX, mouseY);
	}

}
