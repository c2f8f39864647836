// Stand-in for the host game engine's wolf-like model (not rebuilt here) (its geometry is not part of this project).
package net;

public class OutlineModel extends ModelBase {
}
