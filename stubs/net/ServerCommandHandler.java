// Stand-in for the host game engine's command manager base (not rebuilt here): the server's commands by name and alias,
// run when a command line is typed and asked for completions.
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ServerCommandHandler implements LookupSource {
    private final Map<String, Resolvable> commands = Maps.newHashMap();
    private final List<Resolvable> commandList = Lists.newArrayList();

    public Resolvable registerCommand(Resolvable command) {
        this.commands.put(command.getName(), command);
        this.commandList.add(command);
        for (Object alias : command.getAll()) {
            Resolvable existing = this.commands.get(alias);
            if (existing == null || !existing.getName().equals(alias)) {
                this.commands.put((String) alias, command);
            }
        }
        return command;
    }

    @Override
    public int findId(PlayerConnection2 sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        String[] parts = line.split(" ");
        Resolvable command = this.commands.get(parts[0]);
        try {
            if (command == null || !command.isValid(sender)) {
                // as the help command answers a name that has no command
                throw new XorStringMessageB();
            }
            command.update(sender, Arrays.copyOfRange(parts, 1, parts.length));
            return 1;
        } catch (ArgumentedException exception) {
            sender.setHandler(new ChatMessage(exception.getMessage(), exception.getArgs()));
            return 0;
        }
    }

    @Override
    public List findEntries(PlayerConnection2 sender, String line, BlockPos pos) {
        String[] parts = line.split(" ", -1);
        if (parts.length == 1) {
            List<String> names = Lists.newArrayList();
            for (Map.Entry<String, Resolvable> entry : this.commands.entrySet()) {
                if (entry.getKey().startsWith(parts[0]) && entry.getValue().isValid(sender)) {
                    names.add(entry.getKey());
                }
            }
            return names;
        }
        Resolvable command = this.commands.get(parts[0]);
        return command != null && command.isValid(sender) ? command.collect(sender, Arrays.copyOfRange(parts, 1, parts.length), pos) : null;
    }

    @Override
    public List findAll(PlayerConnection2 sender) {
        List<Resolvable> usable = Lists.newArrayList();
        for (Resolvable command : this.commandList) {
            if (command.isValid(sender)) {
                usable.add(command);
            }
        }
        return usable;
    }

    @Override
    public Map getIndex() {
        return this.commands;
    }
}
