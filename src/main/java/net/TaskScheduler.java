/*
 * Schedules goals by entry index and mutex bits, driving each Goal's lifecycle methods from tick.
 * Goals are added as entries to tasks, and runningTasks holds the subset now executing. Every
 * tickInterval ticks, tick rechecks all entries, stopping running goals that are blocked or should
 * not continue and starting unblocked ones whose shouldExecute is true; on other ticks it only
 * stops goals whose continueExecuting is false. Each tick then calls updateTask on every running
 * goal, and every removal from runningTasks is preceded by resetTask.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskScheduler
{
    private static final Logger logger = LogManager.getLogger();
    /** Is a list of all the AITasks that have been set to be used */
    private List tasks = Lists.newArrayList();
    /** List of the task that are currently being executed */
    private List runningTasks = Lists.newArrayList();
    /**
     * Profiler that brackets the selection and update phases; each begin in tick is matched by an
     * end.
     */
    private final Profiler manager;
    /** Incremented every tick. Used to sync the update of the tasks */
    private int tickCount;
    /** Interval to update the set of running tasks */
    private int tickInterval = 3;
    /**
     * Two profiler section names filled in by the static block: labels[1] names selection and
     * labels[0] names updates.
     */
    private static final String[] labels;

    public TaskScheduler(Profiler manager)
    {
        this.manager = manager;
    }

    public void addTask(int priority, Goal task)
    {
        // No duplicate check: adding the same goal twice makes two entries, and one removeTasks
        // call removes both.
        this.tasks.add(new Entry(this, priority, task));
    }

    public void removeTasks(Goal task)
    {
        // Matches goals by identity, resets a running match before dropping it, and removes
        // through the iterator so the loop does not throw ConcurrentModificationException.
        Iterator entryIterator = this.tasks.iterator();

        while (entryIterator.hasNext())
        {
            Entry entry = (Entry)entryIterator.next();
            Goal ai = entry.value;

            if (ai == task)
            {
                if (this.runningTasks.contains(entry))
                {
                    ai.resetTask();
                    this.runningTasks.remove(entry);
                }

                entryIterator.remove();
            }
        }
    }

    public void tick()
    {
        this.manager.begin(labels[1]);

        // Post-increment makes ticks 0, 3, 6 and so on full passes at the default interval of 3;
        // ticks 1, 2, 4 and 5 only check continuation.
        if (this.tickCount++ % this.tickInterval == 0)
        {
            Iterator iterator = this.tasks.iterator();
            
            while (iterator.hasNext())
            {
                Entry entry = (Entry)iterator.next();
                boolean isRunning = this.runningTasks.contains(entry);

                if (isRunning)
                {
                    // A running goal is kept only if nothing blocks it and continueExecuting is
                    // true; otherwise it is reset and removed, and the check below may start it
                    // again in the same pass.
                    if (this.canStart(entry) && this.isDone(entry))
                    {
                        continue;
                    }

                    entry.value.resetTask();
                    this.runningTasks.remove(entry);
                }

                // canStart reads runningTasks while this loop changes it, so goals started earlier
                // in insertion order can block later ones.
                if (this.canStart(entry) && entry.value.shouldExecute())
                {
                    entry.value.startExecuting();
                    this.runningTasks.add(entry);
                }
            }
        }
        else
        {
            Iterator iterator2 = this.runningTasks.iterator();
            
            while (iterator2.hasNext())
            {
                Entry entry1 = (Entry)iterator2.next();

                // Between full passes there is no blocking check and nothing new starts.
                if (!this.isDone(entry1))
                {
                    entry1.value.resetTask();
                    iterator2.remove();
                }
            }
        }

        this.manager.end();
        this.manager.begin(labels[0]);

        // Runs after selection, so a goal started or kept this tick is also updated this tick.
        Iterator iterator1 = this.runningTasks.iterator();
        
        while (iterator1.hasNext())
        {
            Entry entry2 = (Entry)iterator1.next();
            entry2.value.updateTask();
        }

        this.manager.end();
    }

    /** True while the task should keep running. */
    private boolean isDone(Entry taskEntry)
    {
        return taskEntry.value.continueExecuting();
    }

    /**
     * Another running entry whose index is no higher than taskEntry's blocks it when they share a
     * mutex bit; a running entry with a higher index blocks it whenever that entry's goal is not
     * interruptible, whatever its bits. Example: taskEntry index 2 with bits 1 and a running entry
     * with index 1 and bits 3 share bit 1, so the result is false.
     */
    private boolean canStart(Entry taskEntry)
    {
        Iterator iterator = this.tasks.iterator();
        
        while (iterator.hasNext())
        {
            Entry entry = (Entry)iterator.next();
            
            if (entry != taskEntry)
            {
                if (taskEntry.index >= entry.index)
                {
                    if (!this.conflicts(taskEntry, entry) && this.runningTasks.contains(entry))
                    {
                        return false;
                    }
                }
                else if (!entry.value.isInterruptible() && this.runningTasks.contains(entry))
                {
                    return false;
                }
            }
        }

        return true;
    }

    /** True when the two tasks share no mutex bits and may run together. */
    private boolean conflicts(Entry first, Entry second)
    {
        return (first.value.getMutexBits() & second.value.getMutexBits()) == 0;
    }

    /**
     * Splits packed into segments, the first 8 characters long and each later length read from the
     * character after the previous segment, XORing each character with 121 ^ a key chosen by its
     * position modulo 7.
     */
    static
    {
        String[] astring = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = 8;
        int offset = -1;

        while (true)
        {
            ++offset;
            char[] car = packed.substring(offset, offset + segmentLength).toCharArray();

            for (int pos = 0; pos < car.length; ++pos)
            {
                char key;
                
                switch (pos % 7)
                {
                    case 0:
                        key = 12;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 107;
                        break;
                    case 3:
                        key = 8;
                        break;
                    case 4:
                        key = 44;
                        break;
                    case 5:
                        key = 1;
                        break;
                    default:
                        key = 64;
                }
                
                car[pos] = (char)(car[pos] ^ (121 ^ key));
            }

            // Interned so each label is the shared String instance for its text.
            astring[count++] = new String(car).intern();

            if ((offset += segmentLength) >= packedLength)
            {
                break;
            }

            segmentLength = packed.charAt(offset);
        }

        labels = astring;
    }
}
