/*
 * Abstract creature base that overrides two checks so every subclass is never silent and never
 * attacks a player.
 */
package net;

public abstract class AbstractMob extends EntityCreature implements Marker2{

   public AbstractMob(World world) {
      super(world);
   }


   @Override
   public boolean isSilent(){
	   return false;
   }
   
  @Override
  public boolean canAttackPlayer(LivingEntity2 player){
	  return false;
  }
}
