/*
 * A square region centred on (x, y) whose side length animates over time from target toward
 * current, with each edge clamped to ±limit. Containment checks, edge distances and the edge
 * getters all read the size through getProgress, and that call finalizes a finished animation.
 * Each setter stores its value and then notifies a snapshot of the listeners. A static flag shared
 * by all instances switches the containment tests, the zoom state, edge clamping and the
 * notification loops to other branches, and edgeMargin can flip that flag.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class AnimatedViewport {
   
   private double x, y, target, current, damping, speed;
   private long startTime, endTime;
   private int limit, level, step;
   
   private final List listeners;
   
   // Shared switch that changes how edges, states and notifications behave; flipped by edgeMargin.
   private static boolean toggled;
   
   static {
      if (!isUntoggled()) {
         setToggled(true);
      }
   }
   
   /**
    * Defaults give a side of 60000000, so each half-extent is 30000000 before the edge getters
    * clamp it to the limit of 29999984.
    */
   public AnimatedViewport() {
      this.target = 60000000;
      this.current = 60000000;
      this.listeners = Lists.newArrayList();
      this.limit = 29999984;
      this.damping = 0.2d;
      this.speed = 5d;
      this.level = 15;
      this.step = 5;
      this.x = 0;
      this.y = 0;
      if (isToggled()) {
         Entity2.setTags(new String[1]);
      }
   }
   
   /**
    * A grid position covers the unit cell [x, x+1), so the tests are strict: with a left edge of
    * -50, x=-51 is outside and x=-50 is inside.
    */
   public boolean containsExtent(final GridPosition extent) {
      if (isToggled()) return extent.getX() + 1 != this.getLeftEdge();
      return extent.getX() + 1 > this.getLeftEdge() ? extent.getX() < this.getRightEdge() ? extent.getY() + 1 > this.getTopEdge() ? extent.getY() < this.getBottomEdge() : false : false : false;
   }
   
   public boolean containsBox(final Box box) {
      if (isToggled()) return box.getMaxX() != this.getLeftEdge();
      return box.getMaxX() > this.getLeftEdge() ? box.getMinX() < this.getRightEdge() ? box.getMaxY() > this.getTopEdge() ? box.getMinY() < this.getBottomEdge() : false : false : false;
   }
   
   public boolean containsFrame(final AxisAlignedBB frame) {
      if (isToggled()) return frame.maxX != this.getLeftEdge();
      return frame.maxX > this.getLeftEdge() ? frame.minX < this.getRightEdge() ? frame.maxY > this.getTopEdge() ? frame.minY < this.getBottomEdge() : false : false : false;
   }
   
   public double clampOffset(final Entity2 entity) {
      return this.edgeMargin(entity.posX, entity.posY);
   }
   
   /**
    * Returns the signed distance to the nearest edge, negative once the point is outside. With
    * edges at ±50, x=0 gives 50 and x=60 gives -10.
    */
   public double edgeMargin(final double x, final double y) {
      final boolean flag = isToggled();
      final double toTop = y - this.getTopEdge();
      final double toBottom = this.getBottomEdge() - y;
      final double nearest = Math.min(Math.min(Math.min(x - this.getLeftEdge(), this.getRightEdge() - x), toTop), toBottom);
      // When Entity2 has no tags, the shared flag is inverted, which changes the behaviour of
      // every instance.
      if (Entity2.getTags() != null) return nearest;
      setToggled(!flag);
      return nearest;
   }
   
   /**
    * The size moves from target toward current, so current below target means the region is
    * shrinking.
    */
   public ZoomState getZoomState() {
      if (isToggled()) {
         return this.current <= this.target ? ZoomState.STATIONARY : ZoomState.GROWING;
      }
      if (this.current < this.target) return ZoomState.SHRINKING;
      if (this.current > this.target) return ZoomState.GROWING;
      return ZoomState.STATIONARY;
   }
   
   /**
    * @return the lowest x that will be within the view.
    */
   public double getLeftEdge() {
      boolean flag = isUntoggled();
      // Reading any edge goes through getProgress, so it may finish an animation and fire onFall
      // listeners.
      double x = this.x - this.getProgress() / 2.0d;
      if (flag && x < -this.limit) {
         x = -this.limit;
      }
      return x;
   }
   
   /**
    * @return the lowest y that will be within the view.
    */
   public double getTopEdge() {
      boolean flag = isUntoggled();
      double y = this.y - this.getProgress() / 2.0d;
      if (flag && y < -this.limit) {
         y = -this.limit;
      }
      return y;
   }
   
   public double getRightEdge() {
      boolean flag = isUntoggled();
      double x = this.x + this.getProgress() / 2.0d;
      if (flag && x > this.limit) {
         x = this.limit;
      }
      return x;
   }
   
   public double getBottomEdge() {
      boolean flag = isToggled();
      double y = this.y + this.getProgress() / 2.0d;
      if (!flag && y > this.limit) {
         y = this.limit;
      }
      return y;
   }
   
   public double getX() {
      return this.x;
   }
   
   public double getY() {
      return this.y;
   }
   
   public void setPosition(final double x, final double y) {
      final boolean flag = isToggled();
      this.x = x;
      this.y = y;
      final Iterator iterator = this.copyListeners().iterator();
      // When toggled, the first listener is fetched without a hasNext check.
      boolean first = flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onMove(this, x, y);
      }
   }
   
   /**
    * @return the current size, interpolated while an animation runs.
    */
   public double getProgress() {
      final boolean flag = isUntoggled();
      if (!flag || this.getZoomState() == ZoomState.STATIONARY) return this.target;
      final double fraction = (float) (System.currentTimeMillis() - this.startTime) / (this.endTime - this.startTime);
      if (fraction < 1.0d) return this.target + (this.current - this.target) * fraction;
      // Once the time has elapsed, the end size is committed and the state becomes stationary.
      this.setTarget(this.current);
      return this.target;
   }
   
   /**
    * Gives the milliseconds until endTime while an animation runs, and 0 when stationary if the
    * flag is unset.
    */
   public long getRemainingTime() {
      if (isToggled()) return this.endTime - System.currentTimeMillis();
      if (this.getZoomState() != ZoomState.STATIONARY) return this.endTime - System.currentTimeMillis();
      return 0L;
   }
   
   public double getCurrent() {
      return this.current;
   }
   
   /**
    * Setting target and current equal, with startTime equal to endTime, makes the state STATIONARY
    * and the velocity zero at once.
    */
   public void setTarget(final double target) {
      final boolean flag = isToggled();
      this.target = target;
      this.current = target;
      this.endTime = System.currentTimeMillis();
      this.startTime = this.endTime;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onFall(this, target);
      }
   }
   
   /**
    * Starts an animation of the given duration in milliseconds, measured from the current system
    * time.
    */
   public void animateTo(final double target, final double current, final long duration) {
      final boolean flag = isToggled();
      this.target = target;
      this.current = current;
      this.startTime = System.currentTimeMillis();
      this.endTime = this.startTime + duration;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onTeleport(this, target, current, duration);
      }
   }
   
   /**
    * Listeners are iterated over a copy, so a callback that adds a listener does not modify the
    * list being traversed.
    */
   protected List copyListeners() {
      return Lists.newArrayList(this.listeners);
   }
   
   public void addListener(final EntityListener listener) {
      this.listeners.add(listener);
   }
   
   public void setLimit(final int limit) {
      this.limit = limit;
   }
   
   public int getLimit() {
      return this.limit;
   }
   
   public double getSpeed() {
      return this.speed;
   }
   
   public void setSpeed(final double speed) {
      final boolean flag = isToggled();
      this.speed = speed;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onPush(this, speed);
      }
   }
   
   public double getDamping() {
      return this.damping;
   }
   
   public void setDamping(final double damping) {
      final boolean flag = isUntoggled();
      this.damping = damping;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = !flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onScale(this, damping);
      }
   }
   
   /**
    * Size change per millisecond. For example, target 100, current 200 and duration 1000 give 0.1.
    */
   public double getVelocity() {
      boolean flag = isToggled();
      if (!flag && this.endTime == this.startTime) return 0.0d;
      return Math.abs(this.target - this.current) / (this.endTime - this.startTime);
   }
   
   public int getLevel() {
      return this.level;
   }
   
   public void setLevel(final int level) {
      final boolean flag = isToggled();
      this.level = level;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onDamage(this, level);
      }
   }
   
   public int getStep() {
      return this.step;
   }
   
   public void setStep(final int step) {
      final boolean flag = isUntoggled();
      this.step = step;
      final Iterator iterator = this.copyListeners().iterator();
      boolean first = !flag;
      while (first || iterator.hasNext()) {
         first = false;
         ((EntityListener) iterator.next()).onHeal(this, step);
      }
   }
   
   /**
    * Static, so one call switches the behaviour of every instance at once.
    */
   public static void setToggled(final boolean value) {
      toggled = value;
   }
   
   public static boolean isToggled() {
      return toggled;
   }
   
   public static boolean isUntoggled() {
      return !isToggled();
   }
}
