// Stand-in for the host game engine's breedable animal entity base (not rebuilt here).
package net;

public abstract class Animal extends EntityAgeable {

    public Animal(World world) {
        super(world);
    }

    public boolean canMate(Animal value) {
        return false;
    }

    public boolean canShear() {
        return false;
    }

    public double distanceToSqr(Animal value) {
        return this.getDistanceSq(value);
    }

    public LivingEntity2 getLoveCause() {
        return null;
    }


    public PathNavigator getNavigation() {
        return this.getNavigator();
    }

    public boolean isInLove() {
        return false;
    }

    public boolean isTamed() {
        return false;
    }

    public void resetLove() {
    }

    public void setGrowingAge(int value) {
    }

    protected int getExperiencePoints(LivingEntity2 player) {
        return 0;
    }

    protected float getSoundVolume() {
        return 0.0F;
    }

    public boolean isBreedingItem(ItemStack stack) {
        return false;
    }

    public boolean isHoldingTemptingFood() {
        return false;
    }

    public boolean tryPickUpItem(LivingEntity2 livingEntityTryPickUp) {
        return false;
    }

    public void updatePassenger() {
    }

    public void updateStatus(Creature creature) {
    }

    @Override
    public void onStruckByLightning(Creature lightning) {
        this.updateStatus(lightning);
    }
    public boolean clientSide;

    public boolean canInteract() {
        return false;
    }

    public Object getSpawnData() {
        return null;
    }

    public boolean hasWool() {
        return false;
    }

    public boolean isCustomNameVisible() {
        return false;
    }
}
