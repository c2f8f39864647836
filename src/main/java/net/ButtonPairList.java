/*
 * Lays out game options as a scrolling list of two-column rows, each row held as one ButtonPair.
 * The constructor walks the option array two at a time and builds a slider widget for slider
 * options and a labelled OptionButton for the rest. getEntry and getEntryCount hand the stored
 * pairs to the base list.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ButtonPairList extends BaseEntryList {

	private final List buttons;

	public ButtonPairList(final Minecraft2 mc, final int width, final int height, final int topMargin, final int bottomMargin, final int slotHeight, final GameOption[] array) {
		super(mc, width, height, topMargin, bottomMargin, slotHeight);
		final String[] flags = Draw.getFlags();
		this.buttons = Lists.newArrayList();
		this.showSelection = false;
		int i = 0;
		// without flags the first pair is built before the bounds check
		if (flags == null || i < array.length) {
			do {
				final GameOption leftOption = array[i];
				// With an odd count the last row gets a null right option; for example, 5 options
				// give the rows (0,1), (2,3) and (4,null).
				final GameOption rightOption = (i < array.length - 1) ? array[i + 1] : null;
				// The columns sit at width/2 - 155 and 160 further right; for a width of 320 that
				// puts the left button at x = 5 and the right one at x = 165.
				final Button leftButton = this.createButton(mc, width / 2 - 155, 0, leftOption);
				final Button rightButton = this.createButton(mc, width / 2 - 155 + 160, 0, rightOption);
				this.buttons.add(new ButtonPair(leftButton, rightButton));
				i += 2;
			} while (i < array.length);
		}
	}

	private Button createButton(final Minecraft2 minecraft, final int x, final int y, final GameOption gameOption) {
		final String[] flags = Draw.getFlags();
		// While flags are present, a missing option gives a null button, which is how the empty
		// right half of an odd last row is built.
		if (flags != null && gameOption == null) {
			return null;
		}
		final int id = gameOption.getId();
		if (gameOption.isSlider()) {
			return new OwnedEntity(id, x, y, gameOption);
		}
		return new OptionButton(id, x, y, gameOption, minecraft.gameSettings.getDisplayText(gameOption));
	}

	public ButtonPair getPair(final int n) {
		return (ButtonPair) this.buttons.get(n);
	}

	@Override
	protected int getEntryCount() {
		return this.buttons.size();
	}

	@Override
	public int getWidth() {
		return 400;
	}

	@Override
	protected int getScrollAmount() {
		// The base scroll amount is shifted right by a fixed 32.
		return super.getScrollAmount() + 32;
	}

	@Override
	public ListEntry getEntry(final int n) {
		return this.getPair(n);
	}

	private static WrappedReportException passThrough(final WrappedReportException ex) {
		return ex;
	}
}
