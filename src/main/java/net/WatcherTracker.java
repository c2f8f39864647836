/*
 * Mirrors registry changes onto every connected player. Each hook first lets TagRegistry apply the
 * change, then broadcasts matching packets through the server's player manager and calls
 * notifyListener. The watchers set holds the settings whose full state has been sent. trackEntry
 * adds a setting after sending its definition, slot and link packets, and untrackEntry removes one
 * after sending its removal packets. When AbstractElement.getRegistry() returns non-null, several
 * hooks skip their watcher-dependent broadcasts.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class WatcherTracker extends TagRegistry {
    private final Server server;
    /**
     * Settings currently shown to clients. Membership decides whether a change goes out as a small
     * update or needs a full trackEntry. It is a HashSet, so lookups use equals and hashCode,
     * while slot checks below compare with ==.
     */
    private final Set watchers = Sets.newHashSet();
    /**
     * Set by setListener; notifyListener calls its enable method after changes.
     */
    private ModuleBase listener;

    public WatcherTracker(Server server_in) {
        this.server = server_in;
    }

    @Override
    public void onLinkAdded(CountedSlot link) {
        Entity2[] entities = AbstractElement.getRegistry();
        super.onLinkAdded(link);
        // Only links whose item type is already watched are sent here. Links of unwatched settings
        // reach clients later through collectEntries, when tracking starts.
        if (entities == null && this.watchers.contains(link.getItemType())) {
            this.server.getPlayerManager().broadcast(new ScoreUpdatePacket(link));
        }

        this.notifyListener();
    }

    @Override
    public void onLinkNameRemoved(String name) {
        super.onLinkNameRemoved(name);
        // Broadcast without checking watchers; the same holds for onLinkRemoved below.
        this.server.getPlayerManager().broadcast(new ScoreUpdatePacket(name));
        this.notifyListener();
    }

    @Override
    public void onLinkRemoved(String name, Setting team) {
        super.onLinkRemoved(name, team);
        this.server.getPlayerManager().broadcast(new ScoreUpdatePacket(name, team));
        this.notifyListener();
    }

    @Override
    public void setSlot(int slot, Setting team) {
        Entity2[] entities = AbstractElement.getRegistry();
        // The previous occupant must be read before super.setSlot overwrites it.
        Setting team1 = this.getSlot(slot);
        super.setSlot(slot, team);
        // with the registry set, only the previous slot entry decides whether the new one is tracked
        Setting shown = team1;
        if (entities == null) {
            if (team1 != team && team1 != null) {
                // Counted after the overwrite, so this is the number of other slots still showing
                // the old setting. Example: A sits in slots 1 and 5 and slot 1 is set to B; the
                // count is 1, so only the slot packet is sent and A stays watched. At zero, A
                // would be untracked.
                if (this.countEntries(team1) > 0) {
                    this.server.getPlayerManager().broadcast(new PacketPayload(slot, team));
                } else {
                    this.untrackEntry(team1);
                }
            }

            shown = team;
        }

        if (shown != null) {
            // A watched setting only needs the new slot assignment. An unwatched one goes through
            // trackEntry, which sends its full state, including this slot, and adds it to
            // watchers.
            if (entities == null && this.watchers.contains(team)) {
                this.server.getPlayerManager().broadcast(new PacketPayload(slot, team));
            } else {
                this.trackEntry(team);
            }
        }

        this.notifyListener();
    }

    @Override
    public boolean addGroupMember(String group, String name) {
        Entity2[] entities = AbstractElement.getRegistry();
        // Super's result is returned unchanged when the registry is set. When super rejects the
        // add, false is returned without broadcasting or notifying.
        boolean flag = super.addGroupMember(group, name);
        if (entities != null) {
            return flag;
        }
        if (!flag) {
            return false;
        }

        // The group is looked up by the second argument, while the packet lists the first argument
        // as its only member, with mode 3. unlinkMember uses mode 4.
        NameFormatter scoreboardteam = this.findGroup(name);
        this.server.getPlayerManager().broadcast(new ScoreboardTeam(scoreboardteam, Arrays.asList(group), 3));
        this.notifyListener();
        return true;
    }

    @Override
    public void unlinkMember(String group, NameFormatter teamIn) {
        super.unlinkMember(group, teamIn);
        this.server.getPlayerManager().broadcast(new ScoreboardTeam(teamIn, Arrays.asList(group), 4));
        this.notifyListener();
    }

    @Override
    public void onTagAdded(Setting team) {
        // Nothing is broadcast for a new setting. Clients learn of it only once trackEntry runs
        // for it, as from setSlot.
        super.onTagAdded(team);
        this.notifyListener();
    }

    @Override
    public void onTagUpdated(Setting team) {
        Entity2[] entities = AbstractElement.getRegistry();
        super.onTagUpdated(team);
        // Updates go out as mode 2 only for watched settings. Unwatched ones send their current
        // state when they are tracked.
        if (entities == null && this.watchers.contains(team)) {
            this.server.getPlayerManager().broadcast(new PacketPayload2(team, 2));
        }

        this.notifyListener();
    }

    @Override
    public void onTagRemoved(Setting team) {
        Entity2[] entities = AbstractElement.getRegistry();
        super.onTagRemoved(team);
        if (entities == null && this.watchers.contains(team)) {
            // Untracking sends the removal and slot packets to each player, then drops the setting
            // from watchers.
            this.untrackEntry(team);
        }

        this.notifyListener();
    }

    @Override
    public void onGroupAdded(NameFormatter group) {
        super.onGroupAdded(group);
        // Group packets are sent regardless of watchers: mode 0 on add, 2 on remove and 1 on
        // clear.
        this.server.getPlayerManager().broadcast(new ScoreboardTeam(group, 0));
        this.notifyListener();
    }

    @Override
    public void onGroupRemoved(NameFormatter group) {
        super.onGroupRemoved(group);
        this.server.getPlayerManager().broadcast(new ScoreboardTeam(group, 2));
        this.notifyListener();
    }

    @Override
    public void onGroupCleared(NameFormatter group) {
        super.onGroupCleared(group);
        this.server.getPlayerManager().broadcast(new ScoreboardTeam(group, 1));
        this.notifyListener();
    }

    public void setListener(ModuleBase listenerIn) {
        this.listener = listenerIn;
    }

    /**
     * Called at the end of every hook except the early returns in addGroupMember.
     */
    protected void notifyListener() {
        Entity2[] entities = AbstractElement.getRegistry();
        ModuleBase scoreboardsaveddata = this.listener;
        if (entities != null | scoreboardsaveddata != null) {
            this.listener.enable();
        }

    }

    public List collectEntries(Setting team) {
        Entity2[] entities = AbstractElement.getRegistry();
        List list = Lists.newArrayList();
        // The mode 0 setting packet comes first in the list, ahead of the slot and link packets
        // for that setting.
        list.add(new PacketPayload2(team, 0));

        // With the registry null, the scan covers slots 0 to 18 and adds one slot packet per slot
        // holding this exact instance.
        for (int i = 0; entities != null || i < 19; ++i) {
            if (i < 19 && this.getSlot(i) == team) {
                list.add(new PacketPayload(i, team));
            }
        }

        // Then one score packet per link returned by getLinksFor.
        for (Object scoreboardteamassociation : this.getLinksFor(team)) {
            list.add(new ScoreUpdatePacket((CountedSlot) scoreboardteamassociation));
        }

        return list;
    }

    public void trackEntry(Setting team) {
        List list = this.collectEntries(team);

        // Each player receives the whole list in order over its own connection. The setting is
        // marked watched only after every send.
        for (Object player : this.server.getPlayerManager().getPlayers()) {
            RemotePlayer serverplayerentity = (RemotePlayer) player;
            for (Object packet : list) {
                serverplayerentity.connection.send((Packet) packet);
            }
        }

        this.watchers.add(team);
    }

    public List collectViewers(Setting team) {
        Entity2[] entities = AbstractElement.getRegistry();
        List list = Lists.newArrayList();
        // A mode 1 packet comes first, then, with the registry null, a slot packet for each of
        // slots 0 to 18 still holding the setting.
        list.add(new PacketPayload2(team, 1));

        for (int i = 0; entities != null || i < 19; ++i) {
            if (i >= 19 || this.getSlot(i) == team) {
                list.add(new PacketPayload(i, team));
            }
        }

        return list;
    }

    public void untrackEntry(Setting team) {
        List list = this.collectViewers(team);

        for (Object player : this.server.getPlayerManager().getPlayers()) {
            RemotePlayer serverplayerentity = (RemotePlayer) player;
            for (Object packet : list) {
                serverplayerentity.connection.send((Packet) packet);
            }
        }

        // Once removed, later link, update and removal hooks no longer broadcast for this setting
        // until trackEntry runs again.
        this.watchers.remove(team);
    }

    /**
     * Counts slots 0 to 18 holding this same instance by ==. It returns 0 when none match, which
     * setSlot uses to decide on untracking.
     */
    public int countEntries(Setting team) {
        int i = 0;
        Entity2[] entities = AbstractElement.getRegistry();

        for (int slot = 0; entities != null || slot < 19; ++slot) {
            if (slot < 19 && this.getSlot(slot) == team) {
                ++i;
            }
        }

        return i;
    }
}
