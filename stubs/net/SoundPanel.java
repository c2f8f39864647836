// Stand-in for the host game engine's scrolling list of block statistics on the statistics screen (not rebuilt here):
// on the project's OptionList base, the registry's block statistics that hold a count in one of its three columns
// (the tables its RenderLayerComparator sorts by), sorted by that comparator.
package net;

public class SoundPanel extends OptionList {
    public SoundPanel(MenuScreen2 screen, Minecraft2 mc) {
        super(screen, mc);
        this.listEntries(Registry.entryList, new Achievement[][] { Registry.secondaryTable, Registry.tertiaryTable, Registry.primaryTable }, new RenderLayerComparator(this));
    }

    // the columns' names are the registry's hidden names: none is shown
    @Override
    protected String getLabel(int column) {
        return "";
    }

    static MenuScreen2 getContext(SoundPanel panel) {
        return panel.drawer;
    }
}
