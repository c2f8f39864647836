// Stand-in for the host game engine's leash knot model (not rebuilt here).
package net;

public class EntityModel extends ModelBase {
}
