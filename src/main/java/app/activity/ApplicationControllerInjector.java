/*
 * Injection method the application-level component implements for ApplicationController.
 */
package app.activity;

import com.solvovio.police.phishingeyes.ApplicationController;

public interface ApplicationControllerInjector {
    void injectApplicationController(ApplicationController controller);
}
