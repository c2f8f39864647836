// Stand-in for the host game engine's sound manager (not rebuilt here): it starts the sound system and hands play requests on to it.
package net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class SoundEngine {
    private static final Logger logger = LogManager.getLogger();
    private static final Marker logMarker = MarkerManager.getMarker(SoundEngine.class.getSimpleName());
    private final ResourceLoader handler;
    private final GameOptions options;
    private LibrarySoundSystem soundSystem;
    private boolean loaded;
    private int ticks;
    private LivingEntity2 listener;
    private float partialTicks;
    private final Map<WorldBorderState, String> playing = new HashMap<WorldBorderState, String>();
    private final Map<WorldBorderState, Integer> delayed = new HashMap<WorldBorderState, Integer>();

    public SoundEngine(ResourceLoader handler, GameOptions options) {
        this.handler = handler;
        this.options = options;
    }

    public void reset() {
        this.close();
        new Thread(new SoundSystemInitializer(this), SoundSystemInitializer.class.getSimpleName()).start();
    }

    public void queueEvent(WorldBorderState event) {
        if (this.loaded) {
            final String name = UUID.randomUUID().toString();
            this.playing.put(event, name);
            this.soundSystem.play(name);
        }
    }

    public void queueEventAt(WorldBorderState event, int delay) {
        this.delayed.put(event, this.ticks + delay);
    }

    public void setSoundVolume(LivingEntity2 listener, float partialTicks) {
        this.listener = listener;
        this.partialTicks = partialTicks;
    }

    public void pauseAll() {
        for (String name : this.playing.values()) {
            this.soundSystem.pause(name);
        }
    }

    public void resumeAll() {
        for (String name : this.playing.values()) {
            this.soundSystem.play(name);
        }
    }

    public void flush() {
        for (WorldBorderState event : new ArrayList<WorldBorderState>(this.playing.keySet())) {
            this.removeEvent(event);
        }
        this.delayed.clear();
    }

    public void tick() {
        ++this.ticks;
        final Iterator<Map.Entry<WorldBorderState, Integer>> iterator = this.delayed.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<WorldBorderState, Integer> entry = iterator.next();
            if (this.ticks >= entry.getValue()) {
                iterator.remove();
                this.queueEvent(entry.getKey());
            }
        }
    }

    public void close() {
        if (this.loaded) {
            this.flush();
            this.soundSystem.cleanup();
            this.loaded = false;
        }
    }

    public void setCategoryVolume(SoundCategory category, float volume) {
        if (this.loaded && category == SoundCategory.MASTER) {
            this.soundSystem.setMasterVolume(volume);
        }
    }

    public void removeEvent(WorldBorderState event) {
        final String name = this.playing.remove(event);
        if (name != null && this.loaded) {
            this.soundSystem.stop(name);
        }
    }

    public boolean hasEvent(WorldBorderState event) {
        final String name = this.playing.get(event);
        return name != null && this.loaded && this.soundSystem.playing(name);
    }

    public void add(WorldBorderState event) {
        this.queueEvent(event);
    }

    public void post(WorldBorderState event) {
        this.queueEvent(event);
    }

    public void start(WorldBorderState event) {
        this.queueEvent(event);
    }

    public void schedule(WorldBorderState event, int delay) {
        this.queueEventAt(event, delay);
    }

    public void stop(WorldBorderState event) {
        this.removeEvent(event);
    }

    public boolean isActive(WorldBorderState event) {
        return this.hasEvent(event);
    }

    public void stop() {
        this.flush();
    }

    public void resume() {
        this.resumeAll();
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Marker getLogMarker() {
        return logMarker;
    }

    public static void setSoundSystem(SoundEngine engine, LibrarySoundSystem soundSystem) {
        engine.soundSystem = soundSystem;
    }

    public static void setLoaded(SoundEngine engine, boolean loaded) {
        engine.loaded = loaded;
    }

    public static LibrarySoundSystem getSoundSystem(SoundEngine engine) {
        return engine.soundSystem;
    }

    public static GameOptions getOptions(SoundEngine engine) {
        return engine.options;
    }
}
