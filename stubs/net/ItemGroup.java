// Stand-in for the host game engine's sound list of one sound event (its entries, category and whether it replaces an earlier list) (not rebuilt here).
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemGroup {
    private final List entries = Lists.newArrayList();
    private boolean hidden;
    private SoundCategory category;

    public List getEntries() {
        return this.entries;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isOverride() {
        return this.hidden;
    }

    public void setCategory(final SoundCategory category) {
        this.category = category;
    }

    public SoundCategory getPriority() {
        return this.category;
    }
}
