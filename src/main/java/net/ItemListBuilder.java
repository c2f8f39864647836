/*
 * Collects RegionData2 entries into one global list and one list per Direction2 value. build
 * passes those lists, the sorted, locked and mode settings and a target Sprite to a new
 * SimpleWorldAccess. Entries come from addEntry and addGlobalEntry, or, in the WorldAccess
 * constructor, from wrapping each entity the world reports in a RotatedQuad. build requires a
 * target, which that constructor or setTarget provides.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ItemListBuilder {
   private final List globalEntries;
   /**
    * Holds one list per Direction2 value, indexed by ordinal, and the private constructor fills
    * it.
    */
   private final List typedEntries;
   private final boolean sorted;
   private Sprite target;
   private boolean locked;
   private DisplayTransforms mode;
   private static final String emptyMessage;

   // decodes the message used when no target is set
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int key = 54;
      int index = 0;

      while (true) {
         if (length <= index) {
            emptyMessage = (new String(chars)).intern();
            break;
         }

         char current = chars[index];
         int mask;
         switch (index % 7) {
            case 0:
               mask = 62;
               break;
            case 1:
               mask = 27;
               break;
            case 2:
               mask = 105;
               break;
            case 3:
               mask = 62;
               break;
            case 4:
               mask = 108;
               break;
            case 5:
               mask = 93;
               break;
            default:
               mask = 84;
         }

         // Each char is XORed with key ^ mask, and the mask repeats every seven positions, so
         // indices 0 and 7 both use 54 ^ 62 = 8.
         chars[index] = (char)(current ^ (key ^ mask));
         ++index;
      }
   }

   public ItemListBuilder(ModelTemplate template) {
      // The template supplies sorted, locked and mode but no target, so setTarget must be called
      // before build.
      this(template.isEnabled(), template.isLocked(), template.getDisplayTransforms());
   }

   public ItemListBuilder(WorldAccess world, Sprite sprite) {
      this(world.isEmpty(), world.isLoaded(), world.getSpawnPoint());
      this.target = world.getBorder();
      Entity2[] flags = ResourceId.getFlags();
      Direction2[] directions = Direction2.values();
      int length = directions.length;
      int index = 0;
      // Whether or not ResourceId.getFlags() is null, the loop visits the Direction2 values in
      // declaration order, filling the typed lists. It then adds the loaded entities to the global
      // list.
      boolean checkBound = flags == null;

      while (true) {
         if (checkBound) {
            if (index >= length) {
               try {
                  this.addAllEntries(world, sprite);
                  // ResourceId.setFlags receives a new three-element array only when
                  // Entity2.current() returns null.
                  if (Entity2.current() == null) {
                     ResourceId.setFlags(new Entity2[3]);
                  }

                  return;
               } catch (RuntimeException e) {
                  throw wrap(e);
               }
            }

            checkBound = false;
            continue;
         }

         this.addEntriesOfType(world, sprite, directions[index]);
         ++index;
         checkBound = true;
      }
   }

   private void addEntriesOfType(WorldAccess world, Sprite sprite, Direction2 direction) {
      Entity2[] flags = ResourceId.getFlags();
      // Each entity found for this direction is wrapped with the sprite in a RotatedQuad and filed
      // under that direction's list.
      Iterator iterator = world.findEntities(direction).iterator();
      boolean skipCheck = flags != null;

      while (skipCheck || iterator.hasNext()) {
         RegionData2 entry = (RegionData2)iterator.next();
         this.addEntry(direction, new RotatedQuad(entry, sprite));
         skipCheck = false;
      }

   }

   private void addAllEntries(WorldAccess world, Sprite sprite) {
      Entity2[] flags = ResourceId.getFlags();
      // Loaded entities are wrapped the same way but go into the global list.
      Iterator iterator = world.getLoadedEntities().iterator();
      boolean skipCheck = flags != null;

      while (skipCheck || iterator.hasNext()) {
         RegionData2 entry = (RegionData2)iterator.next();
         this.addGlobalEntry(new RotatedQuad(entry, sprite));
         skipCheck = false;
      }

   }

   private ItemListBuilder(boolean sorted, boolean locked, DisplayTransforms mode) {
      Entity2[] flags = ResourceId.getFlags();
      this.globalEntries = Lists.newArrayList();
      this.typedEntries = Lists.newArrayListWithCapacity(6);
      int length = Direction2.values().length;
      int index = 0;
      // Adds one empty list per Direction2 value so addEntry can index by ordinal. When getFlags()
      // is null the bound is checked before the first add, otherwise only from the second pass on.
      boolean checkBound = flags == null;

      while (true) {
         if (checkBound) {
            if (index >= length) {
               break;
            }
         }

         try {
            this.typedEntries.add(Lists.newArrayList());
         } catch (RuntimeException e) {
            throw wrap(e);
         }

         ++index;
         checkBound = true;
      }

      this.sorted = sorted;
      this.locked = locked;
      this.mode = mode;
   }

   /**
    * Files the entry under the list at the direction's ordinal, so ordinal 2 goes to the third
    * list, and returns this for chaining.
    */
   public ItemListBuilder addEntry(Direction2 direction, RegionData2 entry) {
      ((List)this.typedEntries.get(direction.ordinal())).add(entry);
      return this;
   }

   public ItemListBuilder addGlobalEntry(RegionData2 entry) {
      this.globalEntries.add(entry);
      return this;
   }

   public ItemListBuilder setTarget(Sprite target) {
      this.target = target;
      return this;
   }

   public WorldAccess build() {
      try {
         // Without a target, build fails with a RuntimeException carrying emptyMessage. Otherwise
         // it hands the builder's own list objects to SimpleWorldAccess.
         if (this.target == null) {
            throw new RuntimeException(emptyMessage);
         }
      } catch (RuntimeException e) {
         throw wrap(e);
      }

      return new SimpleWorldAccess(this.globalEntries, this.typedEntries, this.sorted, this.locked, this.target, this.mode);
   }

   /**
    * Returns its argument unchanged, so throw wrap(e) rethrows the original exception.
    */
   private static RuntimeException wrap(RuntimeException e) {
      return e;
   }
}
