/*
 * Extends path following so that an entity can still move toward a target when no path is found.
 * Each path request records the target block; each update either follows the current path or, once
 * the path is done, steers the move helper straight at the recorded target until it is within
 * reach. A non-null PathNavigator key makes moveToEntity return true at once and turns each update
 * into clearing the target.
 */
package net;

public class EntityTrackerRenderer extends PathFollower {
    private BlockPos targetPos;

    public EntityTrackerRenderer(EntityCreature par1EntityLiving, World par2World) {
        super(par1EntityLiving, par2World);
    }

    @Override
    public SourceList computePath(BlockPos pos)
    {
        // Remembered so that updateNavigation can steer straight to this block once the path is
        // finished.
        this.targetPos = pos;
        return super.computePath(pos);
    }
    
    @Override
    public SourceList findPathToEntity(Entity2 entity)
    {
        this.targetPos = new BlockPos(entity);
        return super.findPathToEntity(entity);
    }

    @Override
    public boolean moveToEntity(Entity2 entity, double speed)
    {
    	String key = PathNavigator.getKey();
    	SourceList path = findPathToEntity(entity);
    	
        // With a key set, this reports success without storing the path, even when one was found.
        if (key != null)
        {
            return true;
        }
        if (path != null)
        {
        	return this.setPath(path, speed);
        }
        else
        {
            // With no path, the target and speed are kept so that updateNavigation steers there
            // directly.
            this.targetPos = new BlockPos(entity);
            this.speed = speed;
            return true;
        }
    }

    @Override
    public void updateNavigation()
    {
    	String key = PathNavigator.getKey();
        if (key == null && !this.isPathDone())
        {
            super.updateNavigation();
        }
        else if (key != null || this.targetPos != null)
        {
            // The reach threshold is the squared width; a width of 0.6 gives 0.36.
            double targetDist = this.entity.width * this.entity.width;
            
            if (key == null && this.entity.getDistanceSqToCenter(this.targetPos) >= targetDist && (this.entity.posY <= targetPos.getY() || this.entity.getDistanceSqToCenter(new BlockPos(this.targetPos.getX(), MathHelper.floor(this.entity.posY), this.targetPos.getZ())) >= targetDist))
            {
                this.entity.getMoveHelper().setMoveTo(this.targetPos.getX(), this.targetPos.getY(), this.targetPos.getZ(), this.speed);
            }
            else
            {
                // The target is dropped, so later updates do nothing until a new path request sets
                // one.
                this.targetPos = null;
            }
        }
    }
}
