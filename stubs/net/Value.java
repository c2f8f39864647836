// Stand-in for the host game engine's stat value (not rebuilt here).
package net;

public class Value {
}
