// Stand-in for the host game engine's map type factory (not rebuilt here).
package net;

public class MapTypeFactory {
}
