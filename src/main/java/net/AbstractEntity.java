/*
 * Abstract base that passes its world straight to Entity2's constructor.
 */
package net;

public abstract class AbstractEntity extends Entity2
{

    public AbstractEntity(World world) {
        super(world);
    }
    
}
