// Stand-in for the host game engine's display transforms deserializer (not rebuilt here).
package net;

public class DisplayTransformsDeserializer {
}
