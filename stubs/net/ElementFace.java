// Stand-in for the host game engine's element face (not rebuilt here).
package net;

public class ElementFace {
}
