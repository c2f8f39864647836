/*
 * Plain mutable holder that ties a name and a label to an index on an Item.
 */
package net;

class Record {
    public Item holder;
    public int index;
    public String name;
    public String label;

    public Record(Item holder, int index, String name, String label) {
        this.holder = holder;
        this.index = index;
        this.name = name;
        this.label = label;
    }
}
