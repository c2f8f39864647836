// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class EntityRegistry {
    public static Object idToSpawnData;

    public static int getId(LivingEntity value) {
        return 0;
    }

    public static String getName(Entity2 value) {
        return null;
    }

    public static String getNameById(int value) {
        return null;
    }

    public static void init() {
    }

    public static boolean isRegistered(String value) {
        return false;
    }

    public static Entity2 createById(int arg0, World arg1) {
        return null;
    }

    public static Entity2 createByName(String arg0, World arg1) {
        return null;
    }

    public static Entity2 createFromTag(CompoundTag arg0, World arg1) {
        return null;
    }
}
