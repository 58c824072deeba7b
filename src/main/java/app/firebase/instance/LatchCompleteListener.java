package app.firebase.instance;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Releases one waiter on the latch when the task finishes, whether it succeeded or failed.
 */
public final class LatchCompleteListener implements OnCompleteListener {

   public final CountDownLatch latch;

   public LatchCompleteListener(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final void onComplete(Task task) {
      this.latch.countDown();
   }
}
