/*
 * A record of a name, a timestamp and four strings. Each field is set once in the constructor and
 * read back through its getter.
 */
package net;

public class TaggedRecord2 {
	
	private final String name;
	private final long timestamp;
	private final String label;
	private final String source;
	private final String value;
	private final String extra;
	
	public TaggedRecord2(String name, long timestamp, String label, String source, String value, String extra) {
		this.name = name;
		// Token.checkState is read between the field assignments.
		var state = Token.checkState();
		this.timestamp = timestamp;
		this.label = label;
		this.source = source;
		this.value = value;
		this.extra = extra;
		// Any nonzero state passes a new array of four null strings to Entity2.setSlots.
		if ( state != 0 )
			Entity2.setSlots(new String[4]);
	}

	public String getName() {
		return name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getLabel() {
		return label;
	}

	public String getSource() {
		return source;
	}

	public String getValue() {
		return value;
	}

	public String getExtra() {
		return extra;
	}
	
}
