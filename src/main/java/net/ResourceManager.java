package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceManager implements Refreshable, Index
{
   private static final Logger LOGGER;
   private final Map resources = Maps.newHashMap();
   private final List listeners = Lists.newArrayList();
   private final Map counters = Maps.newHashMap();
   private EntryRegistry environment;
   private static final String name;
   private static final String[] strings;
   
   public ResourceManager(final EntryRegistry environment) {
      this.environment = environment;
   }
   
   public void load(ResourceKey2 resourceLocationIn) {
      int[] flags = getFlags();
      if (Log.isRemapEnabled()) {
         resourceLocationIn = NodeResolver.remapName(resourceLocationIn);
      }
      
      Texture2 atextureobject = (Texture2)this.resources.get(resourceLocationIn);
      
      if (atextureobject == null) {
         atextureobject = new Resource(resourceLocationIn);
         this.loadResource(resourceLocationIn, atextureobject);
      }
      
      boolean bindDirectly = Log.isDirectBindEnabled();
      if (flags == null) {
         ImageLoader2.useTexture(bindDirectly ? 1 : 0);
      }
      else if (bindDirectly) {
         GlTextures.bindTexture(atextureobject);
      }
      else {
    	  ImageLoader2.useTexture(atextureobject.getTextureId());
      }
   }
   
   public boolean addListener(ResourceKey2 textureLocation, NumericValue vt) {
      int[] flags = getFlags();
      boolean loaded = this.loadResource(textureLocation, (Texture2)vt);
      if(flags == null) {
         return loaded;
      }
      if(!loaded) {
         return false;
      }

      this.listeners.add(vt);
      return true;
   }
   
   public boolean loadResource(ResourceKey2 textureLocation, Texture2 textureObj) {
      boolean flag = true;
      Texture2 tex = textureObj;

      try {
         textureObj.load(this.environment);
      } catch (IOException exception) {
         LOGGER.warn(new StringBuilder(ResourceManager.strings[6]).append(textureLocation).toString(), exception);
         tex = ImageLoader2.fallbackTexture;
         this.resources.put(textureLocation, tex);
         flag = false;
      } catch (Throwable throwable) {
         CrashReport crashreport = CrashReport.fromThrowable(throwable, ResourceManager.strings[10]);
         CrashReportCategory crashreportcategory = crashreport.addCategory(ResourceManager.strings[1]);
         crashreportcategory.addDetail(ResourceManager.strings[7], textureLocation);
         crashreportcategory.addDetail(ResourceManager.strings[9], new ClassNameCallable3(this, textureObj));
         throw new WrappedReportException(crashreport);
      }

      this.resources.put(textureLocation, tex);
      return flag;
   }
   
   public Texture2 get(ResourceKey2 textureLocation) {
      return (Texture2)this.resources.get(textureLocation);
   }
   
   public ResourceKey2 createUniqueId(String key, ImageTexture texture) {
      int[] flags = getFlags();
      Object found = key;
      if (flags != null) {
         if (key.equals(ResourceManager.strings[0])) {
            texture = Log.prepareTexture(texture);
         }
         found = this.counters.get(key);
      }

      Integer count = (Integer)found;
      if(flags != null) {
         if(count != null) {
            count = Integer.valueOf(count.intValue() + 1);
         } else {
            count = Integer.valueOf(1);
         }
      }

      this.counters.put(key, count);
      ResourceKey2 resourcelocation = new ResourceKey2(String.format(ResourceManager.strings[4], key, count));
      this.loadResource(resourcelocation, texture);
      return resourcelocation;
   }
   
   @Override
   public void refresh() {
      int[] flags = getFlags();
      Iterator iterator = this.listeners.iterator();
      // Without flags the first element is taken before any hasNext() check.
      boolean checkNext = flags != null;
      while(true) {
         if(checkNext && !iterator.hasNext()) {
            return;
         }

         Refreshable irtickableprogress = (Refreshable)iterator.next();
         irtickableprogress.refresh();
         checkNext = true;
      }
   }
   
   public void remove(ResourceKey2 key) {
      int[] flags = getFlags();
      final Texture2 textureobject = this.get(key);
      if(flags != null) {
         if(textureobject == null) {
            return;
         }

         this.resources.remove(key);
      }

      ImageLoader2.deleteTexture(textureobject.getTextureId());
   }
   
   @Override
   public void reload(EntryRegistry resourceManager) {
      int[] flags = getFlags();
      Log.logSection(ResourceManager.strings[5]);
      Log.logMessage(new StringBuilder(ResourceManager.strings[11]).append(Log.getStatus()).toString());

      // Releases and drops the entries whose paths carry one of the two prefixes.
      Iterator iterator = this.resources.keySet().iterator();
      boolean checkNext = flags != null;
      while(!checkNext || iterator.hasNext()) {
         ResourceKey2 resourcelocation = (ResourceKey2)iterator.next();
         String path = resourcelocation.getPath();
         Object found = path;
         if(flags != null) {
            if(!path.startsWith(ResourceManager.strings[3]) && !path.startsWith(ResourceManager.strings[2])) {
               checkNext = true;
               continue;
            }

            found = this.resources.get(resourcelocation);
         }

         final Texture2 texture = (Texture2)found;
         if(flags == null || texture instanceof AbstractTexture) {
            final AbstractTexture textureobject = (AbstractTexture)texture;
            textureobject.release();
         }

         iterator.remove();
         checkNext = true;
      }

      Iterator entries = this.resources.entrySet().iterator();
      while(entries.hasNext()) {
         final Map.Entry entry = (Map.Entry)entries.next();
         loadResource((ResourceKey2)entry.getKey(), (Texture2)entry.getValue());
      }
   }
   
   public void refresh2() {
      int[] flags = getFlags();
      Iterator iterator = this.resources.entrySet().iterator();
      boolean checkNext = flags != null;
      while(true) {
         boolean proceed;
         if(checkNext) {
            proceed = iterator.hasNext();
         } else {
            Map.Entry entry = (Map.Entry)iterator.next();
            ResourceKey2 resourcelocation = (ResourceKey2)entry.getKey();
            Texture2 texture = (Texture2)entry.getValue();
            proceed = texture instanceof ImageComposer;
            if(flags != null) {
               if(proceed) {
                  ImageComposer dynamictexture = (ImageComposer)texture;
                  this.loadResource(resourcelocation, dynamictexture);
               }

               checkNext = true;
               continue;
            }
         }

         if(!proceed) {
            if(flags != null) {
               return;
            }

            checkNext = true;
            continue;
         }

         checkNext = false;
      }
   }

   private static int[] cachedFlags;

   public static void setFlags(int[] flags) {
      cachedFlags = flags;
   }

   public static int[] getFlags() {
      return cachedFlags;
   }

   static {
	   // Decodes the packed string table, stored in two parts with different keys.
	   String[] decoded = new String[12];
	   int[] flags = new int[3];
	   int count = 0;
	   setFlags(flags);
	   String packed = "";
	   int packedLength = "".length();
	   char chunkLength = '\u0004';
	   int offset = -1;
	   int key = 52;
	   boolean secondPart = false;

	   while(true) {
	      offset++;
	      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

	      for(int pos = 0; pos < chars.length; pos++) {
	         int mask;
	         switch(pos % 7) {
	         case 0:
	            mask = 103;
	            break;
	         case 1:
	            mask = 48;
	            break;
	         case 2:
	            mask = 127;
	            break;
	         case 3:
	            mask = 62;
	            break;
	         case 4:
	            mask = 96;
	            break;
	         case 5:
	            mask = 51;
	            break;
	         default:
	            mask = 60;
	         }

	         chars[pos] = (char)(chars[pos] ^ (key ^ mask));
	      }

	      decoded[count++] = new String(chars).intern();
	      if((offset += chunkLength) < packedLength) {
	         chunkLength = packed.charAt(offset);
	         continue;
	      }

	      if(secondPart) {
	         break;
	      }

	      packed = "";
	      packedLength = "".length();
	      chunkLength = '\u0013';
	      offset = -1;
	      key = 17;
	      secondPart = true;
	   }

	   strings = decoded;
	   name = ResourceManager.strings[8];
	   LOGGER = LogManager.getLogger();
   }
}
