// Stand-in for the host game engine's general statistic (not rebuilt here): the project's RegisteredLink, which lists
// it with the general statistics when registered, plus the engine's independent-statistic mark.
package net;

public class BasicAchievement extends RegisteredLink {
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
}
