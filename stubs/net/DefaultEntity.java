// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class DefaultEntity extends Entity {

    public DefaultEntity(World world) {
        super(world);
    }
}
