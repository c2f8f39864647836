// Stand-in for the host game engine's option slider button (not rebuilt here): a button that carries the option it sets;
// pressing or dragging it sets the option to the slider's place, and it shows the option's label and value.
package net;

public class OwnedEntity extends Button implements OptionProvider {
    private final GameOption option;
    private boolean pressed;

    public OwnedEntity(int id, int x, int y, GameOption option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
    }

    @Override
    public GameOption getOption() {
        return this.option;
    }

    private void setValue(Minecraft2 mc, int mouseX) {
        final float value = Math.max(0.0F, Math.min(1.0F, (float) (mouseX - (this.x + 4)) / (float) (this.width - 8)));
        mc.gameSettings.setOptionFloatValue(this.option, value);
    }

    @Override
    public void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
        if (this.pressed) {
            this.setValue(mc, mouseX);
        }
        final float value = mc.gameSettings.getOptionFloatValue(this.option);
        this.message = mc.gameSettings.getDisplayString(this.option);
        this.drawTexturedRect(this.x + (int) (value * (float) (this.width - 8)), this.y, 0, 66, 4, 20);
        this.drawTexturedRect(this.x + (int) (value * (float) (this.width - 8)) + 4, this.y, 196, 66, 4, 20);
    }

    @Override
    public boolean handleClick(Minecraft2 mc, int mouseX, int mouseY) {
        this.pressed = super.handleClick(mc, mouseX, mouseY);
        if (this.pressed) {
            this.setValue(mc, mouseX);
        }
        return this.pressed;
    }

    @Override
    public void onReleased(int mouseX, int mouseY) {
        this.pressed = false;
    }
}
