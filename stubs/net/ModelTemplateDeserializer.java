// Stand-in for the host game engine's model template deserializer (not rebuilt here).
package net;

public class ModelTemplateDeserializer {
}
