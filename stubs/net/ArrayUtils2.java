// Stand-in for the host game engine's configuration helpers: option switches, logging, array and string helpers, and
// resource lookups handed on to the game's resource manager.
package net;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ArrayUtils2 {
    private static final Logger LOGGER = LogManager.getLogger();
    private static boolean available = true;
    private static boolean customColors = true;
    private static boolean enabled = true;

    public static boolean isAvailable() {
        return available;
    }

    public static boolean isCustomColors() {
        return customColors;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Minecraft2 getGame() {
        return Minecraft2.getInstance();
    }

    // the integrated server's world of the dimension the client is in (null when no integrated server runs)
    public static ServerWorld getServerWorld() {
        final Minecraft2 game = getGame();
        if (game.world == null || !game.isIntegratedServerRunning()) {
            return null;
        }
        for (final ServerWorld world : game.getIntegratedServer().worlds) {
            if (world != null && world.provider.getDimensionId() == game.world.provider.getDimensionId()) {
                return world;
            }
        }
        return null;
    }

    // the game's world renderer
    public static TickContext getTickContext() {
        return getGame().renderGlobal;
    }

    public static void log(final String message) {
        LOGGER.info(message);
    }

    public static void warn(final String message) {
        LOGGER.warn(message);
    }

    public static InputStream getResourceStream(final ResourceKey2 location) throws IOException {
        return getGame().getResourceManager().getResource(location).getInputStream();
    }

    public static boolean hasResource(final ResourceKey2 location) {
        try {
            final InputStream stream = getResourceStream(location);
            if (stream == null) {
                return false;
            }
            stream.close();
            return true;
        } catch (final IOException e) {
            return false;
        }
    }

    public static String nonNull(final String text) {
        return text == null ? "" : text;
    }

    public static boolean areEqual(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static Object[] append(final Object[] array, final Object element) {
        final Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = element;
        return result;
    }

    public static int[] append(final int[] array, final int element) {
        final int[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }

    public static String join(final String[] parts) {
        return parts == null ? "" : String.join(", ", parts);
    }

    public static String toString(final int[] values) {
        return Arrays.toString(values);
    }
}
