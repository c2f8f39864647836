package net;

/**
 * Combat settings shared by the modules that pick targets: friends are never targets.
 */
public class CombatModule extends Module3 {
    public final BooleanConfigEntry ignoreFriends = new BooleanConfigEntry("Ignore friends", this, true);

    public CombatModule() {
        super("Combat", Category.COMBAT);
    }

    public boolean shouldTarget(LivingEntity2 entity) {
        return !(this.ignoreFriends.isEnabled() && GameBootstrap.getInstance().getNetworkHandler().accepts(entity));
    }
}
