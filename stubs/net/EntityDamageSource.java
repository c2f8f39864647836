// Stand-in for the host game engine's entity damage source (not rebuilt here).
package net;

public class EntityDamageSource {
}
