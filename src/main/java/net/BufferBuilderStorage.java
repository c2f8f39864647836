/*
 * Holds one vertex buffer builder per render layer in an array indexed by the layer's ordinal, and
 * preallocates four layers with capacities sized per layer.
 */
package net;

public class BufferBuilderStorage {
	/**
	 * Any layer ordinal that the constructor does not assign stays null.
	 */
	private final BufferBuilder[] layers = new BufferBuilder[RenderLayer.values().length];

	public BufferBuilderStorage() {
		this.layers[RenderLayer.SOLID.ordinal()] = new BufferBuilder(2097152);
		this.layers[RenderLayer.CUTOUT.ordinal()] = new BufferBuilder(131072);
		this.layers[RenderLayer.CUTOUT_MIPPED.ordinal()] = new BufferBuilder(131072);
		this.layers[RenderLayer.TRANSLUCENT.ordinal()] = new BufferBuilder(262144);
	}

	public BufferBuilder getBuffer(RenderLayer renderLayer) { return this.layers[renderLayer.ordinal()]; }
	/**
	 * Takes a raw ordinal, so an index outside the enum's range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public BufferBuilder getBufferByIndex(int index) { return this.layers[index]; }
}
