/*
 * Builds the command table and routes command feedback to players, the server and the sender. The
 * constructor registers the shared commands, then a set that depends on whether the server is
 * dedicated, and finally installs this object as the CommandSupport notifier. After that, log is
 * called for command output. It sends a grey italic notice to other operators, echoes the notice
 * to the server when a game rule allows, and sends the plain message back to the sender when
 * feedback is on.
 */
package net;

import java.util.Iterator;

public class EventBroadcaster extends ServerCommandHandler implements LogSink
{
    private static final String[] messages;

    public EventBroadcaster()
    {
        this.registerCommand(new StatCommand());
        this.registerCommand(new GameModeCommand());
        this.registerCommand(new CommandDifficulty());
        this.registerCommand(new DefaultModeCommand());
        this.registerCommand(new SimpleCommand());
        this.registerCommand(new ToggleDownfallCommand());
        this.registerCommand(new WeatherCommand());
        this.registerCommand(new ExperienceCommand());
        this.registerCommand(new CommandTp());
        this.registerCommand(new GiveItemCommand());
        this.registerCommand(new SlotCommand());
        this.registerCommand(new ScoreboardCommand());
        this.registerCommand(new EffectCommand());
        this.registerCommand(new DataCommand());
        this.registerCommand(new ParticleCommand());
        this.registerCommand(new TellCommand());
        this.registerCommand(new ServerStatusCommand());
        this.registerCommand(new CommandHelp());
        this.registerCommand(new ProfileCommand());
        this.registerCommand(new BooleanToggleCommand());
        this.registerCommand(new BroadcastCommand());
        this.registerCommand(new CommandExample());
        this.registerCommand(new PositionCommand());
        this.registerCommand(new GameRuleCommand());
        this.registerCommand(new EntityCommand());
        this.registerCommand(new PlayerDataCommand());
        this.registerCommand(new PlayerSpreadCommand());
        this.registerCommand(new SpreadPlayersCommand());
        this.registerCommand(new ScoreCommand());
        this.registerCommand(new TeleportCommand());
        this.registerCommand(new ListEntryCommand());
        this.registerCommand(new CommandTeamMember());
        this.registerCommand(new CommandGiveX());
        this.registerCommand(new SetBlockCommand());
        this.registerCommand(new FillCommand2());
        this.registerCommand(new ClonePlacementCommand());
        this.registerCommand(new CompareBlocksCommand());
        this.registerCommand(new BlockDataCommand());
        this.registerCommand(new TestBlockCommand());
        this.registerCommand(new RawMessageCommand());
        this.registerCommand(new AnimationCommand());
        this.registerCommand(new TitleCommand());
        this.registerCommand(new DataCommand2());

        // Dedicated servers also get the longer list below. An integrated server gets only the
        // single command in the else branch, which the dedicated list also includes.
        if (Server.getInstance().isDedicated())
        {
            this.registerCommand(new ResetPlayersCommand2());
            this.registerCommand(new WhitelistCommand2());
            this.registerCommand(new StopCommand());
            this.registerCommand(new CommandReloadAll());
            this.registerCommand(new ItemProtectCommand());
            this.registerCommand(new ResetPlayersCommand());
            this.registerCommand(new PlayerGroupCommand());
            this.registerCommand(new BanCommand());
            this.registerCommand(new CommandOp());
            this.registerCommand(new ProfileRemoveCommand());
            this.registerCommand(new CommandQueueInfo());
            this.registerCommand(new WhitelistAddCommand());
            this.registerCommand(new WorldOptionCommand());
            this.registerCommand(new DefaultGamemodeCommand());
            this.registerCommand(new WhitelistCommand());
            this.registerCommand(new IdleTimeoutCommand());
        }
        else
        {
            this.registerCommand(new DefaultGamemodeCommand());
        }

        // This must run last so that the notifier is set only after every command has been
        // registered.
        CommandSupport.setNotifier(this);
    }

