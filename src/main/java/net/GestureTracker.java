package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class GestureTracker {
   private final List points = Lists.newArrayList();
   private final LivingEntity owner;
   private int startTick;
   private int endTick;
   private int lastTick;
   private boolean ended;
   private boolean pending;
   private String state;
   private static final String[] STRINGS;

   public GestureTracker(LivingEntity owner) {
      this.owner = owner;
   }

   public void finishGesture() {
      this.resetState();
      if (this.owner.isOnLadder()) {
         WorldBlock block = this.owner.world.getBlockState(new BlockPos(this.owner.posX, this.owner.getBoundingBox().minY, this.owner.posZ)).getBlock();
         if (block == Blocks2.ladder) {
            this.state = STRINGS[10];
            return;
         }

         if (block == Blocks2.vine) {
            this.state = STRINGS[9];
         }
         return;
      }

      if (this.owner.isInWater()) {
         this.state = STRINGS[7];
      }
   }

   public void addPoint(DamageSource style, float health, float damage) {
      this.clearTracking();
      this.finishGesture();
      ItemInfo entry = new ItemInfo(style, this.owner.ticksExisted, health, damage, this.state, this.owner.fallDistance);
      this.points.add(entry);
      this.startTick = this.owner.ticksExisted;
      this.pending = true;
      if (entry.isCombatDamage() && !this.ended && this.owner.isAlive()) {
         this.ended = true;
         this.endTick = this.owner.ticksExisted;
         this.lastTick = this.endTick;
         this.owner.sendEnterCombat();
      }
   }

   public Element getResult() {
      if (this.points.size() == 0) {
         return new ChatMessage(STRINGS[1], new Object[]{this.owner.getDisplayName()});
      }

      ItemInfo anchor = this.findAnchor();
      ItemInfo last = (ItemInfo)this.points.get(this.points.size() - 1);
      Element lastAttackerName = last.getAttackerName();
      Entity2 lastAttacker = last.getStyle().getSecondary();
      if (anchor != null && last.getStyle() == DamageSource.primary) {
         Element anchorAttackerName = anchor.getAttackerName();
         if (anchor.getStyle() == DamageSource.primary || anchor.getStyle() == DamageSource.secondary) {
            return new ChatMessage(STRINGS[3] + this.getLabel(anchor), new Object[]{this.owner.getDisplayName()});
         }

         if (anchorAttackerName != null && (lastAttackerName == null || !anchorAttackerName.equals(lastAttackerName))) {
            Entity2 anchorAttacker = anchor.getStyle().getSecondary();
            ItemStack item = anchorAttacker instanceof LivingEntity ? ((LivingEntity)anchorAttacker).getHeldItem() : null;
            if (item != null && item.hasDisplayName()) {
               return new ChatMessage(STRINGS[5], new Object[]{this.owner.getDisplayName(), anchorAttackerName, item.getTextComponent()});
            }
            return new ChatMessage(STRINGS[4], new Object[]{this.owner.getDisplayName(), anchorAttackerName});
         }

         if (lastAttackerName != null) {
            ItemStack item = lastAttacker instanceof LivingEntity ? ((LivingEntity)lastAttacker).getHeldItem() : null;
            if (item != null && item.hasDisplayName()) {
               return new ChatMessage(STRINGS[8], new Object[]{this.owner.getDisplayName(), lastAttackerName, item.getTextComponent()});
            }
            return new ChatMessage(STRINGS[0], new Object[]{this.owner.getDisplayName(), lastAttackerName});
         }

         return new ChatMessage(STRINGS[6], new Object[]{this.owner.getDisplayName()});
      }

      return last.getStyle().toPacket(this.owner);
   }

   // Prefers the player with the highest damage if it reaches a third of the top living attacker's damage.
   public LivingEntity getBestTarget() {
      LivingEntity bestLiving = null;
      LivingEntity2 bestPlayer = null;
      float livingDamage = 0.0F;
      float playerDamage = 0.0F;
      Iterator iterator = this.points.iterator();

      while(iterator.hasNext()) {
         ItemInfo entry = (ItemInfo)iterator.next();
         if (entry.getStyle().getSecondary() instanceof LivingEntity2 && (bestPlayer == null || entry.getDamage() > playerDamage)) {
            playerDamage = entry.getDamage();
            bestPlayer = (LivingEntity2)entry.getStyle().getSecondary();
         }

         if (entry.getStyle().getSecondary() instanceof LivingEntity && (bestLiving == null || entry.getDamage() > livingDamage)) {
            livingDamage = entry.getDamage();
            bestLiving = (LivingEntity)entry.getStyle().getSecondary();
         }
      }

      if (bestPlayer != null && playerDamage >= livingDamage / 3.0F) {
         return bestPlayer;
      } else {
         return bestLiving;
      }
   }

   private ItemInfo findAnchor() {
      ItemInfo fallEntry = null;
      ItemInfo labelledEntry = null;
      float maxDamage = 0.0F;
      float maxFall = 0.0F;

      for(int index = 0; index < this.points.size(); ++index) {
         ItemInfo entry = (ItemInfo)this.points.get(index);
         ItemInfo previous = index > 0 ? (ItemInfo)this.points.get(index - 1) : null;
         if ((entry.getStyle() == DamageSource.primary || entry.getStyle() == DamageSource.secondary) && entry.getFallDistance() > 0.0F && (fallEntry == null || entry.getFallDistance() > maxFall)) {
            if (index > 0) {
               fallEntry = previous;
            } else {
               fallEntry = entry;
            }
            maxFall = entry.getFallDistance();
         }

         if (entry.getState() != null && (labelledEntry == null || entry.getDamage() > maxDamage)) {
            labelledEntry = entry;
            maxDamage = entry.getDamage();
         }
      }

      if (maxFall > 5.0F && fallEntry != null) {
         return fallEntry;
      } else if (maxDamage > 5 && labelledEntry != null) {
         return labelledEntry;
      } else {
         return null;
      }
   }

   private String getLabel(ItemInfo entry) {
      return entry.getState() == null?STRINGS[2]:entry.getState();
   }

   public int getDuration() {
      return this.ended?this.owner.ticksExisted - this.endTick:this.lastTick - this.endTick;
   }

   private void resetState() {
      this.state = null;
   }

   public void clearTracking() {
      int timeout = this.ended?300:100;
      if (this.pending && (!this.owner.isAlive() || this.owner.ticksExisted - this.startTick > timeout)) {
         boolean wasEnded = this.ended;
         this.pending = false;
         this.ended = false;
         this.lastTick = this.owner.ticksExisted;
         if (wasEnded) {
            this.owner.sendEndCombat();
         }

         this.points.clear();
      }
   }

   public LivingEntity getOwner() {
      return this.owner;
   }

   private static WrappedReportException propagate(WrappedReportException exception) {
      return exception;
   }

   // Decodes the string table from two length-prefixed blocks.
   static {
      String[] decoded = new String[11];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0011';
      int position = -1;
      int key = 118;
      boolean secondPart = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 64;
                  break;
               case 1:
                  mask = 62;
                  break;
               case 2:
                  mask = 48;
                  break;
               case 3:
                  mask = 97;
                  break;
               case 4:
                  mask = 97;
                  break;
               case 5:
                  mask = 8;
                  break;
               default:
                  mask = 20;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         if ((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }

         if (secondPart) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = '\u0005';
         position = -1;
         key = 87;
         secondPart = true;
      }

      STRINGS = decoded;
   }
}
