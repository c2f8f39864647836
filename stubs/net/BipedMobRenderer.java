// Stand-in for the host game engine's biped mob renderer (not rebuilt here).
package net;

public class BipedMobRenderer {
}
