package net;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.TimerTask;

class ReportTask extends TimerTask {
   final Stats owner;
   private static final String[] keys;

   static {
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

   ReportTask(Stats owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      Entity2[] entities = Bootstrap2.entities();
      if (entities != null || Stats.getReporter(this.owner).refresh()) {
         Map data;
         synchronized(Stats.getLock(this.owner)) {
            data = Maps.newHashMap(Stats.getProperties(this.owner));
            if (entities == null) {
               if (Stats.getCounter(this.owner) == 0) {
                  data.putAll(Stats.getMetrics(this.owner));
               }

               String counterKey = keys[0];
               int counter = Stats.getCounter(this.owner);
               Stats.setCounter(this.owner, counter + 1);
               data.put(counterKey, counter);
               data.put(keys[1], Stats.getSessionId(this.owner));
            }
         }

         Storage.postQuery(Stats.getUrl(this.owner), data, true);
      }
   }
}
