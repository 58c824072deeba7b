package app.firebase.instance;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds a task map alongside the executor supplied at construction.
 */
public final class TaskRegistry {

   public final ArrayMap taskMap = new ArrayMap();
   public final Executor executor;

   public TaskRegistry(ThreadPoolExecutor executor) {
      this.executor = executor;
   }
}
