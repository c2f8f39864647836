package net;

// Stand-in for the host game engine's named statistics; the per-block and per-item tables are the project's Registry's,
// deaths and the time since death are the Registry's named stats of those names, the others general statistics of their
// own, registered under their field's name.
public class Stat {
    public static final Achievement[] CROP = Registry.primaryTable;
    public static final Achievement[] tertiaryTable = Registry.tertiaryTable;
    public static final Achievement CRAFTING_TABLE_INTERACTION = Registry.named("CRAFTING_TABLE_INTERACTION");
    public static final Achievement playTime = Registry.named("playTime");
    public static final Achievement timeSinceDeath = Registry.TIME_SINCE_DEATH;
    public static final Achievement deaths = Registry.DEATHS;
    public static final Achievement sinceDeath = Registry.named("sinceDeath");
    public static final Achievement playerKills = Registry.named("playerKills");
    public static final Achievement mobKills = Registry.named("mobKills");
    public static final Achievement itemDropped = Registry.named("itemDropped");
}
