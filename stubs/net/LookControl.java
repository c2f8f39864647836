// Stand-in for the host game engine's mob look helper (not rebuilt here).
package net;

public class LookControl {

    private final EntityLiving entity;
    private double posX;
    private double posY;
    private double posZ;
    private float deltaLookYaw;
    private float deltaLookPitch;
    private boolean isLooking;

    public LookControl(EntityLiving entity) {
        this.entity = entity;
    }

    public void setLookPosition(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.deltaLookYaw = deltaYaw;
        this.deltaLookPitch = deltaPitch;
        this.isLooking = true;
    }

    public void setLookAt(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.setLookPosition(x, y, z, deltaYaw, deltaPitch);
    }

    public void setLookPositionWithEntity(Entity2 target, float deltaYaw, float deltaPitch) {
        this.setLookPosition(target.posX, target.posY + (double) target.getEyeHeight(), target.posZ, deltaYaw, deltaPitch);
    }

    public void setLookAt(Entity2 target, float deltaYaw, float deltaPitch) {
        this.setLookPositionWithEntity(target, deltaYaw, deltaPitch);
    }

    public void lookAt(Entity2 target, float deltaYaw, float deltaPitch) {
        this.setLookPositionWithEntity(target, deltaYaw, deltaPitch);
    }
}
