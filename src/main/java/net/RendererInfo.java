/*
 * Immutable record of a renderer's name, version, vendor, renderer string and path, exposed only
 * through getters.
 */
package net;

public class RendererInfo {
	private final String name, version, vendor, renderer, path;
	
	public RendererInfo(final String name, final String version,
			final String vendor, final String renderer, final String path) {
		// The counter is read before the fields are set and is raised by one only when Entity2 has
		// no current value; otherwise it is left unchanged.
		int count = StateCounter.get();
		this.name = name;
		this.version = version;
		this.vendor = vendor;
		this.renderer = renderer;
		this.path = path;
		
		if(Entity2.getCurrent() == null)
			StateCounter.set(count + 1);
	}
	
	public String getName() {
		return name;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getVendor() {
		return vendor;
	}
	
	public String getRenderer() {
		return renderer;
	}
	
	public String getPath() {
		return path;
	}
	

}
