package net;

public abstract class AbstractEntity extends Entity2
{

    public AbstractEntity(World2 world) {
        super(world);
    }
    
}
