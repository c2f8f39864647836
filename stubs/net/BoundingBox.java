// Stand-in for the host game engine's integer box of a structure piece.
package net;

public class BoundingBox {
}
