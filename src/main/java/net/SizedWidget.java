/*
 * Config entry holding a double value with a fixed origin and maximum, which can pass moves on to
 * a PointConsumer.
 */
package net;

public class SizedWidget extends ConfigEntry2 {
   private final double originX;
   private final double originY;
   private final double maxValue;
   private double value;
   private PointConsumer listener;

   public SizedWidget(final String name, final Module3 module, final double originX, final double originY, final double value, final double maxValue) {
		super(name, module);
      this.originX = originX;
      this.originY = originY;
      this.maxValue = maxValue;
      this.value = value;
   }

   public SizedWidget(final String name, final Module3 module, final double originX, final double originY, final double value, final double maxValue, final PointConsumer listener) {
      this(name, module, originX, originY, value, maxValue);
      this.listener = listener;
   }

	/**
	 * Without a listener, as with the shorter constructor, moves are dropped; the stored origin
	 * never changes.
	 */
	public void moveTo(double x, double y) {
      if (this.listener != null) {
         this.listener.accept(x, y);
      }
   }

	public double getValue() {
      // A maximum of exactly 1.0 makes the value read truncated toward zero, e.g. 0.7 reads as
      // 0.0; any other maximum returns it unchanged.
      return (double)(this.maxValue == 1.0D ? (int) this.value : this.value);
   }

	public int getIntValue() {
      return (int)this.getValue();
   }

	public double getMaxValue() {
      return this.maxValue;
   }

	public double getOriginY() {
      return this.originY;
   }

	public double getOriginX() {
      return this.originX;
   }

	/**
	 * The value is not clamped to maxValue here.
	 */
	public void setValue(double value) {
      this.value = value;
   }
}
