/*
 * Operations for an object that takes packets and reports its status, speed and activity.
 */
package net;

public interface PacketHandler {

	void onPacket(SlotHistory packet);
	
	Element getStatus();

	void setSpeed(float speed, int expire);
	
	boolean isActive();

}
