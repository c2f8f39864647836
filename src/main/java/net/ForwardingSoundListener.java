package net;

class ForwardingSoundListener implements EntityListener
{
  final ChildPanel owner;
  
  ForwardingSoundListener(final ChildPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public void onFall(final AnimatedViewport animatedViewport, final double n) {
    this.owner.getViewport().applyFall(n);
  }
  
  @Override
  public void onTeleport(final AnimatedViewport animatedViewport, final double n, final double n2, final long n3) {
    this.owner.getViewport().teleport(n, n2, n3);
  }
  
  @Override
  public void onMove(final AnimatedViewport animatedViewport, final double n, final double n2) {
    this.owner.getViewport().move(n, n2);
  }
  
  @Override
  public void onDamage(final AnimatedViewport animatedViewport, final int n) {
    this.owner.getViewport().damage(n);
  }
  
  @Override
  public void onHeal(final AnimatedViewport animatedViewport, final int n) {
    this.owner.getViewport().heal(n);
  }
  
  @Override
  public void onScale(final AnimatedViewport animatedViewport, final double n) {
    this.owner.getViewport().scale(n);
  }
  
  @Override
  public void onPush(final AnimatedViewport animatedViewport, final double n) {
    this.owner.getViewport().push(n);
  }
}
