/*
 * Relays entity events to the owner's viewport and ignores the AnimatedViewport argument. A fall
 * sets the target, a teleport starts an animation and a move sets the position. Damage sets the
 * level, heal sets the step, scale sets the damping and push sets the speed.
 */
package net;

class ForwardingSoundListener implements EntityListener
{
  final ChildPanel owner;
  
  ForwardingSoundListener(final ChildPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onFall(final AnimatedViewport animatedViewport, final double n) {
    // The viewport is looked up on every event, so each event reaches whichever viewport the owner
    // holds at that moment.
    this.owner.getViewport().setTarget(n);
  }
  
  @Override
  public void onTeleport(final AnimatedViewport animatedViewport, final double n, final double n2, final long n3) {
    this.owner.getViewport().animateTo(n, n2, n3);
  }
  
  @Override
  public void onMove(final AnimatedViewport animatedViewport, final double n, final double n2) {
    this.owner.getViewport().setPosition(n, n2);
  }
  
  @Override
  public void onDamage(final AnimatedViewport animatedViewport, final int n) {
    this.owner.getViewport().setLevel(n);
  }
  
  @Override
  public void onHeal(final AnimatedViewport animatedViewport, final int n) {
    this.owner.getViewport().setStep(n);
  }
  
  @Override
  public void onScale(final AnimatedViewport animatedViewport, final double n) {
    this.owner.getViewport().setDamping(n);
  }
  
  @Override
  public void onPush(final AnimatedViewport animatedViewport, final double n) {
    this.owner.getViewport().setSpeed(n);
  }
}
