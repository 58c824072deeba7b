package app.firebase.instance;

import android.content.Context;

import app.token.TopicSubscriber;

import auth.AuthInfo;

import firebase.FirebaseApp;

import inject.Provider;

import messaging.MessagingClient;

import useragent.UserAgentPublisher;

/**
 * Bundles the collaborators shared by instance-id calls. The storage client is built here from the
 * app's own context and is not passed in.
 */
public final class InstanceIdComponents {

   public final TopicSubscriber topicSubscriber;
   public final FirebaseApp firebaseApp;
   public final AppInfo appInfo;
   public final MessagingClient storage;
   public final Provider<UserAgentPublisher> userAgentProvider;
   public final Provider<AuthInfo> authProvider;

   public InstanceIdComponents(FirebaseApp firebaseApp, AppInfo appInfo,
                        Provider<UserAgentPublisher> userAgentProvider, Provider<AuthInfo> authProvider,
                        TopicSubscriber topicSubscriber) {
      // Fails fast on a deleted app before its application context is read.
      firebaseApp.checkNotDeleted();
      Context context = firebaseApp.applicationContext;
      MessagingClient storage = new MessagingClient(context);
      this.firebaseApp = firebaseApp;
      this.appInfo = appInfo;
      this.storage = storage;
      this.userAgentProvider = userAgentProvider;
      this.authProvider = authProvider;
      this.topicSubscriber = topicSubscriber;
   }
}
