// Stand-in for the host game engine's factory a (not rebuilt here).
package net;

public class FactoryA {
}
