// Stand-in for the host game engine's element face deserializer (not rebuilt here).
package net;

public class ElementFaceDeserializer {
}
