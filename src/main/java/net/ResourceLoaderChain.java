/*
 * Resolves resource keys against an ordered list of loaders, and in openEntry the most recently
 * added loader wins. Each result is a LazyJsonResource that pairs the entry's stream with an
 * optional stream for the same key with a fixed suffix added to its path, parsed with the shared
 * JsonParser2. When debug logging is on, each opened stream is wrapped in a LeakWarningInputStream
 * that carries the key and the loader's name.
 */
package net;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceLoaderChain implements EntryRegistry {
   private static final Logger logger;
   protected final List loaders = Lists.newArrayList();
   private final JsonParser2 parser;
   private static final String suffix;

   public ResourceLoaderChain(JsonParser2 parser) {
      this.parser = parser;
   }

   public void addLoader(ResourceLoader3 loader) {
      this.loaders.add(loader);
   }

   @Override
   public Set getKeys() {
      return null;
   }

   @Override
   public Resource2 openEntry(ResourceKey2 location) throws IOException {
      ResourceLoader3 top = null;
      ResourceKey2 suffixed = withSuffix(location);

      // Walks from the newest loader back and remembers the first loader that holds the suffixed
      // key. That check runs before the base-key check, so the same loader counts, and the
      // suffixed stream may come from a loader newer than the one supplying the entry but never
      // from an older one.
      for(int i = this.loaders.size() - 1; i >= 0; --i) {
         ResourceLoader3 loader = (ResourceLoader3)this.loaders.get(i);
         if(top == null && loader.exists(suffixed)) {
            top = loader;
         }

         if(loader.exists(location)) {
            InputStream suffixedStream = null;
            if(top != null) {
               suffixedStream = this.openStream(suffixed, top);
            }

            return new LazyJsonResource(loader.getName8(), location, this.openStream(location, loader), suffixedStream, this.parser);
         }
      }

      // Reached only when no loader holds the key.
      throw new FileNotFoundException(location.toString());
   }

   protected InputStream openStream(ResourceKey2 location, ResourceLoader3 loader) throws IOException {
      InputStream stream = loader.openStream(location);
      return logger.isDebugEnabled() ? new LeakWarningInputStream(stream, location, loader.getName8()) : stream;
   }

   @Override
   public List listEntries(ResourceKey2 location) throws IOException {
      List entries = Lists.newArrayList();
      ResourceKey2 suffixed = withSuffix(location);
      // Unlike openEntry, this walks in insertion order and pairs each entry only with its own
      // loader's suffixed stream, giving one resource per loader that has the key.
      Iterator iterator = this.loaders.iterator();

      while(iterator.hasNext()) {
         ResourceLoader3 loader = (ResourceLoader3)iterator.next();
         if(loader.exists(location)) {
            InputStream stream;
            if(loader.exists(suffixed)) {
               stream = this.openStream(suffixed, loader);
            } else {
               stream = null;
            }

            InputStream suffixedStream = stream;
            entries.add(new LazyJsonResource(loader.getName8(), location, this.openStream(location, loader), suffixedStream, this.parser));
         }
      }

      // An empty result is reported as FileNotFoundException rather than as an empty list.
      if(entries.isEmpty()) {
         throw new FileNotFoundException(location.toString());
      }

      return entries;
   }

   /**
    * Keeps the namespace and appends suffix to the path, so path a/b.png becomes a/b.png followed
    * by suffix.
    */
   static ResourceKey2 withSuffix(ResourceKey2 location) {
      return new ResourceKey2(location.getNamespace(), location.getPath() + suffix);
   }

   static Logger getLogger() {
      return logger;
   }

   static {
      // XOR-decodes the stored suffix
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 101;
            break;
         case 1:
            mask = 37;
            break;
         case 2:
            mask = 85;
            break;
         case 3:
            mask = 51;
            break;
         case 4:
            mask = 34;
            break;
         case 5:
            mask = 95;
            break;
         default:
            mask = 89;
         }

         chars[i] = (char)(chars[i] ^ (26 ^ mask));
      }

      suffix = (new String(chars)).intern();
      logger = LogManager.getLogger();
   }
}
