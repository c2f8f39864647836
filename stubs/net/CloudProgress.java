// Stand-in for the host game engine's cloud task progress (not rebuilt here).
package net;

public class CloudProgress {
}
