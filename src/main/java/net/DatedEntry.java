package net;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DatedEntry extends BaseProfile {
    public static final SimpleDateFormat DATE_FORMAT;
    protected final Date createdAt;
    protected final String owner;
    protected final Date expiresAt;
    protected final String label;
    private static final String[] STRINGS;

    static {
        // decodes the packed string table, first part then second part
        String[] decoded = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0006';
        int offset = -1;
        int xorBase = 35;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 33;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 10;
                        break;
                    case 3:
                        key = 11;
                        break;
                    case 4:
                        key = 104;
                        break;
                    case 5:
                        key = 38;
                        break;
                    default:
                        key = 106;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorBase ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0007';
            offset = -1;
            xorBase = 119;
            lastPart = true;
        }
        STRINGS = decoded;
        DATE_FORMAT = new SimpleDateFormat(DatedEntry.STRINGS[8]);
    }

    public DatedEntry(final Object gameProfile, Date createdAt, String owner, final Date expiresAt, String label) {
        super(gameProfile);
        this.createdAt = createdAt == null ? new Date() : createdAt;
        this.owner = owner == null ? DatedEntry.STRINGS[3] : owner;
        this.expiresAt = expiresAt;
        this.label = label == null ? DatedEntry.STRINGS[2] : label;
    }
    
    protected DatedEntry(final Object gameProfile, final JsonObject jsonObject) {
        super(gameProfile, jsonObject);
        Date createdAt;
        try {
            createdAt = (jsonObject.has(DatedEntry.STRINGS[6]) ? DatedEntry.DATE_FORMAT.parse(jsonObject.get(DatedEntry.STRINGS[6]).getAsString()) : new Date());
        }
        catch (ParseException e) {
            createdAt = new Date();
        }
        this.createdAt = createdAt;
        String e;
        if (jsonObject.has(DatedEntry.STRINGS[4])) {
            e = jsonObject.get(DatedEntry.STRINGS[4]).getAsString();
        }
        else {
            e = DatedEntry.STRINGS[10];
        }
        this.owner = e;
        Date parse;
        try {
            parse = (jsonObject.has(DatedEntry.STRINGS[12]) ? DatedEntry.DATE_FORMAT.parse(jsonObject.get(DatedEntry.STRINGS[12]).getAsString()) : null);
        }
        catch (ParseException ex) {
            parse = null;
        }
        this.expiresAt = parse;
        String s;
        if (jsonObject.has(DatedEntry.STRINGS[9])) {
            s = jsonObject.get(DatedEntry.STRINGS[9]).getAsString();
        }
        else {
            s = DatedEntry.STRINGS[11];
        }
        this.label = s;
    }
    
    public Date getExpiresAt() {
        return this.expiresAt;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    @Override
    boolean isValid() {
        final Date expiresAt = this.expiresAt;
        if (expiresAt == null) {
            return false;
        }
        return this.expiresAt.before(new Date());
    }
    
    @Override
    protected void writeToJson(final JsonObject jsonObject) {
        jsonObject.addProperty(DatedEntry.STRINGS[7], DatedEntry.DATE_FORMAT.format(this.createdAt));
        jsonObject.addProperty(DatedEntry.STRINGS[13], this.owner);
        final JsonObject jsonObject2 = jsonObject;
        final String s = DatedEntry.STRINGS[1];
        String s2;
        if (this.expiresAt == null) {
            s2 = DatedEntry.STRINGS[5];
        }
        else {
            s2 = DatedEntry.DATE_FORMAT.format(this.expiresAt);
        }
        jsonObject2.addProperty(s, s2);
        jsonObject.addProperty(DatedEntry.STRINGS[0], this.label);
    }
}
