/*
 * Keeps four sign lines as Element values plus a DataHolder, and saves each line to NBT as a JSON
 * string under an indexed key. On load, each line is parsed and resolved against a DummyEntity,
 * falling back to the unresolved element or the raw text. runCommands runs the RUN_COMMAND click
 * action of each line for a player. The editable flag and the editor field together control who
 * may edit the sign.
 */
package net;

import com.google.gson.JsonParseException;

public class CommandBlockSign extends AbstractTileEntity {

    public CommandBlockSign() {
        // The save and load loops index exactly four entries, so the array must keep length four.
        this.lines = new Element[]{new ResourceName(""), new ResourceName(""), new ResourceName(""), new ResourceName("")};
        this.selectedLine = -1;
        this.editable = true;
        this.store = new DataHolder();
    }

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        for (int line = 0; line < 4; line++) {
            String json = TermJsonAdapter.toJson(this.lines[line]);
            data.putString(CommandBlockSign.keys[0] + (line + 1), json);
        }
        this.store.writeTo(data);
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        // The sign becomes locked on every load, whatever state it had before.
        this.editable = false;
        super.readFromNBT(data);
        // The dummy entity wraps this sign and is the context each line is resolved against.
        DummyEntity dummy = new DummyEntity(this);
        for (int line = 0; line < 4; line++) {
            String text = data.getString(CommandBlockSign.keys[1] + (line + 1));
            try {
                Element doc = TermJsonAdapter.fromJson(text);
                try {
                    this.lines[line] = TreeResolver.resolveTree(dummy, doc, null);
                }
                catch (ArgumentedException e) {
                    // If resolution fails, the parsed but unresolved element is kept, so the line
                    // is not lost.
                    this.lines[line] = doc;
                }
            }
            catch (JsonParseException ignored) {
                // Not JSON: keep the stored text as it is
                this.lines[line] = new ResourceName(text);
            }
        }
        // The store loads last, after the super state and all four lines.
        this.store.readFrom(data);
    }

    @Override
    public Packet getUpdatePacket() {
        Element[] elements = new Element[4];
        // This is a shallow copy: the packet gets its own array, but the Element objects are still
        // shared with the sign.
        System.arraycopy(this.lines, 0, elements, 0, 4);
        return new ArmorContainer(this.world, this.pos, elements);
    }

    @Override
    public boolean canTick() {
        return true;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Locking the sign also drops the current editor, so a stale editor reference cannot
        // outlive the lock.
        if (!editable) {
            this.editor = null;
        }
    }

    public void setEditor(LivingEntity2 editor) {
        this.editor = editor;
    }

    public LivingEntity2 getEditor() {
        return this.editor;
    }

    /**
     * The player is wrapped together with this sign, and each line's command text goes to the
     * lookup source. Null lines and lines without a click event are skipped. The method returns
     * true whether or not any command ran.
     */
    public boolean runCommands(LivingEntity2 player) {
        EntityWrapper wrapped = new EntityWrapper(this, player);
        for (int i = 0; i < this.lines.length; i++) {
            Element doc = this.lines[i];
            Annotation style = doc == null ? null : doc.getType();
            if (style != null && style.getProfileKey() != null) {
                ClickEvent click = style.getProfileKey();
                if (click.getProfile() == ClickAction.RUN_COMMAND) {
                    Server.getInstance().getLookupSource().findId(wrapped, click.getName());
                }
            }
        }
        return true;
    }

    public DataHolder getStore() {
        return this.store;
    }

    static DataHolder getStoreOf(CommandBlockSign tile) {
        return tile.store;
    }

    public final Element[] lines;
    public int selectedLine;
    private boolean editable;
    private LivingEntity2 editor;
    private final DataHolder store;
    private static final String[] keys;

    static {
        // Packed keys: length-prefixed chunks, the first chunk being four chars long
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 4;
        int pos = -1;
        while (true) {
            pos++;
            // Each pass takes chunkLength chars starting at pos.
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0: mask = 95; break;
                    case 1: mask = 60; break;
                    case 2: mask = 116; break;
                    case 3: mask = 98; break;
                    case 4: mask = 13; break;
                    case 5: mask = 105; break;
                    default: mask = 39; break;
                }
                // Each char is XORed with a fixed seed and a mask that cycles every seven
                // positions.
                chars[i] ^= 83 ^ mask;
            }
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos >= packedLength) {
                break;
            }
            // The char right after a chunk gives the length of the next chunk.
            chunkLength = packed.charAt(pos);
        }
        keys = decoded;
    }
}
