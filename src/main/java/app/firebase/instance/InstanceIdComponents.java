package app.firebase.instance;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import com.google.firebase.FirebaseApp;

import com.google.firebase.inject.Provider;

import com.google.android.gms.cloudmessaging.Rpc;

import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Bundles the collaborators shared by instance-id calls. The storage client is built here from the
 * app's own context and is not passed in.
 */
public final class InstanceIdComponents {

   public final FirebaseInstallationsApi topicSubscriber;
   public final FirebaseApp firebaseApp;
   public final AppInfo appInfo;
   public final Rpc storage;
   public final Provider<UserAgentPublisher> userAgentProvider;
   public final Provider<HeartBeatInfo> authProvider;

   public InstanceIdComponents(FirebaseApp firebaseApp, AppInfo appInfo,
                        Provider<UserAgentPublisher> userAgentProvider, Provider<HeartBeatInfo> authProvider,
                        FirebaseInstallationsApi topicSubscriber) {
      // Fails fast on a deleted app before its application context is read.
      Context context = firebaseApp.getApplicationContext();
      Rpc storage = new Rpc(context);
      this.firebaseApp = firebaseApp;
      this.appInfo = appInfo;
      this.storage = storage;
      this.userAgentProvider = userAgentProvider;
      this.authProvider = authProvider;
      this.topicSubscriber = topicSubscriber;
   }
}
