// Stand-in for the host game engine's settings (not rebuilt here): the key bindings (LWJGL key codes, a mouse button as
// its number less 100; their names are hidden), the values of the options that the options screens show and change,
// the sound volumes and the debug display switches.
package net;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.lwjgl.input.Keyboard;

public class GameOptions {
    private static final String[] flowKeys = new String[0];

    private final Map<GameOption, Integer> optionValues = new EnumMap<GameOption, Integer>(GameOption.class);
    private final Map<SoundCategory, Float> volumes = new HashMap<SoundCategory, Float>();
    public RegistryEntry keyForward = new RegistryEntry("", Keyboard.KEY_W, "");
    public RegistryEntry keyLeft = new RegistryEntry("", Keyboard.KEY_A, "");
    public RegistryEntry keyBack = new RegistryEntry("", Keyboard.KEY_S, "");
    public RegistryEntry keyRight = new RegistryEntry("", Keyboard.KEY_D, "");
    public RegistryEntry keyJump = new RegistryEntry("", Keyboard.KEY_SPACE, "");
    public RegistryEntry keyInventory = new RegistryEntry("", Keyboard.KEY_E, "");
    public RegistryEntry attackKey = new RegistryEntry("", -100, "");
    public RegistryEntry sprintKey = new RegistryEntry("", Keyboard.KEY_LCONTROL, "");
    public RegistryEntry sneakEntry = new RegistryEntry("", Keyboard.KEY_LSHIFT, "");
    public RegistryEntry keyPlayerList = new RegistryEntry("", Keyboard.KEY_TAB, "");
    public RegistryEntry keyDebug = new RegistryEntry("", Keyboard.KEY_F3, "");
    public RegistryEntry[] slotKeys = new RegistryEntry[9];
    public RegistryEntry[] entries;
    public List<String> resourcePacks = new ArrayList<String>();
    public List<String> incompatibleResourcePacks = new ArrayList<String>();
    public List<String> markedResourcePacks = new ArrayList<String>();
    private final Set<Cape> enabledCapes = new HashSet<Cape>();
    public VisibilityMode chatVisibility = VisibilityMode.FULL;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 1.0F;
    public Difficulty difficulty;
    public ModuleToggle toggle;
    public String language;
    public String lastAddress = "";
    public int renderDistance;
    public int framerateLimit;
    public int thirdPersonView;
    public int seaLevel;
    public int version;
    public int value;
    public boolean hideServerAddress;
    public boolean reducedDebugInfo;
    public boolean snooperEnabled;
    public boolean crashReportsEnabled;
    public boolean sendHeaders;
    private boolean nativeTransport;
    public boolean enabled;
    public boolean grayscale;
    public boolean showDetails;
    public boolean showDebugInfo;
    public boolean showLagometer;
    public boolean showProfilerChart;
    public boolean fancyGraphics;
    public boolean entityShadows;
    private boolean debugEnabled;
    public final Toggle ambientOcclusionOption = new Toggle();
    public final Toggle cloudsOption = new Toggle();

    public GameOptions() {
        for (int slot = 0; slot < this.slotKeys.length; ++slot) {
            this.slotKeys[slot] = new RegistryEntry("", Keyboard.KEY_1 + slot, "");
        }
        this.entries = ArrayUtils.addAll(new RegistryEntry[] {this.attackKey, this.keyForward, this.keyLeft, this.keyBack, this.keyRight, this.keyJump, this.sneakEntry, this.sprintKey, this.keyInventory, this.keyPlayerList, this.keyDebug}, this.slotKeys);
    }

    public static String[] getFlowKeys() {
        return flowKeys;
    }

    public static String getDisplayName(int keyCode) {
        return Keyboard.getKeyName(keyCode);
    }

    public static String getKeyDisplayName(int keyCode) {
        return getDisplayName(keyCode);
    }

    public static String getKeyName(int keyCode) {
        return getDisplayName(keyCode);
    }

    public static String formatValue(int keyCode) {
        return getDisplayName(keyCode);
    }

    public void setEntryId(RegistryEntry entry, int id) {
        entry.setId(id);
    }

    public void setOptionValue(GameOption option, int step) {
        if (option == GameOption.SNOOPER_ENABLED) {
            this.snooperEnabled = !this.snooperEnabled;
            return;
        }
        final int value = this.getValue(option);
        this.optionValues.put(option, option.isToggle() ? (value == 0 ? 1 : 0) : value + step);
    }

    public void setOption(GameOption option, int step) {
        this.setOptionValue(option, step);
    }

    public void set(GameOption option, int step) {
        this.setOptionValue(option, step);
    }

    private int getValue(GameOption option) {
        if (option == GameOption.SNOOPER_ENABLED) {
            return this.snooperEnabled ? 1 : 0;
        }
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

    public void setSoundLevel(SoundCategory category, float volume) {
        this.volumes.put(category, volume);
    }

    public void saveOptions() {
    }

    public void save() {
        this.saveOptions();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRenderDistance() {
        return this.renderDistance;
    }

    public boolean useNativeTransport() {
        return this.nativeTransport;
    }

    public Set<Cape> getEnabledCapes() {
        return this.enabledCapes;
    }

    public void toggleCape(Cape cape) {
        if (!this.enabledCapes.remove(cape)) {
            this.enabledCapes.add(cape);
        }
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    // The RGB of a formatting code's colour (0-9, a-f), or -1 where the character is no colour code.
    public int getColorCode(char code) {
        final int index = "0123456789abcdef".indexOf(Character.toLowerCase(code));
        if (index < 0) {
            return -1;
        }
        final int base = (index >> 3 & 1) * 85;
        int r = (index >> 2 & 1) * 170 + base;
        final int g = (index >> 1 & 1) * 170 + base;
        final int b = (index & 1) * 170 + base;
        if (index == 6) {
            r += 85;
        }
        return r << 16 | g << 8 | b;
    }

    // An on/off setting.
    public static class Toggle {
        private boolean enabled;

        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
