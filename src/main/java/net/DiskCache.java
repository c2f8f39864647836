package net;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiskCache {
   private static final Logger logger;
   private static final FileFilter fileFilter;
   private final File directory;
   private final File storageDirectory;
   public final JsonParser2 settings;
   public final ResourceLoader3 listener;
   private final ReentrantLock lock;
   private ResourceLoader3 pending;
   private ListenableFuture pendingDownload;
   private List entries;
   private List selected;
   private static final String[] messages;

   public DiskCache(File directory, File storageDirectory, ResourceLoader3 listener, JsonParser2 settings, GameOptions gameSettings) {
      this.lock = new ReentrantLock();
      this.entries = Lists.newArrayList();
      this.selected = Lists.newArrayList();
      this.directory = directory;
      this.storageDirectory = storageDirectory;
      this.listener = listener;
      this.settings = settings;
      this.ensureDirectory();
      this.refreshEntries();
      Iterator names = gameSettings.resourcePacks.iterator();

      // Select the configured entries that are compatible or explicitly allowed; drop the others from the settings.
      while(names.hasNext()) {
         String name = (String)names.next();
         Iterator candidates = this.entries.iterator();

         while(candidates.hasNext()) {
            FileHandle handle = (FileHandle)candidates.next();
            if(handle.getName().equals(name)) {
               if(handle.getVersion() == 1 || gameSettings.incompatibleResourcePacks.contains(handle.getName())) {
                  this.selected.add(handle);
                  break;
               }

               names.remove();
               logger.warn(messages[2], new Object[]{handle.getName()});
            }
         }
      }
   }

   private void ensureDirectory() {
      if(this.directory.exists()) {
         if(this.directory.isDirectory()) {
            return;
         }

         if(!this.directory.delete() || !this.directory.mkdirs()) {
            logger.warn(messages[3] + this.directory);
         }
      } else if(!this.directory.mkdirs()) {
         logger.warn(messages[11] + this.directory);
      }
   }

   private List listCacheFiles() {
      return this.directory.isDirectory() ? Arrays.asList(this.directory.listFiles(fileFilter)) : Collections.emptyList();
   }

   public void refreshEntries() {
      List refreshed = Lists.newArrayList();
      Iterator files = this.listCacheFiles().iterator();

      while(files.hasNext()) {
         FileHandle handle = new FileHandle(this, (File)files.next(), null);
         if(!this.entries.contains(handle)) {
            try {
               handle.load();
               refreshed.add(handle);
            } catch (Exception e) {
               refreshed.remove(handle);
            }
         } else {
            int index = this.entries.indexOf(handle);
            if(index > -1 && index < this.entries.size()) {
               refreshed.add((FileHandle)this.entries.get(index));
            }
         }
      }

      this.entries.removeAll(refreshed);
      Iterator stale = this.entries.iterator();

      while(stale.hasNext()) {
         ((FileHandle)stale.next()).close();
      }

      this.entries = refreshed;
   }

   public List getEntries() {
      return ImmutableList.copyOf(this.entries);
   }

   public List getSelected() {
      return ImmutableList.copyOf(this.selected);
   }

   public void setSelected(List selected) {
      this.selected.clear();
      this.selected.addAll(selected);
   }

   public File getDirectory() {
      return this.directory;
   }

   public ListenableFuture requestFile(String url, String hash) {
      String fileName = hash.matches(messages[6]) ? hash : messages[10];
      File file = new File(this.storageDirectory, fileName);
      this.lock.lock();
      ListenableFuture download;

      try {
         this.cancelPending();
         if(file.exists() && hash.length() == 40) {
            try {
               String actualHash = Hashing.sha1().hashBytes(Files.toByteArray(file)).toString();
               if(actualHash.equals(hash)) {
                  ListenableFuture future = this.startDownload(file);
                  return future;
               }

               logger.warn(messages[8] + file + messages[0] + hash + messages[5] + actualHash + messages[4]);
               FileUtils.deleteQuietly(file);
            } catch (IOException e) {
               logger.warn(messages[1] + file + messages[7], e);
               FileUtils.deleteQuietly(file);
            }
         }

         this.trimOldFiles();
         DownloadProgress progress = new DownloadProgress();
         Map headers = Minecraft2.getDownloadHeaders();
         Minecraft2 minecraft = Minecraft2.getInstance();
         Futures.getUnchecked(minecraft.scheduleTask(new TaskRunner(this, minecraft, progress)));
         SettableFuture result = SettableFuture.create();
         this.pendingDownload = HttpUtil.submitDownload(file, url, headers, 52428800, progress, minecraft.getProxy());
         Futures.addCallback(this.pendingDownload, new FileTaskCallback(this, file, result));
         download = this.pendingDownload;
      } finally {
         this.lock.unlock();
      }

      if(Entity2.getFlags() == null) {
         TranslationHolder.setIntBuffer(new int[5]);
      }

      return download;
   }

   private void trimOldFiles() {
      List files = Lists.newArrayList(FileUtils.listFiles(this.storageDirectory, TrueFileFilter.TRUE, null));
      Collections.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
      int count = 0;
      Iterator iterator = files.iterator();

      // Keep the ten most recently modified files.
      while(iterator.hasNext()) {
         File file = (File)iterator.next();
         if(count++ >= 10) {
            logger.info(messages[9] + file.getName());
            FileUtils.deleteQuietly(file);
         }
      }
   }

   public ListenableFuture startDownload(File file) {
      this.pending = new ZipResourceFile(file);
      return Minecraft2.getInstance().scheduleResourcesRefresh();
   }

   public ResourceLoader3 getPending() {
      return this.pending;
   }

   public void cancelPending() {
      this.lock.lock();

      try {
         if(this.pendingDownload != null) {
            this.pendingDownload.cancel(true);
         }

         this.pendingDownload = null;
         if(this.pending != null) {
            this.pending = null;
            Minecraft2.getInstance().scheduleResourcesRefresh();
         }
      } finally {
         this.lock.unlock();
      }
   }

   static {
      // Decodes the message table.
      String[] decoded = new String[12];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u001a';
      int position = -1;
      int key = 73;
      boolean lastBlock = false;

      while(true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; index++) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 74;
               break;
            case 1:
               mask = 6;
               break;
            case 2:
               mask = 4;
               break;
            case 3:
               mask = 59;
               break;
            case 4:
               mask = 38;
               break;
            case 5:
               mask = 30;
               break;
            default:
               mask = 103;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }

         if(lastBlock) {
            break;
         }

         data = "";
         dataLength = "".length();
         chunkLength = '\u0006';
         position = -1;
         key = 23;
         lastBlock = true;
      }

      messages = decoded;
      logger = LogManager.getLogger();
      fileFilter = new CacheFileFilter();
   }

}
