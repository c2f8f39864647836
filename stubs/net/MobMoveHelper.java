// Stand-in for the host game engine's mob move helper: the speed and the wanted move that a mob's movement follows (not rebuilt here).
package net;

public class MobMoveHelper {

    protected final EntityLiving mob;
    protected double speed;
    protected boolean update;
    protected double posX;
    protected double posY;
    protected double posZ;

    public MobMoveHelper(EntityLiving mob) {
        this.mob = mob;
    }

    public void tick() {
    }

    protected float limitAngle(float current, float target, float maxChange) {
        float change = (target - current) % 360.0F;
        if (change >= 180.0F) {
            change -= 360.0F;
        }
        if (change < -180.0F) {
            change += 360.0F;
        }
        if (change > maxChange) {
            change = maxChange;
        }
        if (change < -maxChange) {
            change = -maxChange;
        }
        return current + change;
    }

    public void setMoveTo(double x, double y, double z, double speed) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.speed = speed;
        this.update = true;
    }
}
