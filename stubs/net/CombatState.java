// Stand-in for the host game engine's combat event kinds (not rebuilt here).
package net;

public enum CombatState {
    ENTER_COMBAT,
    END_COMBAT,
    ENTITY_DIED;
}
