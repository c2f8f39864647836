/*
 * Holds a region's center point, its width and height and a level number, and implements
 * PacketCodec; of the stored values, only the level is readable from outside.
 */
package net;

import java.io.IOException;
import java.util.Set;

public class Region2 implements PacketCodec {
	private double centerX;
	private double centerY;
	private double centerZ;
	private float width;
	private float height;
	private Set tags;
	private int level;

	/**
	 * The w and h arguments become width and height; tags is left unassigned by this constructor.
	 */
	public Region2(double centerX, double centerY, double centerZ, float w, float h, int level) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
		this.width = w;
		this.height = h;
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	@Override
	public void handle(Listener4 ears) {
	}
	
	@Override
	public void writeTo(PacketBuffer data) throws IOException {
	}

	@Override
	public void readFrom(PacketBuffer data) throws IOException {
	}
		
}
