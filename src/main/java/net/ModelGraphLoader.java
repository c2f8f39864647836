/*
 * Loads block and item model definitions, resolves their templates and parent chains, stitches the
 * textures they name, and bakes the results into bakedResult, all driven in a fixed order by
 * bake(). Variant definitions fill modelVariants, referenced templates fill loadedModels, and item
 * variant names fill namesByPath. The texture phase reads all three, and finalization and baking
 * read the sprites that spriteMaps holds after stitching. Each phase depends on maps written by
 * earlier phases, so the call order in bake() must be kept. Nothing clears these maps or
 * bakedResult between calls.
 */
package net;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Queues;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelGraphLoader {
   /**
    * Every strings[n] in this class indexes this table by position, so the decode order below
    * fixes what each index means. Static initializers run in textual order, so the decoding block
    * must stay above every static field that reads the table.
    */
   private static final String[] strings;

   // Decodes the string table used throughout this class.
   static {
      // The table holds 282 slots, and indexes 0 to 281 are referenced below.
      String[] decoded = new String[282];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char chunkLength = '\f';
      int position = -1;
      int key = 72;
      boolean lastBlob = false;

      while(true) {
         // position starts at -1 and is advanced past the length character that precedes each
         // chunk, so the substring covers exactly chunkLength characters of payload.
         String chunk = blob.substring(++position, position + chunkLength);
         char[] chars = chunk.toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            // The mask cycles through seven values by a character's index within its chunk, so
            // equal characters at different offsets are transformed differently.
            switch(index % 7) {
            case 0:
               mask = 82;
               break;
            case 1:
               mask = 119;
               break;
            case 2:
               mask = 114;
               break;
            case 3:
               mask = 87;
               break;
            case 4:
               mask = 75;
               break;
            case 5:
               mask = 15;
               break;
            default:
               mask = 103;
               break;
            }

            // Each character is XORed with both the current blob's key and the positional mask.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         // Interning lets equal entries share one String instance.
         decoded[count++] = new String(chars).intern();
         // After a chunk, position points at the character holding the next chunk's length. When
         // the first blob runs out, the loop switches once to the second blob with key 20. When
         // the second blob runs out, the loop ends.
         if ((position += chunkLength) < blobLength) {
            chunkLength = blob.charAt(position);
         } else if (!lastBlob) {
            blob = "";
            blobLength = "".length();
            chunkLength = '\n';
            position = -1;
            key = 20;
            lastBlob = true;
         } else {
            break;
         }
      }

      strings = decoded;
   }

   /**
    * These texture locations are added unconditionally in collectTextures, so they are stitched
    * even when no loaded model names them.
    */
   private static final Set builtinModels = Sets.newHashSet(new ResourceKey2[]{new ResourceKey2(strings[198]), new ResourceKey2(strings[142]), new ResourceKey2(strings[275]), new ResourceKey2(strings[255]), new ResourceKey2(strings[18]), new ResourceKey2(strings[216]), new ResourceKey2(strings[174]), new ResourceKey2(strings[265]), new ResourceKey2(strings[219]), new ResourceKey2(strings[122]), new ResourceKey2(strings[223]), new ResourceKey2(strings[281]), new ResourceKey2(strings[258]), new ResourceKey2(strings[4]), new ResourceKey2(strings[178]), new ResourceKey2(strings[207]), new ResourceKey2(strings[228]), new ResourceKey2(strings[254])});
   private static final Logger logger = LogManager.getLogger();
   /**
    * loadRootModels registers a single variant for this location that points at a model with the
    * same path, rotation X0_Y0, no uv lock and a last argument of 1.
    */
   protected static final ResourceId defaultModel = new ResourceId(strings[21], strings[88]);
   /**
    * Maps a name to JSON text. loadModel reads from it instead of a resource for paths with the
    * inline prefix, and the static block at the end fills it.
    */
   private static final Map inlineTemplates = Maps.newHashMap();
   /**
    * Joins the model chain reported when a parent template fails to load.
    */
   private static final Joiner pathJoiner = Joiner.on(strings[23]);
   private final EntryRegistry resourceManager;
   /**
    * Texture location to Sprite. It is read while baking quads, exposed through getSpriteMaps, and
    * receives the missing sprite after stitching.
    */
   private final Map spriteMaps = Maps.newHashMap();
   /**
    * Model location to template. It is linked so iteration follows insertion order. finalizeModels
    * may replace or null out item entries.
    */
   private final Map loadedModels = Maps.newLinkedHashMap();
   /**
    * Variant location to its list of weighted variant references. Insertion order decides the
    * order in which variants are baked.
    */
   private final Map modelVariants = Maps.newLinkedHashMap();
   private final TextureAtlas modelSource;
   private final GenHelper assets;
   private final VertexUtil elementFactory = new VertexUtil();
   private final LoaderState parentResolver = new LoaderState();
   /**
    * Filled only by bakeVariants and returned from bake().
    */
   private ObjectStore bakedResult = new ObjectStore();
   private static final ModelTemplate builtinGenerated;
   private static final ModelTemplate builtinEntity;
   private static final ModelTemplate builtinItem;
   private static final ModelTemplate builtinSpecial;
   /**
    * Item variant name to its model location. Later puts of the same name overwrite the location
    * but keep the name's original position.
    */
   private Map namesByPath = Maps.newLinkedHashMap();
   /**
    * Keyed by the definition file location, so several ResourceIds that share one definition file
    * parse it only once.
    */
   private final Map parsedCache = Maps.newHashMap();
   private Map dependencyLists;

   public ModelGraphLoader(EntryRegistry resourceManager, TextureAtlas modelSource, GenHelper assets) {
      // Identity map: items are matched by reference, so only the exact Item instances used in
      // fillDefaultVariants get custom variant lists.
      this.dependencyLists = Maps.newIdentityHashMap();
      this.resourceManager = resourceManager;
      this.modelSource = modelSource;
      this.assets = assets;
   }

   /**
    * Order matters: templates must be loaded before linking, linking before textures are
    * collected, stitching before finalizeModels and bakeModel look up sprites, and finalization
    * before baking reads the resolved item templates.
    */
   public KeyValueIterable bake() {
      this.loadRootModels();
      this.linkModels();
      this.registerTextures();
      this.finalizeModels();
      this.bakeVariants();
      return this.bakedResult;
   }

   private void loadRootModels() {
      this.loadAllModels(this.assets.getStateMapper().buildMap().values());
      // Adds a one-entry variant list for defaultModel so it gets baked even though no state
      // mapper lists it.
      this.modelVariants.put(defaultModel, new Named(defaultModel.getPath2(), Lists.newArrayList(new VariantRef[]{new VariantRef(new ResourceKey2(defaultModel.getPath()), ModelRotation.X0_Y0, false, 1)})));
      ResourceKey2 location = new ResourceKey2(strings[44]);
      // One definition location supplies two variant names. The parse is cached, so the second
      // storeModel call reads the same NameIndex.
      NameIndex index = this.loadModelResources(location);
      this.storeModel(index, new ResourceId(location, strings[221]));
      this.storeModel(index, new ResourceId(location, strings[19]));
      // Referenced models are loaded only after modelVariants is complete, because
      // loadReferencedModels walks its keys. Item models are loaded afterwards from the item
      // registry.
      this.loadReferencedModels();
      this.loadVariantModels();
   }

   /**
    * Each location is handled independently: a failure is logged and skipped, so one bad
    * definition does not stop the rest from loading.
    */
   private void loadAllModels(Collection locations) {
      Iterator iterator = locations.iterator();

      while(iterator.hasNext()) {
         ResourceId location = (ResourceId)iterator.next();

         try {
            NameIndex index = this.loadModelResources(location);

            // The inner catch covers a definition that parsed but whose variant could not be
            // stored. The outer catch covers read or parse failures.
            try {
               this.storeModel(index, location);
            } catch (Exception e) {
               logger.warn(strings[50] + location.getPath2() + strings[242] + location);
            }
         } catch (Exception e) {
            logger.warn(strings[247] + location, e);
         }
      }

   }

   /**
    * Replaces any earlier variant list stored under the same location.
    */
   private void storeModel(NameIndex index, ResourceId location) {
      this.modelVariants.put(location, index.getEntry(location.getPath2()));
   }

   /**
    * Every resource listed for the definition location is parsed and all results are merged into
    * one NameIndex, which is cached per definition location. A failure in any single resource
    * aborts the whole location with a RuntimeException naming the location, the resource and its
    * source.
    */
   private NameIndex loadModelResources(ResourceKey2 location) {
      ResourceKey2 modelLocation = this.toModelLocation(location);
      NameIndex index = (NameIndex)this.parsedCache.get(modelLocation);
      if (index == null) {
         List parts = Lists.newArrayList();

         try {
            Iterator iterator = this.resourceManager.listEntries(modelLocation).iterator();

            while(iterator.hasNext()) {
               Resource2 resource = (Resource2)iterator.next();
               InputStream stream = null;

               try {
                  stream = resource.getInputStream();
                  parts.add(NameIndex.read(new InputStreamReader(stream, Charsets.UTF_8)));
               } catch (Exception e) {
                  throw new RuntimeException(strings[60] + location + strings[77] + resource.getLocation() + strings[144] + resource.getSourceName() + "", e);
               } finally {
                  // Closes the stream whether or not parsing succeeded.
                  IOUtils.closeQuietly(stream);
               }
            }
         } catch (IOException e) {
            // A failure to list the resources is wrapped the same way, so callers only see runtime
            // exceptions.
            throw new RuntimeException(strings[276] + modelLocation.toString(), e);
         }

         index = new NameIndex(parts);
         this.parsedCache.put(modelLocation, index);
      }

      return index;
   }

   private ResourceKey2 toModelLocation(ResourceKey2 location) {
      // Keeps the namespace and wraps the path between a fixed prefix (strings[48]) and a fixed
      // suffix (strings[58]).
      return new ResourceKey2(location.getNamespace(), strings[48] + location.getPath() + strings[58]);
   }

   /**
    * For every variant of every stored definition, loads the template it names once per model
    * location. Failures are logged together with the variant location that asked for the template.
    * The nested loops act as a single loop that returns when the keys run out.
    */
   private void loadReferencedModels() {
      Iterator iterator = this.modelVariants.keySet().iterator();

      while(true) {
         while(true) {
            while(true) {
               if (!iterator.hasNext()) {
                  return;
               }

               ResourceId variantLocation = (ResourceId)iterator.next();
               Iterator variants = ((Named)this.modelVariants.get(variantLocation)).getItems().iterator();

               while(variants.hasNext()) {
                  VariantRef variant = (VariantRef)variants.next();
                  ResourceKey2 modelLocation = variant.getWorld();
                  if (this.loadedModels.get(modelLocation) == null) {
                     try {
                        ModelTemplate template = this.loadModel(modelLocation);
                        this.loadedModels.put(modelLocation, template);
                     } catch (Exception e) {
                        logger.warn(strings[63] + modelLocation + strings[261] + variantLocation + "", e);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Four fixed paths return shared builtin templates without reading anything. Other code
    * recognizes those templates by reference through getRoot(), so they must not be copied. Paths
    * with the inline prefix read their JSON from inlineTemplates, and all other paths read a
    * resource.
    */
   private ModelTemplate loadModel(ResourceKey2 location) throws IOException {
      String path = location.getPath();
      if (strings[273].equals(path)) {
         return builtinGenerated;
      } else if (strings[20].equals(path)) {
         return builtinEntity;
      } else if (strings[222].equals(path)) {
         return builtinItem;
      } else if (strings[161].equals(path)) {
         return builtinSpecial;
      } else {
         Reader reader;
         if (path.startsWith(strings[89])) {
            String name = path.substring(strings[208].length());
            String json = (String)inlineTemplates.get(name);
            if (json == null) {
               // An inline name with no registered JSON is reported as a missing file, which
               // callers log like any other load failure.
               throw new FileNotFoundException(location.toString());
            }

            reader = new StringReader(json);
         } else {
            Resource2 resource = this.resourceManager.getResource(this.resolveTextureLocation(location));
            reader = new InputStreamReader(resource.getInputStream(), Charsets.UTF_8);
         }

         ModelTemplate template;
         try {
            template = ModelTemplate.fromReader(reader);
            // Records the location string on the parsed template. The finally block closes the
            // reader even when parsing throws.
            template.path = location.toString();
         } finally {
            reader.close();
         }

         return template;
      }
   }

   private ResourceKey2 resolveTextureLocation(ResourceKey2 location) {
      return new ResourceKey2(location.getNamespace(), strings[155] + location.getPath() + strings[172]);
   }

   /**
    * fillDefaultVariants must run first because getVariantNames reads dependencyLists.
    */
   private void loadVariantModels() {
      this.fillDefaultVariants();
      Iterator iterator = Item.REGISTRY.iterator();

      while(true) {
         while(true) {
            while(true) {
               if (!iterator.hasNext()) {
                  return;
               }

               Item item = (Item)iterator.next();
               Iterator names = this.getVariantNames(item).iterator();

               while(names.hasNext()) {
                  String name = (String)names.next();
                  ResourceKey2 location = this.toVariantLocation(name);
                  // The name is recorded before loading, so a failed load still leaves the name in
                  // namesByPath with no template behind it. Later phases skip or warn on that
                  // name.
                  this.namesByPath.put(name, location);
                  if (this.loadedModels.get(location) == null) {
                     try {
                        ModelTemplate template = this.loadModel(location);
                        this.loadedModels.put(location, template);
                     } catch (Exception e) {
                        logger.warn(strings[16] + location + strings[152] + Item.REGISTRY.getKey(item) + "", e);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Gives specific items an explicit list of variant names. Any item not listed here falls back
    * to its registry name in getVariantNames.
    */
   private void fillDefaultVariants() {
      this.dependencyLists.put(Item.fromBlock(Blocks2.stone), Lists.newArrayList(new String[]{strings[81], strings[84], strings[278], strings[78], strings[218], strings[101], strings[203]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.dirt), Lists.newArrayList(new String[]{strings[190], strings[159], strings[182]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.planks), Lists.newArrayList(new String[]{strings[8], strings[98], strings[250], strings[32], strings[151], strings[36]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.sapling), Lists.newArrayList(new String[]{strings[127], strings[175], strings[24], strings[246], strings[173], strings[150]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.sand), Lists.newArrayList(new String[]{strings[70], strings[111]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.log), Lists.newArrayList(new String[]{strings[260], strings[130], strings[115], strings[225]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.leaves), Lists.newArrayList(new String[]{strings[220], strings[116], strings[83], strings[148]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.sponge), Lists.newArrayList(new String[]{strings[252], strings[2]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.sandstone), Lists.newArrayList(new String[]{strings[164], strings[165], strings[229]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.red_sandstone), Lists.newArrayList(new String[]{strings[9], strings[45], strings[10]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.tallgrass), Lists.newArrayList(new String[]{strings[105], strings[96], strings[243]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.deadbush), Lists.newArrayList(new String[]{strings[217]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.wool), Lists.newArrayList(new String[]{strings[71], strings[52], strings[131], strings[145], strings[102], strings[146], strings[212], strings[79], strings[154], strings[194], strings[214], strings[135], strings[205], strings[0], strings[85], strings[129]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.yellow_flower), Lists.newArrayList(new String[]{strings[39]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.red_flower), Lists.newArrayList(new String[]{strings[213], strings[230], strings[215], strings[117], strings[268], strings[248], strings[47], strings[193], strings[13]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stone_slab), Lists.newArrayList(new String[]{strings[271], strings[15], strings[267], strings[162], strings[210], strings[237], strings[55]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stone_slab2), Lists.newArrayList(new String[]{strings[266]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stained_glass), Lists.newArrayList(new String[]{strings[143], strings[270], strings[22], strings[204], strings[25], strings[56], strings[17], strings[211], strings[197], strings[40], strings[26], strings[12], strings[192], strings[167], strings[124], strings[240]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.monster_egg), Lists.newArrayList(new String[]{strings[234], strings[256], strings[41], strings[59], strings[76], strings[160]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stonebrick), Lists.newArrayList(new String[]{strings[186], strings[195], strings[133], strings[199]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.wooden_slab), Lists.newArrayList(new String[]{strings[184], strings[166], strings[138], strings[37], strings[90], strings[264]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.cobblestone_wall), Lists.newArrayList(new String[]{strings[100], strings[11]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.anvil), Lists.newArrayList(new String[]{strings[30], strings[224], strings[33]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.quartz_block), Lists.newArrayList(new String[]{strings[27], strings[149], strings[274]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stained_hardened_clay), Lists.newArrayList(new String[]{strings[43], strings[97], strings[202], strings[54], strings[236], strings[38], strings[169], strings[233], strings[168], strings[29], strings[257], strings[66], strings[72], strings[200], strings[103], strings[118]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.stained_glass_pane), Lists.newArrayList(new String[]{strings[140], strings[163], strings[62], strings[177], strings[87], strings[153], strings[73], strings[137], strings[262], strings[180], strings[67], strings[245], strings[114], strings[241], strings[65], strings[95]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.leaves2), Lists.newArrayList(new String[]{strings[156], strings[263]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.log2), Lists.newArrayList(new String[]{strings[176], strings[196]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.prismarine), Lists.newArrayList(new String[]{strings[188], strings[74], strings[227]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.carpet), Lists.newArrayList(new String[]{strings[259], strings[7], strings[86], strings[139], strings[123], strings[126], strings[136], strings[75], strings[69], strings[5], strings[201], strings[279], strings[147], strings[157], strings[112], strings[253]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.double_plant), Lists.newArrayList(new String[]{strings[120], strings[183], strings[106], strings[108], strings[181], strings[141]}));
      this.dependencyLists.put(Items.bow, Lists.newArrayList(new String[]{strings[158], strings[91], strings[92], strings[49]}));
      this.dependencyLists.put(Items.coal, Lists.newArrayList(new String[]{strings[125], strings[231]}));
      this.dependencyLists.put(Items.fishing_rod, Lists.newArrayList(new String[]{strings[42], strings[244]}));
      this.dependencyLists.put(Items.fish, Lists.newArrayList(new String[]{strings[53], strings[206], strings[209], strings[280]}));
      this.dependencyLists.put(Items.cooked_fish, Lists.newArrayList(new String[]{strings[64], strings[238]}));
      this.dependencyLists.put(Items.dye, Lists.newArrayList(new String[]{strings[187], strings[99], strings[269], strings[272], strings[14], strings[34], strings[113], strings[107], strings[104], strings[46], strings[82], strings[51], strings[170], strings[35], strings[6], strings[109]}));
      this.dependencyLists.put(Items.potionitem, Lists.newArrayList(new String[]{strings[121], strings[94]}));
      this.dependencyLists.put(Items.skull, Lists.newArrayList(new String[]{strings[132], strings[277], strings[235], strings[110], strings[3]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.oak_fence_gate), Lists.newArrayList(new String[]{strings[134]}));
      this.dependencyLists.put(Item.fromBlock(Blocks2.oak_fence), Lists.newArrayList(new String[]{strings[128]}));
      this.dependencyLists.put(Items.oak_door, Lists.newArrayList(new String[]{strings[249]}));
   }

   /**
    * Example: an item listed in fillDefaultVariants gets its full list. Any other item gets a
    * one-element immutable list holding its registry key as a string.
    */
   private List getVariantNames(Item item) {
      List names = (List)this.dependencyLists.get(item);
      if (names == null) {
         names = Collections.singletonList(((ResourceKey2)Item.REGISTRY.getKey(item)).toString());
      }

      return names;
   }

   private ResourceKey2 toVariantLocation(String name) {
      ResourceKey2 location = new ResourceKey2(name);
      // Parses the name, keeps its namespace, and prefixes its path with strings[57] to form the
      // model location.
      return new ResourceKey2(location.getNamespace(), strings[57] + location.getPath());
   }

   /**
    * The first pass bakes block variants. Templates that are missing or fail hasCustomModel are
    * skipped with a warning. Example: three variants with one missing template give bakedCount 2,
    * so the weighted model from builder.build() is stored, using each variant's getIndex() as its
    * weight. A count of 1 stores that single model directly. A count of 0 stores nothing.
    */
   private void bakeVariants() {
      Iterator iterator = this.modelVariants.keySet().iterator();

      ResourceId location;
      while(iterator.hasNext()) {
         location = (ResourceId)iterator.next();
         WeightedEntryListBuilder builder = new WeightedEntryListBuilder();
         int bakedCount = 0;
         Iterator variants = ((Named)this.modelVariants.get(location)).getItems().iterator();

         while(variants.hasNext()) {
            VariantRef variant = (VariantRef)variants.next();
            ModelTemplate template = (ModelTemplate)this.loadedModels.get(variant.getWorld());
            if (template != null && template.hasCustomModel()) {
               ++bakedCount;
               builder.addEntry(this.bakeModel(template, variant.getPos(), variant.isFlag()), variant.getIndex());
            } else {
               logger.warn(strings[226] + location);
            }
         }

         if (bakedCount == 0) {
            logger.warn(strings[68] + location);
         } else if (bakedCount == 1) {
            this.bakedResult.put(location, builder.getFirstItem());
         } else {
            this.bakedResult.put(location, builder.build());
         }
      }

      // The second pass bakes one model per item variant name, keyed by a ResourceId built from
      // that name and strings[232]. Templates rooted at builtinSpecial become a BuiltInModel that
      // carries only display transforms and no quads.
      iterator = this.namesByPath.entrySet().iterator();

      while(true) {
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            ResourceKey2 modelLocation = (ResourceKey2)entry.getValue();
            location = new ResourceId((String)entry.getKey(), strings[232]);
            ModelTemplate template = (ModelTemplate)this.loadedModels.get(modelLocation);
            if (template != null && template.hasCustomModel()) {
               if (this.isSpecialBuiltin(template)) {
                  this.bakedResult.put(location, new BuiltInModel(template.getDisplayTransforms()));
               } else {
                  this.bakedResult.put(location, this.bakeModel(template, ModelRotation.X0_Y0, false));
               }
            } else {
               logger.warn(strings[185] + modelLocation);
            }
         }

         return;
      }
   }

   /**
    * Gathers textures for block variants only. Locations are sorted with NameComparator before the
    * walk. The warning names the variant location, not the missing model.
    */
   private Set collectTextures() {
      Set textures = Sets.newHashSet();
      List locations = Lists.newArrayList(this.modelVariants.keySet());
      Collections.sort(locations, new NameComparator(this));
      Iterator iterator = locations.iterator();

      ResourceId location;
      while(iterator.hasNext()) {
         location = (ResourceId)iterator.next();
         Iterator variants = ((Named)this.modelVariants.get(location)).getItems().iterator();

         while(variants.hasNext()) {
            VariantRef variant = (VariantRef)variants.next();
            ModelTemplate template = (ModelTemplate)this.loadedModels.get(variant.getWorld());
            if (template != null) {
               textures.addAll(this.getTextureRefs(template));
            } else {
               logger.warn(strings[185] + location);
            }
         }
      }

      textures.addAll(builtinModels);
      return textures;
   }

   /**
    * The particle sprite comes from the texture the template resolves for strings[1]. A face with
    * no type goes into the builder's general list. Otherwise it goes under its type after
    * rotation.rotateFace, so that side is rotated together with the model. A texture name with no
    * entry in spriteMaps yields a null sprite from the lookup.
    */
   private WorldAccess bakeModel(ModelTemplate template, ModelRotation rotation, boolean uvLocked) {
      Sprite particle = (Sprite)this.spriteMaps.get(new ResourceKey2(template.resolve(strings[1])));
      ItemListBuilder builder = (new ItemListBuilder(template)).setTarget(particle);
      Iterator elements = template.getEntries().iterator();

      while(true) {
         while(elements.hasNext()) {
            BlockElement element = (BlockElement)elements.next();
            Iterator directions = element.faces.keySet().iterator();

            while(directions.hasNext()) {
               Direction2 direction = (Direction2)directions.next();
               ComponentEntry face = (ComponentEntry)element.faces.get(direction);
               Sprite sprite = (Sprite)this.spriteMaps.get(new ResourceKey2(template.resolve(face.label)));
               if (face.type == null) {
                  builder.addGlobalEntry(this.bakeElement(element, face, sprite, direction, rotation, uvLocked));
               } else {
                  builder.addEntry(rotation.rotateFace(face.type), this.bakeElement(element, face, sprite, direction, rotation, uvLocked));
               }
            }
         }

         return builder.build();
      }
   }

   private RegionData2 bakeElement(BlockElement element, ComponentEntry face, Sprite sprite, Direction2 direction, ModelRotation rotation, boolean uvLocked) {
      // Hands element geometry, face data, sprite, model rotation, the element's own partRotation,
      // uv lock and shade flag to the quad builder.
      return this.elementFactory.makeQuad(element.from, element.to, face, sprite, direction, rotation, element.partRotation, uvLocked, element.shade);
   }

   /**
    * Missing parents are loaded before any template is linked, so linkParent can find them in
    * loadedModels. Cycle detection runs only after every template is linked.
    */
   private void linkModels() {
      this.resolveInheritance();
      Iterator iterator = this.loadedModels.values().iterator();

      while(iterator.hasNext()) {
         ModelTemplate template = (ModelTemplate)iterator.next();
         template.linkParent(this.loadedModels);
      }

      ModelTemplate.detectCycles(this.loadedModels);
   }

   /**
    * Seeds a FIFO queue with the parents of every loaded template, then loads each missing parent
    * and queues that parent's own parent unless it is already visited. Example: A has parent B and
    * B has parent C. The queue starts as [B]. Loading B queues C, loading C queues nothing, and
    * the loop ends. Parents already in loadedModels are skipped without reading their parent.
    */
   private void resolveInheritance() {
      Deque pending = Queues.newArrayDeque();
      Set visited = Sets.newHashSet();
      Iterator iterator = this.loadedModels.keySet().iterator();

      ResourceKey2 location;
      ResourceKey2 parent;
      while(iterator.hasNext()) {
         location = (ResourceKey2)iterator.next();
         visited.add(location);
         parent = ((ModelTemplate)this.loadedModels.get(location)).getModel();
         if (parent != null) {
            pending.add(parent);
         }
      }

      while(!pending.isEmpty()) {
         location = (ResourceKey2)pending.pop();
         if (this.loadedModels.get(location) == null) {
            try {
               ModelTemplate template = this.loadModel(location);
               this.loadedModels.put(location, template);
               parent = template.getModel();
               if (parent != null && !visited.contains(parent)) {
                  pending.add(parent);
               }
            } catch (Exception e) {
               // A failed parent load is logged with the chain of models that lead to it, and the
               // location is still marked visited so it is not retried.
               logger.warn(strings[28] + pathJoiner.join(this.getParentChain(location)) + strings[119] + location + "", e);
            }

            visited.add(location);
         }
      }

   }

   /**
    * Each step finds a loaded model that names current as its parent and inserts it at the front.
    * Example: X has parent Y and Y has parent Z. getParentChain(Z) returns [X, Y, Z].
    */
   private List getParentChain(ResourceKey2 location) {
      List chain = Lists.newArrayList(new ResourceKey2[]{location});
      ResourceKey2 current = location;

      while((current = this.findParentName(current)) != null) {
         chain.add(0, current);
      }

      return chain;
   }

   /**
    * Linear scan in loadedModels insertion order that returns the first template whose parent
    * equals location, skipping null values. It returns null when no template refers to location.
    */
   private ResourceKey2 findParentName(ResourceKey2 location) {
      Iterator iterator = this.loadedModels.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         ModelTemplate template = (ModelTemplate)entry.getValue();
         if (template != null && location.equals(template.getModel())) {
            return (ResourceKey2)entry.getKey();
         }
      }

      return null;
   }

   /**
    * Collects every face texture plus the particle texture (strings[1]), each resolved through the
    * template's texture variables.
    */
   private Set getTextureRefs(ModelTemplate template) {
      Set textures = Sets.newHashSet();
      Iterator elements = template.getEntries().iterator();

      while(true) {
         while(elements.hasNext()) {
            BlockElement element = (BlockElement)elements.next();
            Iterator faces = element.faces.values().iterator();

            while(faces.hasNext()) {
               ComponentEntry face = (ComponentEntry)faces.next();
               textures.add(new ResourceKey2(template.resolve(face.label)));
            }
         }

         textures.add(new ResourceKey2(template.resolve(strings[1])));
         return textures;
      }
   }

   /**
    * Unites block and item textures and drops the atlas's own primary location before stitching.
    * The EntryCollector receives this loader. The missing sprite is stored under strings[31] only
    * after stitching completes.
    */
   private void registerTextures() {
      Set textures = this.collectTextures();
      textures.addAll(this.collectDependencies());
      textures.remove(TextureAtlas.PRIMARY_LOCATION);
      EntryCollector stitcher = new EntryCollector(this, textures);
      this.modelSource.stitch(this.resourceManager, stitcher);
      this.spriteMaps.put(new ResourceKey2(strings[31]), this.modelSource.getMissingSprite());
   }

   /**
    * Always adds the template's strings[80] texture. Builtin-rooted item models add one texture
    * per name in LoaderState.names. Entity and item roots also set a marker on Sprite for each
    * texture other than the primary location, while the generated root sets none. builtinSpecial
    * models add nothing further. All other models add their face textures. Names without a loaded
    * template are skipped.
    */
   private Set collectDependencies() {
      Set textures = Sets.newHashSet();
      Iterator iterator = this.namesByPath.values().iterator();

      while(true) {
         while(true) {
            while(iterator.hasNext()) {
               ResourceKey2 location = (ResourceKey2)iterator.next();
               ModelTemplate template = (ModelTemplate)this.loadedModels.get(location);
               if (template == null) {
                  continue;
               }

               textures.add(new ResourceKey2(template.resolve(strings[80])));
               boolean builtin = this.isBuiltin(template);
               if (!builtin) {
                  if (!this.isSpecialBuiltin(template)) {
                     Iterator elements = template.getEntries().iterator();

                     while(elements.hasNext()) {
                        BlockElement element = (BlockElement)elements.next();
                        Iterator faces = element.faces.values().iterator();

                        while(faces.hasNext()) {
                           ComponentEntry face = (ComponentEntry)faces.next();
                           textures.add(new ResourceKey2(template.resolve(face.label)));
                        }
                     }
                  }
               } else {
                  Iterator layers = LoaderState.names.iterator();

                  while(layers.hasNext()) {
                     String layer = (String)layers.next();
                     ResourceKey2 texture = new ResourceKey2(template.resolve(layer));
                     ModelTemplate root = template.getRoot();
                     if (root == builtinEntity) {
                        if (!TextureAtlas.PRIMARY_LOCATION.equals(texture)) {
                           Sprite.setFolderMarker(texture.toString());
                        }
                     } else if (root == builtinItem && !TextureAtlas.PRIMARY_LOCATION.equals(texture)) {
                        Sprite.setArchiveMarker(texture.toString());
                     }

                     textures.add(texture);
                  }
               }
            }

            return textures;
         }
      }
   }

   /**
    * Compares roots by reference against three of the four builtin templates. A null template
    * yields a null root and so returns false.
    */
   private boolean isBuiltin(ModelTemplate template) {
      ModelTemplate root = template == null ? null : template.getRoot();
      if (root == builtinGenerated) {
         return true;
      } else if (root == builtinEntity) {
         return true;
      } else {
         return root == builtinItem;
      }
   }

   /**
    * True only for templates whose root is builtinSpecial. A null template gives false.
    */
   private boolean isSpecialBuiltin(ModelTemplate template) {
      ModelTemplate root = template == null ? null : template.getRoot();
      return root == builtinSpecial;
   }

   /**
    * Item models rooted at a builtin template are replaced in loadedModels by the model
    * resolveModel builds from the atlas, which is why this runs after stitching. A null result is
    * stored as null, and bakeVariants then warns and skips that item.
    */
   private void finalizeModels() {
      Iterator iterator = this.namesByPath.values().iterator();

      while(iterator.hasNext()) {
         ResourceKey2 location = (ResourceKey2)iterator.next();
         ModelTemplate template = (ModelTemplate)this.loadedModels.get(location);
         boolean builtin = this.isBuiltin(template);
         if (!builtin) {
            if (this.isSpecialBuiltin(template)) {
               this.loadedModels.put(location, template);
            }
         } else {
            ModelTemplate resolved = this.resolveModel(template);
            if (resolved != null) {
               resolved.path = location.toString();
            }

            this.loadedModels.put(location, resolved);
         }
      }

      // Clears the frames of every sprite that reports no frame info.
      iterator = this.spriteMaps.values().iterator();

      while(iterator.hasNext()) {
         Sprite sprite = (Sprite)iterator.next();
         if (!sprite.hasFrameInfo()) {
            sprite.clearFrames();
         }
      }
   }

   private ModelTemplate resolveModel(ModelTemplate template) {
      return this.parentResolver.makeItemModel(this.modelSource, template);
   }

   /**
    * Returns the live map, not a copy, so callers such as the stitcher share this loader's sprite
    * state.
    */
   static Map getSpriteMaps(ModelGraphLoader loader) {
      return loader.spriteMaps;
   }

   static {
      // The last three templates are parsed from the same text but are separate instances, so root
      // comparisons by reference still tell them apart. Each also gets its own path below.
      builtinGenerated = ModelTemplate.fromString(strings[251]);
      builtinEntity = ModelTemplate.fromString(strings[93]);
      builtinItem = ModelTemplate.fromString(strings[93]);
      builtinSpecial = ModelTemplate.fromString(strings[93]);
      inlineTemplates.put(strings[61], strings[189]);
      builtinGenerated.path = strings[171];
      builtinEntity.path = strings[179];
      builtinItem.path = strings[239];
      builtinSpecial.path = strings[191];
   }
}
