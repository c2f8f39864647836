// Stand-in for the host game engine's list of settings that the options screens show (not rebuilt here): each is a
// slider, an on/off toggle or a cycled value, with its id and the key of its name.
// The chat options are those whose fields the chat panel reads.
// The animation, other and performance video screens' options stand together (PARTICLES to LAZY_CHUNK_LOADING): the video
// reset takes them as one range.
package net;

public enum GameOption {
    FOV(true, false),
    SENSITIVITY(true, false),
    INVERT_MOUSE(false, true),
    VIEW_BOBBING(false, true),
    ANAGLYPH(false, true),
    FBO_ENABLE(false, true),
    CHAT_COLOR(false, true),
    CHAT_LINKS(false, true),
    CHAT_LINKS_PROMPT(false, true),
    SNOOPER_ENABLED(false, true),
    USE_FULLSCREEN(false, true),
    ENABLE_VSYNC(false, true),
    USE_VBO(false, true),
    TOUCHSCREEN(false, true),
    STREAM_SEND_METADATA(false, true),
    FORCE_UNICODE_FONT(false, true),
    BLOCK_ALTERNATIVES(false, true),
    REDUCED_DEBUG_INFO(false, true),
    ENTITY_SHADOWS(false, true),
    GRAPHICS(false, true),
    RENDER_DISTANCE(true, false),
    FRAMERATE_LIMIT(true, false),
    PARTICLES(false, false),
    ANIMATED_WATER(false, true),
    ANIMATED_LAVA(false, true),
    ANIMATED_FIRE(false, true),
    ANIMATED_PORTAL(false, true),
    ANIMATED_REDSTONE(false, true),
    ANIMATED_EXPLOSION(false, true),
    ANIMATED_FLAME(false, true),
    ANIMATED_SMOKE(false, true),
    VOID_PARTICLES(false, true),
    WATER_PARTICLES(false, true),
    RAIN_SPLASH(false, true),
    PORTAL_PARTICLES(false, true),
    POTION_PARTICLES(false, true),
    DRIPPING_WATER_LAVA(false, true),
    ANIMATED_TERRAIN(false, true),
    ANIMATED_TEXTURES(false, true),
    FIREWORK_PARTICLES(false, true),
    LAGOMETER(false, true),
    PROFILER(false, true),
    WEATHER(false, true),
    TIME(false, false),
    FULLSCREEN_MODE(false, false),
    SHOW_FPS(false, true),
    AUTOSAVE_TICKS(false, false),
    SMOOTH_FPS(false, true),
    SMOOTH_WORLD(false, true),
    FAST_RENDER(false, true),
    FAST_MATH(false, true),
    CHUNK_UPDATES(false, false),
    CHUNK_UPDATES_DYNAMIC(false, true),
    LAZY_CHUNK_LOADING(false, true),
    CHAT_VISIBILITY(false, false),
    CHAT_OPACITY(true, false),
    CHAT_SCALE(true, false),
    CHAT_WIDTH(true, false),
    CHAT_HEIGHT_FOCUSED(true, false),
    CHAT_HEIGHT_UNFOCUSED(true, false);

    private final boolean slider;
    private final boolean toggle;

    GameOption(boolean slider, boolean toggle) {
        this.slider = slider;
        this.toggle = toggle;
    }

    public static GameOption byId(int id) {
        for (final GameOption option : values()) {
            if (option.getId() == id) {
                return option;
            }
        }
        return null;
    }

    public int getId() {
        return this.ordinal();
    }

    public String getNameKey() {
        return "options." + this.name().toLowerCase();
    }

    public String getName() {
        return this.getNameKey();
    }

    public boolean isSlider() {
        return this.slider;
    }

    public boolean isFloat() {
        return this.slider;
    }

    // the first commit's screens ask "slider or not" under each of the three names
    public boolean isToggle() {
        return this.slider;
    }

    boolean isOnOff() {
        return this.toggle;
    }
}
