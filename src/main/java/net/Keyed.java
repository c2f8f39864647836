/*
 * Picks a child by weight from a list of ResourceListener entries and returns its TextureRegion
 * scaled by this object's factors. Entries come in through add. getWeight sums their weights, and
 * pick draws a number below that sum and walks the list, subtracting weights until the number
 * turns negative. Because getValue returns pick, an instance can sit in another one's list as a
 * weighted entry.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Keyed implements ResourceListener {
   private final ResourceKey2 owner;
   private final SoundCategory context;
   private double scaleX;
   private double scaleY;
   private final List children = Lists.newArrayList();
   private final Random random = new Random();

   public Keyed(ResourceKey2 key, double scaleX, double scaleY, SoundCategory context) {
      this.owner = key;
      this.scaleY = scaleY;
      this.scaleX = scaleX;
      this.context = context;
   }

   @Override
   public int getWeight() {
      int[] ordinalCache = ResourceLoader.getOrdinalCache();
      int total = 0;

      Iterator iterator = this.children.iterator();
      // without the cache the first child is taken before any hasNext check
      boolean unchecked = ordinalCache == null;

      while(unchecked || iterator.hasNext()) {
         unchecked = false;
         total += ((ResourceListener)iterator.next()).getWeight();
      }

      return total;
   }

   public TextureRegion pick() {
      int[] ordinalCache = ResourceLoader.getOrdinalCache();
      int weight = this.getWeight();
      int value;
      if (ordinalCache != null) {
         if (this.children.isEmpty() || weight == 0) {
            // Returns the default before drawing, since Random.nextInt(0) would throw
            // IllegalArgumentException.
            return ResourceLoader.DEFAULT_TRANSFORM;
         }

         // Example: child weights 3 and 5 give a total of 8, and a draw of 4 becomes 1 after the
         // first child and -4 after the second, so the second is chosen.
         value = this.random.nextInt(weight);
      } else {
         // Without the cache a non-empty list starts at 0, so the first child with a positive
         // weight wins.
         value = this.children.isEmpty() ? 1 : 0;
      }

      Iterator iterator = this.children.iterator();
      boolean unchecked = ordinalCache == null;

      while(unchecked || iterator.hasNext()) {
         unchecked = false;
         ResourceListener tx = (ResourceListener)iterator.next();
         value -= tx.getWeight();
         if (value < 0) {
            TextureRegion region = (TextureRegion)tx.getValue();
            region.setX(region.getX() * this.scaleX);
            region.setY(region.getY() * this.scaleY);
            return region;
         }
      }

      return ResourceLoader.DEFAULT_TRANSFORM;
   }

   public void add(ResourceListener e) {
      this.children.add(e);
   }

   public ResourceKey2 getOwner() {
      return this.owner;
   }

   public SoundCategory getContext() {
      return this.context;
   }

   @Override
   public Object getValue() {
      return this.pick();
   }
}
