/*
 * Draws a pair of ear models beside the head of a player whose username equals encodedName, when
 * that player's info is active and the player is visible. The draw entry point casts the entity to
 * a player and hands off to renderPair, which binds the player's skin and places each ear by
 * following the head's turn.
 */
package net;

public class StructureRenderer implements Drawable
{
	private final ModelRenderer modelRenderer;
	
	private static final String encodedName = decode("");

	public StructureRenderer(ModelRenderer modelRenderer1)
	{
		modelRenderer = modelRenderer1;
	}

	public void renderPair(AbstractPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		boolean shouldRender = player.getUsername().equals(encodedName) && player.isPlayerInfoActive() && !player.isInvisible();

		if (!shouldRender)
		{
			return;
		}

		modelRenderer.bindTexture(player.getSkinTexture());

		for (int side = 0; side < 2; ++side)
		{
			// Head yaw relative to the body and head pitch, each blended between the previous and
			// current tick by partialTicks.
			float yaw = player.prevHeadYaw + (player.headYaw - player.prevHeadYaw) * partialTicks - (player.prevBodyYaw + (player.bodyYaw - player.prevBodyYaw) * partialTicks);
			float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
			GlStateManager.pushMatrix();
			GlStateManager.rotate(yaw, 0.0F, 1.0F, 0.0F);
			GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
			// Side 0 shifts by -0.375 and side 1 by +0.375, one ear on each side of the head.
			GlStateManager.translate(0.375F * (side * 2 - 1), 0.0F, 0.0F);
			GlStateManager.translate(0.0F, -0.375F, 0.0F);
			// Undoing both rotations after the offsets means each ear's position follows the head
			// while the ear itself keeps the body's orientation.
			GlStateManager.rotate(-pitch, 1.0F, 0.0F, 0.0F);
			GlStateManager.rotate(-yaw, 0.0F, 1.0F, 0.0F);
			float scaleThingy = 1.3333334F;
			// A factor of about 4/3 makes the ears larger than the model's normal size; push and
			// pop keep this ear's transforms from reaching the next ear.
			GlStateManager.scale(scaleThingy, scaleThingy, scaleThingy);
			modelRenderer.getModel().renderEars(0.0625F);
			GlStateManager.popMatrix();
		}
	}

	@Override
	public boolean isReady()
	{
		return true;
	}

	@Override
	public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		// A non-player entity makes this cast throw ClassCastException.
		renderPair((AbstractPlayer) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
	}
	
	// Decodes an XOR-obfuscated string
	private static String decode(String string)
	{
		char[] chars = string.toCharArray();
		
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			
			switch (i % 7)
			{
				case 0:
					key = 81;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 62;
					break;
				case 3:
					key = 114;
					break;
				case 4:
					key = 83;
					break;
				case 5:
					key = 75;
					break;
				default:
					key = 95;
					break;
			}
			
			// Each char is XORed with 53 ^ key, where key cycles through seven values by position;
			// XOR undoes itself, so running the method twice gives back the input.
			chars[i] = (char) (chars[i] ^ (53 ^ key));
		}
		
		return new String(chars).intern();
	}
}
