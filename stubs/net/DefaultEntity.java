// Stand-in for the host game engine's default particle (not rebuilt here).
package net;

public class DefaultEntity extends Entity {

    public DefaultEntity(World world) {
        super(world);
    }

    private EntityRenderer entityRenderer;
    private double speed;
    private double speed3;
    private double speed4;

    public DefaultEntity(EntityRenderer entityRenderer, World world, double speed, double speed3, double speed4) {
        super(world);
        this.entityRenderer = entityRenderer;
        this.speed = speed;
        this.speed3 = speed3;
        this.speed4 = speed4;
    }
}
