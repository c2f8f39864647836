/*
 * Static logging facade over a single Log4j logger that puts a prefix from a string table in front
 * of every message. The static initializer builds that table before any log call can run. The "f"
 * variants format first with String.format and then log at the matching level. A static context
 * string, which starts empty, is read and reset by some of the formatting variants.
 */
package net;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class GameLog {
   private static final Logger logger;
   private static final String tag;
   private static String context;
   private static final String[] messages;

   // decodes the message prefixes
   static {
      String[] table = new String[2];
      int index = 0;
      setContext("");
      String encoded = "";
      int length = "".length();
      char chunkLength = '\n';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 8;
                  break;
               case 1:
                  mask = 107;
                  break;
               case 2:
                  mask = 23;
                  break;
               case 3:
                  mask = 41;
                  break;
               case 4:
                  mask = 70;
                  break;
               case 5:
                  mask = 31;
                  break;
               default:
                  mask = 53;
                  break;
            }
            chars[j] = (char) (chars[j] ^ (59 ^ mask));
         }
         table[index++] = new String(chars).intern();
         if ((offset += chunkLength) < length) {
            chunkLength = encoded.charAt(offset);
            continue;
         }
         break;
      }
      messages = table;
      tag = messages[1];
      logger = LogManager.getLogger();
   }

   public static void logError(String message) {
      logger.error(messages[1] + message);
   }

   public static void logWarn(String message) {
      logger.warn(messages[1] + message);
   }

   public static void logInfo(String message) {
      logger.info(messages[1] + message);
   }

   public static void logDebug(String message) {
      logger.debug(messages[1] + message);
   }

   /**
    * String.format runs before logging, so a format that does not match its arguments throws
    * IllegalFormatException to the caller and nothing is logged.
    */
   public static void logErrorf(String format, Object[] args) {
      String text = String.format(format, args);
      logger.error(messages[1] + text);
   }

   public static void logWarnf(String format, Object[] args) {
      String text = String.format(format, args);
      logger.warn(messages[1] + text);
   }

   public static void logInfof(String format, Object[] args) {
	   String current = getContext();
      String text = String.format(format, args);
      logger.info(messages[1] + text);
      if(World4.isLocalServer() == null) {
         setContext("");
      }

   }

   public static void logDebugf(String format, Object[] args) {
      String current = getContext();
      String text = String.format(format, args);
      logger.debug(messages[0] + text);
      if(current == null) {
    	  World4.launch(new String[3]);
      }

   }

   public static void setContext(String value) {
      context = value;
   }

   public static String getContext() {
      return context;
   }
}
