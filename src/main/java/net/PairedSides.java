/*
 * Groups two Draw widgets into one list entry and routes its events to each widget by its concrete
 * type: Button, TextField or SlotSide. render and mouseMoved both set each widget's row position,
 * but only render draws. mouseClicked records in active the widget that took the click, and
 * mouseReleased reaches only Buttons. The Minecraft2 instance captured at construction feeds
 * button and slot drawing and button clicks.
 */
package net;

public class PairedSides implements ListEntry {
	private final Minecraft2 tracker;
	private final Draw first;
	private final Draw second;
	/**
	 * The last widget that took a click: a Button whose handleClick returned true, or a TextField
	 * focused after the click. It is null until then and is never reset here.
	 */
	private Draw active;

	public PairedSides(Draw first, Draw second) {
		this.tracker = Minecraft2.getInstance();
		this.first = first;
		this.second = second;
	}

	public Draw getFirst() {
		return this.first;
	}

	public Draw getSecond() {
		return this.second;
	}

	@Override
	public void render(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean selected) {
		this.updateSide(this.first, y, mouseX, mouseY, false);
		this.updateSide(this.second, y, mouseX, mouseY, false);
	}

	/**
	 * When Draw.getKeys() is non-null, a null side is skipped. Otherwise the widget is dispatched
	 * by type, checking Button first, then TextField, then SlotSide; any other Draw subtype is
	 * left untouched.
	 */
	private void updateSide(Draw cp, int ypos, int mouseX, int mouseY, boolean skipDraw) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null && cp == null)
				return;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		boolean matches;
		try {
			matches = cp instanceof Button;
			if (r0 != null) {
				if (matches) {
					this.updateTile((Button) cp, ypos, mouseX, mouseY, skipDraw);
					return;
				}
				matches = cp instanceof TextField;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			if (r0 != null) {
				if (matches) {
					this.updateDevice((TextField) cp, ypos, skipDraw);
					return;
				}
				matches = cp instanceof SlotSide;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			if (matches)
				this.updateSlot((SlotSide) cp, ypos, mouseX, mouseY, skipDraw);
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	/**
	 * Moves the button to row ypos, then draws it unless skipDraw is set, as it is when called
	 * from mouseMoved.
	 */
	private void updateTile(Button button, int ypos, int mouseX, int mouseY, boolean skipDraw) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null) {
				button.y = ypos;
				if (skipDraw)
					return;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			button.drawButton(this.tracker, mouseX, mouseY);
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	private void updateDevice(TextField field, int ypos, boolean skipDraw) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null) {
				field.y = ypos;
				if (skipDraw)
					return;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			field.draw();
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	private void updateSlot(SlotSide slot, int ypos, int mouseX, int mouseY, boolean skipDraw) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null) {
				slot.posY = ypos;
				if (skipDraw)
					return;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			slot.drawItems(this.tracker, mouseX, mouseY);
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void mouseMoved(int index, int x, int y) {
		this.updateSide(this.first, y, 0, 0, true);
		this.updateSide(this.second, y, 0, 0, true);
	}

	@Override
	public boolean mouseClicked(int index, int mouseX, int mouseY, int button, int offsetX, int offsetY) {
		// Both sides get the click before the result is chosen, so the second still handles it
		// after the first accepts. For example, if the first Button accepts and the second
		// TextField gains focus, active ends as the text field and true is returned.
		boolean b7 = this.canAccept(this.first, mouseX, mouseY, button);
		String[] r0 = Draw.getKeys();
		boolean b8 = this.canAccept(this.second, mouseX, mouseY, button);
		try {
			if (r0 == null)
				return b7;
			if (b7)
				return true;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			return b8;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	/**
	 * Only a Button can report acceptance. A TextField gets the click through pushTo yet always
	 * yields false, and a null side or any other type yields false.
	 */
	private boolean canAccept(Draw cp, int mouseX, int mouseY, int button) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null && cp == null)
				return false;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		boolean matches;
		try {
			matches = cp instanceof Button;
			if (r0 != null) {
				if (matches)
					return this.acceptsFrom((Button) cp, mouseX, mouseY, button);
				matches = cp instanceof TextField;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			if (r0 == null)
				return matches;
			if (!matches)
				return false;
			this.pushTo((TextField) cp, mouseX, mouseY, button);
			return false;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	/**
	 * The button becomes active only when handleClick reports true; a refused click leaves active
	 * as it was.
	 */
	private boolean acceptsFrom(Button button, int mouseX, int mouseY, int mouseButton) {
		String[] r0 = Draw.getKeys();
		boolean b5;
		try {
			b5 = button.handleClick(this.tracker, mouseX, mouseY);
			if (r0 == null || !b5)
				return b5;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			this.active = button;
			return b5;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	/**
	 * Focus after the click decides whether the field becomes active; a click that unfocuses it
	 * leaves active unchanged.
	 */
	private void pushTo(TextField field, int mouseX, int mouseY, int mouseButton) {
		try {
			field.mouseClicked(mouseX, mouseY, mouseButton);
			if (field.isFocused()) {
				this.active = field;
			}
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void mouseReleased(int index, int mouseX, int mouseY, int button, int offsetX, int offsetY) {
		// Release reaches only Button sides, through onReleased; text fields and slots ignore it.
		this.refreshSide(this.first, mouseX, mouseY, button);
		this.refreshSide(this.second, mouseX, mouseY, button);
	}

	private void refreshSide(Draw cp, int mouseX, int mouseY, int button) {
		String[] r0 = Draw.getKeys();
		try {
			if (r0 != null && cp == null)
				return;
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
		try {
			if (cp instanceof Button)
				this.drain((Button) cp, mouseX, mouseY, button);
		} catch (WrappedReportException e) {
			throw rethrow(e);
		}
	}

	private void drain(Button button, int mouseX, int mouseY, int mouseButton) {
		button.onReleased(mouseX, mouseY);
	}

	/**
	 * These static accessors give package code the fields of an entry; activeOf returns null until
	 * a click has been accepted.
	 */
	static Draw firstOf(PairedSides entry) {
		return entry.first;
	}

	static Draw secondOf(PairedSides entry) {
		return entry.second;
	}

	static Draw activeOf(PairedSides entry) {
		return entry.active;
	}

	private static WrappedReportException rethrow(WrappedReportException exc) {
		return exc;
	}
}
