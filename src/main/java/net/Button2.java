/*
 * Draws a GUI button as a filled rectangle, an optional outline and a centred label, with its
 * vertical position taken from an Animation eased with CUBIC_OUT. Each draw call advances the
 * animation and recomputes the hover flag that fire reads, so draw must run before a click for
 * fire to see the current hover. One static theme string is shared by all instances: while it is
 * null the button draws and fires only when hovered, and once it is set, draw renders nothing and
 * fire always runs the action.
 */
package net;

import java.awt.Color;

/** An implementation for custom buttons used in the GUI. */
public class Button2 extends Button {

	/** Position, dimensions and animation */
	private double x;
	private final double width;
	private final double height;
	private final FontRenderer2 font;
	private String label;
	private final Color color;
	private Color hoverColor;
	private boolean hovered;
	private final Animation tween;
	private boolean visible;
	private boolean highlighted;
	private boolean enabled;

	/** The callback run when the button is fired */
	private final Updatable action;

	static {
		if(getTheme() != null) setTheme("lppqzb");
	}

	/**
	 * The int casts truncate the coordinates for the superclass; the double x is kept here, while
	 * y only seeds the animation maximum, because drawing reads the current y from
	 * tween.getValue().
	 */
	public Button2(final FontRenderer2 font, String label, double x, double y, double width, double height, Color color, Updatable action) {
		super(0, (int) x, (int) y, (int) width, (int) height, label);
		this.x = x;
		this.width = width;
		this.height = height;
		this.font = font;
		this.label = label;
		this.color = color;
		this.action = action;
		hovered = false;
		enabled = true;
		hoverColor = new Color(0, 0, 0, 0);
		tween = new Animation();
		tween.setTarget(0f);
		tween.setEasing(Easing.CUBIC_OUT);
		tween.setMaximum((float) y);
		tween.setSpeed(275f);
		visible = true;

		if (Entity2.getState() == null) setTheme("NNlkp");

	}

	public Button2(final FontRenderer2 font, String label, double x, final double y, double width, double height, Color color, boolean visible, Updatable action) {
		this(font, label, x, y, width, height, color, action);
		this.visible = visible;
	}

	/**
	 * eventType1 sets enabled, visible2 sets highlighted and color2 becomes the outline colour,
	 * replacing the transparent default set by the base constructor.
	 */
	public Button2(final FontRenderer2 font, String label, double x, double y, double width, double height, final boolean eventType1, Color color, boolean visible2, final Color color2, boolean visible, Updatable action) {
		this(font, label, x, y, width, height, color, visible, action);
		enabled = eventType1;
		highlighted = visible2;
		hoverColor = color2;
	}

	/** Displays the button at the GUI. */
	public void draw(int mouseX, int mouseY) {

		final String currentTheme = getTheme();
		tween.update();

		boolean isVisible = visible;
		if(currentTheme == null) {
			// a hidden button jumps straight to the end of its animation
			if(!isVisible) tween.setValue(tween.getMaximum());
			// Hover is tested against the animated y, so a sliding button reports hover where it
			// is drawn, not where it started.
			hovered = GuiScreen.isPointInside((int) x, (int) tween.getValue(), mouseX, mouseY, (int) width, (int) height);
			// From here isVisible is reused: first it carries enabled to gate the fill, then
			// hovered to gate the outline.
			isVisible = enabled;
		}
		if(currentTheme == null) {
			if(isVisible) Draw.drawRect(x, tween.getValue(), x + width, tween.getValue() + height, isHovered() ? color.darker().getRGB() : color.getRGB());
			isVisible = isHovered();
		}
		if(currentTheme != null) return;
		if(isVisible) {
			isVisible = highlighted;
			if(isVisible) ColorHelper.drawOutlineRect(x, tween.getValue(), x + width, tween.getValue() + height, 0.5f, hoverColor.getRGB());
		}
		// Centres the text horizontally; vertically it sits (height - 8) / 2 - 3 below the top, so
		// height 20 at y 100 draws the text at 103.
		font.drawStringWithShadow(label, (float) (x + width / 2 - font.getStringWidth(label) / 2), (float) (tween.getValue() + (height - 8D) / 2D) - 3.0F, -1);
	}

	@Override
	public void drawButton(Minecraft2 mc, int mouseX, int mouseY) {
		draw(mouseX, mouseY);
	}

	@Override
	public boolean handleClick(Minecraft2 mc, int mouseX, int mouseY) {
		fire();
		// Returns false whether or not the action ran.
		return false;
	}

	/** Runs the action when the button is hovered. */
	public void fire() {
		final String theme = getTheme();
		// hovered is whatever the most recent draw computed, so a click before any draw only fires
		// when a theme is set.
		if(theme != null || hovered) action.update();
	}

	public boolean isHovered() {
		return hovered;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public static void setTheme(String theme) {
		Button2.theme = theme;
	}

	public static String getTheme() {
		return theme;
	}

	private static String theme;
}
