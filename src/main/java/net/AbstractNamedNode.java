package net;

/**
 * Holds the name, weight, parent link and on/off flag shared by attribute definitions, and
 * subclasses set them through the protected constructor, which rejects a null name. Equality and
 * hashing use only the name, so definitions with the same name but different parents or weights
 * count as equal, and equals accepts any AttributeDefinition, not just this class.
 */
public abstract class AbstractNamedNode implements AttributeDefinition {

	private final AttributeDefinition parent;
	private final String name;
	private final double weight;

	/**
	 * Starts false. Only setEnabled changes it, and that method returns this so calls can be
	 * chained.
	 */
	private boolean enabled;

	
	private static final String errorMessage;

	static {
		// decodes the stored message
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 7) {
			case 0:
				key = 20;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 89;
				break;
			case 4:
				key = 121;
				break;
			case 5:
				key = 97;
				break;
			default:
				key = 83;
				break;
			}
			chars[i] = (char) (chars[i] ^ (21 ^ key));
		}
		errorMessage = new String(chars).intern();
	}

	protected AbstractNamedNode(AttributeDefinition par, String n, double w) {
		parent = par;
		name = n;
		weight = w;

		// The fields are assigned before this check, but the throw still stops construction, and
		// hashCode and equals rely on name being non-null.
		if (n == null)
			throw new IllegalArgumentException(errorMessage);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public double getWeight() {
		return weight;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public AbstractNamedNode setEnabled(boolean state) {
		enabled = state;
		return this;
	}

	@Override
	public AttributeDefinition getParent() {
		return parent;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeDefinition && name.equals(((AttributeDefinition) o).getName());
	}
}
