package net;

/**
 * Receives one pair of double coordinates through a single callback.
 */
public interface PointConsumer {
   void accept(double x,double y);
}
