package net;

// Stand-in for the host game engine's villager-like mob entity (not rebuilt here).
public class BlockEntity extends EntityCreature {
    private int variant;

    public BlockEntity(World world) {
        super(world);
        this.goalSelector.addTask(1, new FlightGoal(this));
        this.goalSelector.addTask(2, new FollowNearestTask(this));
        this.goalSelector.addTask(3, new TargetFollowTask(this));
        this.goalSelector.addTask(4, new NearestTargetTask(this, 1.0D));
    }

    // on the server, the villager hands its place to the world's villages, which look for doors around it
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (!this.world.isRemote) {
            this.world.getVillages().queue(new BlockPos(this));
        }
    }

    public Object initSpawn(DifficultyCalculator difficulty, Object data) {
        return data;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }
}
