/*
 * Keeps one compound tag of per-coordinate entries: storeAt files a tag under a key built from x
 * and z, save replaces the whole store with a sub-compound read from the given tag, and load
 * writes the store into a tag. The two key names come from a table built once at class load.
 */
package net;

public class DataStorage extends ModuleBase {

   /**
    * Starts empty so storeAt works before any save; save swaps in a new object rather than
    * merging.
    */
   private CompoundTag data = new CompoundTag();
   private static final String[] KEYS;

   // Decodes the tag keys; each chunk is XOR-decoded with a rotating key.
   static {
      String[] strings = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first chunk is eight chars long; each later chunk length is read from the char just
      // before that chunk.
      char chunkLength = '\b';
      // Starts at -1 because the loop increments before each substring, which also steps past each
      // length char.
      int offset = -1;

      outer:
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int length = chars.length;
         int index = 0;

         while(true) {
            if(length <= index) {
               strings[count++] = new String(chars).intern();
               // KEYS is assigned only once the offset passes the end of the packed text.
               if((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  break;
               }

               KEYS = strings;
               break outer;
            }

            char c = chars[index];
            byte mask;
            switch(index % 7) {
            case 0:
               mask = 119;
               break;
            case 1:
               mask = 96;
               break;
            case 2:
               mask = 80;
               break;
            case 3:
               mask = 32;
               break;
            case 4:
               mask = 1;
               break;
            case 5:
               mask = 24;
               break;
            default:
               mask = 73;
            }

            // Each char is XORed with 84 and the mask chosen by its index mod 7.
            chars[index] = (char)(c ^ 84 ^ mask);
            ++index;
         }
      }
   }

   public DataStorage(String name) {
      super(name);
   }

   @Override
   public void save(CompoundTag tag) {
      this.data = tag.getCompound(KEYS[1]);
   }

   @Override
   public void load(CompoundTag tag) {
      tag.put(KEYS[0], this.data);
   }

   public void storeAt(CompoundTag tag, int x, int z) {
      this.data.put(coordKey(x, z), tag);
   }

   public static String coordKey(int x, int z) {
      return new StringBuilder("").append(x).append("").append(z).append("").toString();
   }

   public CompoundTag getData() {
      // Returns the stored object itself, so changes by callers alter the store.
      return this.data;
   }
}
