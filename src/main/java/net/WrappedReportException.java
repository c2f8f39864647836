package net;

/**
 * Extension of reporting exceptions, overriding the getMessage() function 
 * to return the crash report message.
 */
public class WrappedReportException extends RuntimeException {
    /**
     * Crashreport object.
     */
    private final CrashReport report;

    public WrappedReportException(CrashReport report) {
        this.report = report;
    }

    /**
     * Gets the crashreport object associated.
     */
    public CrashReport getReport() {
        return this.report;
    }

    @Override
    public Throwable getCause() {
        return this.report.getCause();
    }

    @Override
    public String getMessage() {
        return this.report.getDescription();
    }
}
