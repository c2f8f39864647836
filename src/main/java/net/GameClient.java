/*
 * Stores a rectangle as x, y, width and height, with public getters plus package-level static
 * methods that read or write the fields of a given instance. The no-argument constructor leaves
 * all four at zero.
 */
package net;

class GameClient {

	private int x;
	private int y;
	private int width;
	private int height;
	
	
	GameClient(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	GameClient() {}
	
	public int getX() {
		return this.x;
	}
	public int getY() {
		return this.y;
	}
	public int getWidth() {
		return this.width;
	}
	public int getHeight() {
		return this.height;
	}
	
	/**
	 * These static setters change the passed instance in place, so gc must not be null.
	 */
	static void setWidth(GameClient gc, int x) {
		gc.width = x;
	}
	static void setHeight(GameClient gc, int x) {
		gc.height = x;
	}
	static int getHeightField(GameClient gc) {
		return gc.height;
	}
	static int getWidthField(GameClient gc) {
		return gc.width;
	}
	static void setX(GameClient gc, int x2) {
		gc.x = x2;
	}
	static void setY(GameClient gc, int x2) {
		gc.y = x2;
	}
	static int getXField(GameClient gc) {
		return gc.x;
	}
	static int getYField(GameClient gc) {
		return gc.y;
	}

}
