// Stand-in for the host game engine's scaled screen resolution.
package net;

public class ScaledSize {
}
