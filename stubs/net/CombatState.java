// Stand-in for the host game engine's combat event kinds (not rebuilt here).
package net;

public class CombatState {
    public static CombatState ENTER_COMBAT;
    public static CombatState END_COMBAT;
    public static CombatState ENTITY_DIED;
}
