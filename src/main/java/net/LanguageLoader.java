/*
 * Loads key=value translation files into the shared translation map and looks entries up. A static
 * block first rebuilds a string table from packed segments, and that table supplies the path
 * pieces, a regex with its replacement, and the keys behind the label getters. loadAllTranslations
 * builds the file paths and passes them to each resource loader through loadFiles, which hands
 * every stream it finds to parseLines.
 */
package net;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageLoader {
   /**
    * Splits on the first '=' only, so "a=b=c" yields key "a" and value "b=c".
    */
   private static final Splitter splitter;
   private static final Pattern pattern;
   private static final String[] strings;

   static {
      String[] decoded = new String[10];
      int count = 0;
      String packed = "";
      int key = 71;
      int segmentLength = 10;
      int pos = -1;
      boolean second = false;

      // Each packed string holds length-prefixed segments, every one xor-encoded
      while(true) {
         ++pos;
         // Each step reads segmentLength characters after pos; the character after a segment holds
         // the next segment's length, and pos is left on it so the pre-increment steps past it.
         char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();

         for(int k = 0; k < chars.length; ++k) {
            int mask;
            switch(k % 7) {
               case 0:
                  mask = 53;
                  break;
               case 1:
                  mask = 111;
                  break;
               case 2:
                  mask = 127;
                  break;
               case 3:
                  mask = 80;
                  break;
               case 4:
                  mask = 11;
                  break;
               case 5:
                  mask = 76;
                  break;
               default:
                  mask = 39;
                  break;
            }

            // Each character is XORed with the pass key combined with one of seven masks picked by
            // its position in the segment, cycling every seven characters.
            chars[k] = (char)(chars[k] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();

         if((pos += segmentLength) < packed.length()) {
            segmentLength = packed.charAt(pos);
            continue;
         }

         // Once the first packed string is used up, the loop runs one more pass on a second packed
         // string with its own key and starting length, filling the same ten-slot array.
         if(second) {
            break;
         }

         second = true;
         packed = "";
         key = 15;
         segmentLength = 4;
         pos = -1;
      }

      strings = decoded;
      splitter = Splitter.on('=').limit(2);
      // The fifth table entry is compiled as the regex whose matches parseLines replaces in every
      // value.
      pattern = Pattern.compile(strings[4]);
   }

   public static void loadAllTranslations() {
      Map translations = TranslationHolder.getTranslations();
      int key = ReflectiveMethodInvoker.getDecodeKey();
      List paths = new ArrayList();
      String prefix = strings[9];
      String defaultLanguage = strings[6];
      String suffix = strings[7];

      if(key != 0) {
         // A path is the ninth entry, then a language, then the eighth entry; the default language
         // is added first, so an entry loaded later for the configured language replaces it in the
         // map.
         paths.add(new StringBuilder(String.valueOf(prefix)).append(defaultLanguage).append(suffix).toString());

         if(!Log.getSettings().language.equals(defaultLanguage)) {
            paths.add(new StringBuilder(String.valueOf(prefix)).append(Log.getSettings().language).append(suffix).toString());
         }
      }

      String[] names = (String[])paths.toArray(new String[paths.size()]);
      // The default loader is read first, then each loader from Log.getLoaders in array order, all
      // writing into one map, so later sources replace earlier values for the same key.
      loadFiles(Log.getDefaultLoader(), names, translations);
      ResourceLoader3[] loaders = Log.getLoaders();
      int index = 0;

      if(key != 0 && index >= loaders.length) {
         return;
      }

      while(true) {
         loadFiles(loaders[index], names, translations);
         ++index;
         if(index >= loaders.length) {
            break;
         }
      }

   }

   private static void loadFiles(ResourceLoader3 loader, String[] names, Map map) {
      int key = ReflectiveMethodInvoker.checkKey();

      try {
         int index = 0;

         if(key == 0 && index >= names.length) {
            return;
         }

         while(true) {
            String path = names[index];
            ResourceKey2 location = new ResourceKey2(path);

            label22: {
               // A missing resource or a null stream skips only that path, but an IOException from
               // any file ends the loop for this loader and is printed.
               if(key == 0 && !loader.exists(location)) {
                  break label22;
               }

               InputStream stream = loader.openStream(location);

               if(key == 0 && stream == null) {
                  break label22;
               }

               parseLines(stream, map);
            }

            ++index;
            if(index >= names.length) {
               break;
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public static void parseLines(InputStream input, Map map) throws IOException {
      int key = ReflectiveMethodInvoker.checkKey();
      Iterator lines = IOUtils.readLines(input, Charsets.UTF_8).iterator();
      boolean checkNext = key == 0;

      while(true) {
         if(checkNext) {
            if(lines.hasNext()) {
               checkNext = false;
            } else if(key == 0) {
               return;
            }
            continue;
         }

         String line = (String)lines.next();

         if(key == 0) {
            // Blank lines and lines starting with '#' are skipped
            if(!line.isEmpty() && line.charAt(0) != '#') {
               // A line without '=' gives one part and is ignored; "a=" still gives two parts,
               // with an empty value.
               String[] parts = Iterables.toArray(splitter.split(line), String.class);

               if(parts != null && parts.length == 2) {
                  // Each regex match in the value is replaced by the ninth table entry before
                  // storing.
                  map.put(parts[0], pattern.matcher(parts[1]).replaceAll(strings[8]));
               }
            }

            checkNext = true;
         } else {
            checkNext = !line.isEmpty();
         }
      }
   }

   public static String translate(String name) {
      return TranslationHolder.translate(name, new Object[0]);
   }

   public static String translateOrDefault(String name, String fallback) {
      int key = ReflectiveMethodInvoker.checkKey();
      String value = translate(name);

      if(key != 0) {
         return value;
      }

      // A null result, or one that just echoes the key, counts as untranslated:
      // translateOrDefault("x", "y") returns "y" when translate("x") gives back "x".
      if(value == null) {
         return fallback;
      }

      if(value.equals(name)) {
         return fallback;
      }

      return value;
   }

   /**
    * Each label getter translates a fixed key taken from the string table.
    */
   public static String getLabelA() {
      return translate(strings[0]);
   }

   public static String getLabelD() {
      return translate(strings[1]);
   }

   public static String getLabelF() {
      return translate(strings[2]);
   }

   public static String getLabelC() {
      return translate(strings[3]);
   }

   public static String getLabelE() {
      return translate(strings[5]);
   }

}
