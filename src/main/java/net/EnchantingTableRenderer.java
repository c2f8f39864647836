/*
 * Draws the floating book above an enchanting table. The static block builds the texture key once.
 * renderBook moves the book above the block and bobs it, turns it by the block entity's
 * interpolated yaw, binds that texture, and passes page-flip and open amounts to the model. render
 * is the entry point that casts the generic entity and delegates.
 */
package net;

public class EnchantingTableRenderer extends BlockRendererBase {

	private static final ResourceKey2 texture;
	static {
		String obfuscated = "";

		char[] charArray = obfuscated.toCharArray();
		int key = 97;
		// Each char is XORed with the fixed key, then with a second value picked by its index
		// modulo 7; the result is interned and wrapped as the texture key.
		for (int i = 0; i < charArray.length; i++) {
			charArray[i] ^= key;
			switch (i % 7) {
			// @formatter:off
			case 0: charArray[i] ^= 48; break;
			case 1: charArray[i] ^= 2; break;
			case 2: charArray[i] ^= 13; break;
			case 3: charArray[i] ^= 69; break;
			case 4: charArray[i] ^= 17; break;
			case 5: charArray[i] ^= 62; break;
			default: charArray[i] ^= 81; break;
			// @formatter:on
			}
		}

		StringBuilder sb = new StringBuilder();
		for (char c : charArray) {
			sb.append((char) c);
		}

		texture = new ResourceKey2(sb.toString().intern());
	}

	private PlayerModel model = new PlayerModel();


	public void renderBook(EnchantingTableBlockEntity tileEntity, double x, double y, double z, float partialTicks, int layer) {
		String flag = BlockRendererBase.getKey();
		GlStateManager.pushMatrix();

		GlStateManager.translate((float) x + 0.5F, (float) y + 0.75F, (float) z + 0.5F);
		// Adding partialTicks keeps the bob smooth between ticks; the sine term moves the book
		// ±0.01 around +0.1.
		float ticks = tileEntity.ticks + partialTicks;
		GlStateManager.translate(0.0F, +0.1F + MathUtils.sin(ticks * 0.1F) * 0.01F, 0.0F);

		float yaw = tileEntity.heading - tileEntity.yaw;
		if (flag != null) {
			RuntimeFlags.check(new String[3]);
			yaw -= 2.0F * (float) Math.PI;
		}
		// Together with the loop below, this wraps the yaw difference into [-π, π) so the book
		// turns the short way; a difference of 4 becomes about -2.28.
		for (; yaw >= (float) Math.PI; yaw -= 2.0F * (float) Math.PI) {}
		if (flag != null) {
			yaw += 2.0F * (float) Math.PI;
		}
		for (; yaw < -((float) Math.PI); yaw += 2.0F * (float) Math.PI) {}

		float f7;
		float f8;
		// Only repeats while the runtime flag is set
		while (true) {
			float yaw2 = tileEntity.yaw + yaw * partialTicks;
			GlStateManager.rotate(-yaw2 * 180.0F / (float) Math.PI, 0.0F, 1.0F, 0.0F);
			GlStateManager.rotate(80.0F, 0.0F, 0.0F, 1.0F);

			renderModel(texture);

			float f5 = tileEntity.prevPageFlip + (tileEntity.pageFlip - tileEntity.prevPageFlip) * partialTicks + 0.25F;
			float f6 = tileEntity.prevPageFlip + (tileEntity.pageFlip - tileEntity.prevPageFlip) * partialTicks + 0.75F;
			// The fractional page position is scaled to [-0.3, 1.3]; f5 = 2.5 gives 0.5 * 1.6 -
			// 0.3 = 0.5.
			f7 = (f5 - MathUtils.floor((double) f5)) * 1.6F - 0.3F;
			f8 = (f6 - MathUtils.floor((double) f6)) * 1.6F - 0.3F;

			if (flag == null) {
				break;
			}
			yaw = f7;
			for (; yaw < -((float) Math.PI); yaw += 2.0F * (float) Math.PI) {}
		}

		// Both page values are clamped to [0, 1] before reaching the model.
		if (f7 < 0.0F) {
			f7 = 0.0F;
		}

		if (f8 < 0.0F) {
			f8 = 0.0F;
		}

		if (f7 > 1.0F) {
			f7 = 1.0F;
		}

		if (f8 > 1.0F) {
			f8 = 1.0F;
		}

		float f13 = tileEntity.prevBookOpen + (tileEntity.bookOpen - tileEntity.prevBookOpen) * partialTicks;

		GlStateManager.prepareModelRender();

		// 1/16 is the model's scale factor.
		model.render(null, ticks, f7, f8, f13, 0.0F, 1.0F / 16.0F);
		GlStateManager.popMatrix();
	}

	@Override
	public void render(AbstractTileEntity tileEntity, double x, double y, double z, float partialTicks, int layer) {
		// Any other entity type passed here throws ClassCastException.
		renderBook((EnchantingTableBlockEntity) tileEntity, x, y, z, partialTicks, layer);
	}
}
