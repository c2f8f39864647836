// Stand-in for the host game engine's model exception (not rebuilt here).
package net;

public class ModelException {
}
