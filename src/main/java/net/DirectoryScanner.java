/*
 * Serves resource-pack files from a plain directory. openPath and existsAt resolve a relative path
 * against the pack's root file. getDomains lists the subdirectories of one fixed folder under that
 * root as domain names. The folder name is built in the static block by XORing each character with
 * 102 and a mask chosen by its index modulo 7.
 */
package net;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class DirectoryScanner extends ResourcePack {
   private static final String folderName;

   public DirectoryScanner(File file) {
      super(file);
   }

   @Override
   protected InputStream openPath(String path) throws IOException {
      // The returned stream is buffered, and the caller must close it.
      return new BufferedInputStream(new FileInputStream(new File(this.file, path)));
   }

   @Override
   protected boolean existsAt(String file) {
      // Only regular files count, so a directory at the path gives false.
      return (new File(this.file, file)).isFile();
   }

   @Override
   public Set getDomains() {
      boolean debug = TranslationHolder.getIntBuffer() != null;
      Set domains = Sets.newHashSet();
      File base = new File(this.file, folderName);
      // With the debug check off, a missing folder gives an empty set and no listing is attempted.
      if(debug || base.isDirectory()) {
         File[] files = base.listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
         int count = files.length;
         // In debug mode the first entry is read before the bounds check
         boolean skipBoundsCheck = debug;

         for(int index = 0; skipBoundsCheck || index < count; ++index) {
            skipBoundsCheck = false;
            File file = files[index];
            String name = this.relativePath(base, file);
            // A name containing uppercase letters is passed to logWarning and skipped. A lowercase
            // name is added without its last character, so a four-character name adds its first
            // three.
            boolean lowerCase = name.equals(name.toLowerCase());
            // In debug mode nothing is added, so the returned set stays empty.
            if(!debug) {
               if(!lowerCase) {
                  this.logWarning(name);
               } else {
                  domains.add(name.substring(0, name.length() - 1));
               }
            }
         }
      }

      return domains;
   }

   static {
      String encoded = "";
      int length = encoded.toCharArray().length;
      char[] chars = encoded.toCharArray();

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int mask;
         switch(index % 7) {
         case 0:
            mask = 66;
            break;
         case 1:
            mask = 19;
            break;
         case 2:
            mask = 56;
            break;
         case 3:
            mask = 45;
            break;
         case 4:
            mask = 64;
            break;
         case 5:
            mask = 124;
            break;
         default:
            mask = 106;
         }

         chars[index] = (char)(current ^ 102 ^ mask);
      }

      folderName = (new String(chars)).intern();
   }
}
