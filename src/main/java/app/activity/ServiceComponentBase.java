/*
 * Lists the injector and callback interfaces that the service-level Hilt component implements,
 * joining them into one generated component.
 */
package app.activity;

import com.solvovio.police.phishingeyes.services.ServiceCallback;
import com.solvovio.police.phishingeyes.services.VoiceServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements VoiceServiceInjector, ServiceCallback,
        ServiceComponent, GeneratedComponent {}
