// Stand-in for one of the host game engine's item kinds, as these callers name it (not rebuilt here).
package net;

public class ProjectileItem extends Item {
}
