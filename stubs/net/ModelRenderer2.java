// Stand-in for the host game engine's model part (not rebuilt here): boxes around a rotation point, drawn through GL.
package net;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer2 {
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public boolean mirror;
    public boolean dirty;
    public boolean showModel = true;
    public List<Quad> cubeList = new ArrayList<Quad>();
    public List<ModelBox> spriteList = new ArrayList<ModelBox>();
    public List<ModelRenderer2> childModels;
    private final String boxName;

    public ModelRenderer2(ModelBase model, String boxName) {
        this.textureWidth = 64.0F;
        this.textureHeight = 32.0F;
        model.childModels.add(this);
        this.boxName = boxName;
        this.setTextureSize(model.textureWidth, model.textureHeight);
    }

    public ModelRenderer2(ModelBase model) {
        this(model, (String) null);
    }

    public ModelRenderer2(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public void addChild(ModelRenderer2 child) {
        if (this.childModels == null) {
            this.childModels = new ArrayList<ModelRenderer2>();
        }
        this.childModels.add(child);
    }

    public ModelRenderer2 setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelRenderer2 setTextureSize(int width, int height) {
        this.textureWidth = (float) width;
        this.textureHeight = (float) height;
        return this;
    }

    public ModelRenderer2 addBox(String name, float x, float y, float z, int width, int height, int depth) {
        this.cubeList.add(new Quad(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F)
                .setTexture(this.boxName == null ? name : this.boxName + "." + name));
        return this;
    }

    public ModelRenderer2 addBox(float x, float y, float z, int width, int height, int depth) {
        return this.addBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelRenderer2 addBox(float x, float y, float z, int width, int height, int depth, float scale) {
        this.cubeList.add(new Quad(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, scale));
        return this;
    }

    public void addOverlayBox(float x, float y, float z, int width, int height, int depth, float scale) {
        this.spriteList.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, scale));
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public void render(float scale) {
        if (!this.showModel) {
            return;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.offsetX, this.offsetY, this.offsetZ);
        this.postRender(scale);
        final SharedBuffer sharedBuffer = SharedBuffer.getInstance();
        for (Quad quad : this.cubeList) {
            quad.render(sharedBuffer.getBuffer(), scale);
        }
        for (ModelBox sprite : this.spriteList) {
            sprite.render(sharedBuffer, scale);
        }
        if (this.childModels != null) {
            for (ModelRenderer2 child : this.childModels) {
                child.render(scale);
            }
        }
        GlStateManager.popMatrix();
    }

    public void postRender(float scale) {
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * (180.0F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        }
        if (this.rotateAngleY != 0.0F) {
            GlStateManager.rotate(this.rotateAngleY * (180.0F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * (180.0F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        }
    }
}
