// Stand-in for the host game engine's general statistic, listed with the general statistics when registered (not rebuilt here).
package net;

public class BasicAchievement extends Achievement {
    public BasicAchievement(final String name, final Element statName, final LabelFormatter formatter) {
        super(name, statName, formatter);
    }

    public BasicAchievement(final String name, final Element statName) {
        super(name, statName);
    }

    public BasicAchievement makeIndependent() {
        this.enabled = true;
        return this;
    }

    @Override
    public Achievement register() {
        super.register();
        Registry.pendingEntries.add(this);
        return this;
    }
}
