package net;

/**
 * The context menu's panel for a text setting: a text box whose text is the setting's value.
 */
public class TextInputPanel extends AbstractPanel
{
    private final TextBox textBox;

    public TextInputPanel(int x, int y, ContextMenu panel, ConfigEntry2 setting)
    {
        super(x, y, panel, setting);
        this.textBox = new TextBox(Fonts.ProductSans20.getRenderer(), setting.getName(), x, y, Theme.defaultSize - 10, this.getSize());
        this.textBox.setText(((TaggedNode) setting).getNodeName());
    }

    @Override
    public void tick()
    {
    }

    @Override
    public void handleClick(int mouseX, int mouseY)
    {
        this.textBox.setPosX(this.width + 5);
        this.textBox.setPosY(this.height);
        this.textBox.render(mouseX, mouseY);
    }

    @Override
    public boolean canPlace(int mouseX, int mouseY, int mouseButton)
    {
        this.textBox.updateHover();
        return this.textBox.isFocused();
    }

    @Override
    public void placeAt(int mouseX, int mouseY, int mouseButton)
    {
    }

    @Override
    public void handleKey(char typedChar, int keyCode)
    {
        this.textBox.keyTyped(typedChar, keyCode);
        ((TaggedNode) this.getSettings()).setName(this.textBox.getText());
    }

    @Override
    public int getSize()
    {
        return 15;
    }
}
