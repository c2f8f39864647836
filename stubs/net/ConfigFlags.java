// Stand-in for the host game engine's shader and graphics settings (not rebuilt here).
package net;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

public class ConfigFlags {
    public static String defaultResourceName;
    public static Properties config;
    public static boolean normalMapEnabled;
    public static boolean specularMapEnabled;
    public static boolean multiTextureEnabled;
    public static boolean normalMap;
    public static boolean specularMap;
    public static float renderResMul = 1.0F;
    public static float shadowResMul = 1.0F;
    public static float handDepthMul = 0.125F;
    public static boolean cloudShadow;
    public static Property oldHandLight = new Property();
    public static Property oldLighting = new Property();
    public static boolean shadowClipFrustrum;
    public static boolean tweakBlockDamage;
    public static int antialiasing;
    public static boolean shadowPass;
    public static boolean fancyGraphics;
    public static boolean aA;
    public static int texMinFilB;
    public static int texMinFilN;
    public static int texMinFilS;
    public static int texMagFilN;
    public static int texMagFilS;
    public static String[] texMinFilLabels = new String[3];
    public static String[] texMagFilLabels = new String[2];
    public static File shadersDir;
    public static File shaderPacksDir;
    public static String shaderPacksDirName;
    public static String glVersion;
    public static String glVendor;
    public static String glRenderer;
    public static int atlasWidth;
    public static int atlasHeight;
    public static int[] minFilters = new int[3];
    public static int[] magFilters = new int[2];
    public static int baseMinFilter;
    public static int baseMagFilter;
    public static int normalMinFilter;
    public static int normalMagFilter;
    public static int specularMinFilter;
    public static int specularMagFilter;
    public static boolean overlaysEnabled;
    public static boolean underlaysEnabled;
    public static String currentPackName;
    public static String nonePackName;
    public static String defaultPackName;
    private static final ArrayList<String> packNames = new ArrayList<>();
    private static TreeNode[] roots;
    private static int[] flags;

    public static class Property {
        private int value;

        public void nextValue() {
            ++this.value;
        }

        public String getValueText() {
            return String.valueOf(this.value);
        }
    }

    public static String load(String key, String fallback) {
        return fallback;
    }

    public static String translate(String key, String fallback) {
        return fallback;
    }

    public static String format(String key, String fallback) {
        return fallback;
    }

    public static TreeNode[] parse(String pack) {
        return roots;
    }

    public static TreeNode[] getRoots() {
        return roots;
    }

    public static TreeNode[] expand(TreeNode[] nodes) {
        return nodes;
    }

    public static String getOptionValue(ShaderOption option) {
        return String.valueOf(option);
    }

    public static int[] getFlags() {
        return flags;
    }

    public static ArrayList<String> getPackNames() {
        return packNames;
    }

    public static void setPack(String name) {
        currentPackName = name;
    }

    public static void applyPack() {
    }

    public static void loadConfig() {
        config = new Properties();
    }

    public static void saveConfig() {
    }

    public static void saveSettings() {
    }

    public static void reloadSettings() {
    }

    public static void cycleAntialiasing() {
    }

    public static void applyAntialiasing() {
    }

    public static void applyRenderResMul() {
    }

    public static void applyShadowResMul() {
    }

    public static void applyOldLighting() {
    }

    public static void checkGlError(String location) {
    }
}
