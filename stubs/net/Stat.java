package net;

// Stand-in for the host game engine's named statistics; the per-block and per-item tables are the project's Registry's.
public class Stat {
    public static final Achievement[] CROP = Registry.primaryTable;
    public static final Achievement[] tertiaryTable = Registry.tertiaryTable;
    public static Achievement CRAFTING_TABLE_INTERACTION;
    public static Achievement playTime;
    public static Achievement timeSinceDeath;
    public static Achievement deaths;
    public static Achievement sinceDeath;
    public static Achievement playerKills;
    public static Achievement mobKills;
    public static Achievement itemDropped;
}
