/*
 * A container screen that moves right when the player has active potion effects and draws a column
 * of effect rows in the freed space to its left. initGui calls computeLayout, which sets guiLeft
 * and the pendingRefresh flag from whether any effects are active. drawScreen draws the list only
 * while that flag is set, so the layout is not re-evaluated until initGui runs again. Each row
 * shows a background, the effect icon, the translated name with a level suffix from labelStrings,
 * and a second grey line.
 */
package net;

import java.util.Collection;
import java.util.Iterator;

public abstract class ShaderPackListScreen extends BaseContainerScreen {

	private boolean pendingRefresh;

	public ShaderPackListScreen(Container container) {
		super(container);
	}

	@Override
	public void initGui() {
		super.initGui();
		this.computeLayout();
	}

	protected void computeLayout() {
		if (this.mc.player.getActivePotionEffects().isEmpty()) {
			this.guiLeft = (this.width - this.xSize) / 2;
			this.pendingRefresh = false;
		} else {
			// For width 400 and xSize 176, the centred value would be 112; with effects it becomes
			// 160 + (400 - 176 - 200) / 2 = 172.
			this.guiLeft = 160 + (this.width - this.xSize - 200) / 2;
			this.pendingRefresh = true;
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		super.drawScreen(mouseX, mouseY, partialTicks);
		if (this.pendingRefresh) {
			drawShaderList();
		}
	}

	private void drawShaderList() {
		// Rows start 124 pixels to the left of the container.
		int rowX = this.guiLeft - 124;
		int rowY = this.guiTop;
		Collection<?> effects = this.mc.player.getActivePotionEffects();

		if (effects.isEmpty())
			return;

		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.enableBlend();
		int step = 33;

		// Rows are normally 33 pixels apart; above five effects they share a 132 pixel span, so
		// seven effects give 132 / 6 = 22.
		if (effects.size() > 5) {
			step = 132 / (effects.size() - 1);
		}

		for (Iterator<?> iterator = this.mc.player.getActivePotionEffects().iterator(); iterator.hasNext();) {
			PotionEffect effect = (PotionEffect) iterator.next();
			StatusEffect status = StatusEffect.BY_ID[effect.getPotionId()];

			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);

			this.mc.getTextureManager().load(INVENTORY_BACKGROUND);

			drawTexturedModalRect(rowX, rowY, 0, 166, 140, 32);

			if (status.hasIcon()) {
				int iconIndex = status.getIconIndex();
				// The icon sheet holds 8 icons per row at 18 pixels each, so index 10 maps to u
				// 36, v 216.
				drawTexturedModalRect(rowX + 6, rowY + 7, 0 + iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
			}

			String name = TranslationHolder.format(status.getDescriptionId(), new Object[0]);

			// Amplifiers 1, 2 and 3 use labelStrings 1, 0 and 2; any other amplifier, including 0,
			// adds no suffix.
			if (effect.getAmplifier() == 1) {
				name += " " + TranslationHolder.format(labelStrings[1], new Object[0]);
			} else if (effect.getAmplifier() == 2) {
				name += " " + TranslationHolder.format(labelStrings[0], new Object[0]);
			} else if (effect.getAmplifier() == 3) {
				name += " " + TranslationHolder.format(labelStrings[2], new Object[0]);
			}

			// The name is drawn in white (0xFFFFFF) beside the icon, and the second line is drawn
			// 10 pixels lower in grey (0x7F7F7F).
			this.fontRenderer.drawStringWithShadow(name, rowX + 10 + 18, rowY + 6, 16777215);

			String duration = StatusEffect.getCategoryName(effect);

			this.fontRenderer.drawStringWithShadow(duration, rowX + 10 + 18, rowY + 6 + 10, 8355711);

			rowY += step;
		}
	}

	private static final String[] labelStrings;

	// decodes the length-prefixed label texts
	static {
		// Splits the packed text into three parts, each read as partLength characters; every
		// character is XORed with 77 ^ key, with the key cycling every seven characters.
		String[] strings = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		char partLength = '\u0013';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + partLength).toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				switch (index % 7) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 91;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 121;
					break;
				case 4:
					key = 54;
					break;
				case 5:
					key = 42;
					break;
				default:
					key = 103;
					break;
				}
				chars[index] = (char) (chars[index] ^ (77 ^ key));
			}
			strings[count++] = new String(chars).intern();
			// After a part is read, the character at the new offset gives the next part's length;
			// the loop stops once the offset reaches the packed length.
			if ((offset += partLength) < packedLength) {
				partLength = packed.charAt(offset);
			} else {
				break;
			}
		}
		labelStrings = strings;
	}

}
