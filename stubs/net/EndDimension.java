// Stand-in for the host game engine's end dimension.
package net;

public class EndDimension {
}
