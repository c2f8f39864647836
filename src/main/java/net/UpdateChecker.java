/*
 * Checks a remote address on its own thread for a newer version and announces it. run logs a start
 * line and opens an HTTP connection to the URL held in string table entry s[15]. It may add
 * request headers, then reads the body and treats its trimmed first line as the remote version.
 * That version is logged and, if newer than s[10], passed to Log.notifyUpdate. Any Exception ends
 * the thread with one log line giving the exception class name and message; s is filled once by
 * the static initializer when the class loads.
 */
package net;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker extends Thread {
   @Override
   public void run() {
      // Only when flag is zero are headers set, connect called, and the early returns for an empty
      // reply or a not-newer version taken; a non-zero flag skips all of these.
      int flag = ReflectiveMethodInvoker.checkKey();

      try {
         Log.print(s[7]);
         HttpURLConnection connection = (HttpURLConnection)(new URL(s[15])).openConnection();
         if(flag == 0) {
            try {
               // Headers go out only when the log settings enable sendHeaders. They carry a text
               // constant, a system property, and the client id, name and build.
               if(Log.settings().sendHeaders) {
                  connection.setRequestProperty(s[16], s[11]);
                  connection.setRequestProperty(s[14], (new StringBuilder()).append(StringConstants.getText()).toString());
                  connection.setRequestProperty(s[8], s[5]);
                  connection.setRequestProperty(s[0], s[12]);
                  connection.setRequestProperty(s[4], (new StringBuilder()).append(System.getProperty(s[17])).toString());
                  connection.setRequestProperty(s[1], (new StringBuilder()).append(Log.getClientId()).toString());
                  connection.setRequestProperty(s[9], (new StringBuilder()).append(Log.clientName).toString());
                  connection.setRequestProperty(s[2], (new StringBuilder()).append(Log.clientBuild).toString());
               }
            } catch (Exception e) {
               throw passThrough(e);
            }

            // The request reads a reply and sends no body, and connect() opens the link before the
            // input stream is requested.
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
         }

         try {
            InputStream in = connection.getInputStream();
            String response = Log.readStream(in);
            // The stream is closed once the whole response has been read into one string.
            in.close();
            String[] lines = Log.split(response, s[13]);
            if(flag == 0 && lines.length < 1) {
               return;
            }

            // The trimmed first line of the split response is taken as the latest version.
            String version = lines[0].trim();
            try {
               Log.print((new StringBuilder(s[6])).append(version).toString());
               // A compareVersions result of zero or less means the remote version is not newer
               // than s[10], so nothing is announced.
               if(flag == 0 && Log.compareVersions(version, s[10]) <= 0) {
                  return;
               }
            } catch (Exception e) {
               throw passThrough(e);
            }

            // Reached only with a newer version, or whenever flag is non-zero.
            Log.notifyUpdate(version);
         } finally {
            // disconnect runs on every exit from the read block, early returns included.
            if(flag != 0 || connection != null) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         Log.print((new StringBuilder(String.valueOf(e.getClass().getName()))).append(s[3]).append(e.getMessage()).toString());
      }

   }

   private static Exception passThrough(Exception e) {
      return e;
   }

   private static final String[] s;

   // Decodes the string table.
   static {
      String[] decoded = new String[18];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\n';
      int offset = -1;

      outer:
      while(true) {
         int key = 1;
         ++offset;
         String chunk = data.substring(offset, offset + chunkLength);
         int mode = -1;

         while(true) {
            int currentMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int currentKey = key;
            int index = 0;

            while(true) {
               if(charCount <= index) {
                  String value = (new String(chars)).intern();
                  switch(currentMode) {
                  case 0:
                     decoded[count++] = value;
                     if((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        break;
                     }

                     break outer;
                  default:
                     decoded[count++] = value;
                     if((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        continue outer;
                     }

                     data = "";
                     dataLength = "".length();
                     chunkLength = '\r';
                     offset = -1;
                     break;
                  }

                  key = 57;
                  ++offset;
                  chunk = data.substring(offset, offset + chunkLength);
                  mode = 0;
                  break;
               }

               int mask;
               switch(index % 7) {
               case 0:
                  mask = 10;
                  break;
               case 1:
                  mask = 105;
                  break;
               case 2:
                  mask = 70;
                  break;
               case 3:
                  mask = 24;
                  break;
               case 4:
                  mask = 107;
                  break;
               case 5:
                  mask = 119;
                  break;
               default:
                  mask = 78;
               }

               chars[index] = (char)(chars[index] ^ (currentKey ^ mask));
               ++index;
            }
         }
      }

      s = decoded;
   }
}
