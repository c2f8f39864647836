/*
 * Presents a FileHandle through the Manager hooks. The icon, priority, description and type are
 * each taken from the handle passed to the constructor.
 */
package net;

public class ValueBackedSlot extends Manager {
	
	private final FileHandle state;
	
	public ValueBackedSlot(ResourcePackScreen menu, FileHandle state) {
		super(menu);
		this.state = state;
	}
	
	@Override
	protected void bindIcon() {
		// Binding the icon attaches the state's image to the game's textures.
		this.state.attach(this.context.getTextureManager());
	}
	
	
	@Override
	protected int getPriority() {
		// Priority is the state's version number.
		return this.state.getVersion();
	}
	
	
	@Override
	protected String getDescription() {
		return this.state.getLabel();
	}
	
	@Override
	protected String getType() {
		return this.state.getName();
	}
	
	public FileHandle getState() {
		return this.state;
	}
}
