/*
 * Encodes a scoreboard team packet whose mode value decides which parts are present. Modes 0 and 2
 * carry the team's prefix, suffix, display name, flags, collision rule and color, modes 0, 3 and 4
 * carry a list of member names, and any other mode carries only the name and mode. The
 * constructors fill fields from a NameFormatter under the same mode rules, readFrom and writeTo
 * keep one shared field order, and handle dispatches to a visitor listener.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public class ScoreboardTeam implements PacketCodec {
    private String name;
    private String prefix;
    private String suffix;
    private String displayName;
    /**
     * Holds the collision rule in its string form, taken from the rule's field_178830_e.
     */
    private String visibility;
    /**
     * Stays -1 unless a team color or the buffer supplies a value.
     */
    private int colorIndex;
    private Collection members;
    private int mode;
    private int flags;
    /**
     * Validation messages for the member-list constructor: index 1 for a wrong mode, index 0 for a
     * null or empty list.
     */
    private static final String[] errorMessages;

    /**
     * Used before readFrom: empty strings, the ALWAYS collision rule and color -1, so fields a
     * mode does not send keep these values.
     */
    public ScoreboardTeam() {
        this.name = "";
        this.prefix = "";
        this.suffix = "";
        this.displayName = "";
        this.visibility = TeamCollisionRule.ALWAYS.field_178830_e;
        this.colorIndex = -1;
        this.members = Lists.newArrayList();
    }

    public ScoreboardTeam(NameFormatter team, int mode) {
        this.name = "";
        this.prefix = "";
        this.suffix = "";
        this.displayName = "";
        this.visibility = TeamCollisionRule.ALWAYS.field_178830_e;
        this.colorIndex = -1;
        this.members = Lists.newArrayList();
        this.name = team.getName();
        this.mode = mode;
        // Only modes 0 and 2 copy the team's display data; mode 0 additionally copies the current
        // members, so mode 2 sends display data without a member list.
        if (mode == 0 || mode == 2) {
            this.prefix = team.getPrefix();
            this.suffix = team.getSuffix();
            this.displayName = team.getDisplayName();
            this.flags = team.getFlagsValue();
            this.visibility = team.getCollisionRule().field_178830_e;
            this.colorIndex = team.getColor().getColorIndex();
        }

        if (mode == 0) {
            this.members.addAll(team.getMembers());
        }

    }

    /**
     * Only for modes 3 and 4; other modes, or a null or empty member list, throw
     * IllegalArgumentException. Besides the given members only the team name is copied, so display
     * fields keep their defaults.
     */
    public ScoreboardTeam(NameFormatter team, Collection members, int mode) {
        this.name = "";
        this.prefix = "";
        this.suffix = "";
        this.displayName = "";
        this.visibility = TeamCollisionRule.ALWAYS.field_178830_e;
        this.colorIndex = -1;
        this.members = Lists.newArrayList();
        if (mode != 3 && mode != 4) {
            throw new IllegalArgumentException(errorMessages[1]);
        } else if (members != null && !members.isEmpty()) {
            this.mode = mode;
            this.name = team.getName();
            this.members.addAll(members);
        } else {
            throw new IllegalArgumentException(errorMessages[0]);
        }
    }

    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        // The readString bounds cap each field: 16 characters for the name, 32 for prefix and
        // collision rule, 16 for suffix and display name, and 40 per member.
        this.name = buf.readString(16);
        this.mode = buf.readByte();
        if (this.mode == 0 || this.mode == 2) {
            this.prefix = buf.readString(32);
            this.suffix = buf.readString(16);
            this.displayName = buf.readString(16);
            this.flags = buf.readByte();
            this.visibility = buf.readString(32);
            this.colorIndex = buf.readByte();
        }

        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            // A VarInt count precedes the names. Names are appended to the existing list, so
            // reading into an instance that already holds members would keep the old entries.
            int count = buf.readVarInt();

            for (int index = 0; index < count; ++index) {
                this.members.add(buf.readString(40));
            }
        }

    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        // Field order and mode conditions mirror readFrom so the receiver parses the same layout.
        buf.writeString(this.name);
        buf.writeByte(this.mode);
        if (this.mode == 0 || this.mode == 2) {
            buf.writeString(this.prefix);
            buf.writeString(this.suffix);
            buf.writeString(this.displayName);
            buf.writeByte(this.flags);
            buf.writeString(this.visibility);
            buf.writeByte(this.colorIndex);
        }

        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            // Count first, then each name, matching the loop in readFrom.
            buf.writeVarInt(this.members.size());
            Iterator iterator = this.members.iterator();

            while (iterator.hasNext()) {
                // Members are cast to String, so the collection must hold only strings or writing
                // throws ClassCastException.
                String member = (String) iterator.next();
                buf.writeString(member);
            }
        }

    }

    public void accept(PacketVisitor visitor) {
        visitor.accept(this);
    }

    public String getName() {
        return this.name;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Collection getMembers() {
        return this.members;
    }

    public int getMode() {
        return this.mode;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public String getVisibility() {
        return this.visibility;
    }

    @Override
    public void handle(Listener4 listener) {
        // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor) listener);
    }

    static {
        // Decodes the packed error messages
        String[] messages = new String[2];
        // Rebuilds the messages chunk by chunk. Each chunk's characters are XORed with 99 combined
        // with a key picked by position modulo 7, and the character right after a chunk gives the
        // next chunk's length.
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = 28;
        int offset = -1;

        while (true) {
            // Starting offset at -1 makes this increment land on 0 for the first chunk and step
            // past the length character for each later one.
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int charCount = chars.length;

            for (int position = 0; position < charCount; ++position) {
                char current = chars[position];
                int key;
                switch (position % 7) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 117;
                    break;
                case 4:
                    key = 26;
                    break;
                case 5:
                    key = 94;
                    break;
                default:
                    key = 122;
                }

                chars[position] = (char) (current ^ (99 ^ key));
            }

            // Decoded strings are interned and stored in order, so the first chunk fills index 0
            // and the second index 1.
            messages[count++] = (new String(chars)).intern();
            if ((offset += chunkLength) >= packedLength) {
                break;
            }

            chunkLength = packed.charAt(offset);
        }

        errorMessages = messages;
    }
}
