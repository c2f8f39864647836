// Stand-in for the host game engine's mob item type (not rebuilt here).
package net;

public interface MobEntity {
}
