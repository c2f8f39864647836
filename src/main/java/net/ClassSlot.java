package net;

class ClassSlot {
	public Class type;
	public final int priority;
	public int count;
	public int level;

	public ClassSlot(final Class type, final int priority, final int level) {
		this.type = type;
		this.priority = priority;
		this.level = level;
	}

	public boolean hasFlag(final int n) {
		if (BoundedPiece.getStringKey() != null) {
			return (this.level & 0x1) != 0x0;
		}
		return this.level == 0 || this.count < this.level;
	}

	public boolean isActive() {
		if (BoundedPiece.getStringKey() != null) {
			return (this.level & 0x1) != 0x0;
		}
		return this.level == 0 || this.count < this.level;
	}
}
