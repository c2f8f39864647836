package net;

public class ValueBackedSlot extends Manager {
	
	private final FileHandle state;
	
	public ValueBackedSlot(ResourcePackScreen menu, FileHandle state) {
		super(menu);
		this.state = state;
	}
	
	@Override
	protected void applyValue() {
		// Applying the value attaches the state to the game's options.
		this.state.attach(this.game.getOptions());
	}
	
	
	@Override
	protected int getValue() {
		// The value shown is the state's version.
		return this.state.getVersion();
	}
	
	
	@Override
	protected String getLabel() {
		return this.state.getLabel();
	}
	
	@Override
	protected String getName() {
		return this.state.getName();
	}
	
	public FileHandle getState() {
		return this.state;
	}
}
