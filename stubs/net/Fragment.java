// Stand-in for the host game engine's experience orb.
package net;

public class Fragment {
}
