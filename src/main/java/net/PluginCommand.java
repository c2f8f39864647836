package net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;

public class PluginCommand extends Command {

   private static final String[] strings;

   // Decodes the string table: each part is XOR-ed with a per-section key and a 7-entry mask.
   static {
      String[] decoded = new String[36];
      int count = 0;
      String data = "";
      int dataLength = ""
         .length();
      char partLength = '\t';
      int offset = -1;

      decoding:
      while (true) {
         int key = 4;
         offset++;
         String part = data.substring(offset, offset + partLength);
         int section = -1;

         while (true) {
            char[] chars = part.toCharArray();

            for (int index = 0; index < chars.length; index++) {
               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 28;
                     break;
                  case 1:
                     mask = 49;
                     break;
                  case 2:
                     mask = 99;
                     break;
                  case 3:
                     mask = 2;
                     break;
                  case 4:
                     mask = 98;
                     break;
                  case 5:
                     mask = 61;
                     break;
                  default:
                     mask = 85;
                     break;
               }

               chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            String value = new String(chars).intern();

            switch (section) {
               case 0:
                  decoded[count++] = value;
                  if ((offset += partLength) < dataLength) {
                     partLength = data.charAt(offset);
                     break;
                  }

                  strings = decoded;
                  break decoding;
               default:
                  decoded[count++] = value;
                  if ((offset += partLength) < dataLength) {
                     partLength = data.charAt(offset);
                     continue decoding;
                  }

                  data = "";
                  dataLength = "".length();
                  partLength = '\u0004';
                  offset = -1;
                  break;
            }

            key = 107;
            offset++;
            part = data.substring(offset, offset + partLength);
            section = 0;
         }
      }
   }

   @Override
   public String getName() {
      return strings[32];
   }

   @Override
   public String[] getAliases() {
      String[] var1 = new String[]{strings[12], strings[3]};
      return var1;
   }

