package net;

import java.util.concurrent.Callable;

class MemoryReporter implements Callable {
   private static final String ID;
   final CrashReport report;
   private static final String[] strings;

   // Decodes the class's string table
   static {
      String[] decoded = new String[6];
      int index = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\b';
      int position = -1;
      outer:
      while (true) {
         int key = 113;
         position++;
         String chunk = source.substring(position, position + chunkLength);
         int pass = -1;
         while (true) {
            int currentPass = pass;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int currentKey = key;
            int charIndex = 0;
            while (true) {
               if (charCount <= charIndex) {
                  String value = new String(chars).intern();
                  switch (currentPass) {
                     case 0:
                        decoded[index++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           break;
                        }
                        strings = decoded;
                        ID = strings[1];
                        break outer;
                     default:
                        decoded[index++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           continue outer;
                        }
                        source = "";
                        sourceLength = "".length();
                        chunkLength = '\u0007';
                        position = -1;
                        break;
                  }
                  key = 90;
                  position++;
                  chunk = source.substring(position, position + chunkLength);
                  pass = 0;
                  break;
               }
               char ch = chars[charIndex];
               int mask;
               switch (charIndex % 7) {
                  case 0:
                     mask = 94;
                     break;
                  case 1:
                     mask = 28;
                     break;
                  case 2:
                     mask = 20;
                     break;
                  case 3:
                     mask = 61;
                     break;
                  case 4:
                     mask = 26;
                     break;
                  case 5:
                     mask = 18;
                     break;
                  default:
                     mask = 93;
                     break;
               }
               chars[charIndex] = (char)(ch ^ (currentKey ^ mask));
               charIndex++;
            }
         }
      }
   }

   MemoryReporter(CrashReport report) {
      this.report = report;
   }

   public String describeMemory() {
      boolean enabled = CrashReportCategory.isEnabled();
      Runtime runtime = Runtime.getRuntime();
      long maxMemory = runtime.maxMemory();
      long totalMemory = runtime.totalMemory();
      long freeMemory = runtime.freeMemory();
      long maxMb = maxMemory / 1024L / 1024L;
      long totalMb = totalMemory / 1024L / 1024L;
      long freeMb = freeMemory / 1024L / 1024L;

      String result;
      try {
         result = (new StringBuilder()).append(freeMemory).append(strings[0]).append(freeMb).append(strings[4]).append(totalMemory).append(strings[3]).append(totalMb).append(strings[2]).append(maxMemory).append(strings[3]).append(maxMb).append(strings[5]).toString();
         if (Entity2.getSharedState() != null) {
            return result;
         }
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }

      CrashReportCategory.setEnabled(!enabled);
      return result;
   }

   @Override
   public Object call() throws Exception {
      return this.describeMemory();
   }

   private static WrappedReportException unwrap(WrappedReportException e) {
      return e;
   }
}
