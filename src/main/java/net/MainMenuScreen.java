/*
 * Builds an in-game menu whose buttons open the options, stats and LAN screens, return to play, or
 * leave the current world. initGui rebuilds the button list on every call and sets labels and
 * enablement from the game's server state. actionPerformed maps each button id to a screen change,
 * and drawScreen paints the background, the title and then the superclass contents. All visible
 * text comes from the STRINGS table, which the static initializer fills through two decode calls
 * before any instance exists.
 */
package net;

import java.io.IOException;

public class MainMenuScreen extends GuiScreen
{
    /**
     * Eight slots, filled once in the static block; slots 0 to 7 are passed to
     * TranslationHolder.translate for the button labels and the title.
     */
    private static final String[] STRINGS;
    private int stage;
    private int ticks;
    
    static {
        final String[] strings = new String[8];
        // The first call fills slots from 0 and returns the next free slot, so the second call
        // appends after it instead of overwriting.
        final int count = decode(strings, 0, "", 17, 18);
        decode(strings, count, "", 16, 36);
        STRINGS = strings;
    }
    
    // Decodes length-prefixed chunks of data into strings, starting at the given slot.
    private static int decode(final String[] strings, int count, final String data, final int firstLength, final int key) {
        final int length = data.length();
        int chunkLength = firstLength;
        // index starts at -1 so the increment at the loop top lands on 0 for the first chunk;
        // later it steps past the length character. Example: with firstLength 3, characters 0 to 2
        // form the first string, index becomes 3, charAt(3) gives the next length, and the next
        // chunk starts at 4.
        int index = -1;
        while (true) {
            ++index;
            final char[] chars = data.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                int mask;
                // The mask repeats every seven characters and is combined with key, so the same
                // character comes out differently depending on its position and on the call.
                switch (j % 7) {
                    case 0:
                        mask = 108;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 61;
                        break;
                    case 3:
                        mask = 111;
                        break;
                    case 4:
                        mask = 75;
                        break;
                    case 5:
                        mask = 112;
                        break;
                    default:
                        mask = 6;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            strings[count++] = new String(chars).intern();
            index += chunkLength;
            // Stops once the chunk just read reaches the end of data; count then points at the
            // next empty slot.
            if (index >= length) {
                return count;
            }
            chunkLength = data.charAt(index);
        }
    }
    
    @Override
    public void initGui() {
        this.stage = 0;
        // Clearing first means each call starts from an empty list, so the id 1 button is always
        // at index 0, which the relabel below relies on.
        this.buttons.clear();
        // Shifts every row up 16 pixels; with height 240 the leave button lands at y = 60 + 120 -
        // 16 = 164.
        final int offset = -16;
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + offset, TranslationHolder.translate(STRINGS[2], new Object[0])));
        if (!this.game.isIntegratedServerRunning()) {
            ((Button) this.buttons.get(0)).message = TranslationHolder.translate(STRINGS[1], new Object[0]);
        }
        this.buttons.add(new Button(4, this.width / 2 - 100, this.height / 4 + 24 + offset, TranslationHolder.translate(STRINGS[0], new Object[0])));
        // Paired buttons are 98 wide at width/2 - 100 and width/2 + 2, leaving a 4-pixel gap and
        // together spanning width/2 - 100 to width/2 + 100.
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96 + offset, 98, 20, TranslationHolder.translate(STRINGS[7], new Object[0])));
        final Button button = new Button(7, this.width / 2 + 2, this.height / 4 + 96 + offset, 98, 20, TranslationHolder.translate(STRINGS[3], new Object[0]));
        this.buttons.add(button);
        this.buttons.add(new Button(5, this.width / 2 - 100, this.height / 4 + 48 + offset, 98, 20, TranslationHolder.translate(STRINGS[6], new Object[0])));
        this.buttons.add(new Button(6, this.width / 2 + 2, this.height / 4 + 48 + offset, 98, 20, TranslationHolder.translate(STRINGS[4], new Object[0])));
        // Enabled only in singleplayer when the integrated server is not yet public; the &&
        // short-circuit keeps getIntegratedServer from being called outside singleplayer.
        button.enabled = this.game.isSingleplayer() && !this.game.getIntegratedServer().isPublic();
    }
    
    @Override
    protected void actionPerformed(final Button button) throws IOException {
        switch (button.id) {
            case 0: {
                this.game.displayScreen(new GameOptionsScreen(this, this.game.options));
                break;
            }
            case 1: {
                // Both flags are read before the world is unloaded below, so the follow-up screen
                // is chosen from the session being left.
                final boolean y = this.game.isIntegratedServerRunning();
                final boolean s = this.game.isConnectedToRealms();
                // Disabled before unloading so the button cannot fire again during the leave.
                button.enabled = false;
                this.game.world.sendStatusMessage();
                this.game.loadWorld((GameClient2)null);
                // An integrated server takes priority over Realms; with neither, a Gui wrapping
                // MainMenu is shown.
                if (y) {
                    this.game.displayScreen(new MainMenu());
                }
                else if (s) {
                    new ModuleLoader().loadModule(new MainMenu());
                }
                else {
                    this.game.displayScreen(new Gui(new MainMenu()));
                }
                break;
            }
            case 4: {
                this.game.displayScreen((GuiScreen)null);
                this.game.setIngameFocus();
                break;
            }
            case 5: {
                this.game.displayScreen(new WorldMapScreen(this, this.game.player.getStatWriter()));
                break;
            }
            case 6: {
                this.game.displayScreen(new MenuScreen2(this, this.game.player.getStatWriter()));
                break;
            }
            case 7: {
                this.game.displayScreen(new OpenToLanScreen(this));
                break;
            }
        }
    }
    
    @Override
    public void updateScreen() {
        super.updateScreen();
        // Counts update calls since the screen was created; initGui does not reset it.
        ++this.ticks;
    }
    
    @Override
    public void drawScreen(final int n, final int n2, final float n3) {
        this.drawBackground();
        // Drawn after the background and before the superclass call, so later drawing layers over
        // both; 16777215 is 0xFFFFFF, white.
        this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(STRINGS[5], new Object[0]), this.width / 2, 40, 16777215);
        super.drawScreen(n, n2, n3);
    }
}
