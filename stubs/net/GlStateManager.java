// Stand-in for the host game engine's GL state manager (not rebuilt here): hands each call on to LWJGL's GL11/GL13/GL14.
package net;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class GlStateManager {
    private static final DepthState2 alphaState = new DepthState2(null);
    private static final BlendState2 blendState = new BlendState2(null);
    private static final GlCapability lightingState = new GlCapability(2896);
    private static final GlCapability colorMaterialState = new GlCapability(2903);
    private static final GlCapability depthTest = new GlCapability(2929);
    private static final GlCapability cullState = new GlCapability(2884);
    private static final GlCapability rescaleNormalState = new GlCapability(32826);
    private static final TextureCache[] textureState = new TextureCache[8];
    private static int activeTextureUnit;
    private static boolean depthMaskState = true;
    private static int depthFuncState = 513;
    private static int shadeModelState = 7425;
    private static final Color2 colorState = new Color2(-1.0F, -1.0F, -1.0F, -1.0F);
    private static final PixelParams texGenState = new PixelParams(null);

    static {
        for (int i = 0; i < textureState.length; ++i) {
            textureState[i] = new TextureCache(null);
        }
    }

    public static void pushAttributes() {
        GL11.glPushAttrib(8256);
    }

    public static void popAttributes() {
        GL11.glPopAttrib();
    }

    public static void pushState() {
        disableLighting();
    }

    public static void popState() {
        enableLighting();
    }

    public static void prepareState() {
        enableBlend();
    }

    public static void prepareModelRender() {
        enableRescaleNormal();
    }

    public static void prepareDraw() {
        disableTexture2D();
    }

    public static void restoreDefaults() {
        resetColor();
    }

    public static void resetState() {
        resetColor();
    }

    public static void resetBlendMode() {
        blendFunc(770, 771);
    }

    public static void disableAlpha() {
        alphaState.alphaTest.disable();
    }

    public static void enableAlpha() {
        alphaState.alphaTest.enable();
    }

    public static void disableAlphaTest() {
        disableAlpha();
    }

    public static void enableAlphaTest() {
        enableAlpha();
    }

    public static void alphaFunc(int func, float ref) {
        if (func != alphaState.depthFunc || ref != alphaState.clearDepth) {
            alphaState.depthFunc = func;
            alphaState.clearDepth = ref;
            GL11.glAlphaFunc(func, ref);
        }
    }

    public static void enableLighting() {
        lightingState.enable();
    }

    public static void disableLighting() {
        lightingState.disable();
    }

    public static void enableColorMaterial() {
        colorMaterialState.enable();
    }

    public static void disableColorMaterial() {
        colorMaterialState.disable();
    }

    public static void disableDepth() {
        depthTest.disable();
    }

    public static void enableDepth() {
        depthTest.enable();
    }

    public static void disableDepthTest() {
        disableDepth();
    }

    public static void enableDepthTest() {
        enableDepth();
    }

    public static void depthFunc(int func) {
        if (func != depthFuncState) {
            depthFuncState = func;
            GL11.glDepthFunc(func);
        }
    }

    public static void depthMask(boolean flag) {
        if (flag != depthMaskState) {
            depthMaskState = flag;
            GL11.glDepthMask(flag);
        }
    }

    public static void setDepthMask(boolean flag) {
        depthMask(flag);
    }

    public static void disableBlend() {
        blendState.blendState.disable();
    }

    public static void enableBlend() {
        blendState.blendState.enable();
    }

    public static void blendFunc(int src, int dst) {
        if (src != blendState.srcFactor || dst != blendState.dstFactor) {
            blendState.srcFactor = src;
            blendState.dstFactor = dst;
            GL11.glBlendFunc(src, dst);
        }
    }

    public static void blendFunc(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }

    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        if (srcRgb != blendState.srcFactor || dstRgb != blendState.dstFactor || srcAlpha != blendState.srcAlpha
                || dstAlpha != blendState.dstAlpha) {
            blendState.srcFactor = srcRgb;
            blendState.dstFactor = dstRgb;
            blendState.srcAlpha = srcAlpha;
            blendState.dstAlpha = dstAlpha;
            GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
        }
    }

    public static void tryBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }

    public static void enableCull() {
        cullState.enable();
    }

    public static void disableCull() {
        cullState.disable();
    }

    public static void cullFace(int mode) {
        GL11.glCullFace(mode);
    }

    public static void enableTexGen(PrimitiveType coord) {
        GL11.glEnable(texGenCapability(coord));
    }

    public static void disableTexGen(PrimitiveType coord) {
        GL11.glDisable(texGenCapability(coord));
    }

    public static void setTexGenMode(PrimitiveType coord, int mode) {
        GL11.glTexGeni(texGenCoord(coord), 9472, mode);
    }

    public static void setTexGenParam(PrimitiveType coord, int pname, FloatBuffer params) {
        GL11.glTexGen(texGenCoord(coord), pname, params);
    }

    private static IndexedSlot texGenSlot(PrimitiveType coord) {
        switch (PrimitiveTypeSwitchMap.primitiveModes[coord.ordinal()]) {
            case 1:
                return texGenState.slot0;
            case 2:
                return texGenState.slot1;
            case 3:
                return texGenState.slot2;
            default:
                return texGenState.slot3;
        }
    }

    private static int texGenCoord(PrimitiveType coord) {
        return texGenSlot(coord).coord;
    }

    private static int texGenCapability(PrimitiveType coord) {
        return texGenSlot(coord).param;
    }

    public static void setActiveTexture(int texture) {
        if (activeTextureUnit != texture - GL13.GL_TEXTURE0) {
            activeTextureUnit = texture - GL13.GL_TEXTURE0;
            GL13.glActiveTexture(texture);
        }
    }

    public static int getActiveTexture() {
        return activeTextureUnit + GL13.GL_TEXTURE0;
    }

    public static void enableTexture2D() {
        textureState[activeTextureUnit].texture.enable();
    }

    public static void disableTexture2D() {
        textureState[activeTextureUnit].texture.disable();
    }

    public static void enableTexture() {
        enableTexture2D();
    }

    public static void disableTexture() {
        disableTexture2D();
    }

    public static void deleteTexture(int texture) {
        GL11.glDeleteTextures(texture);
        for (TextureCache state : textureState) {
            if (state.refCount == texture) {
                state.refCount = -1;
            }
        }
    }

    public static void bindTexture(int texture) {
        if (texture != textureState[activeTextureUnit].refCount) {
            textureState[activeTextureUnit].refCount = texture;
            GL11.glBindTexture(3553, texture);
        }
    }

    public static void bindCurrentTexture() {
        GL11.glBindTexture(3553, textureState[activeTextureUnit].refCount);
    }

    public static int getBoundTexture() {
        return textureState[activeTextureUnit].refCount;
    }

    public static void enableRescaleNormal() {
        rescaleNormalState.enable();
    }

    public static void disableRescaleNormal() {
        rescaleNormalState.disable();
    }

    public static void shadeModel(int mode) {
        if (mode != shadeModelState) {
            shadeModelState = mode;
            GL11.glShadeModel(mode);
        }
    }

    public static void viewport(int x, int y, int width, int height) {
        GL11.glViewport(x, y, width, height);
    }

    public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        GL11.glColorMask(red, green, blue, alpha);
    }

    public static void clearDepth(double depth) {
        GL11.glClearDepth(depth);
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        GL11.glClearColor(red, green, blue, alpha);
    }

    public static void clear(int mask) {
        GL11.glClear(mask);
    }

    public static void matrixMode(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void getFloat(int pname, FloatBuffer params) {
        GL11.glGetFloat(pname, params);
    }

    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void rotate(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    public static void scale(double x, double y, double z) {
        GL11.glScaled(x, y, z);
    }

    public static void translate(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void translate(double x, double y, double z) {
        GL11.glTranslated(x, y, z);
    }

    public static void transform(float x, float y, float z) {
        translate(x, y, z);
    }

    public static void color(float red, float green, float blue, float alpha) {
        if (red != colorState.red || green != colorState.green || blue != colorState.blue
                || alpha != colorState.alpha) {
            colorState.red = red;
            colorState.green = green;
            colorState.blue = blue;
            colorState.alpha = alpha;
            GL11.glColor4f(red, green, blue, alpha);
        }
    }

    public static void color(float red, float green, float blue) {
        color(red, green, blue, 1.0F);
    }

    public static void setColor(float red, float green, float blue, float alpha) {
        color(red, green, blue, alpha);
    }

    public static void color4f(float red, float green, float blue, float alpha) {
        color(red, green, blue, alpha);
    }

    public static void color3f(float red, float green, float blue) {
        color(red, green, blue, 1.0F);
    }

    public static void applyFactor(float red, float green, float blue) {
        color(red, green, blue, 1.0F);
    }

    public static void resetColor() {
        colorState.red = colorState.green = colorState.blue = colorState.alpha = -1.0F;
    }

    // The same calls under the short names some callers use.
    public static void w() {
        pushMatrix();
    }

    public static void C() {
        popMatrix();
    }

    public static void a(float x, float y, float z) {
        scale(x, y, z);
    }

    public static void c(float x, float y, float z) {
        translate(x, y, z);
    }

    public static void b(float angle, float x, float y, float z) {
        rotate(angle, x, y, z);
    }

    public static void c(float red, float green, float blue, float alpha) {
        color(red, green, blue, alpha);
    }

    public static void a(int func, float ref) {
        alphaFunc(func, ref);
    }

    public static void a(int src, int dst) {
        blendFunc(src, dst);
    }

    public static void a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        tryBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }

    public static void a(boolean flag) {
        depthMask(flag);
    }

    public static void i(int func) {
        depthFunc(func);
    }

    public static void j(int mode) {
        matrixMode(mode);
    }

    public static void h(int mode) {
        cullFace(mode);
    }

    public static void i() {
        enableRescaleNormal();
    }

    public static void E() {
        disableRescaleNormal();
    }

    public static void h() {
        enableAlpha();
    }

    public static void p() {
        disableAlpha();
    }

    public static void f() {
        enableBlend();
    }

    public static void F() {
        disableBlend();
    }

    public static void I() {
        enableLighting();
    }

    public static void g() {
        disableLighting();
    }

    public static void e() {
        enableDepth();
    }

    public static void z() {
        disableDepth();
    }

    public static void l() {
        enableTexture2D();
    }

    public static void u() {
        disableTexture2D();
    }

    public static void B() {
        resetColor();
    }
}
