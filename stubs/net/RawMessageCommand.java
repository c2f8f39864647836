// Stand-in for one of the host game engine's server commands (not rebuilt here): it is registered under its name and
// answers every use with its usage message.
package net;

public class RawMessageCommand extends CommandSupport {
    @Override
    public String getName() {
        return "rawmessage";
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return "commands.rawmessage.usage";
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
        throw new UsageException(this.describe(sender));
    }
}