   @Override
   public void execute(String[] args) throws Exception {
      Entity2[] current = ListCommand.getCurrent();

      try {
         if (current != null) {
            return;
         }

         // Missing or unknown sub-command: show usage.
         if (args.length == 1) {
            ChatUtil.sendChat(strings[7]);
            return;
         }

         if (!args[1].equalsIgnoreCase(strings[25])
            && !args[1].equalsIgnoreCase(strings[33])
            && !args[1].equalsIgnoreCase(strings[2])
            && !args[1].equalsIgnoreCase(strings[13])) {
            ChatUtil.sendChat(strings[7]);
            return;
         }

         String subCommand = args[1].toLowerCase();

         switch (subCommand.hashCode()) {
            case -1335458389: {
               if (!subCommand.equals(strings[26])) {
                  return;
               }

               // An empty name removes every file in the folder.
               if (args[2].equalsIgnoreCase("")) {
                  String[] names = new File(new StringBuilder(strings[23])
                     .append(File.separator)
                     .append(strings[14])
                     .toString()).list();
                  int total = names.length;

                  for (int index = 0; index < total; index++) {
                     String name = names[index];
                     new File(new StringBuilder(strings[23])
                        .append(File.separator)
                        .append(strings[14])
                        .append(File.separator)
                        .append(name)
                        .toString()).delete();
                  }

                  GameBootstrap.getInstance().getResources().addEntry(strings[16], LogLevel.SUCCESS);
                  return;
               }

               File target = new File(new StringBuilder(strings[23])
                  .append(File.separator)
                  .append(strings[14])
                  .append(File.separator)
                  .append(args[2])
                  .append(strings[10])
                  .toString());

               if (!isInsideFolder(new StringBuilder(strings[23])
                  .append(File.separator)
                  .append(strings[14])
                  .toString(), target.getPath())) {
                  return;
               }

               if (!target.exists()) {
                  return;
               }

               target.delete();

               GameBootstrap.getInstance().getResources().addEntry(new StringBuilder(strings[27])
                  .append(args[2])
                  .append(strings[9])
                  .toString(), LogLevel.SUCCESS);
               return;
            }
            case 3322014: {
               if (!subCommand.equals(strings[15])) {
                  return;
               }

               File folder = new File(new StringBuilder(strings[23])
                  .append(File.separator)
                  .append(strings[14])
                  .toString());
               ChatUtil.sendChat(new StringBuilder(strings[4])
                  .append(folder.list().length)
                  .append(strings[31])
                  .toString());

               String[] names = folder.list();
               int total = names.length;

               for (int index = 0; index < total; index++) {
                  String name = names[index];
                  JsonParser parser = new JsonParser();
                  JsonElement root;
                  try (FileReader reader = new FileReader(new StringBuilder(strings[23])
                     .append(File.separator)
                     .append(strings[14])
                     .append(File.separator)
                     .append(name)
                     .toString())) {
                     root = parser.parse(reader);
                  }
                  String lastValue = strings[8];
                  String lastDate = strings[8];
                  Iterator iterator = root.getAsJsonObject()
                     .getAsJsonArray(strings[6])
                     .iterator();

                  // Keeps the values of the last entry of the array.
                  while (iterator.hasNext()) {
                     JsonElement entry = (JsonElement) iterator.next();
                     JsonObject entryObject = entry.getAsJsonObject();
                     lastValue = entryObject.get(strings[21]).getAsString();
                     lastDate = new SimpleDateFormat(strings[20])
                        .format(Long.valueOf(entry.getAsJsonObject()
                        .get(strings[34]).getAsLong() * 1000L));
                  }

                  ChatUtil.sendChat(new StringBuilder(strings[5])
                     .append(name.replace(strings[10], ""))
                     .append(strings[22])
                     .append(lastValue)
                     .append(strings[0])
                     .append(lastDate)
                     .toString());
               }

               return;
            }
            case 3327206: {
               if (!subCommand.equals(strings[1])) {
                  return;
               }

               String createPath = new StringBuilder(strings[23])
                  .append(File.separator)
                  .append(strings[14])
                  .append(File.separator)
                  .append(args[2])
                  .append(strings[10])
                  .toString();

               if (!isInsideFolder(new StringBuilder(strings[23])
                  .append(File.separator)
                  .append(strings[14])
                  .toString(), createPath)) {
                  return;
               }

               GameBootstrap bootstrap = GameBootstrap.getInstance();
               boolean created = bootstrap.getCacheStore()
                  .createFile(createPath, false);

               if (created) {
                  GameBootstrap.getInstance().getResources().addEntry(new StringBuilder(strings[28])
                     .append(args[2])
                     .append(strings[11])
                     .toString(), LogLevel.SUCCESS);
                  return;
               }

               bootstrap = GameBootstrap.getInstance();
               bootstrap.getResources().addEntry(new StringBuilder(strings[29])
                  .append(args[2])
                  .append(strings[9])
                  .toString(), LogLevel.FAIL);
               return;
            }
            case 3522941: {
               if (!subCommand.equals(strings[17])) {
                  return;
               }

               if (args.length == 4) {
                  String writePath = new StringBuilder(strings[18])
                     .append(File.separator)
                     .append(strings[30])
                     .append(File.separator)
                     .append(args[2])
                     .append(strings[19])
                     .toString();

                  if (!isInsideFolder(new StringBuilder(strings[18])
                     .append(File.separator)
                     .append(strings[30])
                     .toString(), writePath)) {
                     return;
                  }

                  GameBootstrap.getInstance()
                     .getCacheStore()
                     .writeFile(writePath, args[3], false);
               } else if (args.length == 3) {
                  String writePath = new StringBuilder(strings[23])
                     .append(File.separator)
                     .append(strings[14])
                     .append(File.separator)
                     .append(args[2])
                     .append(strings[10])
                     .toString();

                  if (!isInsideFolder(new StringBuilder(strings[23])
                     .append(File.separator)
                     .append(strings[14])
                     .toString(), writePath)) {
                     return;
                  }

                  GameBootstrap.getInstance()
                     .getCacheStore()
                     .writeFile(writePath, strings[24], false);
               }

               GameBootstrap.getInstance()
                  .getResources()
                  .addEntry(new StringBuilder(strings[35])
                     .append(File.separator)
                     .append(strings[14])
                     .append(File.separator)
                     .append(args[2])
                     .append(strings[10])
                     .toString(), LogLevel.SUCCESS);
               return;
            }
            default:
               return;
         }
      } catch (Exception exception) {
         throw passThrough(exception);
      }
   }

   private static Exception passThrough(Exception exception) {
      return exception;
   }

   private static boolean isInsideFolder(String folder, String path) throws IOException {
      String base = new File(folder).getCanonicalPath() + File.separator;
      return new File(path).getCanonicalPath().startsWith(base);
   }
}
