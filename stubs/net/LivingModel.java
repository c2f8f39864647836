// Stand-in for the host game engine's living mob model (not rebuilt here) (its geometry is not part of this project).
package net;

public class LivingModel extends ModelBase {
}
