package net;

public abstract class BaseGuiPanel {
	private static int mode;
	static {
		if (BaseGuiPanel.modeCheck() != 0)
			BaseGuiPanel.setMode(27);
	}
    protected final Minecraft2 world;
    private final int width;
    private final int height;
    private final String name;

    public BaseGuiPanel(int width, int height, String name) {
    	int check = modeCheck();
        this.width = width;
        this.height = height;
        this.name = name;
        this.world = Minecraft2.getInstance();
        
        if (check != 0) {
        	Entity2.setOptions(new String[4]);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public abstract void draw(LivingEntity entity, float x, float y, int color);

	public static void setMode(int mode) {
		BaseGuiPanel.mode = mode;
	}

	public static int getMode() {
		return mode;
	}

	public static int modeCheck() {
		return getMode() == 0 ? 99 : 0;
	}
}
