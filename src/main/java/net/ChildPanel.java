/*
 * Builds a server world whose world info, map registry and scoreboard come from a parent world,
 * and it hears the parent viewport's sounds through a forwarding listener. createWorldState reuses
 * the parent's map registry, then looks up a ticket manager stored under this dimension's key.
 */
package net;

/**
 * World that takes its world data from a parent world.
 */
public class ChildPanel extends ServerWorld {
    private ServerWorld parent;

    public ChildPanel(Server server, Workspace saveHandler, int dimensionId, ServerWorld parent, Profiler profiler) {
        super(server, saveHandler, new ForwardingWorldInfo(parent.getWorldInfo()), dimensionId, profiler);
        this.parent = parent;
        parent.getViewport().addListener(new ForwardingSoundListener(this));
    }

    /**
     * Left empty, so this world syncs no settings of its own.
     */
    @Override
    protected void syncWorldSettings() throws LoadException {
    }

    @Override
    public World createWorldState() {
        this.mapRegistry = this.parent.mapRegistry;
        int dimensionType = World.getDimensionType();
        this.scoreboard = this.parent.getScoreboard();
        String key = TicketManager.getKeyFor(this.dimension);
        TicketManager ticketManager = (TicketManager) this.mapRegistry.loadData(TicketManager.class, key);

        if (dimensionType != 0) {
            // If nothing is stored yet, a new manager is created and saved under the key, and the
            // method returns before setWorld below.
            if (ticketManager == null) {
                this.ticketManager = new TicketManager(this);
                this.mapRegistry.putData(key, this.ticketManager);
                return this;
            }
            this.ticketManager = ticketManager;
        }

        ticketManager.setWorld(this);

        return this;
    }
}
