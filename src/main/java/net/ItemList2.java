/*
 * Packet carrying an id and a list of DataStore entries, read and written as a varint followed by
 * the list in DataStore's own format. The building constructor takes all entries when flag is true
 * and only the changed ones otherwise. handle dispatches to the visitor's visitItemList.
 */
package net;

import java.io.IOException;
import java.util.List;

public class ItemList2
    implements PacketCodec
{

    public ItemList2()
    {
    }

    public ItemList2(int i, DataStore datawatcher, boolean flag)
    {
        id = i;
        if(flag)
        {
            items = datawatcher.getEntries();
        } else
        {
            items = datawatcher.getChanged();
        }
    }

    public void readFrom(PacketBuffer buffer)
        throws IOException
    {
        id = buffer.readVarInt();
        items = DataStore.readEntries(buffer);
    }

    public void writeTo(PacketBuffer buffer)
        throws IOException
    {
        buffer.writeVarInt(id);
        DataStore.writeAll(items, buffer);
    }

    public void acceptVisitor(PacketVisitor ipacketlistener)
    {
        ipacketlistener.visitItemList(this);
    }

    public List getItems()
    {
        return items;
    }

    public int getId()
    {
        return id;
    }

    public void handle(Listener4 listener)
    {
        // A listener that is not a PacketVisitor fails here with a ClassCastException.
        acceptVisitor((PacketVisitor)listener);
    }

    private int id;
    private List items;
}
