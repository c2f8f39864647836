// Stand-in for the host game engine's settings (not rebuilt here): the key bindings, the values of the options that
// the options screens show and change, the sound volumes and the debug display switches.
package net;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

public class GameOptions {
    private static final String[] flowKeys = new String[0];

    private final Map<GameOption, Integer> optionValues = new EnumMap<GameOption, Integer>(GameOption.class);
    private final Map<SoundCategory, Float> volumes = new HashMap<SoundCategory, Float>();
    public RegistryEntry keyForward;
    public RegistryEntry keyLeft;
    public RegistryEntry keyBack;
    public RegistryEntry keyRight;
    public RegistryEntry keyJump;
    public RegistryEntry keyInventory;
    public RegistryEntry[] entries = new RegistryEntry[0];
    public boolean enabled;
    public boolean grayscale;
    public boolean showDetails;
    public boolean showDebugInfo;
    public boolean showLagometer;
    public boolean showProfilerChart;

    public static String[] getFlowKeys() {
        return flowKeys;
    }

    public static String getDisplayName(int keyCode) {
        return Keyboard.getKeyName(keyCode);
    }

    public static String getKeyDisplayName(int keyCode) {
        return getDisplayName(keyCode);
    }

    public static String formatValue(int keyCode) {
        return getDisplayName(keyCode);
    }

    public void setEntryId(RegistryEntry entry, int id) {
        entry.setId(id);
    }

    public void setOptionValue(GameOption option, int step) {
        final int value = this.getValue(option);
        this.optionValues.put(option, option.isToggle() ? (value == 0 ? 1 : 0) : value + step);
    }

    public void set(GameOption option, int step) {
        this.setOptionValue(option, step);
    }

    private int getValue(GameOption option) {
        final Integer value = this.optionValues.get(option);
        return value == null ? 0 : value;
    }

    public String getDisplayString(GameOption option) {
        final String name = TranslationHolder.translate(option.getNameKey(), new Object[0]) + ": ";
        if (option.isToggle()) {
            return name + (this.getValue(option) != 0);
        }
        return name + this.getValue(option);
    }

    public String getOptionLabel(GameOption option) {
        return this.getDisplayString(option);
    }

    public String getOptionValue(GameOption option) {
        return this.getDisplayString(option);
    }

    public String getLabel(GameOption option) {
        return this.getDisplayString(option);
    }

    public String getDisplayText(GameOption option) {
        return this.getDisplayString(option);
    }

    public float getVolume(SoundCategory category) {
        final Float volume = this.volumes.get(category);
        return volume == null ? 1.0F : volume;
    }

    public float getSoundLevel(SoundCategory category) {
        return this.getVolume(category);
    }

    public void saveOptions() {
    }
}
