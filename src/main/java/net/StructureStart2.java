/*
 * Generates a structure start whose pieces grow outward from a StartWell, and records whether
 * enough real pieces were produced. The constructor seeds the children list with the start piece
 * and expands it. It then expands random queued pieces until none remain and counts the children
 * that are not AbstractStructurePiece; more than two sets the flag that isEnabled reports. onSave
 * and onLoad persist that flag alongside the superclass data, and the no-argument constructor
 * leaves it false until onLoad restores it.
 */
package net;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructureStart2 extends WidgetContainer {
   private static final String[] nbtKeys;
   /**
    * True when more than two children are not AbstractStructurePiece; false for a start built by
    * the no-argument constructor.
    */
   private boolean special;

   public StructureStart2() {
   }

   public StructureStart2(World world, Random random, int chunkX, int chunkZ, int size) {
      super(chunkX, chunkZ);
      List spawnList = VillagePieces.createSpawnList(random, size);
      // The start sits 2 blocks into the chunk in block coordinates, so chunkX=3 gives x=50.
      StartWell start = new StartWell(world.getBiomeProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, spawnList, size);
      this.children.add(start);
      start.addChildren(start, this.children, random);
      List pending = start.roads;
      List remaining = start.buildings;

      // pending pieces are expanded first, remaining ones only once no pending piece is left
      while(!pending.isEmpty() || !remaining.isEmpty()) {
         if(!pending.isEmpty()) {
            int index = random.nextInt(pending.size());
            ((BoundedPiece)pending.remove(index)).addChildren(start, this.children, random);
         } else {
            BoundedPiece piece = (BoundedPiece)remaining.remove(random.nextInt(remaining.size()));
            piece.addChildren(start, this.children, random);
         }
      }

      this.init();
      int count = 0;
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         BoundedPiece piece = (BoundedPiece)iterator.next();
         if(!(piece instanceof AbstractStructurePiece)) {
            ++count;
         }
      }

      // With two or fewer such pieces, the start reports itself disabled.
      this.special = count > 2;
   }

   @Override
   public boolean isEnabled() {
      return this.special;
   }

   @Override
   public void onSave(CompoundTag tag) {
      // The flag is written after the superclass data, under its own key.
      super.onSave(tag);
      tag.putBoolean(nbtKeys[1], this.special);
   }

   @Override
   public void onLoad(CompoundTag tag) {
      super.onLoad(tag);
      this.special = tag.getBoolean(nbtKeys[0]);
   }

   static {
      String[] keys = new String[2];
      int index = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 5;
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            char key;
            switch(i % 7) {
            case 0:
               key = 'i';
               break;
            case 1:
               key = '\u001f';
               break;
            case 2:
               key = 'u';
               break;
            case 3:
               key = 'E';
               break;
            case 4:
               key = 'M';
               break;
            case 5:
               key = 'Y';
               break;
            default:
               key = '(';
            }

            chars[i] = (char)(chars[i] ^ 76 ^ key);
         }

         keys[index++] = (new String(chars)).intern();
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      nbtKeys = keys;
   }
}
