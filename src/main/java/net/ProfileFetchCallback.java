/*
 * Handles a fetched profile response for one cache key. The bytes are decoded as text using the
 * charset named by strings[0] and parsed with Gson into a JsonElement. A TextureLoader built for
 * the key turns that element into a RenderGroup, which is made visible and stored in TextureCache2
 * under the same key. The exception argument is never read; null data does nothing, and a failure
 * while parsing or storing is logged rather than thrown.
 */
package net;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ProfileFetchCallback implements ResponseCallback
{
   /**
    * The same key is used both to build the TextureLoader and to store the result, so both sides
    * must agree on it.
    */
   private String cacheKey = null;
   private static final String[] strings;

   public ProfileFetchCallback(String cacheKey)
   {
      this.cacheKey = cacheKey;
   }

   @Override
   public void onResponse(String path, byte[] data, Throwable exception)
   {
      int flag = ReflectiveMethodInvoker.checkKey();

      if (data != null)
      {
         try
         {
            String s = new String(data, strings[0]);
            JsonParser jsonparser = new JsonParser();
            JsonElement jsonelement = jsonparser.parse(s);
            TextureLoader skinparser = new TextureLoader(this.cacheKey);
            RenderGroup texturecache = skinparser.parseEntries(jsonelement);

            // A null parse result stores nothing, so no cache entry is created.
            if (texturecache == null)
            {
               return;
            }

            texturecache.setVisible(true);
            TextureCache2.store(this.cacheKey, texturecache);
         }
         catch (Exception exception1)
         {
            // The log line joins table text with the request path, the exception's class name and
            // its message.
            Log.error(strings[2] + path + strings[1] + exception1.getClass().getName() + strings[3] + exception1.getMessage());
         }
      }
   }

   static
   {
      // Decodes the string table, which is stored in two encoded parts
      String[] decoded = new String[4];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // The first pass starts with a 5-character segment; the second pass restarts with a length
      // of 29 and a different mask.
      int partLength = 5;
      int index = -1;
      int mask = 116;
      boolean secondPart = false;

      while (true)
      {
         char[] chars = data.substring(++index, index + partLength).toCharArray();

         for (int pos = 0; pos < chars.length; ++pos)
         {
            int key;

            switch (pos % 7)
            {
               case 0:
                  key = 80;
                  break;
               case 1:
                  key = 82;
                  break;
               case 2:
                  key = 47;
                  break;
               case 3:
                  key = 102;
                  break;
               case 4:
                  key = 89;
                  break;
               case 5:
                  key = 103;
                  break;
               default:
                  key = 79;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (mask ^ key));
         }

         decoded[count++] = (new String(chars)).intern();

         if ((index += partLength) < dataLength)
         {
            partLength = data.charAt(index);
            continue;
         }

         if (secondPart)
         {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = 29;
         index = -1;
         mask = 70;
         secondPart = true;
      }

      strings = decoded;
   }
}
