package net;

import static org.junit.Assert.assertSame;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RecipeOrderTest {
    private static ItemStackSource shapeless(final int inputs) {
        return new ItemStackSource(null, Arrays.asList(new Object[inputs]));
    }

    @Test
    public void shapedRecipesComeFirstThenTheLargerOnes() {
        final PortalPattern small = new PortalPattern(1, 2, new ItemStack[2], null);
        final PortalPattern large = new PortalPattern(3, 3, new ItemStack[9], null);
        final ItemStackSource few = shapeless(2);
        final ItemStackSource many = shapeless(5);
        final List recipes = Lists.newArrayList(few, small, many, large);
        Collections.sort(recipes, new RecipeComparator(null));
        assertSame(large, recipes.get(0));
        assertSame(small, recipes.get(1));
        assertSame(many, recipes.get(2));
        assertSame(few, recipes.get(3));
    }
}
