/*
 * Guava predicate that checks an entity against a map of scoreboard limits. Each key names a tag
 * and may end in the suffix to mark a lower bound, and each value is an Integer bound. matches
 * looks up each tag on world 0's scoreboard and rejects the entity as soon as a tag is missing,
 * the entity has no link to it, or its count breaks the bound. An empty map, or a map whose bounds
 * all hold, yields true.
 */
package net;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Map;

class MatchingSuffixPredicate
implements Predicate {
    private final Map entries;
    private static final String suffix;

    MatchingSuffixPredicate(Map map) {
        this.entries = map;
    }

    public boolean matches(Entity2 entity) {
        int[] arrn = ArgumentedException.getDataCache();
        TagRegistry registry = Server.getInstance().getWorld(0).getScoreboard();
        Iterator iterator = this.entries.entrySet().iterator();
        boolean checkNext = arrn == null;
        while (true) {
            if (checkNext && !iterator.hasNext()) {
                return true;
            }
            Map.Entry entry = (Map.Entry)iterator.next();
            String string = (String)entry.getKey();
            // Keys carrying the suffix give a lower bound, all others an upper bound
            boolean minimum = false;
            // Only keys longer than four characters are split, and their last four characters are
            // dropped to get the tag name. A key with the suffix that is four characters or
            // shorter is looked up whole and treated as an upper bound.
            boolean endsWith = string.endsWith(suffix);
            if (arrn == null) {
                if (endsWith && string.length() > 4) {
                    minimum = true;
                    string = string.substring(0, string.length() - 4);
                }
            } else {
                minimum = endsWith;
                string = string.substring(0, string.length() - 4);
            }
            Setting tag = registry.findTag(string);
            if (tag == null) {
                return false;
            }
            // Living entities are identified by username and all others by their UUID string.
            String string2 = arrn == null && entity instanceof LivingEntity2 ? entity.getUsername() : entity.getUniqueId().toString();
            if (arrn == null && !registry.hasLink(string2, tag)) {
                return false;
            }
            int n2 = registry.addLink(string2, tag).getCount();
            int limit = (Integer)entry.getValue();
            // Both bounds are inclusive. With a lower-bound entry of 5, a count of 5 passes and 4
            // fails; with an upper bound of 5, a count of 6 fails.
            if (arrn == null && n2 < limit && minimum) {
                return false;
            }
            if (n2 > limit && !minimum) {
                return false;
            }
            checkNext = true;
        }
    }

    @Override
    public boolean apply(Object object) {
        // The cast is unchecked, so an argument that is not an Entity2 throws ClassCastException.
        return this.matches((Entity2)object);
    }

    // Decodes the obfuscated suffix
    static {
        char[] chars = "".toCharArray();
        int key = 45;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: {
                    mask = 21;
                    break;
                }
                case 1: {
                    mask = 43;
                    break;
                }
                case 2: {
                    mask = 7;
                    break;
                }
                case 3: {
                    mask = 94;
                    break;
                }
                case 4: {
                    mask = 6;
                    break;
                }
                case 5: {
                    mask = 75;
                    break;
                }
                default: {
                    mask = 98;
                }
            }
            chars[i] = (char)(chars[i] ^ (key ^ mask));
        }
        suffix = new String(chars).intern();
    }
}
