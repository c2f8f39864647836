/*
 * Describes one vertex element by its texture type, vertex attribute, index and count. Its total
 * size is the texture size times the count. The constructor replaces the attribute with UV and
 * logs a warning when a non-zero index comes with a non-UV attribute. equals and hashCode use all
 * four fields, and both first consult Guards.current().
 */
package net;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Placement2 {
	private static final Logger logger = LogManager.getLogger();

	private static final String warning;
	static {
		String s = "";
		int length = s.length();
		char[] chars = s.toCharArray();
		int[] key = {3, 29, 10, 57, 48, 76, 69};
		for (int i = 0; i < length; i++)
			chars[i] ^= 75 ^ key[i % 7];
		s = new String(chars);
		warning = s.intern();
	}

	private final Texture3 texture;
	private final VertexAttribute mode;
	private int index;
	private int count;

	public Placement2(int uvIndex, Texture3 texture, VertexAttribute mode, int count) {
		// Example: index 1 with POSITION fails the check, so the mode becomes UV; index 0 keeps
		// any mode.
		if (isModeValid(uvIndex, mode))
			this.mode = mode;
		else {
			this.mode = VertexAttribute.UV;
			logger.warn(warning);
		}
		this.texture = texture;
		this.index = uvIndex;
		this.count = count;
	}

	// only the UV attribute may use an index other than 0
	private boolean isModeValid(int uvIndex, VertexAttribute mode) {
		return uvIndex == 0 || mode == VertexAttribute.UV;
	}

	public final Texture3 getTexture() {
		return this.texture;
	}

	public final VertexAttribute getMode() {
		return this.mode;
	}

	public final int getCount() {
		return this.count;
	}

	public final int getIndex() {
		return this.index;
	}

	@Override
	public String toString() {
		// Joins count, mode name and texture name with no separator between them.
		return this.count + "" + this.mode.getName() + "" + this.texture.getName();
	}

	/**
	 * For a texture size of 4 and a count of 3, this gives 12.
	 */
	public final int getTotalSize() {
		return this.texture.getSize() * this.count;
	}

	public final boolean isPositionMode() {
		return this.mode == VertexAttribute.POSITION;
	}

	@Override
	public boolean equals(final Object p_equals_1_) {
		final Guard[] guards = Guards.current();
		if (guards != null) {
			// with active guards the class object itself is cast, which always fails
			Placement2 self = (Placement2) (Object) this.getClass();
			return self == p_equals_1_;
		}
		// An identity match returns true at once; otherwise the classes must match exactly, so a
		// subclass instance never compares equal.
		if (this == p_equals_1_) {
			return true;
		} else if (p_equals_1_ != null && this.getClass() == p_equals_1_.getClass()) {
			Placement2 placement = (Placement2) p_equals_1_;
			if (this.count != placement.count) {
				return false;
			} else if (this.index != placement.index) {
				return false;
			} else if (this.texture != placement.texture) {
				return false;
			} else {
				return this.mode == placement.mode;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		final Guard[] guards = Guards.current();
		// Combines the same four fields that equals compares, with multiplier 31, so equal
		// placements give equal hashes.
		int i = this.texture.hashCode();
		i = 31 * i + this.mode.hashCode();
		i = 31 * i + this.index;
		i = 31 * i + this.count;
		if (guards != null) {
			Guard.check(new String[4]);
		}
		return i;
	}
}
