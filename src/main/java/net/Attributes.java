package net;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Attributes {
   private static final Logger logger;
   public static final AttributeDefinition maxHealth;
   public static final AttributeDefinition followRange;
   public static final AttributeDefinition knockbackResistance;
   public static final AttributeDefinition movementSpeed;
   public static final AttributeDefinition attackDamage;
   private static int counter;
   private static final String[] strings;

   // Decodes the string table, then sets up the logger and the attribute definitions
   static {
      String[] decoded = new String[25];
      int count = 0;
      String packed = "";
      int packedLength = ""
            .length();
      char chunkLength = '\u001b';
      int offset = -1;
      setCounter(0);
      decode: while (true) {
         int key = 125;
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
                        {
                           decoded[count++] = value;
                           if ((offset += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(offset);
                              break;
                           }
                           strings = decoded;
                           logger = LogManager.getLogger();
                           String[] names = Attributes.strings;
                           maxHealth = new BoundedProperty(null, names[4], 20.0, 0.0, 1024.0).setLabel(names[13]).setEnabled(true);
                           followRange = new BoundedProperty(null, names[18], 32.0, 0.0, 2048.0).setLabel(names[7]);
                           knockbackResistance = new BoundedProperty(null, names[0], 0.0, 0.0, 1.0).setLabel(names[5]);
                           movementSpeed = new BoundedProperty(null, names[24], 0.699999988079071, 0.0, 1024.0).setLabel(names[3]).setEnabled(true);
                           attackDamage = new BoundedProperty(null, names[16], 2.0, 0.0, 2048.0);
                           break decode;
                        }
                     default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < packedLength) {
                           chunkLength = packed.charAt(offset);
                           continue decode;
                        }
                        packed = "";
                        packedLength = ""
                              .length();
                        chunkLength = '\u0006';
                        offset = -1;
                        break;
                  }
                  key = 118;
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
                     salt = 51;
                     break;
                  case 1:
                     salt = 10;
                     break;
                  case 2:
                     salt = 39;
                     break;
                  case 3:
                     salt = 47;
                     break;
                  case 4:
                     salt = 75;
                     break;
                  case 5:
                     salt = 21;
                     break;
                  default:
                     salt = 57;
                     break;
               }
               target[position] = (char) (current ^ (charKey ^ salt));
               index++;
            }
         }
      }
   }

   public static ListTag serializeAll(ModifierListener instance) {
      int flag = getCounter();
      ListTag nbttaglist1 = new ListTag();
      Iterator iterator = instance.getValues().iterator();
      WrappedReportException failure;
      int checkNext;
      try {
         if (flag == 0) {
            checkNext = 1;
         } else {
            checkNext = 0;
         }
      } catch (WrappedReportException ex) {
         failure = ex;
         throw unwrap(failure);
      }
      while (true) {
         Object current;
         if (checkNext != 0) {
            if (iterator.hasNext()) {
               checkNext = 0;
               continue;
            }
            current = nbttaglist1;
            if (flag == 0) {
               return (ListTag) current;
            }
         } else {
            try {
               current = iterator.next();
            } catch (WrappedReportException ex) {
               failure = ex;
               break;
            }
         }
         nbttaglist1.add(serializeEntry((PlayerDirectory) current));
         checkNext = 1;
      }
      throw unwrap(failure);
   }

   private static CompoundTag serializeEntry(PlayerDirectory instance) {
      CompoundTag nbttagcompound = new CompoundTag();
      int flag = computeFlag();
      AttributeDefinition owner = instance.getOwner();
      nbttagcompound.putString(strings[22], owner.getName());
      nbttagcompound.putDouble(strings[9], instance.getTotalWeight());
      Collection modifiers = instance.getAllPlayers();
      Collection checked;
      try {
         checked = modifiers;
         if (flag != 0) {
            if (checked == null) {
               return nbttagcompound;
            }
            checked = modifiers;
         }
      } catch (WrappedReportException ex) {
         throw unwrap(ex);
      }
      if (!checked.isEmpty()) {
         ListTag nbttaglist = new ListTag();
         Iterator iterator = modifiers.iterator();
         WrappedReportException failure;
         int checkNext;
         try {
            if (flag != 0) {
               checkNext = 1;
            } else {
               checkNext = 0;
            }
         } catch (WrappedReportException ex) {
            failure = ex;
            throw unwrap(failure);
         }
         while (true) {
            Object current = null;
            boolean hasNext = false;
            int phase;
            if (checkNext != 0) {
               hasNext = iterator.hasNext();
               phase = 1;
            } else {
               try {
                  current = iterator.next();
               } catch (WrappedReportException ex) {
                  failure = ex;
                  break;
               }
               phase = 0;
            }
            while (true) {
               if (phase != 0) {
                  if (hasNext) {
                     checkNext = 0;
                     break;
                  }
                  current = nbttagcompound;
                  if (flag != 0) {
                     ((CompoundTag) current).put(strings[10], nbttaglist);
                     return nbttagcompound;
                  }
                  phase = 0;
               } else {
                  AttributeModifier profile = (AttributeModifier) current;
                  hasNext = profile.isSaved();
                  if (flag != 0) {
                     try {
                        if (hasNext) {
                           nbttaglist.add(serializeProfile(profile));
                           checkNext = 1;
                           break;
                        }
                     } catch (WrappedReportException ex) {
                        throw unwrap(ex);
                     }
                     checkNext = 1;
                     break;
                  }
                  phase = 1;
               }
            }
         }
         throw unwrap(failure);
      }
      return nbttagcompound;
   }

   private static CompoundTag serializeProfile(AttributeModifier instance) {
      CompoundTag nbttagcompound = new CompoundTag();
      nbttagcompound.putString(strings[22], instance.getName());
      nbttagcompound.putDouble(strings[23], instance.getAmount());
      nbttagcompound.putInt(strings[1], instance.getOperation());
      nbttagcompound.putLong(strings[14], instance.getId().getMostSignificantBits());
      nbttagcompound.putLong(strings[17], instance.getId().getLeastSignificantBits());
      return nbttagcompound;
   }

   public static void deserializeAll(ModifierListener instance, ListTag nbttaglist) {
      int flag = computeFlag();
      int index = 0;
      int checkBound;
      if (flag == 0) {
         checkBound = 0;
      } else {
         checkBound = 1;
      }
      while (true) {
         if (checkBound != 0) {
            if (index >= nbttaglist.size()) {
               return;
            }
            checkBound = 0;
            continue;
         }
         CompoundTag nbttagcompound = nbttaglist.getCompound(index);
         PlayerDirectory entry = instance.getByName(nbttagcompound.getString(strings[2]));
         PlayerDirectory target = entry;
         handled: {
            WrappedReportException failure;
            missing: {
               if (flag != 0) {
                  if (target == null) {
                     break missing;
                  }
                  target = entry;
               }
               try {
                  applyEntry(target, nbttagcompound);
                  if (flag != 0) {
                     break handled;
                  }
               } catch (WrappedReportException ex) {
                  failure = ex;
                  throw unwrap(failure);
               }
            }
            try {
               logger.warn(strings[20] + nbttagcompound.getString(strings[22]) + "");
               break handled;
            } catch (WrappedReportException ex) {
               failure = ex;
            }
            throw unwrap(failure);
         }
         index++;
         checkBound = 1;
      }
   }

   private static void applyEntry(PlayerDirectory instance, CompoundTag nbttagcompound) {
      int flag = getCounter();
      instance.setTotalWeight(nbttagcompound.getDouble(strings[8]));
      CompoundTag source;
      String key;
      int type;
      resolved: {
         WrappedReportException failure;
         try {
            source = nbttagcompound;
            key = strings[12];
            type = 9;
            if (flag != 0) {
               break resolved;
            }
            if (!source.hasTagType(key, type)) {
               return;
            }
         } catch (WrappedReportException ex) {
            try {
               throw unwrap(ex);
            } catch (WrappedReportException inner) {
               failure = inner;
               throw unwrap(failure);
            }
         }
         try {
            source = nbttagcompound;
            key = strings[12];
            type = 10;
            break resolved;
         } catch (WrappedReportException ex) {
            failure = ex;
         }
         throw unwrap(failure);
      }
      ListTag nbttaglist = source.getList(key, type);
      int index = 0;
      int checkBound;
      if (flag != 0) {
         checkBound = 0;
      } else {
         checkBound = 1;
      }
      while (true) {
         if (checkBound != 0) {
            if (index >= nbttaglist.size()) {
               break;
            }
            checkBound = 0;
         } else {
            AttributeModifier profile = deserializeProfile(nbttaglist.getCompound(index));
            AttributeModifier existing = profile;
            skip: {
               if (flag == 0) {
                  try {
                     if (existing == null) {
                        break skip;
                     }
                     existing = instance.findPlayer(profile.getId());
                  } catch (WrappedReportException ex) {
                     throw unwrap(ex);
                  }
               }
               AttributeModifier previous = existing;
               try {
                  if (previous != null) {
                     instance.removePlayer(previous);
                  }
               } catch (WrappedReportException ex) {
                  throw unwrap(ex);
               }
               instance.addPlayer(profile);
            }
            index++;
            checkBound = 1;
         }
      }
   }

   public static AttributeModifier deserializeProfile(CompoundTag tag) {
      UUID uuid = new UUID(tag.getLong(strings[19]), tag.getLong(strings[15]));

      try {
         return new AttributeModifier(uuid, tag.getString(strings[22]), tag.getDouble(strings[6]), tag.getInt(strings[21]));
      } catch (Exception ex) {
         logger.warn(strings[11] + ex.getMessage());
         return null;
      }
   }

   public static void setCounter(int val) {
      counter = val;
   }

   public static int getCounter() {
      return counter;
   }

   public static int computeFlag() {
      int value = getCounter();
      try {
         if (value == 0) {
            return 123;
         }
         return 0;
      } catch (WrappedReportException ex) {
         throw unwrap(ex);
      }
   }

   private static WrappedReportException unwrap(WrappedReportException ex) {
      return ex;
   }
}
