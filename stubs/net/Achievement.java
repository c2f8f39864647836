// Stand-in for the host game engine's statistic: an id, a display name, the formatter of its value and the class that
// keeps extra data for it; registered into the project's Registry.
package net;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Achievement {
    private static final NumberFormat INTEGER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("########0.00");
    public static final LabelFormatter simpleFormat = new NumberFormatter();
    public static final LabelFormatter timeFormat = new TimeFormatter();
    public static final LabelFormatter distanceFormat = new DistanceFormatter();
    public static final LabelFormatter tenthsFormat = value -> DECIMAL_FORMAT.format(value * 0.1D);

    public final String name;
    private final Element statName;
    private final LabelFormatter formatter;
    protected boolean enabled;
    private Class type;
    private final DataType criteria;

    public Achievement(final String name, final Element statName, final LabelFormatter formatter) {
        this.name = name;
        this.statName = statName;
        this.formatter = formatter;
        this.criteria = new SettingsWrapper(this);
    }

    public Achievement(final String name, final Element statName) {
        this(name, statName, simpleFormat);
    }

    public Achievement register() {
        Registry.cache.put(this.name, this);
        Registry.allEntries.add(this);
        return this;
    }

    public boolean isHidden() {
        return false;
    }

    public Element buildComponent() {
        return this.statName.copy();
    }

    public Element buildChatLink() {
        return new ResourceName("[").addChild(this.buildComponent()).withName("]");
    }

    public DataType getCriteria() {
        return this.criteria;
    }

    public String format(final int value) {
        return this.formatter.labelAt(value);
    }

    public String translate(final int value) {
        return this.format(value);
    }

    public Class getType() {
        return this.type;
    }

    public Achievement setType(final Class type) {
        this.type = type;
        return this;
    }

    public static String getCurrentGroup() {
        return null;
    }

    public static NumberFormat getIntegerFormat() {
        return INTEGER_FORMAT;
    }

    public static DecimalFormat getDecimalFormat() {
        return DECIMAL_FORMAT;
    }
}
