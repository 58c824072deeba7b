/*
 * Scans candidate APK and ZIP files in parallel and gathers the parsed APK records. findApkFiles
 * walks a directory tree for matching files. scanApks submits one ScanTask per ShortApkFileLog to
 * a pool whose threads come from ScanThreadFactory, waits up to one minute, then reads results
 * from the futures that finished. Each task parses a .apk directly through ApkExtractor.parseApk,
 * or extracts a .zip into its own folder under the cache dir and takes the extractor's records.
 * Failures are logged rather than thrown, so callers always get a list back, possibly empty.
 */
package bridedex;

import android.content.Context;

import com.solvovio.police.phishingeyes.model.ApkFileLog;
import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import files.FileExtensions;
import logging.AppLogger;

public final class ApkScanner {

    /**
     * Sets the pool's core size and, doubled, its maximum size in scanApks.
     */
    public static int processorCount = Runtime.getRuntime().availableProcessors();


    /**
     * Raw Callable: call returns a List<ApkFileLog> typed as Object, which scanApks casts back
     * when reading each future.
     */
    public static final class ScanTask implements Callable{
        public Context context;
        public ShortApkFileLog log;


        public ScanTask(Context context, ShortApkFileLog log) {
            this.context =context;
            this.log = log;
        }


        @Override
        public Object call() {

            // The cache directory is only used in the ZIP branch, as the root of the per-task
            // extraction folder.
            String baseDir = this.context.getCacheDir().getAbsolutePath();

            List<ApkFileLog> logs = new ArrayList<ApkFileLog>();
            try {
                // The suffix check is case-insensitive, so "App.APK" takes this branch. A path
                // ending in neither .apk nor .zip yields an empty list.
                if (this.log.getFilePath().toLowerCase().endsWith(".apk")) {
                    // This local shadows the field; a null parse result is dropped, leaving the
                    // list empty.
                    ApkFileLog log = ApkExtractor.parseApk(this.context, this.log);
                    if (log!=null) {
                        logs.add(log);
                    }
                } else if (this.log.getFilePath().toLowerCase().endsWith(".zip")) {

                    // The folder is <cache>/APK_TEMP/<fileName>_<current millis>. The timestamp
                    // keeps two scans of the same file name from sharing a folder. Here `log` is
                    // the field, since no local of that name is in scope.
                    ApkExtractor apkExtractor = new ApkExtractor(
                            this.context,
                            this.log.getFilePath(),
                            baseDir + "/APK_TEMP/" + log.getFileName() + "_" + System.currentTimeMillis()
                    );

                    apkExtractor.extract();

                    // The extractor's logs are read only after extract has returned.
                    List<ApkFileLog> inner = apkExtractor.logs;
                    if (inner.isEmpty()==false) {
                        for (var innerLog : inner) {
                            logs.add(innerLog);
                        }
                    }
                }
            } catch (Exception ex) {
                // Whatever was added before the exception is still returned.
                AppLogger.logException(ex);
            }

            return logs;
        }
    }



    public static ArrayList<ApkFileLog> scanApks (Context context, List<ShortApkFileLog> list) {
        ArrayList<ApkFileLog> logs = new ArrayList<>();
        try {
            int listSize = list.size();
            // The work queue is unbounded, so waiting tasks sit in the queue and no more than
            // processorCount threads are started.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                    processorCount,
                    processorCount * 2,
                    1L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    new ScanThreadFactory()
            );

            // Futures are kept in submission order, so results come out in the order of the input
            // list.
            ArrayList<Future> futures = new ArrayList<>();
            for (int idx=0; idx < listSize; idx++) {
                ShortApkFileLog log = list.get(idx);
                Future future = threadPoolExecutor.submit(new ScanTask(context, log));
                futures.add(future);
            }
            // No new tasks are accepted after this point, but tasks already queued still run.
            threadPoolExecutor.shutdown();

            try {
                // The one-minute limit covers the whole batch, not each task. On timeout,
                // shutdownNow interrupts running tasks and drops queued ones, and those futures
                // are skipped below.
                if (threadPoolExecutor.awaitTermination(1, TimeUnit.MINUTES) == false) {
                    threadPoolExecutor.shutdownNow();
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                // Also stops the pool when this thread is interrupted while waiting.
                threadPoolExecutor.shutdownNow();
            }

            for (Future future : futures) {
                // Only completed futures are read, so get returns without blocking.
                if (future.isDone()) {

                    // If get throws, the outer catch ends this loop, and only the records gathered
                    // so far are returned.
                    List<ApkFileLog> taskLogs = (List<ApkFileLog>) future.get();

                    if (taskLogs.size()>0) {
                        for (ApkFileLog log : taskLogs) {
                            // Null entries are skipped.
                            if (log!=null)
                                logs.add(log);
                        }
                    }
                } else {
                    // A future that is not done lost its result; only a warning is recorded.
                    AppLogger.logger.warn("future is fail");
                }
            }
        } catch(Exception ex) {
            AppLogger.logException(ex);
        }
        return logs;
    }


    /**
     * Every thread gets the same name and maximum priority. Uncaught throwables on these threads
     * go to UncaughtHandler.
     */
    public static final class ScanThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setName("CKThread1");
            t.setPriority(Thread.MAX_PRIORITY);
            t.setUncaughtExceptionHandler(new UncaughtHandler());
            return t;
        }
    }



    /**
     * Recursive walk: matching files are collected and each subdirectory is searched in turn.
     * Returns an empty list when the path is not a directory, cannot be listed, or is empty.
     */
    public static ArrayList<File> findApkFiles (String startPath) {
        ArrayList<File> list = new ArrayList<>();
        try {
            File dir = new File(startPath);
            File[] fileList = dir.listFiles();
            if (fileList==null || fileList.length < 1)
                return list;

            for (File file : fileList) {
                String name = file.getName();
                if (file.isFile()) {
                    String path = file.getAbsolutePath();
                    int pos = path.lastIndexOf(".");
                    // Takes the text after the last '.' of the absolute path. A name with no dot
                    // yields the whole path, which matches no extension.
                    String ext = path.substring(pos + 1);
                    // only the first two entries of the extension list are checked
                    String[] extensions = FileExtensions.EXTENSIONS;
                    boolean isZipOrApk = false;
                    // EXTENSIONS must hold at least two entries, or indexing throws and the catch
                    // below ends this directory's scan.
                    for (int idx = 0; idx < 2; idx++) {
                        if (extensions[idx].equalsIgnoreCase(ext)) {
                            isZipOrApk = true;
                            break;
                        }
                    }
                    if (isZipOrApk) {
                        list.add(file);
                    }
                } else {
                    // An exception inside a subdirectory only cuts short that subdirectory's
                    // results.
                    list.addAll(findApkFiles(file.getAbsolutePath()));
                }
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        return list;
    }
}
