// Stand-in for the host game engine's model of a renderer registered for horses (not rebuilt here) (its geometry is not part of this project).
package net;

public class AnnotatedModel extends ModelBase {
}
