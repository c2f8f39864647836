/*
 * Holds a named session's state number, title, enabled flag, optional tag element and listener
 * holder, and moves them to and from a CompoundTag through writeTo and readFrom, using keys taken
 * from fixed indexes of the strings table. sync asks the server's lookup source for a state number
 * for the current name; setName resets that number to 0 so a later sync must recompute it.
 * setHandler stamps an incoming element with the formatted current time and then calls the
 * subclass's refresh. Many branches depend on the static sessionState, read through
 * getSessionState and getStateFlag, which the static initializer sets to 0 before it fills the
 * string table and the date format.
 */
package net;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class NetSession implements PlayerConnection2 {
    /**
     * Built in the static initializer from an entry of the strings table and shared by every
     * instance; setHandler uses it to prefix the tag with the current time.
     */
    private static final SimpleDateFormat dateFormat;
    /**
     * State number that sync derives from the name; setName and several sync paths reset it to 0.
     */
    private int state;
    /**
     * When false and sessionState is 0, writeTo leaves out the tag and setHandler ignores new
     * elements.
     */
    private boolean enabled = true;
    private Element tag = null;
    private String name = "";
    private String title = "";
    /**
     * Saved and loaded after the other fields, and updated by sendPacket.
     */
    private final DataHolder listeners = new DataHolder();
    /**
     * Shared by all instances; most methods below branch on whether it is 0.
     */
    private static int sessionState;
    /**
     * Filled once by the static initializer; compound keys, crash report labels and the game rule
     * name come from fixed indexes into it.
     */
    private static final String[] strings;

    public int getState() {
        return this.state;
    }

    public Element getTag() {
        return this.tag;
    }

    public void writeTo(CompoundTag compound) {
        int mode = getSessionState();
        compound.putString(strings[15], this.name);
        compound.putInt(strings[14], this.state);
        compound.putString(strings[12], this.title);
        compound.putBoolean(strings[4], this.enabled);
        // The tag is written, as JSON, only when sessionState is 0, a tag exists and the session
        // is enabled; otherwise no tag entry is written.
        if (mode == 0 && this.tag != null && this.enabled) {
            compound.putString(strings[13], TermJsonAdapter.toJson(this.tag));
        }
        // Listeners add their own entries to the same compound after the session fields.
        this.listeners.save(compound);
    }

    public void readFrom(CompoundTag compound) {
        // check is 3 when sessionState is 0 and 0 otherwise.
        int check = getStateFlag();
        this.name = compound.getString(strings[6]);
        this.state = compound.getInt(strings[0]);
        boolean flag = compound.hasTagType(strings[5], 8);
        // With check 0 only the first type test decides whether the tag is read; with a nonzero
        // check each key is tested before its field is read, and the final flag also requires
        // enabled.
        if (check != 0) {
            if (flag) {
                this.title = compound.getString(strings[12]);
            }
            flag = compound.hasTagType(strings[9], 1);
            if (flag) {
                this.enabled = compound.getBoolean(strings[4]);
            }
            flag = compound.hasTagType(strings[1], 8);
            if (flag) {
                flag = this.enabled;
            }
        }
        // The tag is replaced from its JSON string only when the last value of flag is true;
        // otherwise the current tag stays.
        if (flag) {
            this.tag = TermJsonAdapter.fromJson(compound.getString(strings[13]));
        }
        this.listeners.load(compound);
    }

    @Override
    public boolean sendMessage(int i, String s) {
        // With a nonzero sessionState only odd i returns true; with 0 any i up to 2 does, so i of
        // 2 gives true and 3 gives false.
        int mode = getSessionState();
        if (mode != 0) {
            return (i & 1) != 0;
        }
        return i <= 2;
    }

    public void setName(String s) {
        this.name = s;
        // Clears the state so it no longer refers to the old name until sync runs again.
        this.state = 0;
    }

    public String getName() {
        return this.name;
    }

    public void sync(World world) {
        int check = getStateFlag();
        // On a client world the state is cleared, but execution still continues into the server
        // checks.
        if (world.isClient) {
            this.state = 0;
        }
        Server minecraftServer = Server.getInstance();
        // With a nonzero check, a missing server clears the state and ends the call.
        if (check != 0 && minecraftServer == null) {
            this.state = 0;
            return;
        }
        boolean active = minecraftServer.isLoaded();
        // With a nonzero check, a loaded server must also have execution enabled before the lookup
        // runs.
        if (check != 0 && active) {
            active = minecraftServer.isExecutionEnabled();
        }
        if (active) {
            LookupSource history = minecraftServer.getLookupSource();
            try {
                // The tag is cleared before the lookup, so it is dropped even if findId throws.
                this.tag = null;
                this.state = history.findId(this, this.name);
            }
            catch (Throwable throwable) {
                CrashReport crashReport = CrashReport.fromThrowable(throwable, strings[2]);
                CrashReportCategory crashReportCategory = crashReport.addCategory(strings[11]);
                crashReportCategory.addDetail(strings[15], new NameCallable2(this));
                crashReportCategory.addDetail(strings[3], new StringCallable(this));
                throw new WrappedReportException(crashReport);
            }
            return;
        }
        // The server is not loaded or has execution disabled, so the state falls back to 0.
        this.state = 0;
    }

    @Override
    public String getUsername() {
        return this.title;
    }

    @Override
    public Element getHandler() {
        return new ResourceName(this.getUsername());
    }

    public void setTitle(String s) {
        this.title = s;
    }

    @Override
    public void setHandler(Element baseComponent) {
        int mode = getSessionState();
        // With sessionState 0 a disabled session ignores the element.
        if (mode == 0 && !this.enabled) {
            return;
        }
        World world = this.getRandomSource();
        // Only when sessionState is 0 is a null world checked and the call ended.
        if (mode == 0) {
            if (world == null) {
                return;
            }
            world = this.getRandomSource();
        }
        // Client worlds never change the tag.
        if (world.isClient) {
            return;
        }
        // The new tag is a name element made of the formatted time plus a suffix from the table,
        // with the incoming element as its child; refresh then lets the subclass react.
        this.tag = new ResourceName("" + NetSession.dateFormat.format(new Date()) + strings[10]).addChild(baseComponent);
        this.refresh();
    }

    @Override
    public boolean isFeedbackEnabled() {
        int mode = getSessionState();
        Server minecraftServer = Server.getInstance();
        // With sessionState 0, a missing or unloaded server counts as enabled; a loaded one
        // answers from the game rule named by a table entry in its first world.
        if (mode == 0 && minecraftServer == null) {
            return true;
        }
        boolean loaded = minecraftServer.isLoaded();
        // With a nonzero sessionState the result is just whether the server is loaded.
        if (mode != 0) {
            return loaded;
        }
        if (!loaded) {
            return true;
        }
        return minecraftServer.worlds[0].getRules().getBoolean(strings[8]);
    }

    @Override
    public void sendPacket(CommandResultType type, int n) {
        // Passes this session, the result type and the count to the listener holder.
        this.listeners.update(this, type, n);
    }

    public abstract void refresh();

    public abstract int getVersion();

    public abstract void writeBuffer(ByteBuf buf);

    public void setTag(Element baseComponent) {
        this.tag = baseComponent;
    }

    public void setEnabled(boolean bl) {
        this.enabled = bl;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean handle(LivingEntity2 player) {
        // With check 0 the result is only whether the player is in creative mode. With a nonzero
        // check a non-creative player gets false, and a creative player gets true; on a client
        // world onLeave is also called with this session first.
        int check = getStateFlag();
        boolean flag = player.abilities.creativeMode;
        if (check != 0) {
            if (!flag) {
                return false;
            }
            flag = player.getWorld().isClient;
        }
        if (check == 0) {
            return flag;
        }
        if (!flag) {
            return true;
        }
        player.onLeave(this);
        return true;
    }

    public DataHolder getListeners() {
        return this.listeners;
    }

    public static void setSessionState(int n) {
        sessionState = n;
    }

    public static int getSessionState() {
        return sessionState;
    }

    /**
     * getFlag and getFlagStack both return the same value as getStateFlag.
     */
    public static int getFlag() {
        return getStateFlag();
    }

    public static int getFlagStack() {
        return getStateFlag();
    }

    public static int getCheckFlag() {
        return getSessionState();
    }

    /**
     * Maps sessionState 0 to 3 and any other value to 0.
     */
    public static int getStateFlag() {
        if (getSessionState() == 0) {
            return 3;
        }
        return 0;
    }

    static {
        // decodes the string table
        String[] decoded = new String[16];
        // Walks the data string in chunks whose length is taken from the character just before
        // each chunk, starting at 12, and interns each transformed chunk into the next slot of
        // decoded.
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // sessionState is set to 0 before anything else in the class reads it.
        setSessionState(0);
        char chunkLength = '\f';
        int pos = -1;
        outer:
        while (true) {
            // The first pass uses seed 30; when its data runs out, the data is reset and a second
            // pass with seed 19 and mode 0 runs.
            int seed = 30;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int currentSeed = seed;
                int idx = 0;
                while (true) {
                    if (chars.length <= idx) {
                        String value = new String(chars).intern();
                        switch (currentMode) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    break;
                                }
                                // After the last chunk of the mode 0 pass the table is published
                                // and the date format is built from one of its entries.
                                strings = decoded;
                                dateFormat = new SimpleDateFormat(strings[7]);
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    continue outer;
                                }
                                data = "";
                                dataLength = "".length();
                                chunkLength = '\f';
                                pos = -1;
                                break;
                        }
                        seed = 19;
                        pos++;
                        chunk = data.substring(pos, pos + chunkLength);
                        mode = 0;
                        break;
                    }
                    int key;
                    switch (idx % 7) {
                        case 0: {
                            key = 24;
                            break;
                        }
                        case 1: {
                            key = 86;
                            break;
                        }
                        case 2: {
                            key = 31;
                            break;
                        }
                        case 3: {
                            key = 84;
                            break;
                        }
                        case 4: {
                            key = 68;
                            break;
                        }
                        case 5: {
                            key = 109;
                            break;
                        }
                        default: {
                            key = 123;
                        }
                    }
                    // Each character is XORed with seed ^ key, and the key cycles through seven
                    // values by index, so applying the same step twice restores the character.
                    chars[idx] = (char)(chars[idx] ^ (currentSeed ^ key));
                    idx++;
                }
            }
        }
    }
}
