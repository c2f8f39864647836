// Stand-in for the host game engine's body particle (not rebuilt here).
package net;

public class BodyEntity extends Entity {

    public BodyEntity(World world) {
        super(world);
    }

    private World world2;
    private double speed;
    private double speed2;
    private double speed3;
    private double speed4;
    private double speed5;
    private double speed6;

    public BodyEntity(World world2, double speed, double speed2, double speed3, double speed4, double speed5, double speed6) {
        super(world2);
        this.world2 = world2;
        this.speed = speed;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.speed4 = speed4;
        this.speed5 = speed5;
        this.speed6 = speed6;
    }
}
