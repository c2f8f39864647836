package net;

/**
 * Client command: {@code say <text>} sends the text to the server as a chat line, even when it starts with the command
 * prefix.
 */
public class ChatCommandHandler extends Command {

    @Override
    public String getName() {
        return "say";
    }

    @Override
    public String[] getAliases() {
        return new String[]{"say"};
    }

    @Override
    public void execute(final String[] args) throws Exception {
        if (args.length < 2) {
            ChatUtil.sendChat("say <text>");
            return;
        }

        final StringBuilder text = new StringBuilder(args[1]);
        for (int i = 2; i < args.length; ++i) {
            text.append(' ').append(args[i]);
        }
        Minecraft2.getInstance().player.sendChatMessage(text.toString());
    }
}
