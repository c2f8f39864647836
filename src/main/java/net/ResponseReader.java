package net;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResponseReader extends Thread {
   private MessageConnection source = null;
   private static final Charset charset;
   private static final String delimiter;
   private static final char CR = '\r';
   private static final char LF = '\n';
   private static final String[] strings;

   // Decodes the string table.
   static {
      String[] decoded = new String[8];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u0002';
      int offset = -1;

      outer:
      while(true) {
         int key = 30;
         ++offset;
         String part = data.substring(offset, offset + partLength);
         int stage = -1;

         while(true) {
            int mode = stage;
            char[] chars = part.toCharArray();
            int charCount = chars.length;
            int pos = 0;

            while(true) {
               if(charCount <= pos) {
                  String value = new String(chars).intern();
                  switch(mode) {
                     case 0:
                        decoded[count++] = value;
                        if((offset += partLength) < dataLength) {
                           partLength = data.charAt(offset);
                           break;
                        }

                        strings = decoded;
                        delimiter = strings[4];
                        charset = Charset.forName(strings[6]);
                        break outer;
                     default:
                        decoded[count++] = value;
                        if((offset += partLength) < dataLength) {
                           partLength = data.charAt(offset);
                           continue outer;
                        }

                        data = "";
                        dataLength = "".length();
                        partLength = '\u0005';
                        offset = -1;
                        break;
                  }

                  key = 26;
                  ++offset;
                  part = data.substring(offset, offset + partLength);
                  stage = 0;
                  break;
               }

               char current = chars[pos];
               int mask;
               switch(pos % 7) {
                  case 0:
                     mask = 35;
                     break;
                  case 1:
                     mask = 29;
                     break;
                  case 2:
                     mask = 24;
                     break;
                  case 3:
                     mask = 31;
                     break;
                  case 4:
                     mask = 21;
                     break;
                  case 5:
                     mask = 54;
                     break;
                  default:
                     mask = 14;
                     break;
               }

               chars[pos] = (char)(current ^ (key ^ mask));
               ++pos;
            }
         }
      }
   }

   public ResponseReader(MessageConnection source) {
      super(strings[2]);
      this.source = source;
   }

   @Override
   public void run() {
      boolean skipCheck = ReflectiveMethodInvoker.checkKey() != 0;

      while(skipCheck || !Thread.interrupted()) {
         TaskHolder task = null;

         try {
            task = this.source.takeRequest();
            AssetEntry response = this.readResponse(this.source.getInputStream());
            this.source.handleResponse(task, response);
         } catch (InterruptedException e) {
            return;
         } catch (Exception e) {
            this.source.onFailure(task, e);
         }

         skipCheck = false;
      }

   }

   private AssetEntry readResponse(InputStream stream) throws IOException {
      int flag = ReflectiveMethodInvoker.checkKey();
      String statusLine = this.readLine(stream);
      String[] parts = Log.split(statusLine, " ");

      int status = parts.length;
      if(flag == 0) {
         if(status < 3) {
            throw unwrap(new IOException(new StringBuilder(strings[5]).append(statusLine).toString()));
         }

         String protocol = parts[0];
         status = Log.parseInt(parts[1], 0);
      }

      String reason = parts[2];
      Map headers = new LinkedHashMap();

      while(true) {
         String line = this.readLine(stream);
         int index = line.length();

         do {
            String text;
            if(index <= 0) {
               byte[] content = null;
               String contentLength = (String)headers.get(strings[7]);
               text = contentLength;
               if(flag == 0) {
                  if(contentLength != null) {
                     int length = Log.parseInt(contentLength, -1);
                     if(length > 0) {
                        content = this.readBytes(length, stream);
                     }
                  } else {
                     String transfer = (String)headers.get(strings[1]);
                     if(Log.areEqual((Object)transfer, (Object)strings[3])) {
                        content = this.readChunked(stream);
                     }
                  }

                  return new AssetEntry(status, statusLine, headers, content);
               }
            } else {
               text = line;
            }

            index = text.indexOf("");
         } while(flag != 0);

         if(index > 0) {
            headers.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
         }
      }
   }

   private byte[] readChunked(InputStream stream) throws IOException {
      int flag = ReflectiveMethodInvoker.checkKey();
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();

      while(true) {
         String line = this.readLine(stream);
         String[] parts = Log.split(line, strings[0]);
         int size = Integer.parseInt(parts[0], 16);
         byte[] chunk = this.readBytes(size, stream);

         while(true) {
            buffer.write(chunk);
            this.readLine(stream);
            if(size != 0) {
               break;
            }

            chunk = buffer.toByteArray();
            if(flag == 0) {
               return chunk;
            }
         }
      }
   }

   private byte[] readBytes(int length, InputStream stream) throws IOException {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] block = new byte[8192];
      int remaining = length;

      while(remaining > 0) {
         int count = stream.read(block, 0, Math.min(block.length, remaining));
         if(count < 0) {
            throw unwrap(new EOFException());
         }

         buffer.write(block, 0, count);
         remaining -= count;
      }

      return buffer.toByteArray();
   }

   private void readFully(byte[] bytes, InputStream stream) throws IOException {
      int flag = ReflectiveMethodInvoker.checkKey();
      int total = 0;
      boolean skipCheck = flag != 0;

      while(skipCheck || total < bytes.length) {
         int count = stream.read(bytes, total, bytes.length - total);
         int next = count;
         if(flag == 0) {
            if(next < 0) {
               throw unwrap(new EOFException());
            }

            next = total + count;
         }

         total = next;
         skipCheck = false;
      }

   }

   private String readLine(InputStream stream) throws IOException {
      int flag = ReflectiveMethodInvoker.checkKey();
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      int last = -1;
      boolean hasDelimiter = false;

      do {
         int current = stream.read();
         if(current < 0) {
            if(flag == 0) {
               break;
            }
         } else {
            buffer.write(current);
         }

         if(flag == 0) {
            if(last == CR && current == LF) {
               hasDelimiter = true;
               break;
            }

            last = current;
         }
      } while(flag == 0);

      byte[] bytes = buffer.toByteArray();
      String result = new String(bytes, charset);
      if(hasDelimiter) {
         result = result.substring(0, result.length() - 2);
      }

      return result;
   }

   private static IOException unwrap(IOException e) {
      return e;
   }
}
