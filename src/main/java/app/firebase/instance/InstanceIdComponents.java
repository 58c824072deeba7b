package app.firebase.instance;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import com.google.firebase.FirebaseApp;

import com.google.firebase.inject.Provider;

import com.google.android.gms.cloudmessaging.Rpc;

import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Bundles the collaborators shared by instance-id calls. The Rpc client is built here from the
 * app's own context and is not passed in.
 */
public final class InstanceIdComponents {

   public final FirebaseInstallationsApi firebaseInstallations;
   public final FirebaseApp firebaseApp;
   public final AppInfo appInfo;
   public final Rpc rpc;
   public final Provider<UserAgentPublisher> userAgentProvider;
   public final Provider<HeartBeatInfo> heartBeatInfoProvider;

   public InstanceIdComponents(FirebaseApp firebaseApp, AppInfo appInfo,
                        Provider<UserAgentPublisher> userAgentProvider, Provider<HeartBeatInfo> heartBeatInfoProvider,
                        FirebaseInstallationsApi firebaseInstallations) {
      // Fails fast on a deleted app before its application context is read.
      Context context = firebaseApp.getApplicationContext();
      Rpc rpc = new Rpc(context);
      this.firebaseApp = firebaseApp;
      this.appInfo = appInfo;
      this.rpc = rpc;
      this.userAgentProvider = userAgentProvider;
      this.heartBeatInfoProvider = heartBeatInfoProvider;
      this.firebaseInstallations = firebaseInstallations;
   }
}
