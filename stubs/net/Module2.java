// Stand-in for the host game engine's shader profile: a named set of option values, flags and child profiles (not rebuilt here).
package net;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Module2 {
    private final String name;
    private final Map<String, String> options = new LinkedHashMap<>();
    private final List<String> flags = new ArrayList<>();
    private final List<Module2> children = new ArrayList<>();

    public Module2(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void addChild(Module2 child) {
        this.children.add(child);
    }

    public void addFlag(String flag) {
        this.flags.add(flag);
    }

    public void addOption(String option, String value) {
        this.options.put(option, value);
    }

    public void addOptions(Map<String, String> values) {
        this.options.putAll(values);
    }

    public Map<String, String> getOptions() {
        return this.options;
    }

    public String[] getOptionNames() {
        return this.options.keySet().toArray(new String[0]);
    }

    public String getOptionValue(String option) {
        return this.options.get(option);
    }

    public String[] getNames() {
        return this.getOptionNames();
    }

    public String getValue(String option) {
        return this.getOptionValue(option);
    }
}
