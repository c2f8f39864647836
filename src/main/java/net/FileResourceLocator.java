/*
 * Serves resources from a directory on disk. openStream opens a named file under root through a
 * buffered stream, hasResource reports whether a name is a subdirectory, and getName gives the
 * root folder's own name.
 */
package net;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileResourceLocator implements ResourceLoader2 {
   protected File root;

   /**
    * The name argument is not stored; only root is kept.
    */
   public FileResourceLocator(String name, File root) {
      this.root = root;
   }

   @Override
   public void close() {
   }

   @Override
   public InputStream openStream(String name) {
      // A missing file and any failure while opening both give null instead of an exception.
      try {
         String path = NameUtil.replace(name, "/", "/");
         File file = new File(this.root, path);
         if (!file.exists()) {
            return null;
         }

         return new BufferedInputStream(new FileInputStream(file));
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public boolean hasResource(String name) {
      int flag = FlowFlags.getFlag();
      // The first character of name is dropped before resolving against root, so a name like "/x"
      // resolves to root/x.
      File file = new File(this.root, name.substring(1));
      if (flag != 0 && !file.exists()) {
         return false;
      }

      return file.isDirectory();
   }

   @Override
   public String getName() {
      return this.root.getName();
   }
}
