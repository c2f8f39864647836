package net;

import java.io.File;

/**
 * Client command: {@code startup <name>} saves the modules' state as the named config and marks it to be loaded when
 * the client starts; {@code startup off} removes the mark.
 */
public class StartupHook extends Command {
    public static final String MARKER = ConfigCommand.FOLDER + File.separator + "startup.txt";

    @Override
    public String getName() {
        return "startup";
    }

    @Override
    public String[] getAliases() {
        return new String[]{"startup"};
    }

    @Override
    public void execute(final String[] args) throws Exception {
        if (args.length < 2) {
            ChatUtil.sendChat("startup <name>|off");
            return;
        }

        final ConfigStorage storage = GameBootstrap.getInstance().getCacheStore();
        if (args[1].equalsIgnoreCase("off")) {
            new File(MARKER).delete();
            ChatUtil.sendChat("No config is loaded at startup");
            return;
        }

        storage.saveConfig(ConfigCommand.FOLDER + File.separator + args[1] + ".json");
        storage.writeFile(MARKER, args[1], false);
        ChatUtil.sendChat("Config " + args[1] + " is loaded at startup");
    }

    /**
     * Loads the config marked by this command, if any; called once the modules exist.
     */
    public static void loadMarked(ConfigStorage storage) {
        final String name = storage.readFile(MARKER);
        if (name != null && !name.trim().isEmpty()) {
            storage.loadConfig(ConfigCommand.FOLDER + File.separator + name.trim() + ".json", true);
        }
    }
}
