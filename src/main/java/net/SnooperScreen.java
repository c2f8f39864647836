package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SnooperScreen extends GuiScreen {
	private final GuiScreen parentScreen;
	private final GameOptions settings;
	private ListWidget scrollList;
	private final java.util.List keyLabels = Lists.newArrayList();
	private final java.util.List valueLabels = Lists.newArrayList();
	private String title;
	private String[] infoLines;
	private Button toggleButton;
	private static final String[] strings;

	public SnooperScreen(final GuiScreen parentScreenIn, final GameOptions settingsIn) {
		super();
		this.parentScreen = parentScreenIn;
		this.settings = settingsIn;
	}

	/**
	 * Sets up the title, the description lines, the buttons and the stats shown in the scroll list.
	 */
	@Override
	public void initGui() {
		this.title = TranslationHolder.translate(strings[2], new Object[0]);
		final String description = TranslationHolder.translate(strings[3], new Object[0]);
		final List lines = Lists.newArrayList();
		final Iterator lineIterator = this.fontRenderer.listFormattedStringToWidth(description, this.width - 30).iterator();

		while (lineIterator.hasNext()) {
			final String line = (String) lineIterator.next();
			lines.add(line);
		}

		this.infoLines = (String[]) lines.toArray(new String[lines.size()]);
		this.keyLabels.clear();
		this.valueLabels.clear();
		this.buttonList.add(this.toggleButton = new Button(1, this.width / 2 - 152, this.height - 30, 150, 20, this.settings.getOptionLabel(GameOption.SNOOPER_ENABLED)));
		this.buttonList.add(new Button(2, this.width / 2 + 2, this.height - 30, 150, 20, TranslationHolder.translate(strings[4], new Object[0])));

		final boolean hasServerStats = this.mc.getServer() != null && this.mc.getServer().getSnooper() != null;
		final Iterator<Map.Entry<String, String>> clientIterator = new TreeMap<String, String>(this.mc.getSnooper().snapshot()).entrySet().iterator();

		while (clientIterator.hasNext()) {
			final Map.Entry entry = clientIterator.next();
			this.keyLabels.add(new StringBuilder(String.valueOf(hasServerStats ? strings[1] : "")).append((String) entry.getKey()).toString());
			this.valueLabels.add(this.fontRenderer.trimToWidth((String) entry.getValue(), this.width - 220));
		}

		if (hasServerStats) {
			final Iterator<Map.Entry<String, String>> serverIterator = new TreeMap<String, String>(this.mc.getServer().getSnooper().snapshot()).entrySet().iterator();

			while (serverIterator.hasNext()) {
				final Map.Entry entry = serverIterator.next();
				this.keyLabels.add(new StringBuilder(strings[0]).append((String) entry.getKey()).toString());
				this.valueLabels.add(this.fontRenderer.trimToWidth((String) entry.getValue(), this.width - 220));
			}
		}

		this.scrollList = new ListWidget(this);
	}

	/**
	 * Also lets the scroll list handle the event.
	 */
	@Override
	public void handleMouseInput() throws IOException {
		super.handleMouseInput();
		this.scrollList.handleMouseInput();
	}

	/**
	 * Handles an enabled button: id 2 saves the options and returns to the parent screen, id 1 toggles the snooper
	 * setting.
	 */
	@Override
	protected void actionPerformed(final Button button) throws IOException {
		if (button.enabled) {
			if (button.id == 2) {
				this.settings.saveOptions();
				this.settings.saveOptions();
				this.mc.displayScreen(this.parentScreen);
			}

			if (button.id == 1) {
				this.settings.setOptionValue(GameOption.SNOOPER_ENABLED, 1);
				this.toggleButton.message = this.settings.getOptionLabel(GameOption.SNOOPER_ENABLED);
			}
		}
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
		this.drawBackground();
		this.scrollList.drawScreen(mouseX, mouseY, partialTicks);
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
		int lineY = 22;

		String[] array;
		final int lineCount = (array = this.infoLines).length;

		for (int index = 0; index < lineCount; ++index) {
			final String line = array[index];
			this.drawCenteredString(this.fontRenderer, line, this.width / 2, lineY, 8421504);
			lineY += this.fontRenderer.fontHeight;
		}

		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	static List getKeyLabels(final SnooperScreen screen) {
		return screen.keyLabels;
	}

	static List getValueLabels(final SnooperScreen screen) {
		return screen.valueLabels;
	}

	// Decodes the packed string table.
	static {
		final String[] decoded = new String[5];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0002';
		int position = -1;

		outer:
		while (true) {
			int key = 28;
			++position;
			String chunk = packed.substring(position, position + chunkLength);
			int stage = -1;

			while (true) {
				final char[] chars = chunk.toCharArray();

				for (int index = 0; index < chars.length; index++) {
					int mask;
					switch (index % 7) {
						case 0:
							mask = 69;
							break;
						case 1:
							mask = 73;
							break;
						case 2:
							mask = 3;
							break;
						case 3:
							mask = 121;
							break;
						case 4:
							mask = 113;
							break;
						case 5:
							mask = 122;
							break;
						default:
							mask = 33;
							break;
					}
					chars[index] = (char) (chars[index] ^ (key ^ mask));
				}

				final String value = (new String(chars)).intern();
				switch (stage) {
					case 0:
						decoded[count++] = value;
						position += chunkLength;

						if (position < packedLength) {
							chunkLength = packed.charAt(position);
							break;
						}

						break outer;
					default:
						decoded[count++] = value;
						position += chunkLength;

						if (position < packedLength) {
							chunkLength = packed.charAt(position);
							continue outer;
						}

						packed = "";
						packedLength = "".length();
						chunkLength = '\u0014';
						position = -1;
						break;
				}

				key = 49;
				++position;
				chunk = packed.substring(position, position + chunkLength);
				stage = 0;
			}
		}

		strings = decoded;
	}
}
