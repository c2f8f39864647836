package net;

/**
 * The client's own listener, made once at start: toggles the modules bound to a pressed key, draws the notifications
 * over the game, hands chat lines that start with the command prefix to the client's command list instead of the server,
 * and saves the modules' config when the client shuts down.
 */
public class EventHandler {
    public static final String PREFIX = ".";

    public EventHandler() {
        EventBus.INSTANCE.register(this);
    }

    @EventHandler2
    public void onKey(KeyPressEvent event) {
        GameBootstrap.getInstance().getModules().onKey(event.getKey());
    }

    @EventHandler2
    public void onRender(RangedSource event) {
        GameBootstrap.getInstance().getResources().layout(event);
    }

    @EventHandler2
    public void onChat(ChatEvent event) {
        String message = event.getMessage();
        if (message.startsWith(PREFIX)) {
            event.setCancelled(true);
            GameBootstrap.getInstance().getEventBus().executeCommand(message);
        }
    }

    @EventHandler2
    public void onShutdown(ShutdownEvent event) {
        GameBootstrap.getInstance().saveConfig();
    }
}
