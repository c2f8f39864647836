package net;

import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

// Stand-in for the host game engine's block model element (not rebuilt here).
public class BlockElement {
    public final Vector3f from;
    public final Vector3f to;
    public final Map faces;
    public final ElementRotation partRotation;
    public final boolean shade;

    public BlockElement(Vector3f from, Vector3f to, Map faces, ElementRotation partRotation, boolean shade) {
        this.from = from;
        this.to = to;
        this.faces = faces;
        this.partRotation = partRotation;
        this.shade = shade;
    }
}
