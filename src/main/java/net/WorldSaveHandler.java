/*
 * Workspace whose file, storage, config, directory and resolve methods all return null, and whose
 * other methods do nothing. Only getName gives a value: a label built once in the static
 * initializer by XOR-ing each character with seed 60 and a seven-entry key cycle. Callers must be
 * ready for null from each lookup.
 */
package net;

import java.io.File;

public class WorldSaveHandler implements Workspace {
   private static final String label;

   @Override
   public LevelData getFile() {
      // No level data is held; always null.
      return null;
   }

   @Override
   public void initialize() throws LoadException {
   }

   @Override
   public ChunkStorage open(DimensionContext dimension) {
      // No chunk storage is opened for any dimension.
      return null;
   }

   @Override
   public void bind(LevelData levelData, CompoundTag tag) {
   }

   @Override
   public void remove(LevelData levelData) {
   }

   @Override
   public ResourceSource getConfig() {
      return null;
   }

   @Override
   public void reset() {
   }

   @Override
   public File resolve(String name) {
      // The name is ignored and no file is resolved.
      return null;
   }

   @Override
   public String getName() {
      // Interned once at class load, so every call returns the same instance.
      return label;
   }

   @Override
   public File getDirectory() {
      return null;
   }

   static {
      char[] chars = "".toCharArray();
      int seed = 60;

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 83;
            break;
         case 1:
            key = 43;
            break;
         case 2:
            key = 31;
            break;
         case 3:
            key = 95;
            break;
         case 4:
            key = 33;
            break;
         case 5:
            key = 44;
            break;
         default:
            key = 100;
         }

         // The key is picked by position mod 7; for example, index 7 uses key 83 together with
         // seed 60.
         chars[i] = (char)(chars[i] ^ seed ^ key);
      }

      label = (new String(chars)).intern();
   }
}
