package net;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

// Stand-in for the host client's shared configuration, resource and logging helpers (not rebuilt here).
// The feature switches stay off, as no settings are loaded here.
public class Log {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final String osName = System.getProperty("os.name");
    public static final String osVersion = System.getProperty("os.version");
    public static final String javaVersion = System.getProperty("java.version");
    public static String clientName;
    public static String clientBuild;
    private static String clientId;
    private static String version;
    private static String status;
    private static String newVersion;
    private static GameOptions settings;
    private static GameOptions gameOptions;
    private static GameOptions options;
    private static ResourceManager resourceManager;
    private static ResourceManager tessellator;
    private static TextureAtlas textureManager;
    private static ResourceLoader3 defaultLoader;
    private static ResourceLoader3[] loaders = new ResourceLoader3[0];
    private static WorldGenHolder worldGenHolder;

    public static Minecraft2 getClient() {
        return Minecraft2.getInstance();
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void print(String message) {
        LOGGER.info(message);
    }

    public static void logMessage(String message) {
        LOGGER.info(message);
    }

    public static void logSection(String message) {
        LOGGER.info(message);
    }

    public static void debug(String message) {
        LOGGER.debug(message);
    }

    public static void dbg(String message) {
        LOGGER.debug(message);
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void logWarning(String message) {
        LOGGER.warn(message);
    }

    public static void error(String message) {
        LOGGER.error(message);
    }

    public static void notifyUpdate(String version) {
        newVersion = version;
    }

    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    public static int parseIntOr(String text, int fallback) {
        return parseInt(text, fallback);
    }

    public static int parseIntOrDefault(String text, int fallback) {
        return parseInt(text, fallback);
    }

    public static float parseFloat(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    public static boolean parseBoolean(String text, boolean fallback) {
        return text == null ? fallback : Boolean.parseBoolean(text.trim());
    }

    public static String[] tokenize(String text, String delimiters) {
        final StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
        final List<String> parts = new ArrayList<String>();
        while (tokenizer.hasMoreTokens()) {
            parts.add(tokenizer.nextToken());
        }
        return parts.toArray(new String[parts.size()]);
    }

    public static String[] split(String text, String delimiters) {
        return tokenize(text, delimiters);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String[] appendItem(String[] items, String item) {
        final String[] result = Arrays.copyOf(items, items.length + 1);
        result[items.length] = item;
        return result;
    }

    public static String[] concatArrays(String[] first, String[] second) {
        final String[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static boolean equalsSafe(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static String arrayToString(Object[] items) {
        return join(items);
    }

    public static String join(Object[] items) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; ++i) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(items[i]);
        }
        return builder.toString();
    }

    public static int compareVersions(String first, String second) {
        return first.compareTo(second);
    }

    public static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    public static String readStream(InputStream stream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String[] readAllLines(ByteArrayInputStream stream) throws IOException {
        return readStream(stream).split("\r?\n");
    }

    public static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getJvmVersion() {
        return System.getProperty("java.vm.version");
    }

    public static String getJavaVersion() {
        return javaVersion;
    }

    public static long getUptime() {
        return ManagementFactory.getRuntimeMXBean().getUptime();
    }

    public static Info getOsInfo() {
        return new Info(osName + " " + osVersion);
    }

    public static Info getJavaInfo() {
        return new Info(javaVersion + " " + System.getProperty("java.vendor"));
    }

    public static String getVersion() {
        return version;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getStatus() {
        return status;
    }

    public static GameOptions getSettings() {
        return settings;
    }

    public static GameOptions settings() {
        return settings;
    }

    public static GameOptions getGameOptions() {
        return gameOptions;
    }

    public static GameOptions getOptions() {
        return options;
    }

    public static ResourceManager getResourceManager() {
        return resourceManager;
    }

    public static ResourceManager getTessellator() {
        return tessellator;
    }

    public static TextureAtlas getTextureManager() {
        return textureManager;
    }

    public static ResourceLoader3 getDefaultLoader() {
        return defaultLoader;
    }

    public static ResourceLoader3 getDefaultResourceLoader() {
        return defaultLoader;
    }

    public static ResourceLoader3 getDefaultResourcePack() {
        return defaultLoader;
    }

    public static ResourceLoader3[] getLoaders() {
        return loaders;
    }

    public static ResourceLoader3[] getResourceLoaders() {
        return loaders;
    }

    public static ResourceLoader3[] getResourcePacks() {
        return loaders;
    }

    public static boolean hasResourcePacks() {
        return loaders.length > 0;
    }

    public static GameOptions getPackRepository() {
        return gameOptions;
    }

    public static WorldGenHolder getWorldGenHolder() {
        return worldGenHolder;
    }

    public static ResourceLoader3 findLoader(ResourceKey2 key) {
        return null;
    }

    public static boolean hasResource(ResourceKey2 key) {
        return false;
    }

    public static boolean hasResource(ResourceManager manager, ResourceKey2 key) {
        return false;
    }

    public static boolean exists(ResourceKey2 key) {
        return hasResource(key);
    }

    public static Resource2 getResource(ResourceKey2 key) {
        return null;
    }

    public static InputStream getResourceStream(ResourceKey2 key) {
        return null;
    }

    public static InputStream getResourceStream(ResourceManager manager, ResourceKey2 key) {
        return null;
    }

    public static InputStream openStream(ResourceKey2 key) {
        return getResourceStream(key);
    }

    public static ImageTexture prepareTexture(ImageTexture texture) {
        return texture;
    }

    public static int indexOf(ResourceKey2 key) {
        return -1;
    }

    public static int getMissingIndex() {
        return -1;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isFancy() {
        return false;
    }

    public static boolean isShaders() {
        return false;
    }

    public static boolean isShadersEnabled() {
        return false;
    }

    public static boolean areShadersAvailable() {
        return false;
    }

    public static boolean isCustomItemsEnabled() {
        return false;
    }

    public static boolean useCustomColors() {
        return false;
    }

    public static boolean isColorOverrideEnabled() {
        return false;
    }

    public static boolean isMultiTexture() {
        return false;
    }

    public static boolean isDaylight() {
        return false;
    }

    // the time and weather switches: at their defaults the world keeps its own day cycle and weather
    public static boolean daylightCycle;

    public static boolean isDaylightCycle() {
        return true;
    }

    public static boolean isWeatherEnabled() {
        return true;
    }

    public static boolean isCycleEnabled() {
        return false;
    }

    public static boolean isNightCycleEnabled() {
        return false;
    }

    public static boolean isLightAdjustEnabled() {
        return false;
    }

    public static boolean isWideBuffer() {
        return false;
    }

    public static boolean isSafeMode() {
        return false;
    }

    public static boolean shouldMirror() {
        return false;
    }

    public static boolean isLayerLoadingEnabled() {
        return false;
    }

    public static boolean isTimingSplitEnabled() {
        return false;
    }

    public static boolean isSectionFlagEnabled() {
        return false;
    }

    public static boolean isExtendedMode() {
        return false;
    }

    public static boolean isExtendedFormat() {
        return false;
    }

    public static boolean isExtendedLoading() {
        return false;
    }

    public static boolean isAtlasTracking() {
        return false;
    }

    public static boolean isPrimaryAnimated() {
        return false;
    }

    public static boolean isSecondaryAnimated() {
        return false;
    }

    public static boolean isTertiaryAnimated() {
        return false;
    }

    public static boolean isSingleAnimated() {
        return false;
    }

    public static boolean isDefaultAnimated() {
        return false;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    public static boolean isVerbose() {
        return false;
    }

    public static boolean isTracing() {
        return false;
    }

    public static boolean isThrottled() {
        return false;
    }

    public static boolean isRemapEnabled() {
        return false;
    }

    public static boolean isDirectBindEnabled() {
        return false;
    }

    public static boolean isReloadEnabled() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isAlternateLookupEnabled() {
        return false;
    }

    public static boolean R() {
        return false;
    }

    public static boolean aE() {
        return false;
    }

    public static boolean aT() {
        return false;
    }

    public static boolean aV() {
        return false;
    }

    // A described piece of system information.
    public static class Info {
        private final String text;

        Info(String text) {
            this.text = text;
        }

        public String describe() {
            return this.text;
        }
    }
}
