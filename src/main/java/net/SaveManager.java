/*
 * Declares a store of named entries: lookup, existence and type checks, renaming, removal,
 * listing, opening a Workspace and writing through a TextSink.
 */
package net;

import java.util.List;

public interface SaveManager {
   String getName();

   LevelData getEntry(String name);

   void flush();

   boolean exists(String name);

   boolean hasEntry(String name);

   void move(String name, String newName);

   Workspace open(String name, boolean create);

   List listEntries() throws LoadException2;

   boolean write(String name, TextSink sink);

   boolean isDirectory(String name);

   boolean remove(String name);

   boolean isFile(String name);
}
