// Stand-in for the host game engine's factory b (not rebuilt here).
package net;

public class FactoryB {
}
