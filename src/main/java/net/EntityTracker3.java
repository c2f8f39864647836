package net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one PointTracker per entity id for entities scoring above zero, and derives block weights
 * from the trackers' last positions. Every map access locks on the map itself.
 */
public class EntityTracker3 {
   private static Map trackers = new HashMap();
   private static long lastTickTime = 0L;

   public static void onEntityAdded(Entity2 entity3, TickContext tickContext) {
   }

   public static void untrackEntity(Entity2 entity2, TickContext tickContext) {
      int decodeKey = ReflectiveMethodInvoker.getDecodeKey();
      synchronized(trackers) {
         // With a zero key, the entity must currently be tracked, since the removed tracker is
         // refreshed without a null check.
         PointTracker tracker = (PointTracker)trackers.remove(IntegerCache.boxInt(entity2.getId()));
         if(decodeKey != 0) {
            if(tracker != null) {
               tracker.refresh(tickContext);
            }
         } else {
            tracker.refresh(tickContext);
         }

      }
   }

   public static void tick(TickContext tickContext) {
      int decodeKey = ReflectiveMethodInvoker.getDecodeKey();
      long currentTimeMillis = System.currentTimeMillis();
      // with a non-zero key, ticks are throttled to one per 50 ms
      if(decodeKey == 0 || currentTimeMillis >= lastTickTime + 50L) {
         lastTickTime = currentTimeMillis;
         synchronized(trackers) {
            // Trackers are added and removed before updateTracking, so an entity that newly scores
            // above zero is updated in the same tick.
            refreshTrackers(tickContext);
            if(trackers.size() <= 0) {
               return;
            }

            Iterator iterator = trackers.values().iterator();
            while(iterator.hasNext()) {
               ((PointTracker)iterator.next()).updateTracking(tickContext);
            }
         }
      }

   }

   private static void refreshTrackers(TickContext tickContext) {
      int checkKey = ReflectiveMethodInvoker.checkKey();

      try {
         World world = tickContext.getWorld();
         // With a null world, the tracker set is left exactly as it was.
         if(checkKey == 0 && world == null) {
            return;
         }

         Iterator iterator = world.getEntities().iterator();
         if(checkKey != 0) {
            // with a non-zero key, entities are taken without a hasNext check until one scores zero
            while(entityScore((Entity2)iterator.next()) != 0) {
            }

            return;
         }

         while(iterator.hasNext()) {
            Entity2 entity = (Entity2)iterator.next();
            // An existing tracker is kept, not replaced. An entity scoring zero or less loses its
            // tracker, and that tracker is refreshed once.
            if(entityScore(entity) > 0) {
               Integer id = IntegerCache.boxInt(entity.getId());
               if(trackers.get(id) == null) {
                  trackers.put(id, new PointTracker(entity));
               }
            } else {
               PointTracker tracker = (PointTracker)trackers.remove(IntegerCache.boxInt(entity.getId()));
               if(tracker != null) {
                  tracker.refresh(tickContext);
               }
            }
         }
      } catch(WrappedReportException e) {
         throw wrap(e);
      }
   }

   public static int scoreFor(BlockPos blockPos, int packed) {
      return clampScore(proximityWeight(blockPos), packed);
   }

   public static int scoreFor(Entity2 entity, int packed) {
      return clampScore((double)entityScore(entity), packed);
   }

   public static int clampScore(double weight, int packed) {
      int checkKey = ReflectiveMethodInvoker.checkKey();
      if(checkKey != 0) {
         // with a non-zero key only the sign of the weight is returned
         return weight > 0.0D ? 1 : (weight == 0.0D ? 0 : -1);
      }

      // A weight of zero or less leaves the packed value unchanged.
      if(weight <= 0.0D) {
         return packed;
      }

      // Weights up to 15 scale to at most 240, which fits the low byte. For example, weight 7.5
      // gives 120, so packed 0x12340050 (low byte 80) becomes 0x12340078. The upper 24 bits are
      // never changed.
      int scaled = (int)(weight * 16.0D);
      // raise the low byte of the packed value to the scaled weight
      if(scaled > (packed & 255)) {
         packed = packed & -256 | scaled;
      }

      return packed;
   }

   public static double proximityWeight(BlockPos blockPos) {
      int checkKey = ReflectiveMethodInvoker.checkKey();
      double best = 0.0D;
      synchronized(trackers) {
         Iterator iterator = trackers.values().iterator();
         if(checkKey != 0) {
            // with a non-zero key this loop is only left by an exception
            boolean checkNext = false;
            while(true) {
               if(checkNext) {
                  checkNext = !iterator.hasNext();
               } else {
                  checkNext = ((PointTracker)iterator.next()).getLastFace() == 0;
               }
            }
         }

         while(iterator.hasNext()) {
            PointTracker tracker = (PointTracker)iterator.next();
            int lastFace = tracker.getLastFace();
            // Trackers whose last face is zero or less never contribute.
            if(lastFace <= 0) {
               continue;
            }

            double lastX = tracker.getLastX();
            double lastY = tracker.getLastY();
            double lastZ = tracker.getLastZ();
            double dx = (double)blockPos.getX() - lastX;
            double dy = (double)blockPos.getY() - lastY;
            double dz = (double)blockPos.getZ() - lastZ;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            // solid trackers get a weaker, shorter-reaching value unless Log.isDaylight() holds
            if(tracker.isSolid() && !Log.isDaylight()) {
               // Doubling the squared distance cuts the reach to about 5.3 blocks (7.5 / sqrt 2).
               // A face of 15 drops to 13.
               lastFace = Log.clamp(lastFace - 2, 0, 15);
               distanceSq *= 2.0D;
            }

            // 56.25 is the square of the 7.5 block range
            if(distanceSq <= 56.25D) {
               // The weight falls linearly from lastFace at distance 0 to 0 at 7.5 blocks. For
               // example, face 15 at distance 3 gives 15 * (1 - 0.4) = 9.0.
               double weight = (double)lastFace * (1.0D - Math.sqrt(distanceSq) / 7.5D);
               if(weight > best) {
                  best = weight;
               }
            }
         }
      }

      // The result is 0 when no tracker is in range.
      return Log.clamp(best, 0.0D, 15.0D);
   }

