/*
 * A button for one shader option whose id is the option's ordinal and whose label is the
 * translated option name, a fixed suffix and the option's current value from ConfigFlags. The
 * label is only rebuilt when refreshLabel is called, so after changing a ConfigFlags value the
 * caller must refresh the button or it keeps showing the old value.
 */
package net;

public class ShaderOptionButton extends Button {
	private ShaderOption option = null;

	public ShaderOptionButton(ShaderOption option, int x, int y, int width, int height) {
		// The label is built by a static method because the super constructor call must come
		// first, so no instance method can run before it.
		super(option.ordinal(), x, y, width, height, buildLabel(option));
		this.option = option;
	}

	public ShaderOption getOption() {
		return option;
	}

	private static String buildLabel(ShaderOption option) {
		String description = TranslationHolder.format(option.getLangKey(), new Object[0]) + labelSuffix;
		// Each listed option formats its ConfigFlags field its own way: HAND_DEPTH_MUL is
		// formatted as a decimal, and the two lighting options print their own value text; any
		// other option falls back to ConfigFlags.getOptionValue.
		switch (option) {
		case NORMAL_MAP:
			description += (OptionFormat.format(ConfigFlags.normalMap));
			break;
		case SPECULAR_MAP:
			description += (OptionFormat.format(ConfigFlags.specularMap));
			break;
		case RENDER_RES_MUL:
			description += OptionFormat.format(ConfigFlags.renderResMul);
			break;
		case SHADOW_RES_MUL:
			description += OptionFormat.format(ConfigFlags.shadowResMul);
			break;
		case HAND_DEPTH_MUL:
			description += OptionFormat.formatDecimal(ConfigFlags.handDepthMul);
			break;
		case CLOUD_SHADOW:
			description += OptionFormat.format(ConfigFlags.cloudShadow);
			break;
		case OLD_HAND_LIGHT:
			description += ConfigFlags.oldHandLight.getValueText();
			break;
		case OLD_LIGHTING:
			description += ConfigFlags.oldLighting.getValueText();
			break;
		case SHADOW_CLIP_FRUSTRUM:
			description += OptionFormat.format(ConfigFlags.shadowClipFrustrum);
			break;
		case TWEAK_BLOCK_DAMAGE:
			description += OptionFormat.format(ConfigFlags.tweakBlockDamage);
			break;
		case ANTIALIASING:
			description += OptionFormat.format(ConfigFlags.antialiasing);
			break;
		default:
			description += ConfigFlags.getOptionValue(option);
			break;
		}

		return description;
	}

	public void refreshLabel() {
		// Overwrites the inherited message with a freshly built label.
		message = buildLabel(option);
	}

	private static final String labelSuffix;

	// decodes the text placed between the option name and its value
	static {
		// Each character is XORed with 57 ^ key, where key repeats in a cycle of seven chosen by
		// the character's index modulo 7.
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
			case 0:
				key = 46;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 115;
				break;
			case 3:
				key = 94;
				break;
			case 4:
				key = 73;
				break;
			case 5:
				key = 59;
				break;
			default:
				key = 49;
				break;
			}
			chars[index] = (char) (chars[index] ^ (57 ^ key));
		}
		labelSuffix = new String(chars).intern();
	}
}
