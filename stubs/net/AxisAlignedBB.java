// Stand-in for the host game engine's axis-aligned box.
package net;

public class AxisAlignedBB {
}
