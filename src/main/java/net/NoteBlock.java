/*
 * Defines a note block that keeps one CycleEntity per position and plays a sound and particle when
 * it receives a block event. Redstone power changes, activation and neighbour changes all reach
 * the tile entity's update method. Activation calls cycle() on the entity before update and
 * records NOTE_TUNED, while a neighbour change records NOTE_PLAYED. The static initializer fills
 * SOUNDS from two encoded blobs and builds NOTE_NAMES from five of those entries. receiveEvent
 * then combines SOUNDS[3] with the name picked by instrument index to form the sound id.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class NoteBlock extends BlockBase {
   /**
    * Holds SOUNDS entries 0, 2, 5, 4 and 1 in that order, indexed by instrument in getNoteName.
    */
   private static final List NOTE_NAMES;
   private static final String[] SOUNDS;

   static {
      // Six slots: the first call fills from index 0 and returns the next free index, and the
      // second continues from there, so more than six chunks in total would throw
      // ArrayIndexOutOfBoundsException.
      String[] decoded = new String[6];
      int count = decodeInto("", 4, 44, decoded, 0);
      decodeInto("", 3, 11, decoded, count);
      SOUNDS = decoded;
      // SOUNDS[3] is left out here because receiveEvent uses it as the prefix of every sound name.
      NOTE_NAMES = Lists.newArrayList(new String[]{SOUNDS[0], SOUNDS[2], SOUNDS[5], SOUNDS[4], SOUNDS[1]});
   }

   public NoteBlock() {
      super(Material3.NOTE_BLOCK);
      this.setItemType(ItemType.ARROW);
   }

   // Splits a blob of length-prefixed chunks and stores each chunk decrypted in the table.
   private static int decodeInto(String blob, int firstLength, int key, String[] table, int count) {
      // The caller gives the first chunk's length; every later chunk is preceded by one char whose
      // code is its length, e.g. after a 4-char first chunk a char with code 3 at index 4 means
      // the next chunk is indices 5 to 7.
      int chunkLength = firstLength;
      int index = 0;

      while(true) {
         table[count++] = decrypt(blob.substring(index, index + chunkLength), key);
         index += chunkLength;
         // Returns the next free slot so a second call can append after this one.
         if (index >= blob.length()) {
            return count;
         }

         chunkLength = blob.charAt(index);
         ++index;
      }
   }

   /**
    * XORs each char with key ^ mask, where mask repeats every 7 positions; with key 44, position 0
    * and position 7 both use 44 ^ 51 = 31. Because XOR undoes itself, running it twice gives back
    * the input, and intern() makes equal results share one instance.
    */
   private static String decrypt(String chunk, int key) {
      char[] chars = chunk.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 51;
            break;
         case 1:
            mask = 56;
            break;
         case 2:
            mask = 84;
            break;
         case 3:
            mask = 11;
            break;
         case 4:
            mask = 94;
            break;
         case 5:
            mask = 119;
            break;
         default:
            mask = 105;
         }

         chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      return (new String(chars)).intern();
   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
      // Without a token the usual guards are skipped.
      String token = WoodType.getToken();
      boolean powered = world.isPowered(pos);
      AbstractTileEntity tileEntity = world.getTileEntity(pos);
      if (token == null || tileEntity instanceof CycleEntity) {
         // The flag stores the power level seen at the previous change, so each call compares
         // against it.
         boolean wasPowered = ((CycleEntity)tileEntity).flag;
         if (token == null || wasPowered != powered) {
            // With a token this runs only when the power state has changed and is now on, i.e. on
            // an off-to-on edge; turning off only updates the stored flag.
            if (token == null ? wasPowered : powered) {
               ((CycleEntity)tileEntity).update(world, pos);
            }

            ((CycleEntity)tileEntity).flag = powered;
         }
      }

   }

   @Override
   public boolean onActivated(World world, BlockPos pos, BlockState state, LivingEntity2 player, Direction2 side, float hitX, float hitY, float hitZ) {
      String token = WoodType.getToken();
      // With a token, client-side calls report success without touching the entity, so only the
      // server cycles the note.
      if (token != null && world.isRemote) {
         return true;
      } else {
         AbstractTileEntity tileEntity = world.getTileEntity(pos);
         if (token == null) {
            return tileEntity instanceof CycleEntity;
         }

         if (tileEntity instanceof CycleEntity) {
            ((CycleEntity)tileEntity).cycle();
            ((CycleEntity)tileEntity).update(world, pos);
            player.addStat(Registry.NOTE_TUNED);
         }

         // With a token, true is returned even when no CycleEntity is at the position.
         return true;
      }
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, LivingEntity2 player) {
      String token = WoodType.getToken();
      // With a token the note is played only on the server side.
      if (token == null || !world.isRemote) {
         AbstractTileEntity tileEntity = world.getTileEntity(pos);
         if (token == null || tileEntity instanceof CycleEntity) {
            ((CycleEntity)tileEntity).update(world, pos);
            player.addStat(Registry.NOTE_PLAYED);
         }

      }
   }

   @Override
   public AbstractTileEntity createNewTileEntity(World world, int meta) {
      // Each placed block gets its own fresh CycleEntity.
      return new CycleEntity();
   }

   private String getNoteName(int instrument) {
      String token = WoodType.getToken();
      // With a token, an out-of-range instrument falls back to index 0; with five names,
      // instrument 7 plays the first name.
      if (token != null && (instrument < 0 || instrument >= NOTE_NAMES.size())) {
         instrument = 0;
      }

      return (String)NOTE_NAMES.get(instrument);
   }

   @Override
   public boolean receiveEvent(World world, BlockPos pos, BlockState state, int instrument, int pitch) {
      // Turns the pitch step into a playback factor of 2^((pitch-12)/12): pitch 0 gives 0.5, 12
      // gives 1.0, 24 gives 2.0, each step one semitone.
      float soundPitch = (float)Math.pow(2.0D, (double)(pitch - 12) / 12.0D);
      // Sound is centred on the block at volume 3.0, and its name is SOUNDS[3] followed by the
      // note name.
      world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, (new StringBuilder(SOUNDS[3])).append(this.getNoteName(instrument)).toString(), 3.0F, soundPitch);
      // The particle appears 1.2 above the block's base, with pitch / 24 passed in the first speed
      // slot, which spans 0 to 1 for pitches 0 to 24.
      world.spawnParticle(ParticleType.NOTE, (double)pos.getX() + 0.5D, (double)pos.getY() + 1.2D, (double)pos.getZ() + 0.5D, (double)pitch / 24.0D, 0.0D, 0.0D, new int[0]);
      return true;
   }

   @Override
   public int getRenderType() {
      return 3;
   }
}
