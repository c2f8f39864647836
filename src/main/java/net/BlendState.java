package net;

import com.google.gson.JsonObject;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class BlendState {
    private final boolean separateAlpha;
    private final int srcRgb;
    private final int dstRgb;
    private final int srcAlpha;
    private final int dstAlpha;
    private final boolean opaque;
    private final int equation;
    private static net.BlendState current;

    private BlendState(boolean separateAlpha, boolean opaque, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
        this.separateAlpha = separateAlpha;
        this.srcRgb = srcRgb;
        this.dstRgb = dstRgb;
        this.srcAlpha = srcAlpha;
        this.dstAlpha = dstAlpha;
        this.opaque = opaque;
        this.equation = equation;
    }

    public BlendState() {
        this(false, true, 1, 0, 1, 0, GL14.GL_FUNC_ADD);
    }

    public BlendState(int sFactor, int dFactor, int func) {
        this(false, false, sFactor, dFactor, sFactor, dFactor, func);
    }

    public BlendState(int sFactorRGB, int dFactorRGB, int sFactorAlpha, int dFactorAlpha, int func) {
        this(true, false, sFactorRGB, dFactorRGB, sFactorAlpha, dFactorAlpha, func);
    }

    public void apply() {
        if (this.equals(current)) {
            return;
        }
        net.BlendState blendState = current;
        if (blendState == null || this.opaque != blendState.isOpaque()) {
            net.BlendState.current = this;
            if (this.opaque) {
                GlStateManager.disableBlend();
                return;
            }
            GlStateManager.enableBlend();
        }
        GL14.glBlendEquation(this.equation);
        if (this.separateAlpha) {
            GlStateManager.blendFuncSeparate(this.srcRgb, this.dstRgb, this.srcAlpha, this.dstAlpha);
        } else {
            GlStateManager.blendFunc(this.srcRgb, this.dstRgb);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlendState)) {
            return false;
        }
        BlendState blendState = (BlendState) o;
        return this.equation == blendState.equation && this.dstAlpha == blendState.dstAlpha && this.dstRgb == blendState.dstRgb && this.opaque == blendState.opaque && this.separateAlpha == blendState.separateAlpha && this.srcAlpha == blendState.srcAlpha && this.srcRgb == blendState.srcRgb;
    }

    @Override
    public int hashCode() {
        int n = this.srcRgb;
        n = 31 * n + this.srcAlpha;
        n = 31 * n + this.dstRgb;
        n = 31 * n + this.dstAlpha;
        n = 31 * n + this.equation;
        n = 31 * n + (this.separateAlpha ? 1 : 0);
        n = 31 * n + (this.opaque ? 1 : 0);
        return n;
    }

    public boolean isOpaque() {
        return this.opaque;
    }

    public static net.BlendState fromJson(JsonObject object) {
        if (object == null) {
            return new BlendState();
        }
        int equation = GL14.GL_FUNC_ADD;
        int srcRgb = 1;
        int dstRgb = 0;
        int srcAlpha = 1;
        int dstAlpha = 0;
        boolean defaults = true;
        boolean separate = false;
        if (JsonHelper2.isStringProperty(object, strings[6])) {
            equation = BlendState.parseEquation(object.get(strings[21]).getAsString());
            defaults &= equation == GL14.GL_FUNC_ADD;
        }
        if (JsonHelper2.isStringProperty(object, strings[2])) {
            srcRgb = parseFactor(object.get(strings[9]).getAsString());
            defaults &= srcRgb == 1;
        }
        if (JsonHelper2.isStringProperty(object, strings[15])) {
            dstRgb = parseFactor(object.get(strings[18]).getAsString());
            defaults &= dstRgb == 0;
        }
        if (JsonHelper2.isStringProperty(object, strings[4])) {
            separate = true;
            srcAlpha = parseFactor(object.get(strings[11]).getAsString());
            defaults &= srcAlpha == 1;
        }
        if (JsonHelper2.isStringProperty(object, strings[10])) {
            separate = true;
            dstAlpha = parseFactor(object.get(strings[13]).getAsString());
            defaults &= dstAlpha == 0;
        }
        if (defaults) {
            return new BlendState();
        }
        if (separate) {
            return new BlendState(srcRgb, dstRgb, srcAlpha, dstAlpha, equation);
        }
        return new BlendState(srcRgb, dstRgb, equation);
    }

    private static int parseEquation(String name) {
        String normalized = name.trim().toLowerCase();
        if (normalized.equals(strings[22])) {
            return GL14.GL_FUNC_ADD;
        }
        if (normalized.equals(strings[7])) {
            return GL14.GL_FUNC_SUBTRACT;
        }
        if (normalized.equals(strings[24])) {
            return GL14.GL_FUNC_REVERSE_SUBTRACT;
        }
        if (normalized.equals(strings[20])) {
            return GL14.GL_FUNC_REVERSE_SUBTRACT;
        }
        if (normalized.equals(strings[1])) {
            return GL14.GL_MIN;
        }
        if (normalized.equals(strings[16])) {
            return GL14.GL_MAX;
        }
        return GL14.GL_FUNC_ADD;
    }

    private static int parseFactor(String name) {
        String normalized = name.trim().toLowerCase().replaceAll("", "");
        normalized = normalized.replaceAll(strings[14], "");
        normalized = normalized.replaceAll(strings[5], "");
        normalized = normalized.replaceAll(strings[0], "");
        if (normalized.equals("")) {
            return 0;
        }
        if (normalized.equals("")) {
            return 1;
        }
        if (normalized.equals(strings[8])) {
            return GL11.GL_SRC_COLOR;
        }
        if (normalized.equals(strings[12])) {
            return GL11.GL_ONE_MINUS_SRC_COLOR;
        }
        if (normalized.equals(strings[3])) {
            return GL11.GL_DST_COLOR;
        }
        if (normalized.equals(strings[23])) {
            return GL11.GL_ONE_MINUS_DST_COLOR;
        }
        if (normalized.equals(strings[11])) {
            return GL11.GL_SRC_ALPHA;
        }
        if (normalized.equals(strings[17])) {
            return GL11.GL_ONE_MINUS_SRC_ALPHA;
        }
        if (normalized.equals(strings[13])) {
            return GL11.GL_DST_ALPHA;
        }
        if (normalized.equals(strings[19])) {
            return GL11.GL_ONE_MINUS_DST_ALPHA;
        }
        return -1;
    }

    private static final String[] strings;
    static {
        // Decodes the string table from two encoded blobs of length-prefixed chunks
        String[] decoded = new String[25];
        int count = 0;
        String data = "";
        int length = "".length();
        char chunkLength = '\u0005';
        int position = -1;
        outer:
        while (true) {
            int key = 6;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int k = 0; k < chars.length; k++) {
                    int mask;
                    switch (k % 7) {
                        case 0:
                            mask = 7;
                            break;
                        case 1:
                            mask = 95;
                            break;
                        case 2:
                            mask = 55;
                            break;
                        case 3:
                            mask = 68;
                            break;
                        case 4:
                            mask = 20;
                            break;
                        case 5:
                            mask = 11;
                            break;
                        default:
                            mask = 68;
                            break;
                    }
                    chars[k] = (char) (chars[k] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            break;
                        }
                        strings = decoded;
                        current = null;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((position += chunkLength) < length) {
                            chunkLength = data.charAt(position);
                            continue outer;
                        }
                        data = "";
                        length = "".length();
                        chunkLength = '\n';
                        position = -1;
                        break;
                }
                key = 126;
                position++;
                chunk = data.substring(position, position + chunkLength);
                stage = 0;
            }
        }
    }
}
