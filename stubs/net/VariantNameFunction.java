package net;

import com.google.common.base.Function;

// Stand-in for the host game engine's item variant name function (not rebuilt here).
public class VariantNameFunction implements Function {
    private final String[] names;

    public VariantNameFunction(String[] names) {
        this.names = names;
    }

    @Override
    public Object apply(Object input) {
        final int meta = ((ItemStack) input).getDamage();
        return meta >= 0 && meta < this.names.length ? this.names[meta] : this.names[0];
    }
}
