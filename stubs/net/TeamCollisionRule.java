// Stand-in for the host game engine's team visibility rule (not rebuilt here).
package net;

public enum TeamCollisionRule {
    ALWAYS,
    HIDE_FOR_OTHER_TEAMS,
    HIDE_FOR_OWN_TEAM;
    public String field_178830_e;
}
