// Stand-in for the host game engine's crash report section (named details and the stack trace where it was added).
package net;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CrashReportCategory {
    private static boolean enabled = true;
    private final CrashReport report;
    private final String name;
    private final List children = new ArrayList();
    private StackTraceElement[] stackTrace = new StackTraceElement[0];

    public CrashReportCategory(final CrashReport report, final String name) {
        this.report = report;
        this.name = name;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(final boolean value) {
        enabled = value;
    }

    public static String formatCoordinates(final double x, final double y, final double z) {
        return String.format("%.2f,%.2f,%.2f", x, y, z);
    }

    public static String formatLocation(final int x, final int y, final int z) {
        return String.format("(%d,%d,%d)", x, y, z);
    }

    public static void addBlockDetails(final CrashReportCategory category, final BlockPos pos, final WorldBlock block, final int value) {
        category.addDetail("Block", block);
        category.addDetail("Block data value", new BinaryFormatTask(value));
        category.addDetail("Block location", new PendingCallable(pos));
    }

    public static void addDetails(final CrashReportCategory category, final BlockPos pos, final WorldBlock block, final int value) {
        addBlockDetails(category, pos, block, value);
    }

    public void addDetail(final String name, final Callable callable) {
        try {
            this.addDetail(name, callable.call());
        } catch (final Throwable t) {
            this.addDetail(name, (Object) t);
        }
    }

    public void addCallableDetail(final String name, final Callable callable) {
        this.addDetail(name, callable);
    }

    public void a(final String name, final Callable callable) {
        this.addDetail(name, callable);
    }

    public void addDetail(final String name, final Object value) {
        this.children.add(new ErrorInfo(name, value));
    }

    public void add(final String name, final Object value) {
        this.addDetail(name, value);
    }

    public int pruneStackTrace(final int size) {
        final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length <= 0) {
            return 0;
        }
        this.stackTrace = new StackTraceElement[Math.max(0, trace.length - 3 - size)];
        System.arraycopy(trace, 3 + size, this.stackTrace, 0, this.stackTrace.length);
        return this.stackTrace.length;
    }

    public boolean matchesStackTop(final StackTraceElement top, final StackTraceElement below) {
        if (this.stackTrace.length == 0 || top == null) {
            return false;
        }
        final StackTraceElement current = this.stackTrace[0];
        if (!current.equals(top)) {
            return false;
        }
        if (below != null && (this.stackTrace.length < 2 || !below.equals(this.stackTrace[1]))) {
            return false;
        }
        this.stackTrace[0] = top;
        return true;
    }

    public void trimStackTrace(final int amount) {
        final StackTraceElement[] trimmed = new StackTraceElement[Math.max(0, this.stackTrace.length - amount)];
        System.arraycopy(this.stackTrace, 0, trimmed, 0, trimmed.length);
        this.stackTrace = trimmed;
    }

    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    public void appendTo(final StringBuilder builder) {
        builder.append("-- ").append(this.name).append(" --\n");
        builder.append("Details:");
        for (final Object child : this.children) {
            final ErrorInfo info = (ErrorInfo) child;
            builder.append("\n\t").append(info.getName()).append(": ").append(info.getMessage());
        }
        if (this.stackTrace.length > 0) {
            builder.append("\nStacktrace:");
            for (final StackTraceElement element : this.stackTrace) {
                builder.append("\n\tat ").append(element);
            }
        }
    }

    public static String formatBlockPos(final BlockPos pos) {
        return formatLocation(pos.getX(), pos.getY(), pos.getZ());
    }

    public static String formatPosition(final BlockPos pos) {
        return formatBlockPos(pos);
    }

    public static String getPositionDescription(final BlockPos pos) {
        return formatBlockPos(pos);
    }

    public void addSection(final String name, final Callable callable) {
        this.addDetail(name, callable);
    }
}
