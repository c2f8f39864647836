/*
 * Keeps one block state per cell of a 65536-slot grid, stored as short ids from
 * WorldBlock.stateIds, with x, y and z packed into one index. Reads map the stored id back to a
 * BlockState and, when the data cache is null, replace a null lookup with a default taken from
 * Blocks2.emptyBlock. Writes store the id of the given state. Indexes out of range raise
 * IndexOutOfBoundsException with a message from a table that the static initializer builds once.
 */
package net;

public class IndexedStateMap
{
   /**
    * Each slot holds a state id narrowed to short by setState; untouched slots stay 0.
    */
   private final short[] ids = new short[65536];
   private final BlockState defaultState = Blocks2.emptyBlock.getDefaultState();
   private static final String[] messages;
   
   // Packs the coordinates as x << 12 | z << 8 | y.
   public BlockState getStateAt(int x, int y, int z) {
      // For x=1, y=64, z=2 the index is 4096 + 512 + 64 = 4672; the fields overlap unless x and z
      // stay within 0–15 and y within 0–255.
      return this.getState(x << 12 | z << 8 | y);
   }
   
   public BlockState getState(int stateId) {
      // A null cache turns on the negative-index check and the default-state fallback below.
      int[] flags = ArgumentedException.getDataCache();
      if (flags == null) {
         if (stateId < 0) {
            throw new IndexOutOfBoundsException(messages[0]);
         }
      }

      if (stateId < this.ids.length) {
         BlockState state = (BlockState)WorldBlock.stateIds.byId(this.ids[stateId]);
         if (flags != null) {
              return state;
         }
         return state != null ? state : this.defaultState;
      } else {
    	  throw new IndexOutOfBoundsException(messages[0]);
      }
   }
   
   public void setStateAt(int x, int y, int z, BlockState state) {
      // Uses the same packing as getStateAt, so a value set here is read back there with the same
      // coordinates.
      this.setState(x << 12 | z << 8 | y, state);
   }
   
   public void setState(int stateId, BlockState state) {
      int[] flags = ArgumentedException.getDataCache();
      if (flags == null) {
         if (stateId < 0) {
            throw new IndexOutOfBoundsException(messages[1]);
         }
      }

      if (stateId < this.ids.length) {
         // Stores the state's numeric id from WorldBlock.stateIds, cast down to short.
         this.ids[stateId] = (short)WorldBlock.stateIds.getId(state);
         if (flags == null) {
            return;
         }
      }
      throw new IndexOutOfBoundsException(messages[1]);
   }
   
   static {
      // Decodes the packed message table.
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u001e';
      int offset = -1;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int key = 53;

         for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 16;
               break;
            case 1:
               mask = 17;
               break;
            case 2:
               mask = 70;
               break;
            case 3:
               mask = 64;
               break;
            case 4:
               mask = 2;
               break;
            case 5:
               mask = 74;
               break;
            default:
               mask = 32;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         // After each chunk, one char gives the length of the next chunk, and the loop ends once
         // the offset reaches the end.
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }
         break;
      }

      // messages[0] is used for read errors and messages[1] for write errors.
      messages = decoded;
   }
}
