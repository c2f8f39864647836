// Stand-in for the host game engine's banner patterns (not rebuilt here): only the base pattern, which has no crafting shape or ingredient.
package net;

public enum PatternShape {
    BASE;

    private String[] pattern;
    private ItemStack ingredient;

    public static PatternShape byId(final String id) {
        for (final PatternShape shape : values()) {
            if (shape.getId().equals(id)) {
                return shape;
            }
        }
        return null;
    }

    public String getId() {
        return this.name().toLowerCase();
    }

    public String getName() {
        return this.getId();
    }

    public String[] getPattern() {
        return this.pattern;
    }

    public boolean hasPattern() {
        return this.pattern != null;
    }

    public ItemStack getIngredient() {
        return this.ingredient;
    }

    public boolean hasIngredient() {
        return this.ingredient != null;
    }
}
