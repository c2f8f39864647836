/*
 * Linear-search helpers that test a value against an array of matchers, ints or references, and
 * return true when the array itself is null. Each method first reads a key from
 * ReflectiveMethodInvoker and walks the array with a checkBounds flag. When the flag is set, the
 * loop compares the index with the length and then either clears the flag to read that element or
 * ends the search. With a zero key from checkKey, the first four methods scan until a hit.
 */
package net;

public class ArrayMatchUtil
{
    /**
     * Returns whether any matcher accepts the entity. With a zero key, matchers are tried in order
     * and the scan stops at the first true: results {false, true, false} return true after two
     * calls, and an empty array returns false without calling matches.
     */
    public static boolean anyMatchesEntity(AbstractRecord entity, ValueMatcher[] matchers)
    {
        int key = ReflectiveMethodInvoker.checkKey();
        // A null array places no constraint, so it counts as a match rather than a miss.
        if (matchers == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            boolean checkBounds = 0 == 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < matchers.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    if (key == 0)
                    {
                        return false;
                    }
                }

                boolean matched = matchers[index].matches(entity);

                if (key == 0)
                {
                    if (!matched)
                    {
                        // Advance the index and re-arm the bounds check, so the next pass tests
                        // the new index before reading it.
                        ++index;
                        checkBounds = true;
                        continue;
                    }
                }

                // Reached on the first true result, or on any result when the key is nonzero, so
                // the nonzero path reports only the first matcher's answer.
                return matched;
            }
        }
    }

    public static boolean anyMatchesPair(int first, int second, ValueMatcher[] matchers)
    {
        int key = ReflectiveMethodInvoker.checkKey();
        if (matchers == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            boolean checkBounds = 0 == 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < matchers.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    if (key == 0)
                    {
                        return false;
                    }
                }

                boolean matched = matchers[index].matchesAny(first, second);

                if (key == 0)
                {
                    if (!matched)
                    {
                        ++index;
                        checkBounds = true;
                        continue;
                    }
                }

                return matched;
            }
        }
    }

    /**
     * With a zero key, each matcher's mode is compared with flags for exact equality. With a
     * nonzero key, the method returns whether the first matcher's mode has bit 0 set: mode 3 gives
     * true, mode 2 gives false.
     */
    public static boolean anyMatchesFlags(int flags, ValueMatcher[] matchers)
    {
        int key = ReflectiveMethodInvoker.checkKey();
        if (matchers == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            boolean checkBounds = 0 == 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < matchers.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    if (key == 0)
                    {
                        return false;
                    }
                }

                int mode = matchers[index].getMode();

                if (key == 0)
                {
                    if (mode == flags)
                    {
                        return true;
                    }
                }

                if (key != 0)
                {
                    return (mode & 1) != 0;
                }

                ++index;
                checkBounds = true;
            }
        }
    }

    /**
     * Same shape as anyMatchesFlags over plain ints. With a zero key, values {4, 7} and value 7
     * return true on the second element, while value 5 returns false after both.
     */
    public static boolean containsInt(int value, int[] values)
    {
        int key = ReflectiveMethodInvoker.checkKey();
        if (values == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            boolean checkBounds = 0 == 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < values.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    if (key == 0)
                    {
                        return false;
                    }
                }

                int current = values[index];

                if (key == 0)
                {
                    if (current == value)
                    {
                        return true;
                    }
                }

                if (key != 0)
                {
                    return (current & 1) != 0;
                }

                ++index;
                checkBounds = true;
            }
        }
    }

    public static boolean containsRef(Sprite sprite, Sprite[] sprites)
    {
        int key = ReflectiveMethodInvoker.checkKey();
        if (sprites == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            // The flag starts set only for a zero key, so the scan begins with a bounds test;
            // every miss re-arms it.
            boolean checkBounds = key == 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < sprites.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    return false;
                }

                Sprite current = sprites[index];

                // Identity comparison: an equal but distinct Sprite does not count as contained.
                if (current == sprite)
                {
                    return true;
                }

                ++index;
                checkBounds = true;
            }
        }
    }

    public static boolean containsObject(Biome biome, Biome[] biomes)
    {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        if (biomes == null)
        {
            return true;
        }
        else
        {
            int index = 0;
            // The reverse of containsRef: a nonzero key from getDecodeKey makes the first pass
            // test the bounds.
            boolean checkBounds = key != 0;

            while (true)
            {
                if (checkBounds)
                {
                    if (index < biomes.length)
                    {
                        checkBounds = false;
                        continue;
                    }

                    return false;
                }

                Biome current = biomes[index];
                if (current == biome)
                {
                    return true;
                }

                ++index;
                checkBounds = true;
            }
        }
    }
}
