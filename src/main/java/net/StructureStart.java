/*
 * Places a single MansionBuilding piece for a chunk and records which chunks it has already
 * accepted. The building's start point and facing are derived from the world seed and the chunk
 * coordinates. update rebuilds that piece if the instance was not created through the seeded
 * constructor. The accepted-chunk set blocks repeat acceptance and is written to and read from a
 * compound tag list.
 */
package net;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class StructureStart extends WidgetContainer {
   /**
    * Holds the ChunkPos values already accepted; canAccept checks it and onAccept adds to it.
    */
   private Set pieces = Sets.newHashSet();
   private boolean generated;
   private static final String[] encodedStrings;


   // Decodes the obfuscated string table.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char blockSize = '\t';
      int pos = -1;

      // pos starts at -1 so the increment at the top of the loop reaches index 0, and on later
      // passes skips the length character read at the end of the previous block.
      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + blockSize).toCharArray();
         int charCount = chars.length;
         int key = 93;
         int index = 0;

         while(index < charCount) {
            char current = chars[index];
            byte mask;
            switch(index % 7) {
            case 0:
               mask = 123;
               break;
            case 1:
               mask = 105;
               break;
            case 2:
               mask = 44;
               break;
            case 3:
               mask = 7;
               break;
            case 4:
               mask = 102;
               break;
            case 5:
               mask = 22;
               break;
            default:
               mask = 16;
            }

            chars[index] = (char)(current ^ mask ^ key);
            ++index;
         }

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         pos += blockSize;
         if(pos >= dataLength) {
            break;
         }

         blockSize = data.charAt(pos);
      }

      encodedStrings = decoded;
   }

   public StructureStart() {}

   public StructureStart(World world, Random random, int x, int z) {
      super(x, z);
      this.create(world, random, x, z);
   }

   private void create(World world, Random random, int x, int z) {
      // Reseeding from the world seed and then mixing in x and z gives each chunk its own
      // repeatable random sequence for the same world.
      random.setSeed(world.getSeed());
      long seedX = random.nextLong();
      long seedZ = random.nextLong();
      long mixedX = (long)x * seedX;
      long mixedZ = (long)z * seedZ;
      random.setSeed(mixedX ^ mixedZ ^ world.getSeed());
      // Start is the chunk centre moved back 29 blocks, e.g. chunk x = 2 gives 2*16 + 8 - 29 = 11.
      int startX = x * 16 + 8 - 29;
      int startZ = z * 16 + 8 - 29;
      Direction2 facing = DirectionPlane.HORIZONTAL.random(random);
      this.children.add(new MansionBuilding(random, startX, startZ, facing));
      // init runs only after the building child has been added.
      this.init();
      this.generated = true;
   }

   @Override
   public void update(World world, Random random, BoundingBox boundingBox) {
      // An instance made with the no-argument constructor has generated false, so the building is
      // rebuilt here, using getWidth() and getHeight() as the chunk coordinates.
      if(!this.generated) {
         this.children.clear();
         this.create(world, random, this.getWidth(), this.getHeight());
      }

      super.update(world, random, boundingBox);
   }

   @Override
   public boolean canAccept(ChunkPos chunk) {
      // A chunk already in pieces is refused before the superclass check runs.
      if(this.pieces.contains(chunk)) {
         return false;
      }

      return super.canAccept(chunk);
   }

   @Override
   public void onAccept(ChunkPos chunk) {
      super.onAccept(chunk);
      // Recorded after the superclass handles the chunk, so later canAccept calls refuse it.
      this.pieces.add(chunk);
   }

   @Override
   public void onSave(CompoundTag root) {
      super.onSave(root);
      ListTag list = new ListTag();
      Iterator iterator = this.pieces.iterator();

      // Each accepted chunk becomes one compound entry holding its x and z.
      while(iterator.hasNext()) {
         ChunkPos chunk = (ChunkPos)iterator.next();
         CompoundTag entry = new CompoundTag();
         entry.putInt("", chunk.x);
         entry.putInt("", chunk.z);
         list.add(entry);
      }

      root.put(encodedStrings[0], list);
   }

   @Override
   public void onLoad(CompoundTag root) {
      super.onLoad(root);
      // 9 is the list tag type, 10 the compound tag type of its entries
      if(!root.hasTagType(encodedStrings[1], 9)) {
         // Without a stored list, pieces keeps whatever it already holds.
         return;
      }

      ListTag list = root.getList(encodedStrings[1], 10);

      // Loaded chunks are added to pieces, not swapped in for it, so earlier entries remain.
      for(int i = 0; i < list.size(); ++i) {
         CompoundTag entry = list.getCompound(i);
         this.pieces.add(new ChunkPos(entry.getInt(""), entry.getInt("")));
      }
   }
}
