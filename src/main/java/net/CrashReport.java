/*
 * Assembles a crash report from a throwable and a description, renders it as text, and can write
 * it to a file once. The constructor fills a built-in details category and then calls an optional
 * external hook. Callers add further categories through addCategoryAt, which also trims the
 * recorded stack trace so each section shows only its own frames. getCompleteReport joins a
 * header, the cause's stack trace, the trimmed trace and every category, and notifies
 * CrashReporter only on its first call per instance. Most fixed text comes from a string table
 * built in the static initializer, which runs before any instance exists.
 */
package net;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CrashReport {
   private static final Logger LOGGER;
   private final String description;
   private final Throwable cause;
   /**
    * Built-in category of system details; it is always rendered last, after everything in
    * categoryList.
    */
   private final CrashReportCategory categories = new CrashReportCategory(this, strings[15]);
   /**
    * Categories added through addCategoryAt, rendered in the order they were added.
    */
   private final List categoryList = Lists.newArrayList();
   private File saveFile;
   /**
    * Stays true only while each new category's stack top lines up with the cause's trace; once
    * false, addCategoryAt stops trimming for good.
    */
   private boolean recalculateStack = true;
   /**
    * Frames of the cause below the first added category; it starts empty so that appendDetails can
    * fall back to the first category's top frame.
    */
   private StackTraceElement[] stackTrace = new StackTraceElement[0];
   private static final String title;
   /**
    * Guards the one-time CrashReporter notification in getCompleteReport.
    */
   private boolean reported;
   private static final String[] strings;

   static {
      // Decodes the string table from two encoded blocks, each a run of length-prefixed chunks.
      String[] decoded = new String[57];
      int count = 0;
      String data = "";
      int length = "".length();
      // Each chunk's length is a char: the first is set here, and every later one is read from the
      // data right after the previous chunk.
      char chunkLength = '(';
      int key = 52;
      int index = -1;
      boolean secondBlock = false;

      while(true) {
         index++;
         char[] chars = data.substring(index, index + chunkLength).toCharArray();

         for(int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch(pos % 7) {
               case 0:
                  mask = 23;
                  break;
               case 1:
                  mask = 107;
                  break;
               case 2:
                  mask = 27;
                  break;
               case 3:
                  mask = 111;
                  break;
               case 4:
                  mask = 32;
                  break;
               case 5:
                  mask = 121;
                  break;
               default:
                  mask = 59;
                  break;
            }

            // The mask cycles with period seven over the position and is XORed with the block key,
            // so applying the same step twice restores a character.
            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         // Interning lets equal entries share one instance.
         decoded[count++] = new String(chars).intern();
         if((index += chunkLength) < length) {
            chunkLength = data.charAt(index);
            continue;
         }

         if(secondBlock) {
            break;
         }

         // When the first block runs out, the loop restarts on the second block with its own key
         // and first chunk length, and fills the same array in order.
         secondBlock = true;
         data = "";
         length = "".length();
         chunkLength = '\u0015';
         key = 62;
         index = -1;
      }

      strings = decoded;
      title = strings[56];
      LOGGER = LogManager.getLogger();
   }

   public CrashReport(String description, Throwable cause) {
      this.reported = false;
      this.description = description;
      this.cause = cause;
      // Runs during construction, so the hook sees a report whose categoryList is still empty.
      this.populateCategories();
   }

   /**
    * Registers eight detail entries, each computed by a callable bound to this report, then passes
    * the report and its built-in category to an external hook.
    */
   private void populateCategories() {
      this.categories.addDetail(strings[37], new SystemInfoCallable(this));
      this.categories.addDetail(strings[7], new SystemInfoCollector(this));
      this.categories.addDetail(strings[44], new SystemInfo());
      this.categories.addDetail(strings[21], new SystemInfoTask2(this));
      this.categories.addDetail(strings[45], new SystemInfoTask(this));
      this.categories.addDetail(strings[10], new MemoryReporter(this));
      this.categories.addDetail(strings[5], new JvmArgsCollector(this));
      this.categories.addDetail(strings[36], new LabelCallable(this));
      // The external crash report hook is only invoked when it could be resolved.
      if(!((ReflectedMethod)EventBus2.crashReportHook).isAvailable()) {
         return;
      }

      // The hook is an instance method, so the instance is fetched first through the static
      // getter.
      Object instance = EventBus2.invokeStatic(EventBus2.instanceGetter, new Object[0]);
      EventBus2.invoke(instance, EventBus2.crashReportHook, new Object[]{this, this.categories});
   }

   public String getDescription() {
      return this.description;
   }

   public Throwable getCause() {
      return this.cause;
   }

   public void appendDetails(StringBuilder builder) {
      // With no trimmed trace of its own, the report borrows only the first frame of the first
      // added category's trace, so the header still names a location.
      if((this.stackTrace == null || this.stackTrace.length <= 0) && this.categoryList.size() > 0) {
         this.stackTrace = (StackTraceElement[])ArrayUtils.subarray(((CrashReportCategory)this.categoryList.get(0)).getStackTrace(), 0, 1);
      }

      if(this.stackTrace != null && this.stackTrace.length > 0) {
         builder.append(strings[41]).append(strings[20]);
         StackTraceElement[] elements = this.stackTrace;

         for(int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            builder.append("\t").append(strings[46]).append(element.toString());
            builder.append("\n");
         }

         builder.append("\n");
      }

      // A separator follows each added category; the built-in category comes after all of them.
      Iterator iterator = this.categoryList.iterator();

      while(iterator.hasNext()) {
         CrashReportCategory category = (CrashReportCategory)iterator.next();
         category.appendTo(builder);
         builder.append(strings[2]);
      }

      this.categories.appendTo(builder);
   }

   /**
    * Renders the cause's full stack trace as text, so cause must be non-null. When the cause has
    * no message and is a NullPointerException, StackOverflowError or OutOfMemoryError, a new error
    * of the same type carrying the description is printed instead, with the original frames.
    */
   public String getStackTraceText() {
      StringWriter stringWriter = null;
      PrintWriter printWriter = null;
      Throwable throwable = this.cause;
      if(throwable.getMessage() == null) {
         if(throwable instanceof NullPointerException) {
            throwable = new NullPointerException(this.description);
         } else if(throwable instanceof StackOverflowError) {
            throwable = new StackOverflowError(this.description);
         } else if(throwable instanceof OutOfMemoryError) {
            throwable = new OutOfMemoryError(this.description);
         }

         // For any other type, throwable is still the cause, so this only sets its own frames
         // again.
         throwable.setStackTrace(this.cause.getStackTrace());
      }

      String text = throwable.toString();

      try {
         stringWriter = new StringWriter();
         printWriter = new PrintWriter(stringWriter);
         throwable.printStackTrace(printWriter);
         text = stringWriter.toString();
      } finally {
         // Quiet closing ignores close errors; string writers hold no system resources.
         IOUtils.closeQuietly(stringWriter);
         IOUtils.closeQuietly(printWriter);
      }

      return text;
   }

   public String getCompleteReport() {
      // The first call notifies CrashReporter; later calls, for example from saveToFile, build the
      // text again without a second notification.
      if(!this.reported) {
         this.reported = true;
         CrashReporter.reportCrash(this, this.categories);
      }

      StringBuilder builder = new StringBuilder();
      builder.append(strings[22]);
      // Both hooks receive the builder and may append their own lines before the header.
      EventBus2.invokeStatic(EventBus2.headerHook, new Object[]{builder});
      EventBus2.invokeStatic(EventBus2.brandingHook, new Object[]{builder});
      builder.append(strings[42]).append(randomHeader()).append(strings[14]).append(strings[16]);
      // SimpleDateFormat without a pattern uses the default locale's short date and time format.
      builder.append((new SimpleDateFormat()).format(new Date())).append("\n");
      builder.append(strings[43]).append(this.description).append(strings[2]).append(this.getStackTraceText()).append(strings[27]);

      for(int i = 0; i < 87; i++) {
         builder.append("");
      }

      builder.append(strings[2]);
      this.appendDetails(builder);
      return builder.toString();
   }

   public File getSaveFile() {
      return this.saveFile;
   }

   /**
    * A report is saved at most once, so later calls return false without writing. saveFile is set
    * only after a successful write, so a failed attempt leaves the report savable again; any
    * throwable is logged and returns false.
    */
   public boolean saveToFile(File file) {
      if(this.saveFile != null) {
         return false;
      } else {
         if(file.getParentFile() != null) {
            file.getParentFile().mkdirs();
         }

         try {
            FileWriter writer = new FileWriter(file);
            writer.write(this.getCompleteReport());
            writer.close();
            this.saveFile = file;
            return true;
         } catch (Throwable e) {
            LOGGER.error(strings[48] + file, e);
            return false;
         }
      }
   }

   public CrashReportCategory getCategories() {
      return this.categories;
   }

   public CrashReportCategory addCategory(String name) {
      return this.addCategoryAt(name, 1);
   }

   /**
    * While recalculateStack holds, the category prunes its own trace by stackDepth and returns a
    * frame count, depth. The cause frame at trace.length - depth and the one after it are compared
    * with the category's stack top. Example: 10 frames and depth 3 give index 7, top trace[7] and
    * below trace[8]; for the first category the report keeps frames 0 to 6 as its own trace.
    */
   public CrashReportCategory addCategoryAt(String name, int stackDepth) {
      CrashReportCategory category = new CrashReportCategory(this, name);
      if(this.recalculateStack) {
         int depth = category.pruneStackTrace(stackDepth);
         StackTraceElement[] trace = this.cause.getStackTrace();
         StackTraceElement top = null;
         StackTraceElement below = null;
         int index = trace.length - depth;
         // A depth larger than the trace gives a negative index: the counts are printed and top
         // stays null.
         if(index < 0) {
            System.out.println(strings[11] + trace.length + "" + depth + "");
         }

         if(trace != null && index >= 0 && index < trace.length) {
            top = trace[index];
            if(trace.length + 1 - depth < trace.length) {
               below = trace[trace.length + 1 - depth];
            }
         }

         this.recalculateStack = category.matchesStackTop(top, below);
         // Later categories shorten the previous category's trace by depth instead, so frames
         // appear in only one section.
         if(depth > 0 && !this.categoryList.isEmpty()) {
            CrashReportCategory last = (CrashReportCategory)this.categoryList.get(this.categoryList.size() - 1);
            last.trimStackTrace(depth);
         } else if(trace != null && trace.length >= depth && index >= 0 && index < trace.length) {
            this.stackTrace = new StackTraceElement[index];
            System.arraycopy(trace, 0, this.stackTrace, 0, this.stackTrace.length);
         } else {
            // Without a usable index, trimming can't line up with the cause, so it stops for all
            // later categories.
            this.recalculateStack = false;
         }
      }

      this.categoryList.add(category);
      return category;
   }

   /**
    * Picks one of 34 header lines using System.nanoTime modulo the count. A negative nanoTime
    * gives a negative remainder, the array access throws, and the fallback entry is returned.
    */
   private static String randomHeader() {
      String[] headers = new String[34];
      headers[0] = strings[40];
      headers[1] = strings[4];
      headers[2] = strings[34];
      headers[3] = strings[32];
      headers[4] = strings[49];
      headers[5] = strings[12];
      headers[6] = strings[17];
      headers[7] = strings[13];
      headers[8] = strings[47];
      headers[9] = strings[25];
      headers[10] = strings[51];
      headers[11] = strings[39];
      headers[12] = strings[33];
      headers[13] = strings[38];
      headers[14] = strings[52];
      headers[15] = strings[1];
      headers[16] = strings[19];
      headers[17] = strings[35];
      headers[18] = strings[3];
      headers[19] = strings[6];
      headers[20] = strings[0];
      headers[21] = strings[50];
      headers[22] = strings[28];
      headers[23] = strings[31];
      headers[24] = strings[23];
      headers[25] = strings[53];
      headers[26] = strings[18];
      headers[27] = strings[55];
      headers[28] = strings[54];
      headers[29] = strings[24];
      headers[30] = strings[8];
      headers[31] = strings[26];
      headers[32] = strings[29];
      headers[33] = strings[9];

      try {
         return headers[(int)(System.nanoTime() % headers.length)];
      } catch (Throwable e) {
         return strings[30];
      }
   }

   /**
    * A WrappedReportException already carries a report, which is returned as is; description is
    * then ignored.
    */
   public static CrashReport fromThrowable(Throwable throwable, String description) {
      if(throwable instanceof WrappedReportException) {
         return ((WrappedReportException)throwable).getReport();
      } else {
         return new CrashReport(description, throwable);
      }
   }
}
