/*
 * Builds an OpenGL texture from procedural noise. The constructor fills three bytes per pixel
 * through noiseAt, uploads them with the texture bound, and unbinds it again. The texture id is
 * generated as a field initializer, so a current GL context is required.
 */
package net;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Texture
{

	public int textureId = GL11.glGenTextures();
	public int seed = 15;

	public Texture(int width, int height)
	{
		byte[] pixels = this.generatePixels(width, height);
		ByteBuffer buf = BufferUtils.createByteBuffer(pixels.length);
		buf.put(pixels);
		buf.flip();
		GlStateManager.bindTexture(textureId);
		GL11.glTexImage2D(3553, 0, 6407, width, height, 0, 6407, 5121, buf);
		GL11.glTexParameteri(3553, 10242, 10497);
		GL11.glTexParameteri(3553, 10243, 10497);
		GL11.glTexParameteri(3553, 10240, 9729);
		GL11.glTexParameteri(3553, 10241, 9729);
		GlStateManager.bindTexture(0);
	}

	public int getTextureId()
	{
		return textureId;
	}

	/**
	 * After deletion the id is set to 0, so getTextureId reports 0 from then on.
	 */
	public void delete()
	{
		GlStateManager.deleteTexture(textureId);
		textureId = 0;
	}

	private int xorShift(int n)
	{
		n ^= n << 13;
		n ^= n >> 17;
		return n ^ n << 5;
	}

	/**
	 * Hashes the coordinates through xorShift. The % 0x80 keeps the sign, so values fall in
	 * -127..127. For example, noiseAt(0, 0, 1) gives v = -1, xorShift(-1) = 253983, and 253983 %
	 * 128 = 31.
	 */
	private byte noiseAt(int x, int y, int z)
	{
		int v = xorShift(x) + xorShift(y * 19);
		v *= xorShift(z * 23);
		v -= z;

		return (byte)(xorShift(v) % 0x80);
	}

	private byte[] generatePixels(int width, int height)
	{
		int depth = TreeNode.getDepth();
		byte[] pixels = new byte[width * height * 3];
		int p = 0;
		// with a zero depth flag the loops never finish normally
		for (int h = 0; h < height || depth == 0; h++)
		{
			for (int w = 0; w < width || depth == 0; w++)
			{
				for (int k = 1; k < 4 || depth == 0; k++)
				{
					if (k < 4)
					{
						pixels[p++] = noiseAt(w, h, k);
					}
				}
			}
		}

		return pixels;
	}
}
