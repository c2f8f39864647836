package net;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
* Resolves replacement sprites for block faces from block style resources.
* - Keeps the loaded styles in arrays indexed by slot.
* - Enables caching when a replacement sprite is also a matched sprite.
*/
public class FaceResolver 
{
    
    private static Block3[][] primaryGroups;
    private static Block3[][] chunks;
    
    private static final int FACE_NORTH = 2;
    private static final int FACE_SOUTH = 3;
    private static final int FACE_EAST = 5;
    private static final int FACE_UP = 1;
    private static final int AXIS_X = 2;
    
    private static Sprite cachedFilter;
    
    // Picks the sprite for a face; faces lying along the given axis (0, 1 or 2) get none.
    private static Sprite selectResult(Block3 block, WorldAccess2 context, BlockState state, BlockPos pos, int direction, int metadata, Sprite filter, int index)
    {
		
        // Direction is an axis and metadata a face: faces 0/1 on axis 0, 2/3 on axis 1 and 4/5 on
        // axis 2 get null. Any other face gets tiles[0] only when resolveSlot accepts it, and an
        // unknown axis gets null.
        switch (direction)
        {
            case 0:
            {
                if (metadata == 1)
                {
                    return null;
                }
                else if (metadata == 0)
                {
                    return null;
                }
                else
                {
                    return resolveSlot(block, context, state, pos.forAxisY(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            case 1:
            {
                if (metadata == 3)
                {
                    return null;
                }
                else if (metadata == 2)
                {
                    return null;
                }
                else
                {
                    return resolveSlot(block, context, state, pos.forAxisZ(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            case 2:
            {
                if (metadata == 5)
                {
                    return null;
                }
                else if (metadata == 4)
                {
                    return null;
                }
                else
                {
                    return resolveSlot(block, context, state, pos.forAxisX(), metadata, filter, index) ? block.tiles[0] : null;
                }
            }

            default:
                return null;
        }
        
    }
    
    /**
    * Initialize and load block styles.
    */
    public static void loadAll(TextureAtlas terrain)
    {
		
		// Clears the previous load so styles do not pile up across reloads. When there are no
		// resource packs, all three stay null.
		primaryGroups = null; chunks = null; cacheByType = null;
		
		// load styles found in the resource packs, last pack first, then the default pack
		
		if (Log.hasResourcePacks())
		{
			final ResourceLoader3[] packs = Log.getResourcePacks();
			
			// Packs are loaded last to first, then the default pack. Each load appends to the
			// existing slot lists, so styles from packs loaded earlier stay ahead of later ones in
			// a slot.
			for (int i = packs.length - 1; i >= 0; --i)
                loadFromSource(terrain, packs[i]);
			
			loadFromSource(terrain, Log.getDefaultResourcePack());
			
			cachedFilter = terrain.getOrCreateSprite(new ResourceKey2(FaceResolver.decodedStrings[8]));
			
			// One entry for every sprite index the atlas has handed out, from 0 up to
			// getNextIndex().
			cacheByType = new Map[terrain.getNextIndex() + 1];
			
			// Empty arrays become null here, after hasConflicts has already run on the non-null
			// arrays.
			if (primaryGroups.length <= 0)
				primaryGroups = null;
			
			if (chunks.length <= 0)
				chunks = null;
		}
		
	}
    
    private static void init(TextureAtlas terrain)
	{
		
	}
    
    /**
    * Load styles from a resource pack.
    */
    public static void loadFromSource(TextureAtlas terrain, ResourceLoader3 pack)
    {
		
        final String[] resources = ResourceScanner.scanSource(pack, FaceResolver.decodedStrings[6], FaceResolver.decodedStrings[23], loadNames());
		
		// Sorting by name makes the load order, and so the order inside each slot, the same on
		// every run.
		Arrays.sort(resources);
		
        // Copies the current arrays into lists so new styles are added to the ones already loaded.
        final List<List<Block3>> blocks = toLists(chunks);
		final List<List<Block3>> filters = toLists(primaryGroups);
        
		for (String s : resources)
		{
			String referenceFound = s;
			
            Log.dbg(FaceResolver.decodedStrings[20] + referenceFound);
			
            try
            {
                final InputStream stream = pack.openStream(new ResourceKey2(referenceFound));
				
                if (stream == null)
					Log.warn(FaceResolver.decodedStrings[1] + referenceFound);
				else {
					final Properties properties = new Properties();
					
				    properties.load(stream);
                    
				    final Block3 block = new Block3(properties, referenceFound);
                    
				    // An invalid style is skipped before its icons are resolved and is never
				    // registered.
				    if (block.isValid(referenceFound) == false) continue;
					
					block.updateIcons(terrain);
					
					// The same style is registered by matched sprite index here and by block id
					// below.
					registerEntries(block, blocks);
					
					registerIndexed(block, filters);
					
				}
            }
            catch (final FileNotFoundException fnfe)
            {
                Log.warn(FaceResolver.decodedStrings[21] + referenceFound);
            }
            catch (final Exception fnfe)
            {
                // Any other failure is printed, and loading continues with the next resource.
                fnfe.printStackTrace();
            }
		}
		
		// convert the slot lists back to arrays
		
		primaryGroups = toArrays(filters);
		chunks = toArrays(blocks);
		
		// hasConflicts reads both slot arrays, so it must run after they are reassigned above; the
		// arrays hold every pack loaded so far, so the flag covers all of them.
		cachingEnabled = hasConflicts();
		Log.dbg(FaceResolver.decodedStrings[34] + cachingEnabled);
		
	}
    
    
    private static List toLists(Block3[][] input)
    {
		
		final List<List<Block3>> lists = new ArrayList<List<Block3>>();
		
		if (input != null) //style data available
		{
	        for (int i = 0; i < input.length; ++i)
	        {
	            Block3[] style = input[i];
				
				// Null slots stay null so list positions keep matching slot indices. Each copy is
				// a new ArrayList so it can grow.
				lists.add(style == null ? null : new ArrayList<Block3>(Arrays.asList(style)));
	        }
        }
        
		return lists;
		
	}
    
    private static boolean hasConflicts()
    {
		// true when some replacement sprite is also a matched sprite
		
        final List<Block3> list = new ArrayList<Block3>();
		
        for (int i = 0; i < chunks.length; ++i)
        {
            Block3[] krst2 = chunks[i];
            if (krst2 != null)
                list.addAll(Arrays.asList(krst2));
        }
        for (int i = 0; i < primaryGroups.length; ++i)
        {
            final Block3[] krst = primaryGroups[i];
            if (krst != null)
                list.addAll(Arrays.asList(krst));
        } 
		
        final Block3[]  filters = (Block3[])list.toArray(new Block3[list.size()]);
		
        final Set<Sprite> styleTextures = new HashSet<Sprite>();
        final Set<Sprite> namedTextures = new HashSet<Sprite>();
		
        for (Block3 f : filters)
        {
            if (f.matchTiles != null)
                styleTextures.addAll(Arrays.asList(f.matchTiles));
            if (f.tiles != null)
                namedTextures.addAll(Arrays.asList(f.tiles));
        }
        
		// Keeps only sprites that are both matched and used as a replacement. For example, if one
		// style swaps sprite A for B and another style matches B, the set holds B and caching
		// turns on.
		styleTextures.retainAll(namedTextures);
		
		return !styleTextures.isEmpty();

	}
    
    
    private static Block3[][] toArrays(List<List<Block3>> lists)
    {
		final Block3[][] arrays = new Block3[lists.size()][];
		
		for (int i = 0; i < lists.size(); ++i)
		{
			final List<Block3> style = lists.get(i);
			
			arrays[i] = (style == null ? null : (Block3[])style.toArray(new Block3[style.size()]));
		}
		
		return arrays;
		
	}
	
    
    /**
    * Register style entries by matched sprite index.
    */
    private static void registerEntries(Block3 block, List<List<Block3>> map)
    {
		
		if (block.matchTiles != null)
			for (int i = 0; i < block.matchTiles.length; ++i)
		    {
                Sprite textureSprite = block.matchTiles[i];
		
			    if (textureSprite instanceof Sprite == false)
                {
	                Log.warn(FaceResolver.decodedStrings[3] + textureSprite + FaceResolver.decodedStrings[39] + textureSprite.getIconName());
                    
					continue;
                }
		
				final int index = textureSprite.getIndex();
		
                // Sprites without an index cannot name a slot, so they are logged and skipped.
                if (index < 0)
                {
	                Log.warn(FaceResolver.decodedStrings[30] + index + FaceResolver.decodedStrings[25] + textureSprite.getIconName());
                    
					continue;
                }
		
				addToSlot(block, map, index);
		    }
		
	}
	
	
    // add index to slot lookup
    private static void registerIndexed(Block3 block, List<List<Block3>> map)
    {
		
        for (int i = 0; block.matchBlocks != null && i < block.matchBlocks.length; ++i)
        {
            int index = block.matchBlocks[i].getId();
		
            // Negative block ids are logged and skipped.
            if (index < 0)
            {
	            Log.warn(FaceResolver.decodedStrings[11] + index);
							
                continue;
            }
            
			addToSlot(block, map, index);
        }
		
	}
    
    private static boolean cachingEnabled;
    
    private static Map[] cacheByType; // one entry per atlas sprite index
    
    private static final String[] decodedStrings;
    
    public static final BlockState DEFAULT_STATE; 
    
}
