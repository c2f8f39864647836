/*
 * Implements a server command, at permission level 3, that starts and stops the server profiler
 * and saves a timed report to a file. A start call enables profiling and stores the wall-clock
 * time and tick counter in instance fields. A later stop call on the same instance reads those
 * fields to get elapsed milliseconds and ticks, writes the report, then turns profiling off. The
 * report holds a header (a tip picked by the clock, the elapsed time, the tick count and ticks per
 * second) and an indented walk of the profiler's node tree. All text comes from a static string
 * table filled once in the static initializer.
 */
package net;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileCommand extends CommandSupport
{
    private static final Logger logger;
    /**
     * Set only by the start branch and read by the stop branch, so a stop without an earlier start
     * on this instance measures from zero.
     */
    private long startTime;
    private int startTick;
    private static final String[] strings;
    
    @Override
    public String getName() {
        return ProfileCommand.strings[46];
    }
    
    @Override
    public int getPermissionLevel() {
        return 3;
    }
    
    @Override
    public String describe(final PlayerConnection2 sender) {
        return ProfileCommand.strings[17];
    }
    
    @Override
    public void update(final PlayerConnection2 sender, final String[] args) throws ArgumentedException {
        // While the data cache is non-null, keyword checks are skipped and the report path runs
        // whenever any argument is given.
        final int[] dataCache = ArgumentedException.getDataCache();
        boolean flag;
        if (dataCache != null) {
            flag = args.length != 0;
        }
        else {
            if (args.length < 1) {
                throw new TemplatedException(ProfileCommand.strings[20], new Object[0]);
            }
            // Start branch: it accepts exactly one argument and otherwise throws the same usage
            // error as an unknown keyword.
            if (args[0].equals(ProfileCommand.strings[11])) {
                if (args.length != 1) {
                    throw new TemplatedException(ProfileCommand.strings[20], new Object[0]);
                }
                this.notifyOperators(sender, this, ProfileCommand.strings[39], new Object[0]);
                Server.getServer().enableProfiling();
                // Time and tick are taken after profiling is enabled, so the measured span covers
                // only profiled ticks.
                this.startTime = Server.getCurrentTimeMillis();
                this.startTick = Server.getServer().getTickCounter();
                return;
            }
            if (!args[0].equals(ProfileCommand.strings[10])) {
                throw new TemplatedException(ProfileCommand.strings[20], new Object[0]);
            }
            if (args.length != 1) {
                throw new TemplatedException(ProfileCommand.strings[20], new Object[0]);
            }
            // Stop branch: it proceeds only if the profiler is still enabled.
            flag = Server.getServer().profiler.enabled;
        }
        if (!flag) {
            throw new ArgumentedException(ProfileCommand.strings[41], new Object[0]);
        }
        // Example: start at 1000 ms and tick 200, stop at 11000 ms and tick 400, so n = 10000 and
        // n2 = 200, and operators are told 10.0 seconds.
        final long n = Server.getCurrentTimeMillis() - this.startTime;
        final int n2 = Server.getServer().getTickCounter() - this.startTick;
        // The report is written before the profiler is disabled, so the profiler's enabled flag is
        // still set while the report is built.
        this.writeReport(n, n2);
        Server.getServer().profiler.enabled = false;
        this.notifyOperators(sender, this, ProfileCommand.strings[35], n / 1000.0f, n2);
    }
    
    private void writeReport(final long timeDifference, final int ticks) {
        // The file name is a prefix, the current date and time in a fixed pattern, and a suffix,
        // inside a directory resolved by the server.
        final File file = new File(Server.getServer().getFile(ProfileCommand.strings[31]), ProfileCommand.strings[0] + new SimpleDateFormat(ProfileCommand.strings[7]).format(new Date()) + ProfileCommand.strings[21]);
        // Creates any missing parent directories; the boolean result is not checked.
        file.getParentFile().mkdirs();
        try {
            final FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(this.buildReport(timeDifference, ticks));
            fileWriter.close();
        }
        catch (Throwable t) {
            ProfileCommand.logger.error(ProfileCommand.strings[6] + file, t);
        }
    }
    
    private String buildReport(final long timeDifference, final int ticks) {
        final StringBuilder sb = new StringBuilder();
        // Ticks per second is ticks divided by elapsed seconds, e.g. 200 / (10000 / 1000.0f) =
        // 20.0, shown next to the constant 20. Because the division is in float, zero elapsed time
        // gives Infinity or NaN, not an exception.
        sb.append(ProfileCommand.strings[1]).append(ProfileCommand.strings[2]).append(pickRandomTip()).append(ProfileCommand.strings[27]).append(ProfileCommand.strings[4]).append(timeDifference).append(ProfileCommand.strings[5]).append(ProfileCommand.strings[28]).append(ticks).append(ProfileCommand.strings[48]).append(ProfileCommand.strings[25]).append(String.format(ProfileCommand.strings[47], ticks / (timeDifference / 1000.0f))).append(ProfileCommand.strings[44]).append(20).append(ProfileCommand.strings[40]).append(ProfileCommand.strings[32]);
        // Starts the tree walk at depth 0 from the root key.
        this.appendEntries(0, ProfileCommand.strings[18], sb);
        sb.append(ProfileCommand.strings[34]);
        return sb.toString();
    }
    
    /**
     * stringLimit is the depth: it is passed to the format string and also gives the number of
     * spaces used to indent each line. Lists that are null or have fewer than three entries add
     * nothing. Index 0 is skipped.
     */
    private void appendEntries(final int stringLimit, final String s, final StringBuilder sb) {
        final int[] dataCache = ArgumentedException.getDataCache();
        final List<ProfileNode> a = Server.getServer().profiler.buildReport(s);
        if (dataCache != null || a != null) {
            if (dataCache != null || a.size() >= 3) {
                for (int i = a.size(), j = 1; j < i; ++j) {
                    final ProfileNode profileNode = a.get(j);
                    sb.append(String.format(ProfileCommand.strings[13], stringLimit));
                    for (int k = 0; k < stringLimit; ++k) {
                        sb.append(" ");
                    }
                    // Each line gives the node name, its total percentage and its own percentage.
                    sb.append(profileNode.name).append(ProfileCommand.strings[43]).append(String.format(ProfileCommand.strings[16], profileNode.totalPercentage)).append(ProfileCommand.strings[14]).append(String.format(ProfileCommand.strings[47], profileNode.percentage)).append(ProfileCommand.strings[49]);
                    // Children are found by adding the node name to the parent key; one node name
                    // is excluded from recursion.
                    if (dataCache == null && !profileNode.name.equals(ProfileCommand.strings[36])) {
                        try {
                            this.appendEntries(stringLimit + 1, s + "" + profileNode.name, sb);
                        }
                        catch (Exception ex) {
                            sb.append(ProfileCommand.strings[12]).append(ex).append(ProfileCommand.strings[37]);
                        }
                    }
                }
            }
        }
    }
    
    private static String pickRandomTip() {
        final String[] array = new String[14];
        array[0] = ProfileCommand.strings[26];
        array[1] = ProfileCommand.strings[23];
        array[2] = ProfileCommand.strings[30];
        array[3] = ProfileCommand.strings[15];
        array[4] = ProfileCommand.strings[50];
        array[5] = ProfileCommand.strings[8];
        array[6] = ProfileCommand.strings[29];
        array[7] = ProfileCommand.strings[45];
        array[8] = ProfileCommand.strings[42];
        array[9] = ProfileCommand.strings[22];
        array[10] = ProfileCommand.strings[51];
        array[11] = ProfileCommand.strings[38];
        array[12] = ProfileCommand.strings[24];
        array[13] = ProfileCommand.strings[3];
        final String[] array2 = array;
        try {
            // Example: nanoTime 1000 gives 1000 % 14 = 6, so array[6]. A negative nanoTime gives a
            // negative remainder, the indexing throws, and the catch returns the fallback string.
            return array2[(int)(System.nanoTime() % array2.length)];
        }
        catch (Throwable t) {
            return ProfileCommand.strings[19];
        }
    }
    
    @Override
    public List collect(final PlayerConnection2 sender, final String[] args, final BlockPos blockPos) {
        final int[] dataCache = ArgumentedException.getDataCache();
        List matchOptionsArray = null;
        // Suggestions are offered only for the first argument; in all other cases null is
        // returned.
        if (dataCache != null || args.length == 1) {
            final String[] array2 = new String[2];
            array2[0] = ProfileCommand.strings[9];
            array2[1] = ProfileCommand.strings[33];
            matchOptionsArray = this.matchOptionsArray(args, array2);
        }
        return matchOptionsArray;
    }
    
    // Decodes the string table.
    static {
        // The table is read as segments, each one prefixed by a character that gives its length.
        // The first segment's length is given directly by c.
        final String[] array = new String[52];
        int n = 0;
        String s = "";
        int length = s.length();
        char c = '\u0010';
        int n2 = -1;
        outer:
        while (true) {
            // The XOR key for each pass is this base value combined with one of seven constants,
            // picked by the character's index modulo 7.
            int n3 = 24;
            ++n2;
            String substring = s.substring(n2, n2 + c);
            int pass = -1;
            while (true) {
                final char[] array2 = substring.toCharArray();
                for (int i = 0; i < array2.length; ++i) {
                    final char c3;
                    switch (i % 7) {
                        case 0: {
                            c3 = '\u0071';
                            break;
                        }
                        case 1: {
                            c3 = 'S';
                            break;
                        }
                        case 2: {
                            c3 = '~';
                            break;
                        }
                        case 3: {
                            c3 = '\f';
                            break;
                        }
                        case 4: {
                            c3 = 'J';
                            break;
                        }
                        case 5: {
                            c3 = 'j';
                            break;
                        }
                        default: {
                            c3 = '2';
                            break;
                        }
                    }
                    array2[i] = (char)(array2[i] ^ (n3 ^ c3));
                }
                // Interning makes equal decoded strings share one instance.
                final String s2 = new String(array2).intern();
                if (pass == 0) {
                    array[n++] = s2;
                    if ((n2 += c) < length) {
                        c = s.charAt(n2);
                    }
                    else {
                        break outer;
                    }
                }
                else {
                    array[n++] = s2;
                    if ((n2 += c) < length) {
                        c = s.charAt(n2);
                        continue outer;
                    }
                    // When the first source runs out, decoding switches to a second source with
                    // its own base key and starting length. The pass flag set to 0 ends the loop
                    // once that source is also used up.
                    s = "";
                    length = s.length();
                    c = '\u0011';
                    n2 = -1;
                }
                n3 = 70;
                ++n2;
                substring = s.substring(n2, n2 + c);
                pass = 0;
            }
        }
        strings = array;
        // The logger is set up after the string table, as the last step of class initialization.
        logger = LogManager.getLogger();
    }
}
