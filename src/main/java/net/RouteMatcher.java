package net;

public class RouteMatcher {
   private ResourceKey2 start = null;
   private int[] sizes = null;
   private ResourceKey2[] nodes = null;
   private int[] weights = null;
   private Biome[] filters = null;
   private ElementList validator = null;
   public int[] prefix = null;
   public int limit = 1;
   private static final String[] messages;

   static {
      String[] result = new String[7];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '3';
      int pos = -1;

      outer:
      while(true) {
         int key = 89;
         ++pos;
         String part = data.substring(pos, pos + partLength);
         int stage = -1;

         while(true) {
            char[] chars = part.toCharArray();

            for(int j = 0; j < chars.length; ++j) {
               int mask;
               switch (j % 7) {
                  case 0:
                     mask = 83;
                     break;
                  case 1:
                     mask = 64;
                     break;
                  case 2:
                     mask = 34;
                     break;
                  case 3:
                     mask = 38;
                     break;
                  case 4:
                     mask = 23;
                     break;
                  case 5:
                     mask = 61;
                     break;
                  default:
                     mask = 7;
                     break;
               }

               chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            String decoded = new String(chars).intern();
            if (stage == 0) {
               result[count++] = decoded;
               if ((pos += partLength) >= dataLength) {
                  messages = result;
                  break outer;
               }

               partLength = data.charAt(pos);
            } else {
               result[count++] = decoded;
               if ((pos += partLength) < dataLength) {
                  partLength = data.charAt(pos);
                  continue outer;
               }

               // the remaining entries come from a second table with another key
               data = "";
               dataLength = "".length();
               partLength = '\u000e';
               pos = -1;
            }

            key = 83;
            ++pos;
            part = data.substring(pos, pos + partLength);
            stage = 0;
         }
      }
   }

   public RouteMatcher(ResourceKey2 start, int[] sizes, int[] weights, Biome[] filters, ElementList validator) {
      this.start = start;
      this.sizes = sizes;
      this.weights = weights;
      this.filters = filters;
      this.validator = validator;
   }

   public boolean resolve(String path) {
      int flag = ReflectiveMethodInvoker.flag();
      this.nodes = new ResourceKey2[this.sizes.length];
      ResourceKey2 base = NodeResolver.replacePrefix(this.start);
      if (flag != 0) {
         return false;
      }

      if (base == null) {
         Log.warn(messages[5] + this.start.getPath());
         return false;
      }

      for(int i = 0; i < this.nodes.length; ++i) {
         int size = this.sizes[i];
         if (size <= 1) {
            this.nodes[i] = this.start;
         } else {
            ResourceKey2 node = NodeResolver.withIndex(base, size);
            if (node == null) {
               Log.warn(messages[2] + this.start.getPath());
               return false;
            }

            if (!Log.hasResource(node)) {
               Log.warn(messages[3] + node.getPath());
               return false;
            }

            this.nodes[i] = node;
         }
      }

      if (this.weights == null) {
         return true;
      }

      if (this.weights.length > this.nodes.length) {
         Log.warn(messages[0] + path);
         int[] trimmed = new int[this.nodes.length];
         System.arraycopy(this.weights, 0, trimmed, 0, trimmed.length);
         this.weights = trimmed;
      }

      if (this.weights.length < this.nodes.length) {
         Log.warn(messages[1] + path);
         int[] extended = new int[this.nodes.length];
         System.arraycopy(this.weights, 0, extended, 0, this.weights.length);
         int fill = Checksum.compute(this.weights);

         for(int i = this.weights.length; i < extended.length; ++i) {
            extended[i] = fill;
         }

         this.weights = extended;
      }

      // running totals of the weights, used by select
      this.prefix = new int[this.weights.length];
      int sum = 0;

      for(int i = 0; i < this.weights.length; ++i) {
         if (this.weights[i] < 0) {
            Log.warn(messages[6] + this.weights[i]);
            return false;
         }

         sum += this.weights[i];
         this.prefix[i] = sum;
      }

      this.limit = sum;
      if (this.limit > 0) {
         return true;
      }

      Log.warn(messages[4] + sum);
      this.limit = 1;
      return true;
   }

   public boolean accepts(EntityCreature entity) {
      int flag = ReflectiveMethodInvoker.flag();
      boolean matches = ArrayMatchUtil.containsObject(entity.biome, this.filters);
      if (flag == 0) {
         if (!matches) {
            return false;
         }

         if (this.validator == null) {
            return true;
         }

         if (entity.origin == null) {
            return true;
         }

         return this.validator.matchesAny(entity.origin.compact());
      } else {
         return matches;
      }
   }

   public ResourceKey2 select(ResourceKey2 key, int value) {
      int flag = ReflectiveMethodInvoker.flag();
      int index = 0;
      if (flag != 0 || this.weights == null) {
         index = value % this.nodes.length;
         if (flag == 0) {
            return this.nodes[index];
         }
      }

      int target = value % this.limit;

      for(int i = 0; flag != 0 && i == 0 || i < this.prefix.length; ++i) {
         if (flag != 0) {
            index = this.prefix[i];
         } else if (this.prefix[i] > target) {
            index = i;
            break;
         }
      }

      return this.nodes[index];
   }
}
