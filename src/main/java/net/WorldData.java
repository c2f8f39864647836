/*
 * Mutable holder for a world element, its info, a dimension pair and a name, with plain getters
 * and setters. Each field stays null until it is set, and nothing is validated.
 */
package net;

public class WorldData {
	private Element world;
	private ProfileSlice worldInfo;
	private NameIdPair dimension;

	private String name;

	public Element getWorld() {
		return this.world;
	}

	public void setWorld(Element world) {
		this.world = world;
	}

	public ProfileSlice getWorldInfo() {
		return this.worldInfo;
	}

	public void setWorldInfo(ProfileSlice worldInfo) {
		this.worldInfo = worldInfo;
	}

	public NameIdPair getDimension() {
		return this.dimension;
	}

	public void setDimension(NameIdPair dimension) {
		this.dimension = dimension;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

}
