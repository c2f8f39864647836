/*
 * Declares one visit overload per message or data type, so an implementation handles each type in
 * its own method. The compiler picks the overload from the argument's static type. The interface
 * also extends Listener4.
 */
package net;

public interface Visitor2 extends Listener4
{
    void visit(NoOpPacket p0);

    void visit(StringPacket p0);

    void visit(NamedDataHolder p0);

    void visit(OwnerPacket p0);

    void visit(SettingEntry p0);

    void visit(FlagPacket p0);

    void visit(BytePairPacket p0);

    void visit(ClickWindowPacket p0);

    void visit(CloseWindowPacket p0);

    void visit(CustomPayloadPacket p0);

    void visit(InteractEntityPacket p0);

    void visit(IntValue p0);

    void visit(AbstractPacket p0);

    void visit(AbilitiesPacket p0);

    void visit(SessionPacket p0);

    void visit(EntityActionPacket p0);

    void visit(Vector2Data p0);

    void visit(ShortPacket p0);

    void visit(SetSlotPacket p0);

    void visit(SignUpdatePacket p0);

    void visit(EntityPacket p0);

    void visit(EntityUuidReference p0);

    void visit(NamedRef p0);
}
