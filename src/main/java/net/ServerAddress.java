/*
 * Parses an address string into a host and port, then, when the port is 25565, queries a directory
 * service for a record that may replace both. parse() splits the text, handles a host wrapped
 * between an opening and a closing marker with an optional port after it, and uses 25565 when no
 * usable port is given. lookupSrv() queries through JNDI with names from lookupNames, which the
 * static block fills. getHost() hands back the host in ASCII form via IDN.
 */
package net;

import java.net.IDN;
import java.util.Hashtable;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class ServerAddress {
   private final String host;
   private final int port;
   private static final String[] lookupNames;

   static {
      // decodes the two packed lookup tables
      String[] decoded = new String[9];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '"';
      int offset = -1;
      int key = 15;
      boolean secondPart = false;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 46;
               break;
            case 1:
               mask = 61;
               break;
            case 2:
               mask = 85;
               break;
            case 3:
               mask = 69;
               break;
            case 4:
               mask = 86;
               break;
            case 5:
               mask = 118;
               break;
            default:
               mask = 109;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else if(!secondPart) {
            packed = "";
            packedLength = "".length();
            chunkLength = '"';
            offset = -1;
            key = 47;
            secondPart = true;
         } else {
            break;
         }
      }

      lookupNames = decoded;
   }

   private ServerAddress(String host, int port) {
      this.host = host;
      this.port = port;
   }

   public String getHost() {
      // IDN.toASCII converts non-ASCII labels to their ASCII-compatible form and throws
      // IllegalArgumentException if the name cannot be converted.
      return IDN.toASCII(this.host);
   }

   public int getPort() {
      return this.port;
   }

   public static ServerAddress parse(String address) {
      GuardToken[] tokens = GuardRegistry.getTokens();
      String[] parts;

      try {
         // With tokens absent, a null address returns null here instead of reaching the split.
         if(tokens == null && address == null) {
            return null;
         }

         parts = address.split("");
         if(tokens == null) {
            if(address.startsWith("")) {
               int end = address.indexOf("");
               // end > 0 requires the closing marker after the first character; otherwise the
               // plain split result is kept.
               if(end > 0) {
                  String innerHost = address.substring(1, end);
                  String remainder = address.substring(end + 1).trim();
                  // Text after the closing marker counts as a port only when it starts with the
                  // separator, which substring(1) then drops.
                  if(remainder.startsWith("") && remainder.length() > 0) {
                     parts = new String[]{innerHost, remainder.substring(1)};
                  } else {
                     parts = new String[]{innerHost};
                  }
               }
            }

            // More than two pieces means the separator occurred several times, so the whole
            // address becomes the host and the default port applies.
            if(parts.length > 2) {
               parts = new String[]{address};
            }
         }
      } catch (WrappedReportException e) {
         throw rethrow(e);
      }

      String hostName = parts[0];
      int portNumber;
      if(tokens != null) {
         portNumber = parts.length;
      } else {
         // A missing second part gives 25565, and so does a non-numeric one such as "abc", through
         // the parsePort fallback.
         portNumber = parts.length > 1 ? parsePort(parts[1], 25565) : 25565;
      }

      // the default port triggers a service record lookup
      if(portNumber == 25565) {
         // An explicitly given 25565 also goes through the lookup; if that fails, the host is
         // unchanged and the port stays 25565.
         String[] resolved = lookupSrv(hostName);
         hostName = resolved[0];
         portNumber = parsePort(resolved[1], 25565);
      }

      return new ServerAddress(hostName, portNumber);
   }

   private static String[] lookupSrv(String hostName) {
      try {
         String[] names = lookupNames;
         // If this class cannot be loaded, the catch below returns the unchanged host and default
         // port.
         Class.forName(names[7]);
         Hashtable environment = new Hashtable();
         environment.put(names[6], names[0]);
         environment.put(names[8], names[1]);
         environment.put(names[5], "");
         DirContext context = new InitialDirContext(environment);
         Attributes attributes = context.getAttributes(new StringBuilder(names[2]).append(hostName).toString(), new String[]{names[4]});
         // The record value is split on spaces into at most four fields; the third is read as the
         // port and the fourth, which holds the rest of the value, as the host.
         String[] fields = attributes.get(names[3]).get().toString().split(" ", 4);
         return new String[]{fields[3], fields[2]};
      } catch (Throwable e) {
         // Any failure, such as a missing attribute or fewer than four fields, gives back the
         // original host with port 25565.
         return new String[]{hostName, Integer.toString(25565)};
      }
   }

   private static int parsePort(String text, int fallback) {
      try {
         // Spaces are trimmed, so " 8080 " gives 8080; null or non-numeric text returns the
         // fallback.
         return Integer.parseInt(text.trim());
      } catch (Exception e) {
         return fallback;
      }
   }

   private static WrappedReportException rethrow(WrappedReportException e) {
      return e;
   }
}
