// Stand-in for the host game engine's model element deserializer (not rebuilt here).
package net;

public class ModelElementDeserializer {
}
