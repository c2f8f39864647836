// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class EntityAttributes {
    public static Object attackDamage;
    public static Object movementSpeed;
}
