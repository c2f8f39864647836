// Stand-in for the host game engine's blaze model (not rebuilt here) (its geometry is not part of this project).
package net;

public class BlazeModel extends ModelBase {
}
