// Stand-in for the host game engine's model element (not rebuilt here).
package net;

public class ModelElement {
    public Object mirror;
    public Object rotateAngleX;
    public Object rotateAngleY;
    public Object rotateAngleZ;
    public Object rotationPointY;
    public Object rotationPointZ;
    public Object rotationPointX;

    public ModelElement(ModelHeadBody modelHeadBody0, int int1, int int2) {
    }

    public ModelElement(ModelSerpent modelSerpent0, String string1) {
    }

    public ModelElement(ModelTailSegments modelTailSegments0, int int1, int int2) {
    }

    public void addNamedBox(String string0, float float1, float float2, float float3, int int4, int int5, int int6) {
    }

    public void setRotationPoint(float float0, float float1, float float2) {
    }

    public void addChild(ModelElement modelElement0) {
    }

    public void render(float float0) {
    }

    public void addCuboid(float float0, float float1, float float2, int int3, int int4, int int5) {
    }
}
