/*
 * Builds vertex formats by adding Placement2 elements one after another, so the order of the calls
 * is the layout. All four layouts have nine elements with the same type and count at each
 * position. They differ only in the attribute of the second element (colour or padding) and of the
 * fourth (second UV set or padding), and their last five elements are identical. DEFAULT_FORMAT is
 * created once at class load from the padded layout, while applyFormat rewrites an existing format
 * in place instead of returning a new one.
 */
package net;

public class VertexFormats2 {
	public static final int OFFSET_B = 14;
	public static final int OFFSET_E = 8;
	public static final int OFFSET_C = 10;
	public static final int OFFSET_A = 12;
	/**
	 * The default format, built by {@link #createPaddedFormat()}
	 */
	public static final VertexFormat DEFAULT_FORMAT = VertexFormats2.createPaddedFormat();

	/** Create a format with colour and a second UV set */
	public static VertexFormat createFullFormat() {
		// Each call builds a fresh VertexFormat, so callers can change the result without
		// affecting other formats.
		VertexFormat vertexformat = new VertexFormat();
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3)); // Position
		vertexformat.addElement(new Placement2(0, Texture3.UBYTE, VertexAttribute.COLOR, 4)); // Colour
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2)); // UV0
		// Index 1 marks a second UV set; it keeps the SHORT type and the count of 2 that the other
		// layouts use as padding in this slot.
		vertexformat.addElement(new Placement2(1, Texture3.SHORT, VertexAttribute.UV, 2)); // UV1
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3)); // Normal
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.PADDING, 2)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		return vertexformat;
	}

	/** Create an unpadded format */
	public static VertexFormat createUnpaddedFormat() {
		VertexFormat vertexformat = new VertexFormat();
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3)); // Position
		vertexformat.addElement(new Placement2(0, Texture3.UBYTE, VertexAttribute.COLOR, 4)); // Colour
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2)); // UV0
		// Padding with the same type and count as the second UV set in createFullFormat, so the
		// elements after it keep their positions.
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 2)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3)); // Normal
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.PADDING, 2)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		return vertexformat;
	}

	/**
	 * Create a padded format - the layout of {@link #DEFAULT_FORMAT}
	 */
	public static VertexFormat createPaddedFormat() {
		VertexFormat vertexformat = new VertexFormat();
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3)); // Position
		// Same type and count as the colour element in the other layouts, but marked as padding,
		// so this layout carries no colour attribute.
		vertexformat.addElement(new Placement2(0, Texture3.UBYTE, VertexAttribute.PADDING, 4)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2)); // UV0
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 2)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3)); // Normal
		vertexformat.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.PADDING, 2)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		vertexformat.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		return vertexformat;
	}

	/**
	 * Clear the provided format and fill it with the unpadded layout.
	 */
	public static void applyFormat(VertexFormat format) {
		// Wipe elements first
		format.clear();

		// Clearing first matters: without it these nine elements would be added after whatever the
		// format already held. The caller's own object is changed, so every holder of it sees the
		// new layout.
		format.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3)); // Position
		format.addElement(new Placement2(0, Texture3.UBYTE, VertexAttribute.COLOR, 4)); // Colour
		format.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2)); // UV0
		format.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 2)); // Padding
		format.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3)); // Normal
		format.addElement(new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1)); // Padding
		format.addElement(new Placement2(0, Texture3.FLOAT, VertexAttribute.PADDING, 2)); // Padding
		format.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding
		format.addElement(new Placement2(0, Texture3.SHORT, VertexAttribute.PADDING, 4)); // Padding

	}
}
