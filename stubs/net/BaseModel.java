// Stand-in for the host game engine's base of segmented models (not rebuilt here) (its geometry is not part of this project).
package net;

public class BaseModel extends ModelBase {
}
