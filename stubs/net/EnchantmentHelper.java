// Stand-in for the host game engine's potion helper, which reads effects, colour and name from a potion's damage value (not rebuilt here): it knows no effects.
package net;

import java.util.ArrayList;
import java.util.List;

public class EnchantmentHelper {
    public static List getEffectsFromDamage(final int damage, final boolean all) {
        return new ArrayList();
    }

    public static int getColorFromDamage(final int damage, final boolean all) {
        return 0;
    }

    public static String getNameKey(final int damage) {
        return "";
    }

    public static int applyIngredient(final int damage, final String ingredient) {
        return damage;
    }
}
