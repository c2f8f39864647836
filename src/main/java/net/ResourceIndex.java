package net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ResourceIndex {
   private static ResourceEntry2[][] entriesByType = null;
   private static ResourceEntry2[][] overlayEntries = null;
   private static Map kindMasks = null;
   private static LoaderState sharedState = new LoaderState();
   private static boolean enabled = true;
   public static final int FLAG_BIT_14 = 16384;
   public static final int LOW_SIX_BITS = 63;
   public static final String keyF;
   public static final String keyE;
   public static final String keyL;
   public static final String keyO;
   public static final String keyH;
   public static final String keyD;
   private static final int[] noBits;
   private static final int[][] noPairs;
   private static final String[] strings;

   public static void applyAll(TextureAtlas atlas) {
      entriesByType = null;
      overlayEntries = null;
      enabled = true;
      if (!Log.isFeatureEnabled()) {
         return;
      }

      loadSettings(strings[2]);
      ResourceLoader3[] fallbackPacks = Log.getResourceLoaders();

      for(int i = fallbackPacks.length - 1; i >= 0; --i) {
         ResourceLoader3 fallbackPack = fallbackPacks[i];
         applyPackEntries(atlas, fallbackPack);
      }

      applyPackEntries(atlas, Log.getDefaultResourceLoader());
      if (entriesByType.length <= 0) {
         entriesByType = null;
      }

      if (overlayEntries.length <= 0) {
         overlayEntries = null;
      }

   }

   private static void loadSettings(String path) {
      try {
         InputStream in = Log.openStream(new ResourceKey2(path));
         if (in == null) {
            return;
         }

         Log.debug(new StringBuilder(strings[22]).append(path).toString());
         Properties props = new Properties();
         props.load(in);
         in.close();
         enabled = Log.parseBoolean(props.getProperty(strings[56]), true);
      } catch (FileNotFoundException e) {
         return;
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   private static void applyPackEntries(TextureAtlas atlas, ResourceLoader3 rp) {
      String[] names = ResourceScanner.scanSource(rp, strings[66], strings[5], null);
      Map overrides = collectEntries(rp);
      if (overrides.size() > 0) {
         Set countsByType = overrides.keySet();
         names = (String[])Log.concatArrays(names, (String[])countsByType.toArray(new String[countsByType.size()]));
      }

      Arrays.sort(names);
      List itemLists = toLists(entriesByType);
      List overlayLists = toLists(overlayEntries);

      for(int i = 0; i < names.length; ++i) {
         String key = names[i];
         Log.debug(new StringBuilder(strings[34]).append(key).toString());

         try {
            ResourceEntry2 entry = overrides.containsKey(key) ? (ResourceEntry2)overrides.get(key) : null;
            if (entry == null) {
               InputStream in = rp.openStream(new ResourceKey2(key));
               if (in == null) {
                  Log.warn(new StringBuilder(strings[21]).append(key).toString());
                  continue;
               }

               Properties props = new Properties();
               props.load(in);
               in.close();
               entry = new ResourceEntry2(props, key);
            }

            if (entry.isValid(key)) {
               entry.updateIcons(atlas);
               registerKinds(entry, itemLists);
               registerBits(entry, overlayLists);
            }
         } catch (FileNotFoundException e) {
            Log.warn(new StringBuilder(strings[11]).append(key).toString());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      entriesByType = toArrays(itemLists);
      overlayEntries = toArrays(overlayLists);
      Comparator comparator = createComparator();

      for(int i = 0; i < entriesByType.length; ++i) {
         ResourceEntry2[] entries1 = entriesByType[i];
         if (entries1 != null) {
            Arrays.sort(entries1, comparator);
         }
      }

      for(int i = 0; i < overlayEntries.length; ++i) {
         ResourceEntry2[] entries2 = overlayEntries[i];
         if (entries2 != null) {
            Arrays.sort(entries2, comparator);
         }
      }

   }

   private static Comparator createComparator() {
      return new EntryComparator2();
   }

   public static void drawEntries() {
      if (entriesByType != null) {
         for(int i = 0; i < entriesByType.length; ++i) {
            ResourceEntry2[] entries = entriesByType[i];
            if (entries != null) {
               for(int j = 0; j < entries.length; ++j) {
                  ResourceEntry2 entry = entries[j];
                  if (entry != null && entry.type == 1) {
                     entry.updateModel(Minecraft2.getInstance().getTextureAtlas(), sharedState);
                  }
               }
            }
         }
      }

   }

   private static Map collectEntries(ResourceLoader3 rp) {
      Map map = new HashMap();
      Map entries = collectPackEntries(rp, false);
      map.putAll(entries);
      entries = collectPackEntries(rp, true);
      map.putAll(entries);
      return map;
   }

   private static Map collectPackEntries(ResourceLoader3 rp, boolean overlay) {
      Map map = new HashMap();
      String prefix = overlay ? strings[60] : strings[62];
      String[] prefixes = new String[]{new StringBuilder(strings[54]).append(prefix).toString(), new StringBuilder(strings[47]).append(prefix).toString()};
      String[] suffixes = new String[]{strings[17]};
      String[] paths = ResourceScanner.scanSourceWithFilters(rp, prefixes, suffixes);

      for(int i = 0; i < paths.length; ++i) {
         String path = paths[i];
         String name = NameUtil.removePrefixAndSuffix(path, prefixes, suffixes);
         Properties props = buildProperties(name, overlay, path);
         if (props != null) {
            String pathReconstructed = new StringBuilder(String.valueOf(NameUtil.removeSuffix(path, suffixes))).append(strings[55]).toString();
            ResourceEntry2 entry = new ResourceEntry2(props, pathReconstructed);
            map.put(pathReconstructed, entry);
         }
      }

      return map;
   }

   private static Properties buildProperties(String key, boolean overlay, String path) {
      boolean isTerrain = NameUtil.endsWithAny(key, new String[]{strings[16], strings[40]});
      if (isTerrain) {
         return null;
      }

      if (key.equals(strings[31]) && !overlay) {
         int bottleId = Item.getId(Items.glassBottle);
         Properties props = new Properties();
         props.put(strings[13], strings[38]);
         props.put(strings[27], String.valueOf(bottleId));
         return props;
      }

      int itemId = Item.getId(Items.potion);
      int[] metas = (int[])getKindMasks().get(key);
      if (metas == null) {
         Log.warn(new StringBuilder(strings[44]).append(path).toString());
         return null;
      } else {
         StringBuffer metaBuf = new StringBuffer();

         for(int i = 0; i < metas.length; ++i) {
            int meta = metas[i];
            if (overlay) {
               meta |= 16384;
            }

            if (i > 0) {
               metaBuf.append(" ");
            }

            metaBuf.append(meta);
         }

         Properties props = new Properties();
         props.put(strings[12], strings[59]);
         props.put(strings[1], String.valueOf(itemId));
         props.put(strings[63], metaBuf.toString());
         // 16447 covers the 16384 flag bit together with the low six bits
         props.put(strings[20], String.valueOf(16447));
         if (overlay) {
            props.put(strings[48], key);
            return props;
         }

         props.put(strings[14], key);
         return props;
      }
   }

   private static Map getKindMasks() {
      if (kindMasks == null) {
         kindMasks = new LinkedHashMap();
         kindMasks.put(strings[46], new int[1]);
         kindMasks.put(strings[10], new int[]{16});
         kindMasks.put(strings[6], new int[]{32});
         kindMasks.put(strings[36], new int[]{48});
         kindMasks.put(strings[23], rangeMasks(1));
         kindMasks.put(strings[45], rangeMasks(2));
         kindMasks.put(strings[49], rangeMasks(3));
         kindMasks.put(strings[3], rangeMasks(4));
         kindMasks.put(strings[25], rangeMasks(5));
         kindMasks.put(strings[53], rangeMasks(6));
         kindMasks.put(strings[50], rangeMasks(7));
         kindMasks.put(strings[51], rangeMasks(23));
         kindMasks.put(strings[28], rangeMasks(39));
         kindMasks.put(strings[30], rangeMasks(55));
         kindMasks.put(strings[57], rangeMasks(8));
         kindMasks.put(strings[41], rangeMasks(9));
         kindMasks.put(strings[64], rangeMasks(10));
         kindMasks.put(strings[33], rangeMasks(11));
         kindMasks.put(strings[65], rangeMasks(27));
         kindMasks.put(strings[4], rangeMasks(43));
         kindMasks.put(strings[37], rangeMasks(59));
         kindMasks.put(strings[29], rangeMasks(12));
         kindMasks.put(strings[0], rangeMasks(13));
         kindMasks.put(strings[18], rangeMasks(14));
         kindMasks.put(strings[42], rangeMasks(15));
         kindMasks.put(strings[61], rangeMasks(31));
         kindMasks.put(strings[35], rangeMasks(47));
         kindMasks.put(strings[32], rangeMasks(63));
      }

      return kindMasks;
   }

   private static int[] rangeMasks(int first) {
      byte step = 16;
      return new int[]{first, first + step, first + 2 * step, first + 3 * step};
   }

   private static int findIdByName(String nameV1InPack) {
      String nameV2InTerrain = new StringBuilder(strings[8]).append(nameV1InPack).toString();
      StatusEffect[] effects = StatusEffect.BY_ID;

      for(int i = 0; i < effects.length; ++i) {
         StatusEffect effect = effects[i];
         if (effect != null) {
            String descExact = effect.getDescriptionId();
            boolean equals = nameV2InTerrain.equals(descExact);
            if (equals) {
               return effect.getId();
            }
         }
      }

      return -1;
   }

   private static List toLists(ResourceEntry2[][] entries) {
      List lists = new ArrayList();
      if (entries != null) {
         for(int i = 0; i < entries.length; ++i) {
            ResourceEntry2[] es = entries[i];
            ArrayList list = null;
            if (es != null) {
               list = new ArrayList(Arrays.asList(es));
            }

            lists.add(list);
         }
      }

      return lists;
   }

   private static ResourceEntry2[][] toArrays(List lists) {
      ResourceEntry2[][] entries = new ResourceEntry2[lists.size()][];

      for(int i = 0; i < lists.size(); ++i) {
         List list = (List)lists.get(i);
         if (list != null) {
            ResourceEntry2[] es = (ResourceEntry2[])list.toArray(new ResourceEntry2[list.size()]);
            Arrays.sort(es, new SortOrderComparator());
            entries[i] = es;
         }
      }

      return entries;
   }

   private static void registerKinds(ResourceEntry2 entry, List entriesByType) {
      if (entry.itemIds != null) {
         for(int i = 0; i < entry.itemIds.length; ++i) {
            int type = entry.itemIds[i];
            if (type <= 0) {
               Log.warn(new StringBuilder(strings[7]).append(type).toString());
            } else {
               addToBucket(entry, entriesByType, type);
            }
         }
      }

   }

   private static void registerBits(ResourceEntry2 entry, List overlaysByIndex) {
      if (entry.type == 2) {
         if (entry.enchantmentIds != null) {
            for(int i = 0; i < 256; ++i) {
               if (entry.enchantmentIds.matchesAny(i)) {
                  addToBucket(entry, overlaysByIndex, i);
               }
            }
         }

      }
   }

   private static void addToBucket(ResourceEntry2 entry, List buckets, int index) {
      while(index >= buckets.size()) {
         buckets.add((Object)null);
      }

      List bucketList = (List)buckets.get(index);
      if (bucketList == null) {
         bucketList = new ArrayList();
         buckets.set(index, bucketList);
      }

      ((List)bucketList).add(entry);
   }

   public static WorldAccess applyOverride(ItemStack item, WorldAccess model, ResourceId location) {
      if (model.isBuiltIn()) {
         return model;
      } else if (entriesByType == null) {
         return model;
      } else {
         ResourceEntry2 group = findGroup(item, 1);
         return group == null ? model : group.resolveModel(location);
      }
   }

   public static boolean evict(ItemStack item, int metadata, String sourcePath) {
      if (entriesByType == null) {
         return false;
      } else {
         ResourceKey2 entry = findEntry(item, metadata, sourcePath);
         if (entry == null) {
            return false;
         } else {
            Log.getTessellator().load(entry);
            return true;
         }
      }
   }

   private static ResourceKey2 findEntry(ItemStack item, int metadata, String sourcePath) {
      ResourceEntry2 group = findGroup(item, 3);
      if (group == null) {
         return null;
      } else if (group.textures == null) {
         return null;
      } else {
         Item material = item.getItem();
         if (!(material instanceof LeatherArmorItem)) {
            return null;
         } else {
            String materialName = ((LeatherArmorItem)material).getMaterial().getName();
            StringBuffer nameBuf = new StringBuffer();
            nameBuf.append(strings[26]);
            nameBuf.append(materialName);
            nameBuf.append(strings[24]);
            nameBuf.append(metadata);
            if (sourcePath != null) {
               nameBuf.append("");
               nameBuf.append(sourcePath);
            }

            String name = nameBuf.toString();
            ResourceKey2 rs = (ResourceKey2)group.textures.get(name);
            return rs;
         }
      }
   }

   private static ResourceEntry2 findGroup(ItemStack item, int type) {
      if (entriesByType == null) {
         return null;
      } else if (item == null) {
         return null;
      } else {
         int itemId = Item.getId(item.getItem());
         if (itemId < 0) {
            return null;
         } else if (itemId >= entriesByType.length) {
            return null;
         } else {
            ResourceEntry2[] entriesOfType = entriesByType[itemId];
            if (entriesOfType == null) {
               return null;
            } else {
               for(int i = 0; i < entriesOfType.length; ++i) {
                  ResourceEntry2 entry = entriesOfType[i];
                  int entryHash = entry.type;
                  if (entryHash == type && matches(entry, item, (int[][])null)) {
                     return entry;
                  }
               }

               return null;
            }
         }
      }
   }

   private static boolean matches(ResourceEntry2 entry, ItemStack image, int[][] pairs) {
      Item item = image.getItem();
      if (entry.damage != null) {
         int dmg = image.getDamage();
         int damage = entry.damageMask != 0 ? dmg & entry.damageMask : dmg;
         if (entry.damagePercent) {
            double damagePct = (double)(damage * 100) / item.getMaxDamage();
            damage = (int)damagePct;
         }

         if (!entry.damage.matchesAny(damage)) {
            return false;
         }
      }

      if (entry.stackSize != null && !entry.stackSize.matchesAny(image.stackSize)) {
         return false;
      } else {
         int i;
         if (entry.enchantmentIds != null) {
            if (pairs == null) {
               pairs = readIdPairs(image);
            }

            boolean idMatched = false;
            for(i = 0; i < pairs.length; ++i) {
               int typeOfImage = pairs[i][0];
               if (entry.enchantmentIds.matchesAny(typeOfImage)) {
                  idMatched = true;
                  break;
               }
            }

            if (!idMatched) {
               return false;
            }
         }

         if (entry.enchantmentLevels != null) {
            if (pairs == null) {
               pairs = readIdPairs(image);
            }

            boolean levelMatched = false;
            for(i = 0; i < pairs.length; ++i) {
               int posInStack = pairs[i][1];
               if (entry.enchantmentLevels.matchesAny(posInStack)) {
                  levelMatched = true;
                  break;
               }
            }

            if (!levelMatched) {
               return false;
            }
         }

         if (entry.nbtMatchers != null) {
            CompoundTag subNbt = image.getTagCompound();

            for(i = 0; i < entry.nbtMatchers.length; ++i) {
               boolean matcherResult = entry.nbtMatchers[i].matches(subNbt);
               if (!matcherResult) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   private static int[][] readIdPairs(ItemStack image) {
      Item imageItem = image.getItem();
      ListTag idList = null;
      if (imageItem == Items.enchantedBook) {
         idList = Items.enchantedBook.getStoredList(image);
      } else {
         idList = image.getEnchantments();
      }

      if (idList == null) {
         return noPairs;
      } else if (idList.size() <= 0) {
         return noPairs;
      } else {
         int[][] pairs = new int[idList.size()][2];

         for(int i = 0; i < idList.size(); ++i) {
            CompoundTag nbt = idList.getCompound(i);
            short idTypeOfImage = nbt.getShort(strings[52]);
            short idPosInStack = nbt.getShort(strings[43]);
            pairs[i][0] = idTypeOfImage;
            pairs[i][1] = idPosInStack;
         }

         return pairs;
      }
   }

   public static boolean render(ScreenRenderer2 ir, ItemStack image, WorldAccess model) {
      if (overlayEntries == null) {
         return false;
      } else if (image == null) {
         return false;
      } else {
         int[][] pairsc = readIdPairs(image);
         if (pairsc.length <= 0) {
            return false;
         } else {
            Set registeredTextures = null;
            boolean flagDepthWriteRendered = false;
            ResourceManager tessellator = Log.getTessellator();

            for(int pairIndex = 0; pairIndex < pairsc.length; ++pairIndex) {
               int[] idii = pairsc[pairIndex];
               int idTypeOfImage = idii[0];
               if (idTypeOfImage >= 0 && idTypeOfImage < overlayEntries.length) {
                  ResourceEntry2[] bucket = overlayEntries[idTypeOfImage];
                  if (bucket != null) {
                     for(int c = 0; c < bucket.length; ++c) {
                        ResourceEntry2 entry = bucket[c];
                        if (registeredTextures == null) {
                           registeredTextures = new HashSet();
                        }

                        boolean notRegistered = registeredTextures.add(idTypeOfImage);
                        if (notRegistered && matches(entry, image, pairsc)) {
                           if (entry.texture == null) {
                              continue;
                           }

                           tessellator.load(entry.texture);
                           float speed1 = entry.computeScale(tessellator);
                           if (!flagDepthWriteRendered) {
                              flagDepthWriteRendered = true;
                              GlStateManager.depthMask(false);
                              GlStateManager.depthFunc(514);
                              GlStateManager.disableLighting();
                              GlStateManager.matrixMode(5890);
                           }

                           BlendMode.applyMode(entry.blend, 1.0F);
                           GlStateManager.pushMatrix();
                           GlStateManager.scale(speed1 / 2.0F, speed1 / 2.0F, speed1 / 2.0F);
                           float delta1 = entry.speed * (Minecraft2.getSystemTime() % 3000L) / 3000.0F / 8.0F;
                           GlStateManager.translate(delta1, 0.0F, 0.0F);
                           GlStateManager.rotate(entry.rotation, 0.0F, 0.0F, 1.0F);
                           ir.renderStack(model, -1);
                           GlStateManager.popMatrix();
                        }
                     }
                  }
               }
            }

            if (flagDepthWriteRendered) {
               GlStateManager.enableAlpha();
               GlStateManager.enableBlend();
               GlStateManager.blendFunc(770, 771);
               GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateManager.matrixMode(5888);
               GlStateManager.enableLighting();
               GlStateManager.depthFunc(515);
               GlStateManager.depthMask(true);
               tessellator.load(TextureAtlas.SECONDARY_LOCATION);
            }

            return flagDepthWriteRendered;
         }
      }
   }

   public static boolean renderOverlay(LivingEntity entity, ItemStack image, ModelBase model, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {
      if (overlayEntries == null) {
         return false;
      } else if (Log.isShadersEnabled() && ConfigFlags.shadowPass) {
         return false;
      } else if (image == null) {
         return false;
      } else {
         int[][] pairsc = readIdPairs(image);
         if (pairsc.length <= 0) {
            return false;
         } else {
            Set registeredTextures = null;
            boolean flagDepthWriteRendered = false;
            ResourceManager tessellator = Log.getTessellator();

            for(int pairIndex = 0; pairIndex < pairsc.length; ++pairIndex) {
               int[] idii = pairsc[pairIndex];
               int idTypeOfImage = idii[0];
               if (idTypeOfImage >= 0 && idTypeOfImage < overlayEntries.length) {
                  ResourceEntry2[] bucket = overlayEntries[idTypeOfImage];
                  if (bucket != null) {
                     for(int c = 0; c < bucket.length; ++c) {
                        ResourceEntry2 entry = bucket[c];
                        if (registeredTextures == null) {
                           registeredTextures = new HashSet();
                        }

                        boolean notRegistered = registeredTextures.add(idTypeOfImage);
                        if (notRegistered && matches(entry, image, pairsc)) {
                           if (entry.texture == null) {
                              continue;
                           }

                           tessellator.load(entry.texture);
                           float speed1 = entry.computeScale(tessellator);
                           if (!flagDepthWriteRendered) {
                              flagDepthWriteRendered = true;
                              if (Log.isShadersEnabled()) {
                                 GLHelper.beginOverlay();
                              }

                              GlStateManager.enableBlend();
                              GlStateManager.depthFunc(514);
                              GlStateManager.depthMask(false);
                           }

                           BlendMode.applyMode(entry.blend, 1.0F);
                           GlStateManager.disableLighting();
                           GlStateManager.matrixMode(5890);
                           GlStateManager.loadIdentity();
                           GlStateManager.rotate(entry.rotation, 0.0F, 0.0F, 1.0F);
                           float speedIV = speed1 / 8.0F;
                           float speedIVX = speedIV / 2.0F;
                           GlStateManager.scale(speedIV, speedIVX, speedIV);
                           float delta1 = entry.speed * (Minecraft2.getSystemTime() % 3000L) / 3000.0F / 8.0F;
                           GlStateManager.translate(0.0F, delta1, 0.0F);
                           GlStateManager.matrixMode(5888);
                           model.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
                        }
                     }
                  }
               }
            }

            if (flagDepthWriteRendered) {
               GlStateManager.enableAlpha();
               GlStateManager.enableBlend();
               GlStateManager.blendFunc(770, 771);
               GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateManager.matrixMode(5890);
               GlStateManager.loadIdentity();
               GlStateManager.matrixMode(5888);
               GlStateManager.enableLighting();
               GlStateManager.depthMask(true);
               GlStateManager.depthFunc(515);
               GlStateManager.disableBlend();
               if (Log.isShadersEnabled()) {
                  GLHelper.endOverlay();
               }
            }

            return flagDepthWriteRendered;
         }
      }
   }

   public static boolean isEnabled() {
      return enabled;
   }

   static {
      // Two encoded parts, each a run of length-prefixed chunks XOR-ed with a part key and a 7-value cycle
      String[] decoded = new String[68];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u000e';
      int pos = -1;
      int partKey = 44;
      boolean lastPart = false;

      while(true) {
         ++pos;
         char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 41;
               break;
            case 1:
               mask = 18;
               break;
            case 2:
               mask = 52;
               break;
            case 3:
               mask = 8;
               break;
            case 4:
               mask = 10;
               break;
            case 5:
               mask = 81;
               break;
            default:
               mask = 33;
               break;
            }

            chars[i] = (char)(chars[i] ^ (partKey ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         pos += chunkLength;
         if (pos < encodedLength) {
            chunkLength = encoded.charAt(pos);
         } else if (!lastPart) {
            lastPart = true;
            encoded = "";
            encodedLength = "".length();
            chunkLength = '\u000e';
            pos = -1;
            partKey = 21;
         } else {
            break;
         }
      }

      strings = decoded;
      keyF = strings[9];
      keyD = strings[58];
      keyH = strings[67];
      keyL = strings[19];
      keyE = strings[15];
      keyO = strings[39];
      noBits = new int[0];
      noPairs = new int[0][];
   }
}
