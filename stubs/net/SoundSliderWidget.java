// Stand-in for the host game engine's volume slider of a sound category (not rebuilt here): pressing or dragging it
// sets the category's volume in the sound screen's options and labels it with the screen's text for the volume.
package net;

public class SoundSliderWidget extends Button {
    private final ProgressMenuScreen owner;
    private final SoundCategory category;
    private final String label;
    private boolean pressed;

    public SoundSliderWidget(GuiScreen owner, int id, int x, int y, SoundCategory category, boolean wide) {
        super(id, x, y, wide ? 310 : 150, 20, "");
        this.owner = (ProgressMenuScreen) owner;
        this.category = category;
        this.label = category.getName();
        this.message = this.label + ": " + this.owner.formatProgress(category);
    }

    private void setVolume(int mouseX) {
        final float volume = Math.max(0.0F, Math.min(1.0F, (float) (mouseX - (this.x + 4)) / (float) (this.width - 8)));
        final GameOptions options = ProgressMenuScreen.getProgressModel(this.owner);
        options.setSoundLevel(this.category, volume);
        options.saveOptions();
        this.message = this.label + ": " + this.owner.formatProgress(this.category);
    }

    @Override
    public void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
        if (this.pressed) {
            this.setVolume(mouseX);
        }
        final float volume = ProgressMenuScreen.getProgressModel(this.owner).getSoundLevel(this.category);
        this.drawTexturedRect(this.x + (int) (volume * (float) (this.width - 8)), this.y, 0, 66, 4, 20);
        this.drawTexturedRect(this.x + (int) (volume * (float) (this.width - 8)) + 4, this.y, 196, 66, 4, 20);
    }

    @Override
    public boolean handleClick(Minecraft2 mc, int mouseX, int mouseY) {
        if (super.handleClick(mc, mouseX, mouseY)) {
            this.setVolume(mouseX);
            this.pressed = true;
            return true;
        }
        return false;
    }

    @Override
    public void onReleased(int mouseX, int mouseY) {
        this.pressed = false;
    }
}