    @Override
    public void log(PlayerConnection2 sender, Resolvable command, int flags, String format, Object[] args)
    {
        // When the sender has feedback turned off, no operator is notified. The server echo and
        // the sender's own reply are still checked further down.
        boolean notifyOps = true;
        Server server = Server.getInstance();

        if (!sender.isFeedbackEnabled())
        {
            notifyOps = false;
        }

        // The notice wraps the original format and args inside messages[1], together with the
        // sender's handler, so operators see who ran the command.
        ChatComponent2 notice = new ChatMessage(messages[1], new Object[] {sender.getHandler(), new ChatMessage(format, args)});
        notice.getStyle().setColor(ChatFormat.GRAY);
        notice.getStyle().setItalic(Boolean.valueOf(true));

        if (notifyOps)
        {
            Iterator players = server.getPlayerManager().getPlayers().iterator();

            while (players.hasNext())
            {
                LivingEntity2 player = (LivingEntity2)players.next();

                // The sender never receives its own notice. A player must be an operator, and the
                // command must accept this sender, before the source checks below are applied.
                if (player != sender && server.getPlayerManager().isOperator(player.getProfile()) && command.isValid(sender))
                {
                    boolean fromConsole = sender instanceof Server && Server.getInstance().shareConsoleOutput();
                    boolean fromRemote = sender instanceof BufferedSink && Server.getInstance().shareRemoteOutput();

                    // A Server sender reaches operators only when console output is shared, and a
                    // BufferedSink sender only when remote output is shared. Any other sender's
                    // notice always goes through.
                    if (fromConsole || fromRemote || !(sender instanceof BufferedSink) && !(sender instanceof Server))
                    {
                        player.sendMessage(notice);
                    }
                }
            }
        }

        // The notice is echoed to the server unless the server itself sent the command, and only
        // when the rule named by messages[2] in the first world is on.
        if (sender != server && server.worlds[0].getRules().getBoolean(messages[2]))
        {
            server.sendMessage(notice);
        }

        // The default comes from the rule named by messages[0]. A NetSession sender replaces it
        // with its own enabled state.
        boolean feedback = server.worlds[0].getRules().getBoolean(messages[0]);

        if (sender instanceof NetSession)
        {
            feedback = ((NetSession)sender).isEnabled();
        }

        // With bit 0 of flags clear and feedback on, the sender gets the unwrapped message. A
        // Server sender gets it whatever the flags or rule say; for example, flags 1 with feedback
        // on sends nothing to a player.
        if ((flags & 1) != 1 && feedback || sender instanceof Server)
        {
            sender.sendMessage(new ChatMessage(format, args));
        }
    }

    static
    {
        // Decodes the obfuscated message keys; each part is prefixed by its length.
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first part is 19 chars long. Each later length is read from the char after the
        // previous part, as in the loop below.
        char partLength = 19;
        int offset = -1;

        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int length = chars.length;

            for (int index = 0; index < length; ++index)
            {
                // The key cycles every seven positions, so index 7 uses the case-0 key again.
                switch (index % 7)
                {
                    case 0:
                        chars[index] = (char)(chars[index] ^ 30);
                        break;

                    case 1:
                        chars[index] = (char)(chars[index] ^ 47);
                        break;

                    case 2:
                        chars[index] = (char)(chars[index] ^ 30);
                        break;

                    case 3:
                        chars[index] = (char)(chars[index] ^ 10);
                        break;

                    case 4:
                        chars[index] = (char)(chars[index] ^ 79);
                        break;

                    case 5:
                        chars[index] = (char)(chars[index] ^ 92);
                        break;

                    default:
                        chars[index] = (char)(chars[index] ^ 3);
                }
            }

            decoded[count++] = (new String(chars)).intern();

            if ((offset += partLength) >= packedLength)
            {
                break;
            }

            // This char is the length of the next part; the increment at the top of the loop skips
            // it.
            partLength = packed.charAt(offset);
        }

        messages = decoded;
    }
}
