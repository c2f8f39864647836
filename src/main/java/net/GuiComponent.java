/*
 * Abstract base for a rectangular GUI control bound to a ConfigEntry2 model: subclasses draw it
 * and handle mouse presses, releases, key input and reset, while the setters let a container move
 * or resize it after construction. A static Entity2 array is shared by every component through its
 * getter and setter.
 */
package net;

public abstract class GuiComponent {

    protected int x, y, width, height;

    protected ConfigEntry2 model;

    public GuiComponent(final int x, final int y, final int width, final int height, final ConfigEntry2 model) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.model = model;
    }

    public abstract void render(int mouseX, int mouseY);

    public abstract void mousePressed(int mouseX, int mouseY, int mouseButton);

    public abstract void mouseReleased(int mouseX, int mouseY, int state);

    public abstract void reset();

    public abstract void keyTyped(char c, int key);

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    static {
        if (GuiComponent.getTextures() != null)
            setTextures(new Entity2[1]);
    }

    /**
     * Has no initializer, so a value assigned by the static block above is not overwritten by this
     * declaration.
     */
    private static Entity2[] textures;

    public static void setTextures(Entity2[] textures) {
        GuiComponent.textures = textures;
    }

    public static Entity2[] getTextures() {
        return textures;
    }

}
