/*
 * Maps world coordinates to Biome values by drawing integer grids from two SeededRandom sources,
 * built from the seed, terrain type and options, and converting each int with
 * Biome.getBiomeOrDefault. baseSource feeds fillTiles, allInList and pickRandomSpot, while
 * detailSource feeds fillFloats and the uncached path of sampleTilesInto. Single points and
 * aligned 16x16 requests are served from a TileCache instead. The bulk methods call
 * IntArrayPool.recycle before requesting ints, and the static flag, read through getFlag and
 * getMode, switches array allocation and loop bounds. Failures are wrapped in a CrashReport
 * holding the request arguments and rethrown as WrappedReportException.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TerrainLayer
{
	private SeededRandom baseSource;
	private SeededRandom detailSource;
	/**
	 * Built with this layer; sampleAtWith and the aligned branch of sampleTilesInto read it, and
	 * clearCache empties it.
	 */
	private TileCache cache = new TileCache(this);
	/**
	 * Seven entries, set by the no-argument constructor; getAllowedTiles hands out this same
	 * mutable list, so caller edits change it.
	 */
	private List allowedTiles;
	private String name = "";
	
	private static int flag;
	
	/**
	 * Only fills allowedTiles; both sources stay null, so the bulk methods need the seeded
	 * constructor.
	 */
	protected TerrainLayer()
	{
		allowedTiles = Lists.newArrayList();
		allowedTiles.add(Biome.FOREST);
		allowedTiles.add(Biome.PLAINS);
		allowedTiles.add(Biome.TAIGA);
		allowedTiles.add(Biome.TAIGA_HILLS);
		allowedTiles.add(Biome.WOODED_HILLS);
		allowedTiles.add(Biome.JUNGLE);
		allowedTiles.add(Biome.JUNGLE_HILLS);
	}
	
	public TerrainLayer(long seed, Category2 terrainType, String generatorOptions)
	{
		this();
		name = generatorOptions;
		// Index 0 becomes the base grid and index 1 the detail grid, and each method picks its
		// grid by field, so swapping them changes which methods see which grid.
		SeededRandom[] pair = SeededRandom.buildPipeline(seed, terrainType, generatorOptions);
		baseSource = pair[0];
		detailSource = pair[1];
	}
	
	public TerrainLayer(World world)
	{
		this(world.getSeed(), world.getWorldInfo().getTerrainType(), world.getWorldInfo().getGeneratorOptions());
	}
	
	public List getAllowedTiles()
	{
		return allowedTiles;
	}
	
	public Biome sampleAt(BlockPos pos)
	{
		// Passes null as the biome handed to the cache lookup.
		return sampleAtWith(pos, null);
	}
	
	public Biome sampleAtWith(BlockPos pos, Biome biome)
	{
		// Only x and z reach the cache; the y coordinate is ignored.
		return cache.get(pos.getX(), pos.getZ(), biome);
	}
	
	public float[] fillFloats(float[] arrayToFill, int x, int z, int width, int length)
	{
		int flagValue = getFlag();
		IntArrayPool.recycle();
		
		if(flagValue == 0)
		{
			// The caller's array is reused when it holds width * length entries, e.g. 16 for a 4
			// by 4 request; otherwise a new one is returned.
			if(arrayToFill == null || arrayToFill.length < width * length)
			{
				arrayToFill = new float[width * length];
			}
		}
		
		int[] biomes = detailSource.nextInts(x, z, width, length);
		
		// with a non-zero flag the first entry is processed before the bounds check
		for(int i = 0; i < width * length || flagValue != 0 && i == 0; i++)
		{
			try
			{
				// Downfall is scaled by 65536 and capped at 1, so 32768 gives 0.5 and anything
				// from 65536 up gives 1.0.
				float value = Biome.getBiomeOrDefault(biomes[i], Biome.DEFAULT_BIOME).getDownfallInt() / 65536.0F;
				
				if(flagValue == 0)
				{
					if(value > 1.0F)
					{
						value = 1.0F;
					}
					
					arrayToFill[i] = value;
				}
			}
			catch(Throwable throwable)
			{
				// The report records the failing index, the array length and the four request
				// arguments before wrapping.
				CrashReport report = CrashReport.fromThrowable(throwable, messages[1]);
				CrashReportCategory category = report.addCategory(messages[9]);
				
				category.add(messages[6], Integer.valueOf(i));
				category.add(messages[3], Integer.valueOf(arrayToFill.length));
				category.add("", Integer.valueOf(x));
				category.add("", Integer.valueOf(z));
				category.add("", Integer.valueOf(width));
				category.add("", Integer.valueOf(length));
				throw new WrappedReportException(report);
			}
		}
		
		return arrayToFill;
	}
	
	/**
	 * Returns value unchanged; index is not used.
	 */
	public float adjust(float value, int index)
	{
		return value;
	}
	
	public Biome[] fillTiles(Biome[] biomes, int x, int z, int width, int length)
	{
		// getMode gives 38 when the flag is 0, so the nonzero branch is the one the static
		// initializer selects.
		int mode = getMode();
		IntArrayPool.recycle();
		
		if(mode != 0)
		{
			if(biomes == null || biomes.length < width * length)
			{
				biomes = new Biome[width * length];
			}
		}
		
		// Reads the base grid, whereas sampleTilesInto reads the detail grid.
		int[] meta = baseSource.nextInts(x, z, width, length);
		
		try
		{
			// with a zero mode the fill only stops once the array overflows
			for(int i = 0; mode == 0 || i < width * length; i++)
			{
				biomes[i] = Biome.getBiomeOrDefault(meta[i], Biome.DEFAULT_BIOME);
			}
		}
		catch(Throwable throwable1)
		{
			CrashReport report = CrashReport.fromThrowable(throwable1, messages[0]);
			CrashReportCategory category = report.addCategory(messages[7]);
			
			category.add(messages[10], Integer.valueOf(biomes.length));
			category.add("", Integer.valueOf(x));
			category.add("", Integer.valueOf(z));
			category.add("", Integer.valueOf(width));
			category.add("", Integer.valueOf(length));
			throw new WrappedReportException(report);
		}
		
		return biomes;
	}
	
	public Biome[] sampleTiles(Biome[] biomes, int x, int z, int width, int length)
	{
		// Passes true so aligned 16x16 requests can come from the cache.
		return sampleTilesInto(biomes, x, z, width, length, true);
	}
	
	public Biome[] sampleTilesInto(Biome[] biomes, int x, int z, int width, int length, boolean isMutated)
	{
		int mode = getMode();
		IntArrayPool.recycle();
		
		if(mode != 0)
		{
			if(biomes == null || biomes.length < width * length)
			{
				biomes = new Biome[width * length];
			}
		}
		
		// a zero mode always serves the request from the cache
		if(mode == 0 || isMutated && width == 16 && length == 16)
		{
			// Both coordinates must be multiples of 16: x=32, z=-16 passes since -16 & 0xF is 0,
			// while x=40 falls through to detailSource.
			if(mode == 0 || (x & 0xF) == 0 && (z & 0xF) == 0)
			{
				System.arraycopy(cache.get(x, z), 0, biomes, 0, width * length);
				return biomes;
			}
		}
		
		int[] biomeIndexes = detailSource.nextInts(x, z, width, length);
		
		for(int i = 0; mode == 0 || i < width * length; i++)
		{
			biomes[i] = Biome.getBiomeOrDefault(biomeIndexes[i], Biome.DEFAULT_BIOME);
		}
		
		return biomes;
	}
	
	public boolean allInList(int x, int z, int radius, List validBiomes)
	{
		int flagValue = getFlag();
		IntArrayPool.recycle();
		
		// The radius is applied before the arithmetic shift turns blocks into 4-block cells; x=10,
		// radius=6 gives startX 1, endX 4, width 4.
		int startX = x - radius >> 2;
		int startZ = z - radius >> 2;
		int endX = x + radius >> 2;
		int endZ = z + radius >> 2;
		int width = endX - startX + 1;
		int length = endZ - startZ + 1;
		int[] meta = baseSource.nextInts(startX, startZ, width, length);
		
		try
		{
			// with a non-zero flag only the first entry decides the result
			for(int i = 0; i < width * length || flagValue != 0 && i == 0; i++)
			{
				int biomeID = meta[i];
				Biome biome = Biome.getBiome(biomeID);
				boolean present = validBiomes.contains(biome);
				
				// With flag 0 the first cell outside validBiomes returns false, and true comes
				// only after every cell matched.
				if(flagValue != 0 || !present)
				{
					return present;
				}
			}
			
			return true;
		}
		catch(Throwable throwable)
		{
			CrashReport report = CrashReport.fromThrowable(throwable, messages[1]);
			CrashReportCategory category = report.addCategory(messages[5]);
			
			category.add(messages[8], baseSource.toString());
			category.add("", Integer.valueOf(x));
			category.add("", Integer.valueOf(z));
			category.add(messages[4], Integer.valueOf(radius));
			category.add(messages[2], validBiomes);
			throw new WrappedReportException(report);
		}
	}
	
	public BlockPos pickRandomSpot(int x, int z, int radius, List validBiomes, Random rand)
	{
		IntArrayPool.recycle();
		
		int startX = x - radius >> 2;
		int mode = getMode();
		int startZ = z - radius >> 2;
		int endX = x + radius >> 2;
		int endZ = z + radius >> 2;
		int width = endX - startX + 1;
		int length = endZ - startZ + 1;
		int biomeGrid[] = baseSource.nextInts(startX, startZ, width, length);
		BlockPos result = null;
		int picks = 0;
		
		try
		{
			for(int i = 0; i < width * length; i++)
			{
				// Cell i sits at column i % width and row i / width, shifted back to blocks; with
				// startX 1, width 4, i=6 gives posX (1+2)<<2 = 12.
				int posX = startX + i % width << 2;
				int posZ = startZ + i / width << 2;
				Biome biomeAtPos = Biome.getBiome(biomeGrid[i]);
				
				if(!validBiomes.contains(biomeAtPos))
				{
					continue;
				}
				
				if(mode != 0)
				{
					// The k-th match replaces the current result with probability 1/k (picks holds
					// k-1), so each matching cell is equally likely; the result has y 0, and null
					// means nothing matched.
					if(result != null && rand.nextInt(picks + 1) != 0)
					{
						continue;
					}
					
					result = new BlockPos(posX, 0, posZ);
				}
				
				picks++;
			}
		}
		catch(WrappedReportException reportedExcepion)
		{
			throw reportedExcepion;
		}
		
		return result;
	}
	
	public void clearCache()
	{
		cache.clear();
	}
	
	public static void setFlag(int newFlag)
	{
		flag = newFlag;
	}
	
	public static int getFlag()
	{
		return flag;
	}
	
	public static int getMode()
	{
		// Flag 0 maps to 38 and any other flag to 0; callers compare the mode against zero only.
		return getFlag() == 0 ? 38 : 0;
	}
	
	/**
	 * Labels for the crash reports, filled once by the static initializer and indexed by the catch
	 * blocks.
	 */
	private static final String[] messages;
	
	static
	{
		int entries = 0;
		
		String string;
		int verifier;
		int index;
		
		String[] unpacked = new String[11];
		
		char salt = 16;
		string = "";
		
		verifier = string.length();
		index = -1;
		
		// Fixes the flag at 0 so getMode returns 38 in normal use.
		setFlag(0);
		
		int max = 56;
		
		// entries are length-prefixed runs of characters, each XOR-masked with a rotating key
		while(true)
		{
			index++;
			char[] chars = string.substring(index, index + salt).toCharArray();
			
			for(int saltIndex = 0; saltIndex < chars.length; saltIndex++)
			{
				int saltingChar;
				
				switch(saltIndex % 7)
				{
				case 0:
					saltingChar = 3;
					break;
				
				case 1:
					saltingChar = 121;
					break;
				
				case 2:
					saltingChar = 55;
					break;
				
				case 3:
					saltingChar = 115;
					break;
				
				case 4:
					saltingChar = 124;
					break;
				
				case 5:
					saltingChar = 26;
					break;
				
				default:
					saltingChar = 18;
					break;
				}
				
				chars[saltIndex] = (char)(chars[saltIndex] ^ (max ^ saltingChar));
			}
			
			unpacked[entries++] = new String(chars).intern();
			
			// The cursor moves past the entry just read; while text remains, the character there
			// gives the next entry's length.
			if((index += salt) < verifier)
			{
				salt = string.charAt(index);
			}
			else if(max == 56)
			{
				// continue with the second packed table
				string = "";
				verifier = string.length();
				salt = '\r';
				index = -1;
				max = 58;
			}
			else
			{
				break;
			}
		}
		
		messages = unpacked;
	}
}
