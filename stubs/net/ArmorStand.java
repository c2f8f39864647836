// Stand-in for the host game engine's armour stand entity (not rebuilt here).
package net;

public class ArmorStand extends LivingEntity {
    private Rotations headRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations bodyRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations leftArmRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations rightArmRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations leftLegRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations rightLegRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private boolean armsShown;
    private boolean brimHidden;

    public ArmorStand(final World world) {
        super(world);
    }

    public Rotations getHeadRotation() {
        return this.headRotation;
    }

    public Rotations getBodyRotation() {
        return this.bodyRotation;
    }

    public Rotations getLeftArmRotation() {
        return this.leftArmRotation;
    }

    public Rotations getRightArmRotation() {
        return this.rightArmRotation;
    }

    public Rotations getLeftLegRotation() {
        return this.leftLegRotation;
    }

    public Rotations getRightLegRotation() {
        return this.rightLegRotation;
    }

    public boolean isArmsShown() {
        return this.armsShown;
    }

    public boolean isBrimHidden() {
        return this.brimHidden;
    }
}
