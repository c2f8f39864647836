package net;

import java.util.List;

public interface ListItemsListener extends EntryRegistry
{
    void setItems(List items);

    void setEntry(Index entry);
}
