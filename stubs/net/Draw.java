// Stand-in for the host game engine's draw (not rebuilt here).
package net;

public class Draw {
    private static String[] keys;
    private static String[] entries;
    private static String[] labels;
    private static String[] guard;
    private static String[] strings;
    private static String[] flags;
    public static Object iconSheet;
    public static Object texture;
    public static Object backgroundTexture;

    public static void drawScaledCustomSizeModalRect(int int0, int int1, float float2, int int3, int int4, int int5, int int6, int int7, float float8, float float9) {
    }

    public static void drawRect(double double0, double double1, double double2, double double3, int int4) {
    }

    public static void drawTexture(int int0, int int1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static void drawRect(double double0, double double1, int int2, int int3, int int4) {
    }

    public static void drawRect(double double0, int int1, int int2, int int3, int int4) {
    }

    public static void drawRect(float float0, int int1, float float2, int int3, int int4) {
    }

    public static void drawRect(double double0, int int1, float float2, int int3, int int4) {
    }

    public static void drawRect(float float0, float float1, float float2, float float3, int int4) {
    }

    public static void drawTexturedRect(double double0, double double1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static String[] getFlags() {
        return flags;
    }

    public static String[] getStrings() {
        return strings;
    }

    public static void drawQuad(double double0, double double1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static void drawTexture(double double0, double double1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static String[] getGuard() {
        return guard;
    }

    public static Object drawRect(int int0, int int1, int int2, int int3, int int4) {
        return null;
    }

    public static void rect(int int0, int int1, int int2, int int3, int int4) {
    }

    public static String[] getLabels() {
        return labels;
    }

    public static String[] flagArray() {
        return null;
    }

    public static String[] getEntries() {
        return entries;
    }

    public static String[] getKeys() {
        return keys;
    }

    public static void drawRect(double double0, double double1, float float2, float float3, int int4, int int5, int int6, int int7, float float8, float float9) {
    }

    public static void drawTexturedRect(int int0, int int1, float float2, float float3, int int4, int int5, int int6, int int7, float float8, float float9) {
    }

    public static void drawTexturedRect(int int0, int int1, float float2, float float3, int int4, int int5, float float6, float float7) {
    }

    public static void drawTexturedRect(double double0, double double1, float float2, float float3, int int4, int int5, int int6, int int7, float float8, float float9) {
    }

    public static void fill(double double0, int int1, int int2, int int3, int int4) {
    }

    public static void fill(int int0, int int1, int int2, int int3, int int4) {
    }

    public static void fill(float float0, int int1, float float2, int int3, int int4) {
    }

    public static Object drawRect(int int0, int int1, double double2, int int3, int int4) {
        return null;
    }

    public static void drawRect(double double0, float float1, double double2, double double3, int int4) {
        return null;
    }

    public static String[] guardTokens() {
        return null;
    }

    public static void drawTexturedRect(double double0, double double1, int int2, int int3, int int4, int int5, int int6, int int7) {
    }

    public static void drawTexturedRect(double double0, double double1, int int2, int int3, int int4, int int5, int int6, int int7, int int8, int int9) {
    }
}
