// Stand-in for the host game engine's guard entry that the address parser reads as an array (not rebuilt here).
package net;

public class GuardToken {
}
