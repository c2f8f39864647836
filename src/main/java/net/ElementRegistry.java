package net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ElementRegistry {
    private final HashMap entries = new HashMap();

    public HashMap getEntries() {
        return this.entries;
    }

    public ConfigEntry2 findByName(String name, Module3 module) {
        boolean skipCheck = ModuleManager.canRun();
        Iterator iterator = this.getListFor(module).iterator();
        boolean checkNext = !skipCheck;

        while (true) {
            if (checkNext) {
                if (!iterator.hasNext()) {
                    return null;
                }

                checkNext = false;
                continue;
            }

            ConfigEntry2 entry = (ConfigEntry2) iterator.next();
            if (name.equalsIgnoreCase(entry.getName())) {
                return entry;
            }

            checkNext = true;
        }
    }

    public ArrayList getAllEntries() {
        boolean skipCheck = ModuleManager.canRun();
        ArrayList result = new ArrayList();
        Iterator iterator = this.entries.values().iterator();
        boolean checkNext = !skipCheck;

        while (true) {
            ArrayList group;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }

                group = result;
                if (!skipCheck) {
                    return group;
                }
            } else {
                try {
                    group = (ArrayList) iterator.next();
                } catch (WrappedReportException e) {
                    throw unwrap(e);
                }
            }

            Iterator groupIterator = group.iterator();
            boolean checkGroupNext = !skipCheck;

            while (true) {
                if (checkGroupNext) {
                    if (!groupIterator.hasNext()) {
                        checkNext = true;
                        break;
                    }

                    checkGroupNext = false;
                    continue;
                }

                result.add((ConfigEntry2) groupIterator.next());
                checkGroupNext = true;
            }
        }
    }

    public ArrayList<ConfigEntry2> getListFor(Module3 module) {
        return (ArrayList<ConfigEntry2>) this.entries.get(module);
    }

    public void addEntry(ConfigEntry2 entry, Module3 module) {
        this.entries.putIfAbsent(module, new ArrayList());
        ((ArrayList) this.entries.get(module)).add(entry);
    }

    private static WrappedReportException unwrap(WrappedReportException e) {
        return e;
    }
}
