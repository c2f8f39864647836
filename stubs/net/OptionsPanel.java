// Stand-in for the host game engine's scrolling list of item statistics on the statistics screen (not rebuilt here):
// on the project's OptionList base, the registry's item statistics that hold a count in one of its three columns
// (the tables its ItemComparator sorts by), sorted by that comparator.
package net;

public class OptionsPanel extends OptionList {
    public OptionsPanel(MenuScreen2 screen, Minecraft2 mc) {
        super(screen, mc);
        this.listEntries(Registry.fallbackEntries, new Achievement[][] { Registry.quaternaryTable, Registry.secondaryTable, Registry.tertiaryTable }, new ItemComparator(this));
    }

    // the columns' names are the registry's hidden names: none is shown
    @Override
    protected String getLabel(int column) {
        return "";
    }

    static MenuScreen2 getRegistry(OptionsPanel panel) {
        return panel.drawer;
    }
}
