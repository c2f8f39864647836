// Stand-in for the host game engine's entity selectors (not rebuilt here).
package net;

public class EntitySelectors {
    public static EntitySelectors SELECTABLE;
}
