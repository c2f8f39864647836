package net;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class RuleSet {
   public String hostName = null;
   public String basePath = null;
   public ResourceKey2[] targets = null;
   public RouteMatcher[] rules = null;
   private static final String[] strings;

   static {
      // Decodes the string table in two passes with different keys.
      String[] decoded = new String[14];
      int count = 0;
      String data = "";
      int dataLength = ""
            .length();
      char chunkLength = '\u0014';
      int pos = -1;
      int key = 3;
      int stage = -1;
      while(true) {
         pos++;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 8;
               break;
            case 1:
               mask = 58;
               break;
            case 2:
               mask = 92;
               break;
            case 3:
               mask = 50;
               break;
            case 4:
               mask = 102;
               break;
            case 5:
               mask = 40;
               break;
            default:
               mask = 22;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }

         if(stage == 0) {
            break;
         }

         data = "";
         dataLength = ""
               .length();
         chunkLength = '\u001e';
         pos = -1;
         key = 83;
         stage = 0;
      }

      strings = decoded;
   }

   public RuleSet(String path, ResourceKey2[] targets) {
      PropertyReader reader = new PropertyReader(strings[2]);
      this.hostName = reader.parseHostName(path);
      this.basePath = reader.parseBasePath(path);
      this.targets = targets;
   }

   public RuleSet(Properties properties, String path, ResourceKey2 defaultTarget) {
      PropertyReader reader = new PropertyReader(strings[9]);
      this.hostName = reader.parseHostName(path);
      this.basePath = reader.parseBasePath(path);
      this.rules = this.parseRules(properties, defaultTarget, reader);
   }

   public ResourceKey2 select(ResourceKey2 fallback, EntityCreature entity) {
      if(this.rules != null) {
         for(RouteMatcher rule : this.rules) {
            if(rule.accepts(entity)) {
               return rule.select(fallback, entity.variantId);
            }
         }
      }

      if(this.targets != null) {
         int index = entity.variantId % this.targets.length;
         return this.targets[index];
      } else {
         return fallback;
      }
   }

   private ElementList parseFilter(Properties properties, int index) {
      String minText = properties.getProperty(strings[11] + index);
      String maxText = properties.getProperty(strings[3] + index);
      if(minText != null || maxText != null) {
         int minValue = 0;
         if(minText != null) {
            minValue = Log.parseInt(minText, -1);
            if(minValue < 0) {
               Log.warn(strings[6] + minText);
               return null;
            }
         }

         int maxValue = 256;
         if(maxText != null) {
            maxValue = Log.parseInt(maxText, -1);
            if(maxValue < 0) {
               Log.warn(strings[1] + maxText);
               return null;
            }
         }

         if(maxValue < 0) {
            Log.warn(strings[12] + minText + strings[7] + maxText);
            return null;
         } else {
            ElementList filter = new ElementList();
            filter.add(new IntRange2(minValue, maxValue));
            return filter;
         }
      } else {
         return null;
      }
   }

   private RouteMatcher[] parseRules(Properties properties, ResourceKey2 defaultTarget, PropertyReader reader) {
      List ruleList = new ArrayList();
      int size = properties.size();

      for(int i = 0; i < size; ++i) {
         int number = i + 1;
         String targetText = properties.getProperty(strings[10] + number);
         if(targetText != null) {
            int[] targetIndexes = reader.parseIntList(targetText);
            int[] weights = reader.parseIntList(properties.getProperty(strings[8] + number));
            Biome[] biomes = reader.parseBiomes(properties.getProperty(strings[5] + number));
            ElementList filter = reader.parseRangeList(properties.getProperty(strings[13] + number));
            if(filter == null) {
               filter = this.parseFilter(properties, number);
            }

            ruleList.add(new RouteMatcher(defaultTarget, targetIndexes, weights, biomes, filter));
         }
      }

      return (RouteMatcher[])ruleList.toArray(new RouteMatcher[ruleList.size()]);
   }

   public boolean matches(String path) {
      if(this.rules == null && this.targets == null) {
         Log.warn(strings[0] + path);
         return false;
      }

      if(this.rules != null) {
         for(int i = 0; i < this.rules.length; ++i) {
            if(!this.rules[i].resolve(path)) {
               return false;
            }
         }
      }

      if(this.targets != null) {
         for(int i = 0; i < this.targets.length; ++i) {
            ResourceKey2 target = this.targets[i];
            if(!Log.exists(target)) {
               Log.warn(strings[4] + target.getPath());
               return false;
            }
         }
      }

      return true;
   }
}
