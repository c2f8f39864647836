// Stand-in for the host game engine's face uv deserializer (not rebuilt here).
package net;

public class FaceUvDeserializer {
}
