/*
 * Callback interface for events on an AnimatedViewport, each passing the view plus the event's
 * amount, position or time.
 */
package net;

public interface EntityListener
{
	void onFall(AnimatedViewport view, double distance);
	
	void onTeleport(AnimatedViewport view, double x, double y, long time);
	
	void onMove(AnimatedViewport view, double x, double y);
	
	void onDamage(AnimatedViewport view, int damage);
	
	void onHeal(AnimatedViewport view, int heal);
	
	void onScale(AnimatedViewport view, double factor);
	
	void onPush(AnimatedViewport view, double force);
}
