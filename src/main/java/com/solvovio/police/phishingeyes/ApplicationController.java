/*
 * The Android Application subclass. onCreate publishes the instance for static access, WorkManager
 * reads its configuration to build workers through workerFactory, and one Volley queue is created
 * on first use and shared by every request.
 */
package com.solvovio.police.phishingeyes;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.activity.HiltApplicationBase;

/**
 * The application: builds the object graph, gives WorkManager the injected worker factory and
 * holds the shared Volley request queue.
 */
public class ApplicationController extends HiltApplicationBase implements Configuration.Provider {
    /**
     * Null until onCreate has run.
     */
    public static ApplicationController instance;

    public HiltWorkerFactory workerFactory;

    public RequestQueue requestQueue;

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built with the application context so the queue is not tied to any activity's
            // lifetime.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
