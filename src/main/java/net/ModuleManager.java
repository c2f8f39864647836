package net;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The client's module list: creates every module once and finds them by class, name, key or category.
 */
public class ModuleManager {
    private final ArrayList<Module3> modules = new ArrayList<>();
    private static boolean bypassed;
    private static boolean running;

    public ModuleManager() {
        this.modules.add(new ArrayListModule());
        this.modules.add(new AutoSpam());
        this.modules.add(new BestToolSwitch());
        this.modules.add(new BlockOutline());
        this.modules.add(new ChatSuffixModule());
        this.modules.add(new EntityScaleModule());
        this.modules.add(new GlideModule());
        this.modules.add(new InteractionHandler());
        this.modules.add(new MiddleClickFriend());
        this.modules.add(new ModuleState());
        this.modules.add(new NameTags());
        this.modules.add(new PlayerIconModule());
        this.modules.add(new PlayerInventory2());
        this.modules.add(new PlayerSettingModule());
        this.modules.add(new ResetTimerModule());
        this.modules.add(new SprintModule());
        this.modules.add(new TargetArrows());
        this.modules.add(new TracerModule());
        this.modules.add(new TrajectoryModule());
        this.modules.add(new WorldTickGuard());
        this.modules.add(new DayTimeOption());
        this.modules.add(new GameState());
        this.modules.add(new InventoryAutoSort());
        this.modules.add(new PositionHandler());
        this.modules.add(new SensitivityOption());
        this.modules.add(new ToggleHandler());
        this.modules.add(new VisualModule());
        this.modules.add(new WorldBlockBreaker());
        this.modules.add(new CombatModule());
        this.modules.add(new VisualsModule());
        this.modules.add(new NoPushModule());
    }

    public ArrayList<Module3> getModules() {
        return this.modules;
    }

    public ArrayList<Module3> getAll() {
        return this.modules;
    }

    public Module3 get(Class<?> type) {
        Iterator<Module3> iterator = this.modules.iterator();

        while (iterator.hasNext()) {
            Module3 module = iterator.next();
            if (module.getClass() == type) {
                return module;
            }
        }

        return null;
    }

    public Module3 getModule(Class<?> type) {
        return this.get(type);
    }

    public Module3 getByName(String name) {
        for (Module3 module : this.modules) {
            if (module.getName().equalsIgnoreCase(name)) {
                return module;
            }
        }

        return null;
    }

    public ArrayList<Module3> getByCategory(Category category) {
        ArrayList<Module3> result = new ArrayList<>();

        for (Module3 module : this.modules) {
            if (module.getCategory() == category) {
                result.add(module);
            }
        }

        return result;
    }

    /**
     * Toggles every module bound to the pressed key; a key of 0 or less is no binding.
     */
    public void onKey(int key) {
        if (key <= 0) {
            return;
        }

        for (Module3 module : this.modules) {
            if (module.getKey() == key) {
                module.toggle();
            }
        }
    }

    public static boolean isBypassed() {
        return bypassed;
    }

    public static void setBypassed(boolean value) {
        bypassed = value;
    }

    public static boolean canRun() {
        return running;
    }
}
