/*
 * Builds a textured box for a model from a start corner and integer sizes on each axis: eight
 * corner vertices and six faces whose texture rectangles follow a box unwrap of those sizes. The
 * min and max fields keep the unexpanded bounds, while the vertices are pushed out by deltaX on
 * every side and optionally mirrored along X. render draws the faces in order through the given
 * buffer, and setTexture stores a texture name and returns the same box for chaining.
 */
package net;

public class Quad {

    private Vec3Box[] vertices;
    private QuadList[] faces;
    /**
     * Bounds before the deltaX expansion, so they differ from the vertex positions whenever deltaX
     * is nonzero.
     */
    public final float minX;
    public final float minY;
    public final float minZ;
    public final float maxX;
    public final float maxY;
    public final float maxZ;
    public String texture;

    public Quad(ModelRenderer2 modelRenderer, int textureOffsetX, int textureOffsetY, float startX, float startY, float startZ, int endX, int endY, int endZ, float deltaX) {
        // Takes the mirror setting from the model renderer.
        this(modelRenderer, textureOffsetX, textureOffsetY, startX, startY, startZ, endX, endY, endZ, deltaX, modelRenderer.mirror);
    }

    public Quad(ModelRenderer2 modelRenderer, int textureOffsetX, int textureOffsetY, float startX, float startY, float startZ, int endX, int endY, int endZ, float deltaX, boolean mirror) {
        minX = startX;
        minY = startY;
        minZ = startZ;
        maxX = startX + endX;
        maxY = startY + endY;
        maxZ = startZ + endZ;
        vertices = new Vec3Box[8];
        faces = new QuadList[6];
        float f = startX + endX;
        float f1 = startY + endY;
        float f2 = startZ + endZ;
        // Grows the box by deltaX on every side: start 0, size 4 and deltaX 0.5 put the vertices
        // at -0.5 and 4.5, while minX and maxX stay 0 and 4.
        startX = startX - deltaX;
        startY = startY - deltaX;
        startZ = startZ - deltaX;
        f = f + deltaX;
        f1 = f1 + deltaX;
        f2 = f2 + deltaX;
        // Mirroring swaps the two X extremes after expansion, so vertices built from startX sit at
        // the larger X.
        if (mirror) {
            float f3 = f;
            f = startX;
            startX = f3;
        }
        // Vertices 0 to 3 lie on the startZ plane and 4 to 7 on the far Z plane. Before mirroring,
        // each ring goes min-X/min-Y, max-X/min-Y, max-X/max-Y, min-X/max-Y.
        Vec3Box pointsave = new Vec3Box(startX, startY, startZ, 0.0F, 0.0F);
        Vec3Box vertexpositiontexturepoint = new Vec3Box(f, startY, startZ, 0.0F, 8F);
        Vec3Box vertexpositiontexturepoint2 = new Vec3Box(f, f1, startZ, 8F, 8F);
        Vec3Box vertexpositiontexturepoint3 = new Vec3Box(startX, f1, startZ, 8F, 0.0F);
        Vec3Box vertexpositiontexturepoint4 = new Vec3Box(startX, startY, f2, 0.0F, 0.0F);
        Vec3Box vertexpositiontexturepoint5 = new Vec3Box(f, startY, f2, 0.0F, 8F);
        Vec3Box vertexpositiontexturepoint6 = new Vec3Box(f, f1, f2, 8F, 8F);
        Vec3Box vertexpositiontexturepoint7 = new Vec3Box(startX, f1, f2, 8F, 0.0F);
        vertices[0] = pointsave;
        vertices[1] = vertexpositiontexturepoint;
        vertices[2] = vertexpositiontexturepoint2;
        vertices[3] = vertexpositiontexturepoint3;
        vertices[4] = vertexpositiontexturepoint4;
        vertices[5] = vertexpositiontexturepoint5;
        vertices[6] = vertexpositiontexturepoint6;
        vertices[7] = vertexpositiontexturepoint7;
        // Texture rectangles follow a box unwrap with depth endZ, width endX and height endY from
        // the offset. For sizes 8, 8, 4 at offset 0,0, faces 0 to 5 take u 12-16, 0-4, 4-12,
        // 12-20, 4-12 and 16-24. Their v range is 4-12, except face 2 at 0-4 and face 3 running
        // from 4 to 0.
        faces[0] = new QuadList(new Vec3Box[]{vertexpositiontexturepoint5, vertexpositiontexturepoint, vertexpositiontexturepoint2, vertexpositiontexturepoint6}, textureOffsetX + endZ + endX, textureOffsetY + endZ, textureOffsetX + endZ + endX + endZ, textureOffsetY + endZ + endY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        faces[1] = new QuadList(new Vec3Box[]{pointsave, vertexpositiontexturepoint4, vertexpositiontexturepoint7, vertexpositiontexturepoint3}, textureOffsetX, textureOffsetY + endZ, textureOffsetX + endZ, textureOffsetY + endZ + endY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        faces[2] = new QuadList(new Vec3Box[]{vertexpositiontexturepoint5, vertexpositiontexturepoint4, pointsave, vertexpositiontexturepoint}, textureOffsetX + endZ, textureOffsetY, textureOffsetX + endZ + endX, textureOffsetY + endZ, modelRenderer.textureWidth, modelRenderer.textureHeight);
        faces[3] = new QuadList(new Vec3Box[]{vertexpositiontexturepoint2, vertexpositiontexturepoint3, vertexpositiontexturepoint7, vertexpositiontexturepoint6}, textureOffsetX + endZ + endX, textureOffsetY + endZ, textureOffsetX + endZ + endX + endX, textureOffsetY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        faces[4] = new QuadList(new Vec3Box[]{vertexpositiontexturepoint, pointsave, vertexpositiontexturepoint3, vertexpositiontexturepoint2}, textureOffsetX + endZ, textureOffsetY + endZ, textureOffsetX + endZ + endX, textureOffsetY + endZ + endY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        faces[5] = new QuadList(new Vec3Box[]{vertexpositiontexturepoint4, vertexpositiontexturepoint5, vertexpositiontexturepoint6, vertexpositiontexturepoint7}, textureOffsetX + endZ + endX + endZ, textureOffsetY + endZ, textureOffsetX + endZ + endX + endZ + endX, textureOffsetY + endZ + endY, modelRenderer.textureWidth, modelRenderer.textureHeight);
        // Mirroring along X flips the winding of every face, so reverseOrder is applied to all
        // six.
        if (mirror) {
            for (int i = 0; i < faces.length; i++) {
                faces[i].reverseOrder();
            }

        }
    }

    public void render(BufferBuilder worldRenderer, float f) {
        String key = ModelBase.getKey();
        int ii = 0;
        // the bounds check is only done while the key is set
        boolean check = key != null;
        // With the key set, faces are drawn in index order 0 to 5 with f passed through to each,
        // and the method returns once ii reaches the face count.
        while (true) {
            if (check) {
                if (ii < faces.length) {
                    check = false;
                    continue;
                }
                if (key != null) {
                    return;
                }
            } else {
                faces[ii].draw(worldRenderer, f);
            }
            ii++;
            check = true;
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Quad setTexture(String texture) {
        this.texture = texture;
        return this;
    }
}
