// Stand-in for the host game engine's entry of the resource-pack lists: a pack shown in one of the ResourcePackScreen's
// two lists (available, selected) with its icon, name and description, moved to the other list when clicked.
package net;

import java.util.List;

public abstract class Manager implements ListEntry {
    protected final ResourcePackScreen entity;
    protected final Minecraft2 context;

    public Manager(final ResourcePackScreen entity) {
        this.entity = entity;
        this.context = entity.game;
    }

    protected abstract int getPriority();

    protected abstract String getDescription();

    protected abstract String getType();

    protected abstract void bindIcon();

    // the entry's extra actions; a plain entry offers none
    protected boolean isEnabled() {
        return false;
    }

    protected boolean isHidden() {
        return false;
    }

    protected boolean isCancelable() {
        return false;
    }

    protected boolean isRepeatable() {
        return false;
    }

    protected boolean isPersistent() {
        return false;
    }

    @Override
    public void render(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight, final int mouseX,
            final int mouseY, final boolean selected) {
        this.bindIcon();
        this.context.fontRenderer.drawString(this.getType(), x + 34, y + 1, 16777215);
        this.context.fontRenderer.drawString(this.getDescription(), x + 34, y + 12, 8421504);
    }

    @Override
    public boolean mouseClicked(final int slotIndex, final int mouseX, final int mouseY, final int button, final int relativeX,
            final int relativeY) {
        final boolean selected = this.entity.isSelected(this);
        this.entity.getListFor(this).remove(this);
        final List target = selected ? this.entity.getAvailableEntries() : this.entity.getSelectedEntries();
        target.add(0, this);
        this.entity.markDirty();
        return true;
    }

    @Override
    public void mouseReleased(final int slotIndex, final int mouseX, final int mouseY, final int button, final int relativeX,
            final int relativeY) {
    }

    @Override
    public void mouseMoved(final int slotIndex, final int x, final int y) {
    }
}
