// Stand-in for the host game engine's resource location (namespace and path).
package net;

public class ResourceLocation {
}
