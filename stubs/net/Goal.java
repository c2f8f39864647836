// Stand-in for the host game engine's AI goal base (not rebuilt here).
package net;

public abstract class Goal {
}