   public static int itemScore(ItemStack stack) {
      int decodeKey = ReflectiveMethodInvoker.getDecodeKey();

      try {
         if(decodeKey != 0 && stack == null) {
            return 0;
         }

         // With a zero key, stack must not be null.
         Item item = stack.getItem();
         if(decodeKey == 0) {
            // with a zero key only this comparison is made
            return item == Items.FIRST_ITEM ? Blocks.SEVENTH_ITEM_BLOCK.getLightLevel() / 2 : 0;
         }

         if(item instanceof ItemPlacer) {
            WorldBlock block = ((ItemPlacer)item).getBlock();
            if(block != null) {
               return block.getLightLevel();
            }
         }

         if(item == Items.FIRST_ITEM) {
            return Blocks.FIRST_ITEM_BLOCK.getLightLevel();
         }

         if(item == Items.SECOND_ITEM) {
            return 10;
         }

         if(item == Items.THIRD_ITEM) {
            return 10;
         }

         if(item == Items.FOURTH_ITEM) {
            return 8;
         }

         if(item == Items.FIFTH_ITEM) {
            return 8;
         }

         if(item == Items.SIXTH_ITEM) {
            return 8;
         }

         // Integer division rounds down, so a light level of 15 gives 7.
         return item == Items.SEVENTH_ITEM ? Blocks.SEVENTH_ITEM_BLOCK.getLightLevel() / 2 : 0;
      } catch(WrappedReportException e) {
         throw wrap(e);
      }
   }

   public static int entityScore(Entity2 entity) {
      int decodeKey = ReflectiveMethodInvoker.getDecodeKey();

      try {
         if(decodeKey == 0) {
            // with a zero key only the living-entity test is made
            return entity instanceof LivingEntity2 ? 1 : 0;
         }

         if(entity == Log.getClient().getPlayer() && !Log.isReady()) {
            return 0;
         }

         if(entity instanceof LivingEntity2 && ((LivingEntity2)entity).isSpectating()) {
            return 0;
         }

         // The first matching check wins. For example, an attackable Creeper scores 15 before its
         // swell progress is looked at.
         if(entity.isAttackable()) {
            return 15;
         }

         if(entity instanceof Projectile) {
            return 15;
         }

         if(entity instanceof PrimedTnt) {
            return 15;
         }

         if(entity instanceof FlamingMob) {
            return ((FlamingMob)entity).isCharged() ? 15 : 10;
         }

         if(entity instanceof LimbEntity) {
            return (double)((LimbEntity)entity).speed > 0.6D ? 13 : 8;
         }

         if(entity instanceof Creeper && (double)((Creeper)entity).getSwellProgress(0.0F) > 0.001D) {
            return 15;
         }

         if(entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity)entity;
            // A living entity scores the higher of its held item and armor slot 4.
            return Math.max(itemScore(livingEntity.getHeldItem()), itemScore(livingEntity.getArmorStack(4)));
         }

         if(entity instanceof ItemEntity2) {
            return itemScore(getHeldItem((ItemEntity2)entity));
         }

         return 0;
      } catch(WrappedReportException e) {
         throw wrap(e);
      }
   }

   public static void updateAll(TickContext tickContext) {
      int checkKey = ReflectiveMethodInvoker.checkKey();
      synchronized(trackers) {
         Iterator iterator = trackers.values().iterator();
         // with a non-zero key the first element is taken without a hasNext check
         boolean skipCheck = checkKey != 0;
         // Every tracker is removed before it is refreshed, so the map is empty afterwards.
         while(skipCheck || iterator.hasNext()) {
            skipCheck = false;
            PointTracker pointTracker = (PointTracker)iterator.next();
            // Removing through the iterator keeps the iteration valid while the map shrinks.
            iterator.remove();
            pointTracker.refresh(tickContext);
         }

      }
   }

   public static void clearTrackers() {
      synchronized(trackers) {
         trackers.clear();
      }
   }

   public static int trackerCount() {
      synchronized(trackers) {
         return trackers.size();
      }
   }

   public static ItemStack getHeldItem(ItemEntity2 itemEntity2) {
      return itemEntity2.getItemContainer().getObject(10);
   }

   /**
    * Returns its argument unchanged; callers throw the result.
    */
   private static WrappedReportException wrap(WrappedReportException reportException) {
      return reportException;
   }
}
