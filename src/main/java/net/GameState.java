package net;

public class GameState extends Module {
   private final AliasedEntry modeSetting;
   public static int lastValue;
   private static final String[] strings;

   // Decodes the string table
   static {
      String[] decoded = new String[6];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0004';
      int offset = -1;
      decode: while (true) {
         int key = 49;
         offset++;
         String chunk = packed.substring(offset, offset + chunkLength);
         int stage = -1;
         while (true) {
            int currentStage = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            char[] buffer = chars;
            int chunkKey = key;
            int index = 0;
            while (true) {
               int remaining = charCount;
               char[] bufferCopy = buffer;
               int keyCopy = chunkKey;
               charCount = remaining;
               if (remaining <= index) {
                  String value = new String(buffer).intern();
                  int countCopy = charCount;
                  switch (currentStage) {
                     case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                           chunkLength = packed.charAt(offset);
                           break;
                        }
                        strings = decoded;
                        break decode;
                     default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                           chunkLength = packed.charAt(offset);
                           continue decode;
                        }
                        packed = "";
                        packedLength = "".length();
                        chunkLength = '\b';
                        offset = -1;
                        break;
                  }
                  key = 8;
                  offset++;
                  chunk = packed.substring(offset, offset + chunkLength);
                  stage = 0;
                  break;
               }
               char[] target = buffer;
               int charKey = chunkKey;
               int position = index;
               char current = target[position];
               int salt;
               switch (index % 7) {
                  case 0:
                     salt = 49;
                     break;
                  case 1:
                     salt = 54;
                     break;
                  case 2:
                     salt = 108;
                     break;
                  case 3:
                     salt = 47;
                     break;
                  case 4:
                     salt = 37;
                     break;
                  case 5:
                     salt = 107;
                     break;
                  default:
                     salt = 2;
                     break;
               }
               target[position] = (char) (current ^ (charKey ^ salt));
               index++;
            }
         }
      }
   }

   public GameState() {
      super(strings[5], 54, Category.VISUALS);
      this.modeSetting = new AliasedEntry(strings[0], this, strings[3], new String[]{strings[1], strings[2]});
   }

   @Override
   public void onEnable() {
      int flag = ArrayListModule.getState();
      lastValue = this.context.options.value;
      done: {
         GameState module;
         applyWorld: {
            WrappedReportException failure;
            skipPlayer: {
               WrappedReportException pending;
               rethrow: {
                  try {
                     module = this;
                     if (flag == 0) {
                        break applyWorld;
                     }
                     if (!module.modeSetting.matchesIgnoreCase(strings[4])) {
                        break skipPlayer;
                     }
                  } catch (WrappedReportException ex) {
                     try {
                        throw unwrap(ex);
                     } catch (WrappedReportException inner) {
                        pending = inner;
                        break rethrow;
                     }
                  }
                  try {
                     try {
                        this.context.setPlayerManager(GameBootstrap.getInstance().getPlayerManager());
                        if (flag == 0) {
                           break skipPlayer;
                        }
                        break done;
                     } catch (WrappedReportException ex) {
                        pending = ex;
                     }
                  } catch (WrappedReportException ex) {
                     failure = ex;
                     throw unwrap(failure);
                  }
               }
               try {
                  throw unwrap(pending);
               } catch (WrappedReportException ex) {
                  failure = ex;
                  throw unwrap(failure);
               }
            }
            try {
               module = this;
               break applyWorld;
            } catch (WrappedReportException ex) {
               failure = ex;
            }
            throw unwrap(failure);
         }
         module.context.setWorldManager(GameBootstrap.getInstance().getWorldManager());
      }
      this.toggle();
   }

   private static WrappedReportException unwrap(WrappedReportException ex) {
      return ex;
   }
}
