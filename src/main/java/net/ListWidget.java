package net;

class ListWidget extends AbstractSlotList {
	final SnooperScreen screen;

	public ListWidget(final SnooperScreen screen) {
		super(screen.client, screen.width, screen.height, 80, screen.height - 40, (screen.fontRenderer.fontHeight + 1));
		this.screen = screen;
	}

	@Override
	protected int getEntryCount() {
		return SnooperScreen.getKeyLabels(this.screen).size();
	}

	@Override
	protected void setSelected(final int n, final boolean b, final int n2, final int n3) {
	}

	@Override
	protected boolean isSelected(final int n) {
		return false;
	}

	@Override
	protected void handleClick() {
	}

	@Override
	protected void drawEntry(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
		this.screen.fontRenderer.drawString((String) SnooperScreen.getKeyLabels(this.screen).get(n), 10, n3, 16777215);
		this.screen.fontRenderer.drawString((String) SnooperScreen.getValueLabels(this.screen).get(n), 230, n3, 16777215);
	}

	@Override
	protected int getWidth() {
		return this.width - 10;
	}
}
