/*
 * Serves two jobs. As a TimerTask it builds a telemetry map from its owner's properties, adds a
 * run counter and session id when Bootstrap2 reports no entities, and posts the map to the owner's
 * URL. As a Callable it describes a world block by id, unlocalized name and class, falling back to
 * an id-only text if formatting fails. The two constructors set up one job each.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Callable;

class ReportTask extends TimerTask implements Callable {
   final Telemetry owner;
   World world;
   private WorldBlock source;
   private static final String[] keys;
   private static final String[] strings;

   static {
      // Builds the two entries of keys once at class load; run uses keys[0] for the counter and
      // keys[1] for the session id.
      String[] values = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\r';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
            case 0:
               key = 59;
               break;
            case 1:
               key = 114;
               break;
            case 2:
               key = 19;
               break;
            case 3:
               key = 118;
               break;
            case 4:
               key = 52;
               break;
            case 5:
               key = 30;
               break;
            default:
               key = 7;
            }

            chars[index] = (char)(chars[index] ^ (34 ^ key));
         }

         values[count++] = (new String(chars)).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      keys = values;
   }

   static {
      // Builds strings once at class load; describe uses strings[1] as its format and strings[0]
      // as its fallback prefix.
      String[] temp = new String[2];
      int index = 0;
      String str = "";
      int length = "".length();
      char blockSize = 4;
      int offset = -1;

      while(true) {
         ++offset;
         String blockStr = str.substring(offset, offset + blockSize);
         char[] chars = blockStr.toCharArray();
         int j = chars.length;
         int key = 18;

         for(int k = 0;j > k;++k) {
            int nibble = chars[k];
            int mask;
            switch(k % 7) {
            case 0:
               mask = 47;
               break;
            case 1:
               mask = 1;
               break;
            case 2:
               mask = 51;
               break;
            case 3:
               mask = 112;
               break;
            case 4:
               mask = 99;
               break;
            case 5:
               mask = 53;
               break;
            default:
               mask = 51;
            }

            int result = key ^ mask;
            nibble ^= result;
            chars[k] = (char)nibble;
         }

         blockStr = new String(chars).intern();
         temp[index++] = blockStr;
         if((offset += blockSize) >= length) {
            break;
         }

         blockSize = str.charAt(offset);
      }

      strings = temp;
   }

   ReportTask(Telemetry owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Entity2[] entities = Bootstrap2.entities();
      if (entities != null || Telemetry.getReporter(this.owner).size()) {
         Map data;
         // The owner's lock guards the properties, metrics and counter so the copy and the
         // read-then-increment of the counter happen together.
         synchronized(Telemetry.getLock(this.owner)) {
            data = Maps.newHashMap(Telemetry.getProperties(this.owner));
            if (entities == null) {
               // Metrics go only into the first report: with counter 0 they are added, 0 is sent
               // and the counter becomes 1; the next run sends 1 without metrics.
               if (Telemetry.getCounter(this.owner) == 0) {
                  data.putAll(Telemetry.getMetrics(this.owner));
               }

               String counterKey = keys[0];
               int counter = Telemetry.getCounter(this.owner);
               Telemetry.setCounter(this.owner, counter + 1);
               data.put(counterKey, counter);
               data.put(keys[1], Telemetry.getSessionId(this.owner));
            }
         }

         // Posting happens outside the lock, so the network call never holds it.
         HttpUtil.postQuery(Telemetry.getUrl(this.owner), data, true);
      }
   }

   /**
    * Owner stays null here, so this instance fits call and describe, which read only source.
    */
   ReportTask(World owner, WorldBlock source) {
      this.owner = null;
      this.world = owner;
      this.source = source;
   }

   public String describe() throws Exception {
      try {
         // Fills the format with the block id, unlocalized name and canonical class name.
         return String.format(strings[1], new Object[]{Integer.valueOf(WorldBlock.getId(this.source)), this.source.getUnlocalizedName(), this.source.getClass().getCanonicalName()});
      } catch (Throwable e) {
         // Any failure in formatting falls back to the prefix followed by just the id.
         return (new StringBuilder(strings[0])).append(WorldBlock.getId(this.source)).toString();
      }
   }

   @Override
   public Object call() throws Exception {
      return this.describe();
   }
}
