package app.firebase.instance;

import collection.CompactMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds a task map alongside the executor supplied at construction.
 */
public final class TaskRegistry {

   public final CompactMap taskMap = new CompactMap();
   public final Executor executor;

   public TaskRegistry(ThreadPoolExecutor ews) {
      this.executor = ews;
   }
}
