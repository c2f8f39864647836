// Stand-in for the host game engine's settings (not rebuilt here): the key bindings (LWJGL key codes, a mouse button as
// its number less 100; their names are hidden), the values of the options that the options screens show and change,
// the sound volumes and the debug display switches. An option whose value a reader reads from a field keeps it there.
// They are saved to the options file as name:value lines (a key binding under its place in the list, its name being
// hidden) and read back when the game starts.
package net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameOptions {
    private static final String[] flowKeys = new String[0];
    // the integrated server's first view distance (LoginNetHandler) is the first render distance; the sliders of the
    // render distance and the frame-rate limit end at twice it and at twice the highest limit the debug chart marks (120);
    // the render distance keeps 1 or more, the integrated server taking it as its view distance (LanServer)
    private static final int FIRST_RENDER_DISTANCE = 10;
    private static final int MAX_RENDER_DISTANCE = 2 * FIRST_RENDER_DISTANCE;
    private static final int MAX_FRAMERATE_LIMIT = 240;
    private static final Logger logger = LogManager.getLogger();
    private static final Gson gson = new Gson();

    private final Map<GameOption, Float> optionValues = new EnumMap<GameOption, Float>(GameOption.class);
    private File optionsFile;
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
    public int renderDistance = FIRST_RENDER_DISTANCE;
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

    public GameOptions(File optionsFile) {
        this();
        this.optionsFile = optionsFile;
        this.loadOptions();
    }

    public static String[] getFlowKeys() {
        return flowKeys;
    }

    // a mouse button is bound as its number less 100 and a typed character as its code plus 256 (OptionsScreen); a key
    // and a mouse button are named as LWJGL names them, a character as itself
    public static String getDisplayName(int keyCode) {
        if (keyCode < 0) {
            return Mouse.getButtonName(keyCode + 100);
        }
        return keyCode < 256 ? Keyboard.getKeyName(keyCode) : String.valueOf((char) (keyCode - 256));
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
        this.saveOptions();
    }

    public void setOptionValue(GameOption option, int step) {
        final float value = this.getOptionFloatValue(option);
        this.setOptionFloatValue(option, option.isOnOff() ? (value == 0.0F ? 1.0F : 0.0F) : value + step);
    }

    public void setOption(GameOption option, int step) {
        this.setOptionValue(option, step);
    }

    public void set(GameOption option, int step) {
        this.setOptionValue(option, step);
    }

    public float getOptionFloatValue(GameOption option) {
        switch (option) {
            case SNOOPER_ENABLED:
                return this.snooperEnabled ? 1.0F : 0.0F;
            case REDUCED_DEBUG_INFO:
                return this.reducedDebugInfo ? 1.0F : 0.0F;
            case LAGOMETER:
                return this.showLagometer ? 1.0F : 0.0F;
            case PROFILER:
                return this.showProfilerChart ? 1.0F : 0.0F;
            case ENTITY_SHADOWS:
                return this.entityShadows ? 1.0F : 0.0F;
            case GRAPHICS:
                return this.fancyGraphics ? 1.0F : 0.0F;
            case RENDER_DISTANCE:
                return (float) this.renderDistance / MAX_RENDER_DISTANCE;
            case FRAMERATE_LIMIT:
                return (float) this.framerateLimit / MAX_FRAMERATE_LIMIT;
            case CHAT_VISIBILITY:
                return this.chatVisibility.getId();
            case CHAT_OPACITY:
                return this.chatOpacity;
            case CHAT_SCALE:
                return this.chatScale;
            case CHAT_WIDTH:
                return this.chatWidth;
            case CHAT_HEIGHT_FOCUSED:
                return this.chatHeightFocused;
            case CHAT_HEIGHT_UNFOCUSED:
                return this.chatHeightUnfocused;
            default:
                final Float value = this.optionValues.get(option);
                return value == null ? 0.0F : value;
        }
    }

    public void setOptionFloatValue(GameOption option, float value) {
        switch (option) {
            case SNOOPER_ENABLED:
                this.snooperEnabled = value != 0.0F;
                break;
            case REDUCED_DEBUG_INFO:
                this.reducedDebugInfo = value != 0.0F;
                break;
            case LAGOMETER:
                this.showLagometer = value != 0.0F;
                break;
            case PROFILER:
                this.showProfilerChart = value != 0.0F;
                break;
            case ENTITY_SHADOWS:
                this.entityShadows = value != 0.0F;
                break;
            case GRAPHICS:
                this.fancyGraphics = value != 0.0F;
                break;
            case RENDER_DISTANCE:
                this.renderDistance = Math.max(1, Math.round(value * MAX_RENDER_DISTANCE));
                break;
            case FRAMERATE_LIMIT:
                this.framerateLimit = Math.round(value * MAX_FRAMERATE_LIMIT);
                break;
            case CHAT_VISIBILITY:
                this.chatVisibility = VisibilityMode.byId((int) value);
                break;
            case CHAT_OPACITY:
                this.chatOpacity = value;
                break;
            case CHAT_SCALE:
                this.chatScale = value;
                break;
            case CHAT_WIDTH:
                this.chatWidth = value;
                break;
            case CHAT_HEIGHT_FOCUSED:
                this.chatHeightFocused = value;
                break;
            case CHAT_HEIGHT_UNFOCUSED:
                this.chatHeightUnfocused = value;
                break;
            default:
                this.optionValues.put(option, value);
        }
    }

    public String getDisplayString(GameOption option) {
        final String name = TranslationHolder.translate(option.getNameKey(), new Object[0]) + ": ";
        final float value = this.getOptionFloatValue(option);
        if (option.isOnOff()) {
            return name + (value != 0.0F);
        }
        if (option == GameOption.RENDER_DISTANCE || option == GameOption.FRAMERATE_LIMIT) {
            return name + (option == GameOption.RENDER_DISTANCE ? this.renderDistance : this.framerateLimit);
        }
        return name + (option.isSlider() ? String.valueOf(value) : String.valueOf((int) value));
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
        Minecraft2.getInstance().getResourceLoader().setCategoryVolume(category, volume);
    }

    public void saveOptions() {
        this.sendSettings();
        if (this.optionsFile == null) {
            return;
        }
        final List<String> lines = new ArrayList<String>();
        for (final GameOption option : GameOption.values()) {
            lines.add(option.name() + ":" + this.getOptionFloatValue(option));
        }
        for (final Map.Entry<SoundCategory, Float> volume : this.volumes.entrySet()) {
            lines.add("volume_" + volume.getKey().getName() + ":" + volume.getValue());
        }
        for (int i = 0; i < this.entries.length; ++i) {
            lines.add("key_" + i + ":" + this.entries[i].getId());
        }
        if (this.language != null) {
            lines.add("language:" + this.language);
        }
        lines.add("lastAddress:" + this.lastAddress);
        lines.add("enabled:" + this.enabled);
        lines.add("resourcePacks:" + gson.toJson(this.resourcePacks));
        lines.add("incompatibleResourcePacks:" + gson.toJson(this.incompatibleResourcePacks));
        for (final Cape cape : this.enabledCapes) {
            lines.add("cape:" + cape.name());
        }
        try {
            FileUtils.writeLines(this.optionsFile, "UTF-8", lines);
        } catch (IOException e) {
            logger.error("Failed to save options", e);
        }
    }

    private void loadOptions() {
        if (!this.optionsFile.exists()) {
            return;
        }
        try {
            for (final String line : FileUtils.readLines(this.optionsFile, "UTF-8")) {
                final int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                final String name = line.substring(0, colon);
                final String value = line.substring(colon + 1);
                if (name.startsWith("volume_")) {
                    final SoundCategory category = SoundCategory.byName(name.substring("volume_".length()));
                    if (category != null) {
                        this.volumes.put(category, Float.parseFloat(value));
                    }
                } else if (name.startsWith("key_")) {
                    final int index = Integer.parseInt(name.substring("key_".length()));
                    if (index < this.entries.length) {
                        this.entries[index].setId(Integer.parseInt(value));
                    }
                } else if (name.equals("language")) {
                    this.language = value;
                } else if (name.equals("cape")) {
                    this.enabledCapes.add(Cape.valueOf(value));
                } else if (name.equals("lastAddress")) {
                    this.lastAddress = value;
                } else if (name.equals("enabled")) {
                    this.enabled = Boolean.parseBoolean(value);
                } else if (name.equals("resourcePacks")) {
                    this.resourcePacks = gson.fromJson(value, new TypeToken<List<String>>() {}.getType());
                } else if (name.equals("incompatibleResourcePacks")) {
                    this.incompatibleResourcePacks = gson.fromJson(value, new TypeToken<List<String>>() {}.getType());
                } else {
                    for (final GameOption option : GameOption.values()) {
                        if (option.name().equals(name)) {
                            this.setOptionFloatValue(option, Float.parseFloat(value));
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            logger.error("Failed to load options", e);
        }
        // a key reads its binding under the key code read back, as after a change on the controls screen
        RegistryEntry.rebuildIndex();
    }

    // the options screens' save and reset, under the names they call them by
    public void stop() {
        this.saveOptions();
    }

    // the reset of the video settings' "other" sub-screen: the options of the video settings screen and its sub-screens
    // (its rows; the animation, other and performance screens' options, PARTICLES to LAZY_CHUNK_LOADING and the other
    // screen's anaglyph and fullscreen) go back to the value that a new options object holds for each of them, 0 but
    // the render distance's
    public void resume() {
        final Set<GameOption> video = EnumSet.range(GameOption.PARTICLES, GameOption.LAZY_CHUNK_LOADING);
        Collections.addAll(video, VideoSettingsScreen.OPTIONS);
        Collections.addAll(video, GameOption.ANAGLYPH, GameOption.USE_FULLSCREEN);
        for (final GameOption option : video) {
            this.setOptionFloatValue(option, 0.0F);
        }
        this.renderDistance = FIRST_RENDER_DISTANCE;
    }

    public void save() {
        this.saveOptions();
    }

    // the animation screen's "all on" / "all off": each on/off option of that screen (ANIMATED_WATER to FIREWORK_PARTICLES)
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (final GameOption option : EnumSet.range(GameOption.ANIMATED_WATER, GameOption.FIREWORK_PARTICLES)) {
            this.setOptionFloatValue(option, enabled ? 1.0F : 0.0F);
        }
    }

    // the settings that the server keeps of its player (language, view distance, chat visibility and colours, the shown
    // model parts) go to the server joined; with no language chosen, the one in use (none, empty, where no language loaded)
    public void sendSettings() {
        final Minecraft2 client = Minecraft2.getInstance();
        if (client == null || client.getNetHandler() == null) {
            return;
        }
        int parts = 0;
        for (final Cape cape : this.enabledCapes) {
            parts |= cape.getBit();
        }
        final KeyedLabel current = client.getResourcePacks().getCurrent();
        final String language = this.language != null ? this.language : current != null ? current.getKey() : "";
        client.getNetHandler().sendPacket(new SettingEntry(language, this.renderDistance, this.chatVisibility, this.getOptionFloatValue(GameOption.CHAT_COLOR) != 0.0F, parts));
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
