// Stand-in for the host game engine's display transform deserializer (not rebuilt here).
package net;

public class DisplayTransformDeserializer {
}
