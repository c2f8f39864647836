/*
 * Holds one status effect instance: an integer id that indexes StatusEffect.BY_ID, plus amplifier,
 * duration and display flags. combine merges a second effect into this one, tickEffect counts the
 * amplifier down and asks the StatusEffect whether a tick is due, and writeToNBT and readFromNBT
 * move the fields through a CompoundTag. Tag keys, log text and toString pieces come from
 * lookupStrings, which the static initializer fills once. Most methods branch on checkState, which
 * reads a counter shared by all instances; the initializer sets it to zero and toString can change
 * it, so results depend on earlier calls.
 */
package net;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PotionEffect {
   private static final Logger LOGGER;
   private int potionId;
   private int amplifier;
   private int duration;
   private boolean showIcon;
   private boolean ambient;
   private boolean dirty;
   private boolean showParticles;
   /**
    * Shared by every instance; checkState reads it, and toString may overwrite it.
    */
   private static int updateCounter;
   /**
    * Filled by the static initializer; every key and text piece used below is an index into this
    * table.
    */
   private static final String[] lookupStrings;

   public PotionEffect(int potionId, int amplifier) {
      // Duration defaults to 0.
      this(potionId, amplifier, 0);
   }

   public PotionEffect(int potionId, int amplifier, int duration) {
      // Defaults to not ambient and particles shown.
      this(potionId, amplifier, duration, false, true);
   }

   public PotionEffect(int potionId, int amplifier, int duration, boolean ambient, boolean showParticles) {
      this.potionId = potionId;
      this.amplifier = amplifier;
      this.duration = duration;
      this.ambient = ambient;
      this.showParticles = showParticles;
   }

   /**
    * Copies five fields; showIcon and dirty are left false in the copy.
    */
   public PotionEffect(PotionEffect other) {
      this.potionId = other.potionId;
      this.amplifier = other.amplifier;
      this.duration = other.duration;
      this.ambient = other.ambient;
      this.showParticles = other.showParticles;
   }

   public void combine(PotionEffect other) {
      // A state of 0 means the shared counter is nonzero; in that case only showParticles is
      // taken, and only from an effect with the same id.
      int state = checkState();
      if (state == 0) {
         if (this.potionId == other.potionId) {
            this.showParticles = other.showParticles;
         }
         return;
      }

      // A different id is only logged; the merge below still goes ahead.
      if (this.potionId != other.potionId) {
         LOGGER.warn(lookupStrings[9]);
      }

      // The longer duration wins together with its amplifier, e.g. 100/0 merged with 200/1 gives
      // 200/1; at equal durations only a higher amplifier is taken, and otherwise a non-ambient
      // other clears ambient.
      if (other.duration > this.duration) {
         this.duration = other.duration;
         this.amplifier = other.amplifier;
      } else if (other.duration == this.duration && this.amplifier < other.amplifier) {
         this.amplifier = other.amplifier;
      } else if (!other.ambient && this.ambient) {
         this.ambient = other.ambient;
      }

      // In the normal state showParticles always follows the merged effect, whichever branch ran.
      this.showParticles = other.showParticles;
   }

   public int getPotionId() {
      return this.potionId;
   }

   public int getAmplifier() {
      return this.amplifier;
   }

   public int getDuration() {
      return this.duration;
   }

   public void setShowIcon(boolean showIcon) {
      this.showIcon = showIcon;
   }

   public boolean isAmbient() {
      return this.ambient;
   }

   public boolean isShowParticles() {
      return this.showParticles;
   }

   public boolean tickEffect(LivingEntity entity) {
      int state = checkState();
      if (state == 0) {
         // With the shared counter nonzero, no tick runs and the result is just the amplifier's
         // low bit.
         return (this.amplifier & 1) != 0;
      }

      if (this.amplifier > 0) {
         // The StatusEffect decides from amplifier and duration whether this tick applies.
         if (StatusEffect.BY_ID[this.potionId].isTickDue(this.amplifier, this.duration)) {
            this.performEffect(entity);
         }

         // Counts the amplifier down once per tick, so an amplifier of 1 becomes 0 and the method
         // returns false.
         this.decrementDuration();
      }

      return this.amplifier > 0;
   }

   private int decrementDuration() {
      return --this.amplifier;
   }

   public void performEffect(LivingEntity entity) {
      // Skips the StatusEffect call once the amplifier reaches 0.
      if (this.amplifier > 0) {
         StatusEffect.BY_ID[this.potionId].applyTick(entity, this.duration);
      }

   }

   public String getEffectName() {
      return StatusEffect.BY_ID[this.potionId].getDescriptionId();
   }

   @Override
   public int hashCode() {
      // Only the id is hashed, which stays consistent with equals because equal effects share an
      // id.
      return this.potionId;
   }

   @Override
   public String toString() {
      int state = checkState();
      String text;
      // A positive duration is shown one higher than stored, e.g. 20 prints as 21.
      if (state != 0 && this.getDuration() > 0) {
         text = this.getEffectName() + lookupStrings[2] + (this.getDuration() + 1) + lookupStrings[14] + this.getAmplifier();
      } else {
         text = this.getEffectName() + lookupStrings[0] + this.getAmplifier();
      }

      boolean enabled;
      if (state != 0) {
         if (this.showIcon) {
            text = text + lookupStrings[8];
         }

         if (!this.showParticles) {
            text = text + lookupStrings[13];
         }

         enabled = StatusEffect.BY_ID[this.potionId].isEnabled();
      } else {
         enabled = this.showIcon;
      }

      String result = enabled ? "" + text + "" : text;

      // With no current Entity2 the shared counter becomes state + 1, so after a normal call
      // (state 4) it is 5 and checkState returns 0 for all instances.
      if (Entity2.getCurrent() == null) {
         setUpdateCounter(state + 1);
      }

      return result;
   }

   @Override
   public boolean equals(Object obj) {
      int counter = getUpdateCounter();
      // With the counter at zero, null and non-PotionEffect arguments return false here.
      if (counter == 0 && !(obj instanceof PotionEffect)) {
         return false;
      }

      PotionEffect other = (PotionEffect)obj;
      if (counter != 0) {
         return (this.potionId & 1) != 0;
      }

      // Compares id, duration, amplifier, showIcon and ambient; showParticles and dirty are
      // ignored.
      if (this.potionId != other.potionId) {
         return false;
      }

      if (this.duration != other.duration) {
         return false;
      }

      if (this.amplifier != other.amplifier) {
         return false;
      }

      if (this.showIcon != other.showIcon) {
         return false;
      }

      return this.ambient == other.ambient;
   }

   public CompoundTag writeToNBT(CompoundTag tag) {
      // The id and the duration are narrowed to bytes, so a duration of 300 is stored as 44.
      tag.putByte(lookupStrings[6], (byte)this.getPotionId());
      tag.putByte(lookupStrings[7], (byte)this.getDuration());
      tag.putInt(lookupStrings[4], this.getAmplifier());
      tag.putBoolean(lookupStrings[11], this.isAmbient());
      tag.putBoolean(lookupStrings[15], this.isShowParticles());
      return tag;
   }

   public static PotionEffect readFromNBT(CompoundTag tag) {
      int state = checkState();
      // A byte id can be negative; in the normal state that returns null before indexing BY_ID.
      byte id = tag.getByte(lookupStrings[5]);
      if (state != 0 && id < 0) {
         return null;
      }

      // Ids past the table or without a registered StatusEffect yield null instead of an effect.
      if (id >= StatusEffect.BY_ID.length || StatusEffect.BY_ID[id] == null) {
         return null;
      }

      byte duration = tag.getByte(lookupStrings[10]);
      int amplifier = tag.getInt(lookupStrings[12]);
      boolean ambient = tag.getBoolean(lookupStrings[3]);
      // Particles default to shown when the key is missing in the normal state.
      boolean showParticles = true;
      // Only an entry of type 1 under this key counts as present.
      boolean hasParticlesTag = tag.hasTagType(lookupStrings[1], 1);
      if (state == 0) {
         showParticles = hasParticlesTag;
      } else if (hasParticlesTag) {
         showParticles = tag.getBoolean(lookupStrings[1]);
      }

      return new PotionEffect(id, amplifier, duration, ambient, showParticles);
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public static void setUpdateCounter(int updateCounter) {
      PotionEffect.updateCounter = updateCounter;
   }

   public static int getUpdateCounter() {
      return updateCounter;
   }

   // Returns 4 while the update counter is zero, otherwise 0.
   public static int checkState() {
      int counter = getUpdateCounter();
      if (counter == 0) {
         return 4;
      }
      return 0;
   }

   // Decodes the packed string table.
   static {
      // Sixteen slots, one per decoded entry.
      String[] table = new String[16];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Each chunk's length comes from the character before it; the first chunk uses 12.
      char chunkLength = '\f';
      int pos = -1;
      setUpdateCounter(0);

      decode:
      while (true) {
         // Entries from the first packed string use key 12; after the reset below, those from the
         // second use key 74.
         int key = 12;
         pos++;
         String chunk = packed.substring(pos, pos + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            for (int index = 0; index < chars.length; index++) {
               int salt;
               // The salt cycles through seven values by character position.
               switch (index % 7) {
                  case 0:
                     salt = 37;
                     break;
                  case 1:
                     salt = 6;
                     break;
                  case 2:
                     salt = 79;
                     break;
                  case 3:
                     salt = 81;
                     break;
                  case 4:
                     salt = 126;
                     break;
                  case 5:
                     salt = 101;
                     break;
                  default:
                     salt = 15;
                     break;
               }

               // Each character is XORed with the key combined with its position's salt.
               chars[index] = (char)(chars[index] ^ (key ^ salt));
            }

            table[count++] = new String(chars).intern();
            // Mode 0 marks the second packed string, whose end stops decoding entirely.
            if (mode == 0) {
               if ((pos += chunkLength) >= packedLength) {
                  break decode;
               }

               chunkLength = packed.charAt(pos);
            } else {
               // While the first packed string has more chunks, decoding restarts from the outer
               // loop with key 12.
               if ((pos += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(pos);
                  continue decode;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '\f';
               pos = -1;
            }

            key = 74;
            pos++;
            chunk = packed.substring(pos, pos + chunkLength);
            mode = 0;
         }
      }

      lookupStrings = table;
      LOGGER = LogManager.getLogger();
   }

   private static WrappedReportException passThrough(WrappedReportException exception) {
      return exception;
   }
}
