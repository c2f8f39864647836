/*
 * Draws a two-column text overlay of runtime diagnostics. render calls drawLeftText and then
 * drawRightText inside one profiler section and one matrix push, and each draw method takes its
 * lines from getLeftText or getRightText. The left lines combine mc values such as getFps, render
 * and entity debug info, the view entity's position and facing, and the block under it; the right
 * lines cover memory, processor, display and GL strings, plus the targeted block's state.
 * isEnabled, read by both getters, switches to a shorter left list and leaves out the right
 * block-state lines. All label and format text comes from the strings table that the static
 * initializer fills when the class loads.
 */
package net;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class DebugOverlay extends Draw
{
	private final Minecraft2 mc;
	/**
	 * Taken from mc once at construction and reused by every draw call for measuring and drawing
	 * text.
	 */
	private final FontRenderer fontRenderer;

	public DebugOverlay(Minecraft2 mcIn)
	{
		this.mc = mcIn;
		this.fontRenderer = mcIn.fontRenderer;
	}

	public void render(ScaledSize resolution)
	{
		// The profiler section and the matrix push are opened here and closed in reverse order
		// below, so both draw calls run inside the same pair.
		this.mc.profiler.begin(strings[11]);
		GlStateManager.pushMatrix();

		this.drawLeftText();
		this.drawRightText(resolution);

		GlStateManager.popMatrix();
		this.mc.profiler.end();
	}

	private boolean isEnabled()
	{
		// True when either flag is set; both getters then take their shorter path.
		return mc.settings.isDebugEnabled() || this.mc.gameSettings.reducedDebugInfo;
	}

	protected void drawLeftText()
	{
		List<String> list = this.getLeftText();

		for (int i = 0; i < list.size(); ++i)
		{
			String s = list.get(i);

			// Null or empty entries draw nothing, but they still use up their row index, so they
			// act as blank spacer lines.
			if (!Strings.isNullOrEmpty(s))
			{
				int j = this.fontRenderer.fontHeight;
				int k = this.fontRenderer.getStringWidth(s);
				// Row i sits one font height below row i-1. For example, with fontHeight 9, row 3
				// has y = 2 + 27 = 29, and its background spans y 28 to 37 and x 1 to width+3.
				int i1 = 2 + j * i;
				drawRect(1.0D, i1 - 1, 2 + k + 1, i1 + j - 1, -1873784752);
				this.fontRenderer.drawString(s, 2, i1, 14737632);
			}
		}
	}

	protected void drawRightText(ScaledSize resolution)
	{
		List<String> list = this.getRightText();

		for (int i = 0; i < list.size(); ++i)
		{
			String s = list.get(i);

			if (!Strings.isNullOrEmpty(s))
			{
				int j = this.fontRenderer.fontHeight;
				int k = this.fontRenderer.getStringWidth(s);
				// Right-aligns the line with a 2-pixel margin. For example, with a scaled width of
				// 320 and a text width of 50, x = 268 and the background spans x 267 to 319.
				int l = resolution.getWidth() - 2 - k;
				int i1 = 2 + j * i;
				drawRect(l - 1, i1 - 1, l + k + 1, i1 + j - 1, -1873784752);
				this.fontRenderer.drawString(s, l, i1, 14737632);
			}
		}
	}

	protected List<String> getLeftText()
	{
		// Built from the view entity's x and z and the bottom of its bounding box, so y is the
		// feet level rather than posY.
		BlockPos blockpos = new BlockPos(this.mc.getRenderViewEntity().posX, this.mc.getRenderViewEntity().getEntityBoundingBox().minY, this.mc.getRenderViewEntity().posZ);

		if (this.isEnabled())
		{
			// The short form shows only the position inside the 16-block section (each coordinate
			// masked with 15), not absolute coordinates or facing.
			return Lists.newArrayList(strings[29] + this.mc.getFps() + "" + StringConstants.getText() + "", this.mc.version, this.mc.renderGlobal.getDebugInfoRenders(), this.mc.renderGlobal.getDebugInfoEntities(), strings[4] + this.mc.particles.getDebugString() + strings[6] + this.mc.world.getEntityCount(), this.mc.world.getProviderName(), "", String.format(strings[25], Integer.valueOf(blockpos.getX() & 15), Integer.valueOf(blockpos.getY() & 15), Integer.valueOf(blockpos.getZ() & 15)));
		}

		Direction2 enumfacing = this.mc.getRenderViewEntity().getFacing();
		String s = strings[16];

		// The facing is mapped through the DirectionOrdinals2 table; results 1 to 4 pick a label,
		// and any other result keeps the default strings[16].
		switch (DirectionOrdinals2.directionOrdinals[enumfacing.ordinal()])
		{
		case 1:
			s = strings[24];
			break;
		case 2:
			s = strings[13];
			break;
		case 3:
			s = strings[30];
			break;
		case 4:
			s = strings[32];
		}

		// The section line pairs the offset (& 15) with the section index (>> 4). For example, x =
		// -1 gives offset 15 and index -1, because the shift keeps the sign.
		ArrayList<String> ret = Lists.newArrayList(strings[3] + this.mc.getFps() + "" + StringConstants.getText() + "", this.mc.version, this.mc.renderGlobal.getDebugInfoRenders(), this.mc.renderGlobal.getDebugInfoEntities(), strings[14] + this.mc.particles.getDebugString() + strings[12] + this.mc.world.getEntityCount(), this.mc.world.getProviderName(), "", String.format(strings[0], Double.valueOf(this.mc.getRenderViewEntity().posX), Double.valueOf(this.mc.getRenderViewEntity().getEntityBoundingBox().minY), Double.valueOf(this.mc.getRenderViewEntity().posZ)), String.format(strings[28], new Object[] {Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()), Integer.valueOf(blockpos.getZ())}), String.format(strings[10], Integer.valueOf(blockpos.getX() & 15), Integer.valueOf(blockpos.getY() & 15), Integer.valueOf(blockpos.getZ() & 15), Integer.valueOf(blockpos.getX() >> 4), Integer.valueOf(blockpos.getY() >> 4), Integer.valueOf(blockpos.getZ() >> 4)), String.format(strings[27], new Object[] {enumfacing, s, Float.valueOf(MathUtils.wrapDegrees(this.mc.getRenderViewEntity().rotationYaw)), Float.valueOf(MathUtils.wrapDegrees(this.mc.getRenderViewEntity().rotationPitch))}));

		// Lines that read chunk, biome, light and difficulty data are added only when the world
		// has the block at blockpos loaded.
		if (this.mc.world != null && this.mc.world.isBlockLoaded(blockpos))
		{
            Chunk2 chunk = this.mc.world.getChunk(blockpos);
            ret.add(strings[23] + this.mc.world.getBiome(blockpos).name);
            ret.add(strings[20] + chunk.getBlockPower(blockpos, 0) + strings[31] + chunk.getLightValue(LightType.SKY, blockpos) + strings[21] + chunk.getLightValue(LightType.BLOCK, blockpos) + strings[1]);
            DifficultyCalculator dif = this.mc.world.getDifficultyForLocation(blockpos);

            // Prefers the difficulty from the server-side player's own world when a local server
            // exists and finds this player by UUID; otherwise the client world's value set above
            // is kept.
            if (this.mc.hasWorld())
            {
                LanServer  server = this.mc.getWorld();

                if (server != null)
                {
                    server = this.mc.getWorld();
                    RemotePlayer player = server.getPlayerManager().getPlayerByUUID(this.mc.player.getUniqueId());

                    if (player != null)
                    {
                        dif = player.world.getDifficultyForLocation(new BlockPos(player));
                    }
                }
            }

            // Integer division truncates. For example, a world time of 50000 gives 50000 / 24000 =
            // 2.
            ret.add(String.format(strings[2], new Object[] {Float.valueOf(dif.getLocalDifficulty()), Long.valueOf(this.mc.world.getWorldTime() / 24000L)}));
        }

        if (this.mc.integratedServer != null && this.mc.integratedServer.isRunning())
        {
            ret.add(strings[33] + this.mc.integratedServer.getWorldName());
        }

        // The targeted-block line is added only when the hit is a block and has a position.
        if (this.mc.objectMouseOver != null && this.mc.objectMouseOver.typeOfHit == HitType.BLOCK && this.mc.objectMouseOver.getBlockPos() != null)
        {
            BlockPos blockpos1 = this.mc.objectMouseOver.getBlockPos();
            ret.add(String.format(strings[17], new Object[] {Integer.valueOf(blockpos1.getX()), Integer.valueOf(blockpos1.getY()), Integer.valueOf(blockpos1.getZ())}));
        }

        return ret;
	}

	protected List<String> getRightText()
	{
		long i = Runtime.getRuntime().maxMemory();
		long j = Runtime.getRuntime().totalMemory();
		long k = Runtime.getRuntime().freeMemory();
		// Used memory is total minus free; each percentage below is scaled against maxMemory. For
		// example, 256 MB used of a 1024 MB max shows 25.
		long l = j - k;
		ArrayList<String> ret = Lists.<String>newArrayList(new String[] {String.format(strings[18], new Object[] {System.getProperty(strings[7]), Integer.valueOf(this.mc.is64Bit() ? 64 : 32)}), String.format(strings[22], new Object[] {Long.valueOf(l * 100L / i), Long.valueOf(toMegabytes(l)), Long.valueOf(toMegabytes(i))}), String.format(strings[19], new Object[] {Long.valueOf(j * 100L / i), Long.valueOf(toMegabytes(j))}), "", String.format(strings[5], new Object[] {GlStateHelper.getProcessorInfo()}), "", String.format(strings[8], new Object[] {Integer.valueOf(Display.getWidth()), Integer.valueOf(Display.getHeight()), GL11.glGetString(7936)}), GL11.glGetString(7937), GL11.glGetString(7938)});

        // When the event bus debug mode is active, its lines are appended after a blank separator,
        // in both the short and full forms.
        if (EventBus2.debugMode.isActive())
        {
            Object flags = EventBus2.invokeStatic(EventBus2.reflectMethod);
            ret.add("");
            ret.addAll((Collection)EventBus2.invokeOn(flags, EventBus2.debugMode, false));
        }

		// In the short form the list is returned before any block-state lines are added.
		if (this.isEnabled())
		{
			return ret;
		}
		else
		{
            if (this.mc.objectMouseOver != null && this.mc.objectMouseOver.typeOfHit == HitType.BLOCK && this.mc.objectMouseOver.getBlockPos() != null)
            {
                BlockPos blockpos = this.mc.objectMouseOver.getBlockPos();
                BlockState iblockstate = this.mc.world.getBlockState(blockpos);

                // The block state is expanded with getActualState in every world category except
                // ZETA.
                if (this.mc.world.getCategory() != Category2.ZETA)
                {
                    iblockstate = iblockstate.getBlock().getActualState(iblockstate, this.mc.world, blockpos);
                }

                ret.add("");
                ret.add(String.valueOf(WorldBlock.REGISTRY.getNameForObject(iblockstate.getBlock())));

                for (Map.Entry<Property2, Comparable> entry : iblockstate.getProperties().entrySet())
                {
                    String s3 = ((Comparable)entry.getValue()).toString();

                    // Identity checks against the Boolean constants prefix true values with one
                    // color code and false values with another; other values are shown unchanged.
                    if (entry.getValue() == Boolean.TRUE)
                    {
                        s3 = ChatFormat.GREEN + s3;
                    }
                    else if (entry.getValue() == Boolean.FALSE)
                    {
                        s3 = ChatFormat.RED + s3;
                    }

                    ret.add(((Property2)entry.getKey()).getName() + strings[26] + s3);
                }
            }

			return ret;
		}
	}

	private void drawFrameTimeGraph()
	{
        GlStateManager.enableBlend();
		RingBuffer frametimer = this.mc.getFrameTimer();
		int i = frametimer.getAverage();
		int j = frametimer.getCursor();
		long[] along = frametimer.getSamples();
		int k = i;
        ScaledSize scaledresolution = new ScaledSize(this.mc);
        int l = 0;
        // The graph occupies a 240-wide, 60-tall strip at the bottom of the scaled screen, with
        // the background drawn first so the columns and lines go over it.
        drawRect(0.0D, (double)(scaledresolution.getHeight() - 60), 240.0D, (double)scaledresolution.getHeight(), -1873784752);

        // Walks from the index returned by getAverage to the cursor, wrapping through wrapIndex,
        // and draws one column per sample at x = l.
        while (k != j)
        {
            int i1 = frametimer.scaleSample(along[k], 30);
            // Only the color input is clamped to 0 to 60; the drawn line still uses the unclamped
            // scaled height i1.
            int j1 = this.getGraphColor(MathUtils.clamp(i1, 0, 60), 0, 30, 60);
            this.drawVerticalLine(l, scaledresolution.getHeight(), scaledresolution.getHeight() - i1, j1);
            ++l;
            k = frametimer.wrapIndex(k + 1);
        }

        drawRect(1.0D, (double)(scaledresolution.getHeight() - 30 + 1), 14.0D, (double)(scaledresolution.getHeight() - 30 + 10), -1873784752);
        this.fontRenderer.drawString(strings[15], 2, scaledresolution.getHeight() - 30 + 2, 14737632);
        this.drawHorizontalLine(0, 239, scaledresolution.getHeight() - 30, -1);
        drawRect(1.0D, (double)(scaledresolution.getHeight() - 60 + 1), 14.0D, (double)(scaledresolution.getHeight() - 60 + 10), -1873784752);
        this.fontRenderer.drawString(strings[9], 2, scaledresolution.getHeight() - 60 + 2, 14737632);
        this.drawHorizontalLine(0, 239, scaledresolution.getHeight() - 60, -1);
        this.drawHorizontalLine(0, 239, scaledresolution.getHeight() - 1, -1);
        this.drawVerticalLine(0, scaledresolution.getHeight() - 60, scaledresolution.getHeight(), -1);
        this.drawVerticalLine(239, scaledresolution.getHeight() - 60, scaledresolution.getHeight(), -1);

        // A limit of 120 or less gives a marker at height - 60 + limit/2. For example, a limit of
        // 60 draws it at height - 30, on the middle guide line.
        if (this.mc.gameSettings.framerateLimit <= 120)
        {
            this.drawHorizontalLine(0, 239, scaledresolution.getHeight() - 60 + this.mc.gameSettings.framerateLimit / 2, -16711681);
        }

        GlStateManager.disableBlend();
	}

	private int getGraphColor(int color, int min, int mid, int max)
	{
		// Below mid the first two constants are blended by color/mid; from mid on the last two are
		// blended by (color-mid)/(max-mid). For example, 45 with mid 30 and max 60 gives progress
		// 0.5 in the second branch.
		return color < mid ? this.interpolateColor(-16711936, -256, (float)color / mid) : this.interpolateColor(-256, -65536, (float)(color - mid) / (max - mid));
	}

	private int interpolateColor(int color1, int color2, float progress)
	{
		// Splits each int into four 8-bit channels taken from bits 24, 16, 8 and 0.
		int i = color1 >> 24 & 255;
		int j = color1 >> 16 & 255;
		int k = color1 >> 8 & 255;
		int l = color1 & 255;
		int i1 = color2 >> 24 & 255;
		int j1 = color2 >> 16 & 255;
		int k1 = color2 >> 8 & 255;
		int l1 = color2 & 255;
		// Each channel is blended linearly, truncated to an int and clamped to 0 to 255. For
		// example, channel 0 to 255 at progress 0.5 gives 127. The channels are then repacked in
		// the same bit order.
		int i2 = MathUtils.clamp((int)(i + (i1 - i) * progress), 0, 255);
		int j2 = MathUtils.clamp((int)(j + (j1 - j) * progress), 0, 255);
		int k2 = MathUtils.clamp((int)(k + (k1 - k) * progress), 0, 255);
		int l2 = MathUtils.clamp((int)(l + (l1 - l) * progress), 0, 255);
		return i2 << 24 | j2 << 16 | k2 << 8 | l2;
	}

	private static long toMegabytes(long bytes)
	{
		// Both divisions truncate, so anything under 1048576 bytes reports 0.
		return bytes / 1024L / 1024L;
	}

    private static final String header;
    /**
     * Filled once by the static initializer with 35 entries; header is the last entry, index 34.
     */
    private static final String[] strings;

	// Decodes the string table used by this class.
	static
	{
		String[] decoded = new String[35];
		int count = 0;
		String data = "";
		int length = "".length();
		// Each chunk's length is read from the character just before the chunk; only the first
		// length is set here.
		char chunkLength = '\u0017';
		int pos = -1;

		outer:
		while (true)
		{
			int key = 46;
			++pos;
			String chunk = data.substring(pos, pos + chunkLength);
			int mode = -1;

			while (true)
			{
				char[] chars = chunk.toCharArray();

				for (int j = 0; j < chars.length; ++j)
				{
					int mask;

					// The mask cycles through seven values by character index, and each character
					// is XORed with key ^ mask.
					switch (j % 7)
					{
					case 0:
						mask = 49;
						break;
					case 1:
						mask = 91;
						break;
					case 2:
						mask = 89;
						break;
					case 3:
						mask = 80;
						break;
					case 4:
						mask = 108;
						break;
					case 5:
						mask = 35;
						break;
					default:
						mask = 20;
						break;
					}

					chars[j] = (char)(chars[j] ^ (key ^ mask));
				}

				// Values are interned and stored in order of reading, so a table index depends on
				// the position of its chunk in the data.
				String value = new String(chars).intern();

				switch (mode)
				{
				case 0:
					decoded[count++] = value;

					// In mode 0, running past the end of the data publishes the table and leaves
					// the loop; that is the only exit.
					if ((pos += chunkLength) < length)
					{
						chunkLength = data.charAt(pos);
						break;
					}

					strings = decoded;
					header = strings[34];
					break outer;
				default:
					decoded[count++] = value;

					if ((pos += chunkLength) < length)
					{
						chunkLength = data.charAt(pos);
						continue outer;
					}

					// When the first data run ends, reading restarts on new data with a new chunk
					// length, and the following lines switch the key to 94 and set mode 0.
					data = "";
					length = "".length();
					chunkLength = '\b';
					pos = -1;
					break;
				}

				key = 94;
				++pos;
				chunk = data.substring(pos, pos + chunkLength);
				mode = 0;
			}
		}
	}

}
